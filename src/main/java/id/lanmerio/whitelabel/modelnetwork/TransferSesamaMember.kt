/*
 * Describes one transfer party; id, phone and name are all non-null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class TransferSesamaMember (
    val id: Number,
    val phone: String,
    val name: String
)
