/*
 * Models one downline account record from network data, holding its balance, commission, referral
 * and login fields.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * No property has a default, so every value must be supplied. Only the String? fields may be null,
 * and balance, id and komisi take any Number subtype.
 */
data class DataDownline(
    val account_upgrade: String?,
    val account_verified: String?,
    val affiliate_id: String,
    val balance: Number,
    val created_at: String,
    val firebase_token: String?,
    val id: Number,
    val komisi: Number,
    val last_login: String,
    val last_seen: String,
    val name: String,
    val otp: String?,
    val phone: String,
    val pin_trx: String,
    val referred_by: String,
    val role: String,
    val security_answer: String?,
    val security_question: String?,
    val status: String,
    val updated_at: String
)
