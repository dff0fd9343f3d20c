/*
 * Holds one transfer between two customers, by id and by nested member objects.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Only id is non-null; the amounts stay strings.
 */
data class TransferSesama (
    val id: Number,
    val from_customer_id: String?,
    val to_customer_id: String?,
    val date: String?,
    val transfer_method: String?,
    val fee: String?,
    val nominal: String?,
    val status: String?,
    val total: String?,
    val from_customer: TransferSesamaMember?,
    val to_customer: TransferSesamaMember?
)
