package id.lanmerio.whitelabel.model

/**
 * The signed-in user inside ApplicationClient; every field is a nullable string that
 * AccountViewModel copies from the customer record, or fills with demo values on log-out.
 */
data class UserClient(
    var phoneNumber: String? = null,
    var email: String? = null,
    var gmailToken: String? = null,
    var username: String? = null,
    var premium: String? = null,
    var saldo: String? = null,
    var komisi: String? = null,
    var markup_prabayar: String? = null,
    var markup_pascabayar: String? = null,
    var pinSet: String? = null,
    var verify: String? = null,
    var referred_by: String? = null,
    var affiliate_id: String? = null,
    var password: String? = null,
    var otp: String? = null
)
