/*
 * Holds one transaction record of bill, customer and balance data as an immutable value; all
 * amounts, dates and balances are nullable Strings, so callers must parse and null-check them
 * before doing arithmetic.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Generated equals compares id by its runtime Number type, so an Int 1 and a Long 1 make otherwise
 * identical records unequal; only id, no_pelanggan and status reject null.
 */
data class DataPascabayar (
    val id: Number,
    val customer_id: String?,
    val ref_id: String?,
    val vendor_id: String?,
    val product_id: String?,
    val product_name: String?,
    val no_pelanggan: String,
    val nama_pelanggan: String?,
    val bill_invoice: String?,
    val bill_periode: String?,
    val bill_tagihan: String?,
    val bill_admin: String?,
    val bill_total_tagihan: String?,
    val bill_fee: String?,
    val bill_total_bayar: String?,
    val bill_detail: String?,
    val cashback: String?,
    val profit: String?,
    val message: String?,
    val serial_number: String?,
    val status: String,
    val via: String?,
    val sender: String?,
    val balance_before_trx: String?,
    val balance_after_trx: String?,
    val updated_by: String?,
    val created_at: String?,
    val updated_at: String?
)
