/*
 * Stores two mutable, non-null text fields, playedAt and songTitle.
 */
package id.lanmerio.whitelabel.data.entities

data class PlayedSong(
    var playedAt: String,
    var songTitle: String
)
