/*
 * Wraps a LocationInfo payload and a boolean status flag in one response.
 */
package id.lanmerio.whitelabel.data.entities

data class ResponsePrayerSchedule(
    val data: LocationInfo,
    val status: Boolean
)
