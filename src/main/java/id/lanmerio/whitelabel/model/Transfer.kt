/*
 * Describes one transfer entry, whose active flag defaults to false when omitted.
 */
package id.lanmerio.whitelabel.model

data class Transfer (
    val nevigation:Int,
    val image:Int,
    val name:String?,
    val active:Boolean = false
)
