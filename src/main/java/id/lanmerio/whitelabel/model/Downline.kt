/*
 * Immutable list-row values: three strings may be null; item_penarikan, item_type and both Ints
 * cannot.
 */
package id.lanmerio.whitelabel.model

data class Downline (
        val item_date_time:String?,
        val item_name:String?,
        val item_saldo:String?,
        val item_penarikan:String,
        val item_type:String,
        val item_penarikan_back:Int,
        val item_saldo_color:Int
)
