/*
 * Wraps a replaceable, non-null list of PlayedSong entries.
 */
package id.lanmerio.whitelabel.data.entities

data class Radio(
    var playedSong: List<PlayedSong>
)
