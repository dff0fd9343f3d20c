/*
 * Pairs a non-null id with a non-null lokasi string.
 */
package id.lanmerio.whitelabel.data.entities

data class CityItem(
    val id: String,
    val lokasi: String
)
