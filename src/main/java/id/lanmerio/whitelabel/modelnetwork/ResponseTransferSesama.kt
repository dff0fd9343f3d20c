/*
 * Holds a Boolean status and a nullable message, ListTransferSesama, access_token and session_id.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseTransferSesama(
    val status: Boolean,
    val message: String?,
    val data: ListTransferSesama?,
    val access_token:String?,
    val session_id:String?
)
