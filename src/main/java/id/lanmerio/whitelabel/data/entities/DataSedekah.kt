/*
 * Pairs a non-null Sedekah with two totals kept as strings rather than numbers.
 */
package id.lanmerio.whitelabel.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson fills total_sedekah_by_user from the JSON key total_sedekah-by_user, with its hyphen.
 */
data class DataSedekah(
    val sedekah: Sedekah,
    val total_sedekah: String,
    @SerializedName("total_sedekah-by_user")
    val total_sedekah_by_user: String
)
