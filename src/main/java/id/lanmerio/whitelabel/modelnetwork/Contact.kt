/*
 * Stores one keyed entry; only id and key are guaranteed to be non-null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class Contact(
         val id : Int,
         val key : String,
         val value : String?,
         val tag : String?,
         val updated_at : String?,
         val updated_by : Number?
)
