/*
 * Holds numeric lat and lon beside the text fields bujur and lintang.
 */
package id.lanmerio.whitelabel.data.entities

data class Koordinat(
    val bujur: String,
    val lat: Double,
    val lintang: String,
    val lon: Double
)
