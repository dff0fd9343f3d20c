/*
 * Holds one info item; id, content and title are non-null, while image, both timestamps,
 * created_by and updated_by may be null.
 */
package id.lanmerio.whitelabel.modelnetwork

data class Info(
        val id : Number,
        val content : String,
        val created_at : String?,
        val created_by : Number?,
        val image : String?,
        val title : String,
        val updated_at : String?,
        val updated_by : Number?
    )
