package app.headers

import android.content.Context
import datastore2.dataStoreFile
import text.StringTable
import java.io.File
import util.RandomUtils

internal class CacheFileProvider(
    private val context: Context
) : () -> File {
    override fun invoke(): File {
        val key = StringTable.key()
        // Always true for a nonzero key, so the first operand is decoded.
        val fileName = StringTable.decode(if (key * 5 % key == 0) "" else RandomUtils.scramble(8, ""), 5)
        return context.dataStoreFile(fileName)
    }
}
