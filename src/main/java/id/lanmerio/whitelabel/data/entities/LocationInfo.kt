/*
 * Groups a Jadwal and a Koordinat with three read-only text fields.
 */
package id.lanmerio.whitelabel.data.entities

data class LocationInfo(
    val daerah: String,
    val id: String,
    val jadwal: Jadwal,
    val koordinat: Koordinat,
    val lokasi: String
)
