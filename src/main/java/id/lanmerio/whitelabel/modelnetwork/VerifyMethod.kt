/*
 * Pairs a Number id with a name, and both are required.
 */
package id.lanmerio.whitelabel.modelnetwork

data class VerifyMethod (
    val id: Number,
    val name: String,
)
