package id.lanmerio.whitelabel.modelnetwork

/**
 * Every field is nullable with a null default, so an instance can be built with any subset of
 * values; balance, komisi and the markup fields are kept as strings and must be parsed before
 * arithmetic.
 */
data class Account(
    val id: Int? = null,
    val role: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val balance: String? = null,
    val komisi: String? = null,
    val referred_by: String? = null,
    val affiliate_id: String? = null,
    val pin_trx: String? = null,
    val last_login: String? = null,
    val status: String? = null,
    val account_verified: String? = null,
    val account_verified_status: String? = null,
    val email_verified: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val markup_prabayar: String? = null,
    val markup_pascabayar: String? = null,
    val image: String? = null,
    val brand_image: String? = null
)
