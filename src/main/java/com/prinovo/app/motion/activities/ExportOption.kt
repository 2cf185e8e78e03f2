package com.prinovo.app.motion.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

// Reads bitmaps stored as the entries of a zip archive, one page per file entry.
public class ExportOption(private val data: File) {
    var pages = 0
    private set

    init {
        // Counts the archive's entries once, at construction. If the archive cannot be opened,
        // pages stays 0 and every decodePage call returns null.
        pages = try {
            ZipFile(data).size()
        } catch (e : Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Rescans the archive from its start on each call. Returns null for an index at or past pages,
     * a negative index, a read error, or no matching file entry. For example, index 2 gives the
     * third non-directory entry.
     */
    fun decodePage(index: Int) : Bitmap? {
        if (index >= pages) return null
        try {
            val stream = ZipInputStream(FileInputStream(data))
            var entry = stream.nextEntry
            var page = 0
            // Directory entries are skipped and not counted as pages
            while (entry != null) {
                if (!entry.isDirectory) {
                    if (page == index) {
                        // The ZipInputStream is positioned at this entry, so decodeStream reads
                        // only this entry's bytes.
                        return BitmapFactory.decodeStream(stream)
                    } else {
                        page++
                    }
                }
                entry = stream.nextEntry
            }
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
        } catch (ex : IOException) {
            ex.printStackTrace()
        }
        return null
    }
}
