/*
 * Wraps a status flag, an optional message and Account data, plus nullable access_token and
 * session_id strings.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseAccount(
        val status: Boolean,
        val message: String?,
        val data: Account?,
        val access_token : String?,
        val session_id : String?
)
