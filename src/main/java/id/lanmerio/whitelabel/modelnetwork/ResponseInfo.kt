/*
 * Holds a status flag, an optional message and a ListInfo payload.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseInfo(
    val status: Boolean,
    val message: String?,
    val data : ListInfo
)
