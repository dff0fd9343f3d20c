/*
 * Holds a Boolean status, a non-null message and a nullable list of Operator values.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseOperator(
    val status: Boolean,
    val message: String,
    val data: List<Operator>?
)
