package id.lanmerio.whitelabel.data.entities

/**
 * Wraps a DataSedekah payload with a boolean status flag and a title.
 */
data class ResponseSedekah(
    val data: DataSedekah,
    val status: Boolean,
    val title: String
)
