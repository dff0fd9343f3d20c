/*
 * Holds one account record as 21 nullable properties, with id as an Int and the rest as strings,
 * each defaulting to null. The secondary constructor takes the same values plus a mask and a
 * marker, ignores those two, and passes the rest to the primary one.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * As a data class, its equals, hashCode, copy and toString cover all 21 properties; amounts such
 * as balance and the markup values stay strings, so callers must parse them before any arithmetic.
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
) {
    /**
     * The default-argument call in the form Java code makes it; every default here is null, so the
     * masked parameters, which callers pass as null, go through as they are.
     */
    constructor(id: Int?, role: String?, name: String?, phone: String?, email: String?, balance: String?, komisi: String?, referred_by: String?, affiliate_id: String?, pin_trx: String?, last_login: String?, status: String?, account_verified: String?, account_verified_status: String?, email_verified: String?, created_at: String?, updated_at: String?, markup_prabayar: String?, markup_pascabayar: String?, image: String?, brand_image: String?, mask: Int, marker: Any?) : this(id, role, name, phone, email, balance, komisi, referred_by, affiliate_id, pin_trx, last_login, status, account_verified, account_verified_status, email_verified, created_at, updated_at, markup_prabayar, markup_pascabayar, image, brand_image)
}
