/*
 * Function object that returns a File inside the app's no-backup directory, named by a StringTable
 * lookup. Each call builds a new File reference without creating anything on disk.
 */
package app.storage

import android.content.Context
import java.io.File
import text.StringTable
import util.StringDecoder

internal class NoBackupFileSupplier(
  private val context: Context,
) : () -> File {

  override fun invoke(): File {
    return File(
      context.noBackupFilesDir,
      StringTable.seed().let { seed ->
        StringTable.decode(if (seed * 3 % seed != 0) StringDecoder.decode(115, "") else "", 4)
      },
    )
  }
}
