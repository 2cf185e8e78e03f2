/*
 * Supplies a File inside the context's no-backup files directory, with the file name produced by
 * StringDecoder through a branch that depends on its seed.
 */
package app.debug.store

import android.content.Context
import java.io.File
import util.StringDecoder

internal class NoBackupFileProvider(private val context: Context) : () -> File {
    override fun invoke(): File {
        val seed = StringDecoder.seed()
        return File(
            context.noBackupFilesDir,
            StringDecoder.decode(if (seed * 5 % seed != 0) StringDecoder.decode("", 100) else "", 4)
        )
    }
}
