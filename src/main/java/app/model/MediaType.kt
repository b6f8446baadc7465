/*
 * Lists the three kinds of media the app distinguishes between.
 */
package app.model

enum class MediaType {
    VIDEO, AUDIO, IMAGE
}
