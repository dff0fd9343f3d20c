/*
 * Holds a numeric code, a message, a status flag and a DataSedekahBaru payload.
 */
package id.lanmerio.whitelabel.data.entities

import com.google.gson.annotations.SerializedName

data class ResponseSedekahBaru(
    val code: Int,
    @SerializedName("data")
    val data: DataSedekahBaru,
    val message: String,
    val status: Boolean
)
