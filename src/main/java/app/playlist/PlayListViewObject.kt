/*
 * Holds one playlist entry's file details and playback flags for a list row.
 */
package app.playlist

data class PlayListViewObject(
    var name: String,
    val path: String,
    var extension: String,
    var date: Long,
    var size: Long,
    var duration: Long,
    var currentlyPlaying: Boolean,
    var stateIsPlaying: Boolean
)
