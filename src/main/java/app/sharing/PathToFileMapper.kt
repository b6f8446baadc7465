/*
 * Maps a path string to a File, as a plain function object.
 */
package app.sharing

import java.io.File

internal object PathToFileMapper: (String) -> File {
    override fun invoke(path: String): File = File(path)
}
