/*
 * A named entry with a description; its value is kept as text.
 */
package id.lanmerio.whitelabel.modelnetwork

data class MaxPrabayar(
    val name: String,
    val value: String,
    val description: String
)
