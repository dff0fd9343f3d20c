/*
 * Holds one transfer's detail; fee and total are numbers, while nominal is a string.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Only from_customer is non-null.
 */
data class TransferSesamaDetail (
    val id_transaction: String?,
    val time: String?,
    val transfer_method: String?,
    val from_customer: TransferSesamaMember,
    val to_customer: TransferSesamaMember?,
    val nominal: String?,
    val fee: Number?,
    val status: String?,
    val total: Number?
)
