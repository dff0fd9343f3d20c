/*
 * Holds one deposit history record, with its nested payment object, requested, transferred and
 * accepted amounts, and saldo before and after.
 */
package id.lanmerio.whitelabel.modelnetwork

data class DataHistoryDeposit(
    val biaya_layanan: Number?,
    val created_at: String,
    val customer_id: Number,
    val description: String?,
    val expired_time: String,
    val id: Number,
    val nominal_request: Number?,
    val nominal_transfer: Number?,
    val nominal_accepted: String?,
    val payment: DataPayment,
    val payment_id: Number,
    val payment_number: String,
    val saldo_after: Number,
    val saldo_before: Number,
    val status: String,
    val unique_topup: Number?,
    val updated_at: String,
    val updated_by: Number?,
    val type: String?
)
