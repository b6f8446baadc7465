/*
 * Checks whether a file is a directory, as a plain function object.
 */
package app.sharing

import java.io.File

internal object DirectoryFilter: (File) -> Boolean {
    override fun invoke(file: File): Boolean = file.isDirectory
}
