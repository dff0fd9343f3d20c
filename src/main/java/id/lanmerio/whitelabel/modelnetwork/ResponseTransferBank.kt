/*
 * Holds a Boolean status and a nullable message, ListTransferBank, access_token and session_id.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseTransferBank(
    val status: Boolean,
    val message: String?,
    val data: ListTransferBank?,
    val access_token:String?,
    val session_id:String?
)
