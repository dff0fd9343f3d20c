/*
 * Models one banner record that Gson reads from network data.
 */
package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so JSON fields that are absent keep zero or an empty string. Only
 * information_id is nullable.
 */
data class DataBanner(
    @SerializedName("id")
    val id: Int = 0,
    val created_at: String = "",
    val created_by: String = "",
    val banner: String = "",
    val information_id: String? = "",
    val title: String = "",
    val status: String = "",
    val updated_at: String = "",
    val updated_by: String = "",
)
