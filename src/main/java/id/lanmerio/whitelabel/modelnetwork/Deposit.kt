/*
 * Holds one deposit record as an immutable data class whose equality, hashing and copy use all
 * eighteen constructor properties.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Only id is non-null, as a Number; every other field is a nullable String, numeric-looking ones
 * included, so callers must null-check and parse them.
 */
data class Deposit(
        val id : Number,
        val customer_id : String?,
        val product_payment_id : String?,
        val payment_number : String?,
        val unique_topup : String?,
        val biaya_layanan : String?,
        val nominal_request : String?,
        val nominal_transfer : String?,
        val nominal_accepted : String?,
        val description : String?,
        val saldo_before : String?,
        val saldo_after : String?,
        val status : String?,
        val expired_time : String?,
        val updated_by : String?,
        val created_at : String?,
        val updated_at : String?,
        val type : String?
    )
