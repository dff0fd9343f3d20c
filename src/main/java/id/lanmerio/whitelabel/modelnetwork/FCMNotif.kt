/*
 * Holds a notification payload whose type and id are required and whose via may be null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class FCMNotif(
    val type: String,
    val via: String?,
    val id: Int
)
