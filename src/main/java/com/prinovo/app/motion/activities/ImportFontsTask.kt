/*
 * Names each copy after the font's display name minus its last extension or, when there is no
 * name, a hex digest of its bytes. The copy lands in the font directory, and unloadable copies are
 * reported back through missingNames. Afterwards it logs an analytics event with the picked count
 * and rescans local fonts.
 */
package com.prinovo.app.motion.activities

import android.graphics.Typeface
import android.os.Bundle
import com.prinovo.app.motion.fonts.FontRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import common.AppDirs
import common.HexUtil
import common.StreamUtil
import app.logging2.TaggedLog
import java.io.File
import java.io.FileOutputStream
import text.StringTable
import kotlin.io.copyTo

/** Copies the picked fonts into the font folder and drops copies that do not load as a typeface. */
internal class ImportFontsTask(
    private val owner: FontBrowserActivity,
    private val fonts: List<FontFile>,
    private val missingNames: MutableList<String>
) : () -> Unit? {
    /**
     * Any DumpFontMetaDataException escaping the import is swallowed, and the task returns null.
     */
    override fun invoke(): Unit? = try {
        importFonts()
    } catch (e: DumpFontMetaDataException) {
        null
    }

    fun importFonts() {
        val targetDir = AppDirs.fontDir(owner)
        for (font in fonts) {
            val srcFile = File(font.fileUri().path)
            // Known extensions are kept, anything else gets a default one
            val ext = srcFile.extension.let {
                if (it == StringTable.decode("", 79) || it == StringTable.decode("", 193)) it else StringTable.decode("", 35)
            }
            // "Roboto.Bold.ttf" becomes "Roboto.Bold". With no name, the digest of the opened
            // stream is used, or the source file name when no stream opens. Any exception here is
            // logged and the font is skipped.
            val digested = try {
                font.name()?.substringBeforeLast('.') ?: run {
                    val inputStream = owner.contentResolver.openInputStream(font.fileUri())
                    val hashBytes = inputStream?.let { StreamUtil.digest(it) }
                    if (hashBytes != null) HexUtil.toHex(hashBytes) else srcFile.name
                }
            } catch (e: Exception) {
                TaggedLog.debug(owner) { e.toString() }
                continue
            }
            val targetFile = targetDir.resolve(digested + "" + ext)
            // Skips a font whose base name would resolve the file outside the font directory, for
            // example a name containing "../".
            if (targetFile.canonicalFile.parentFile != targetDir.canonicalFile) {
                continue
            }
            // An existing file with the same name is kept as is and not checked again, so picking
            // the same font twice copies it once.
            if (!targetFile.exists()) {
                try {
                    val inputStream = owner.contentResolver.openInputStream(font.fileUri())
                    // Copy errors are only logged, and the load check below still runs on whatever
                    // file is present.
                    inputStream?.copyTo(FileOutputStream(targetFile))
                    inputStream?.close()
                } catch (e: Exception) {
                    TaggedLog.debug(owner) { e.toString() }
                }
                // Typeface.createFromFile throws a RuntimeException for a file it cannot read as a
                // font, and that case is mapped to null here.
                val good = try {
                    Typeface.createFromFile(targetFile)
                } catch (e: RuntimeException) {
                    null
                }
                if (good == null) {
                    targetFile.delete()
                    missingNames.add(digested)
                }
            }
        }
        // The count is the number of picked fonts, including ones skipped or rejected above.
        FirebaseAnalytics.getInstance(owner).logEvent(StringTable.decode("", 55), Bundle().apply {
            putInt(StringTable.decode("", 495), fonts.size)
        })
        // Runs last, so the scan sees every file copied in this pass.
        FontRegistry.scanLocalFonts()
    }
}
