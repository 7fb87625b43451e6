/*
 * listFiles returns null for a missing path or a plain file, and then deleteAll does nothing.
 */
package unnamed

import java.io.File

object FileTools {
    /** Deletes everything inside [dir]; the folder itself stays. */
    fun deleteAll(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
