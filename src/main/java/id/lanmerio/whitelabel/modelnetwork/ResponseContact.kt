/*
 * Holds a status flag, an optional message and a ListContact payload.
 */
package id.lanmerio.whitelabel.modelnetwork

data class ResponseContact(
    val status: Boolean,
    val message: String?,
    val data : ListContact
)
