/*
 * Holds one payment method's details as an immutable record: its name, logo, owner, account
 * number, top-up limits, time window, status, checkout link and optional QR image.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Only how_to_use and qr_image may be null; id, min_topup and max_topup are typed as Number, so
 * callers must convert them before doing arithmetic.
 */
data class DataPayment (
    val id : Number,
    val automatic_mutation : String,
    val end_time : String,
    val how_to_use : String?,
    val max_topup : Number,
    val min_topup : Number,
    val payment_id : String,
    val payment_logo : String,
    val payment_name : String,
    val payment_number : String,
    val payment_owner : String,
    val checkout_url : String,
    val start_time : String,
    val status : String,
    val type_payment : String,
    val unique_topup : String,
    val qr_image: String?
)
