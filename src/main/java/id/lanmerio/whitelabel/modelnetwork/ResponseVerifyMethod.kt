/*
 * Holds a Boolean status, a nullable message and a nullable list of VerifyMethod values.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseVerifyMethod(
    val status: Boolean,
    val message: String?,
    val data: List<VerifyMethod>?
)
