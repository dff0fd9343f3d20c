/*
 * Wraps a Sedekah page together with a message and status flag.
 */
package id.lanmerio.whitelabel.data.entities

data class ResponseHistorySedekah(
    val data: Sedekah,
    val message: String,
    val status: Boolean
)
