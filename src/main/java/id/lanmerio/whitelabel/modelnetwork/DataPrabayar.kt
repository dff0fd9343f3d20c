/*
 * Holds one prepaid transaction record as plain values: balances before and after, fees, cashback,
 * prices, profit, identifiers, vendor reply and status, with timestamps kept as strings.
 */
package id.lanmerio.whitelabel.modelnetwork

data class DataPrabayar(
        val balance_after_trx: Number,
        val balance_before_trx: Number,
        val biaya_admin: Number,
        val cashback: Number,
        val created_at: String,
        val customer_id: Number,
        val destination: String,
        val id: Number,
        val message: String,
        val price: Number,
        val price_selling: Number,
        val product_id: String,
        val product_name: String,
        val profit: Number,
        val ref_id: String,
        val sender : String,
        val serial_number : String,
        val status: String,
        val updated_at: String,
        val vendor_id: String,
        val vendor_replay: String,
        val via: String
)
