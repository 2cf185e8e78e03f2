/*
 * Builds a short hash from the device's product and board names, scans a bundled asset table for a
 * row starting with that hash, and turns the row into a ResolutionLimits value. recordDeviceCaps
 * drives the path: loadDeviceCaps opens the asset and passes its lines to parseLimits, and a match
 * is written into the shared PersistSettings object and reported as Crashlytics custom keys. A
 * missing asset, no matching row or an unparsable row all end as null, which clears the
 * availability flag. Each call reads the asset again.
 */
package app.capability.probe

import resources.strings.EncodedStrings
import android.content.Context
import android.os.Build
import android.util.Log
import app.util2.StringUtils
import codec.StringCodec
import com.prinovo.app.motion.persist.PersistSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import text.StringTable
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.Locale
import kotlin.sequences.Sequence

/**
 * Looks up this device's capability limits in a table bundled as an asset.
 * Rows are keyed by a short hash of the product and board names. Matching
 * limits are stored in [PersistSettings] and reported to Crashlytics.
 */
class DeviceCapsChecker(private val appContext: Context) {

    /**
     * Returns true only when a row was found and the clock is past a fixed threshold. With
     * saveResults false, it still sets the availability flag but leaves the stored limits and
     * Crashlytics keys untouched.
     */
    fun recordDeviceCaps(saveResults: Boolean = true): Boolean {
        val limits = loadDeviceCaps()
        if (limits != null && System.currentTimeMillis() > 1647600000000L) {
            Log.d(StringTable.decode(77, ""), StringTable.decode(3, "") + limits)
            val settings = PersistSettings
            settings.deviceCapsAvailableInDb = true
            if (saveResults) {
                settings.maxLayers720 = limits.maxLayers720
                settings.maxLayers1080 = limits.maxLayers1080
                settings.maxLayers1440 = limits.maxLayers1440
                settings.maxLayers2160 = limits.maxLayers2160
                settings.maxRes = limits.maxRes
                settings.maxResWithVideo = limits.maxResolution
                settings.deviceCapsCheckProd = Build.PRODUCT
                settings.deviceCapsCheckBypassed = false
                // A successful lookup resets the attempt counter and bypass flag and sets the
                // check version to 4, so later readers of these settings see a fresh success.
                settings.deviceCapsCheckAttempts = 0
                settings.deviceCapsCheckSuccess = true
                settings.deviceCapsCheckSource = StringTable.decode(3, "")
                settings.deviceCapsCheckVer = 4

                // The Crashlytics keys are set from the values just written to settings, so the
                // report matches what was stored.
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCustomKey(StringTable.decode(-41, ""), settings.maxLayers720)
                crashlytics.setCustomKey(StringTable.decode(6, ""), settings.maxLayers1080)
                crashlytics.setCustomKey(StringTable.decode(1449, ""), settings.maxLayers1440)
                crashlytics.setCustomKey(StringTable.decode(99, ""), settings.maxLayers2160)
                crashlytics.setCustomKey(StringTable.decode(4, ""), settings.maxRes)
                crashlytics.setCustomKey(
                    StringTable.decode(-24, EncodedStrings.MAX_RES_WITH_VIDEO_KEY),
                    settings.maxResWithVideo
                )
                crashlytics.setCustomKey(StringTable.decode(975, ""), settings.deviceCapsCheckAttempts)
                crashlytics.setCustomKey(StringTable.decode(-29, ""), settings.deviceCapsCheckBypassed)
            }
            return true
        }
        // Only the flag is cleared here. Limits saved by an earlier successful call stay in
        // settings.
        PersistSettings.deviceCapsAvailableInDb = false
        return false
    }

    /** Whether the bundled table knows this device: its limits are then kept, and no probe is needed. */
    fun isCachedValid(): Boolean = recordDeviceCaps()

    private fun loadDeviceCaps(): ResolutionLimits? {
        val buffer = StringBuilder()
        buffer.append(Build.PRODUCT)
        buffer.append(':')
        buffer.append(Build.BOARD)

        // For example, product "abc,x" and board "qcom" give the fingerprint "ABC-X:QCOM". Its
        // digest is hex-encoded in lower case and cut to its first seven characters.
        val fingerprint = buffer.toString().replace(',', '-').uppercase(Locale.ROOT)
        val digest = StringUtils.sha256(fingerprint)
        val deviceHash = StringUtils.toHex(digest).lowercase(Locale.ROOT).substring(0, 7)

        // The table's name is a hidden text, and the table is not in the sources: a table that can't be opened
        // knows no device.
        val table = try {
            // Only a missing asset is handled. Other I/O errors from opening or reading propagate
            // to the caller.
            appContext.assets.open(StringCodec.decode("", 1155))
        } catch (e: FileNotFoundException) {
            return null
        }
        // Both use blocks close the reader and the stream, even when parsing returns early or
        // throws.
        return table.use { stream ->
            BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { reader ->
                parseLimits(reader.lineSequence(), deviceHash)
            }
        }
    }

    private fun parseLimits(
        sequence: Sequence<String>,
        deviceHash: String
    ): ResolutionLimits? {
        // Fields are paired with these names by position. zip stops at the shorter list, so extra
        // fields are dropped and missing ones leave their names absent from the row map.
        val columns = listOf(
            StringTable.decode(703, ""),
            StringTable.decode(-48, ""),
            StringTable.decode(517, ""),
            StringTable.decode(-35, ""),
            StringTable.decode(19, ""),
            StringTable.decode(133, "")
        )
        // This is a one-based count of every line read, matching or not, and is used only in the
        // log messages.
        var lineNumber = 0
        for (line in sequence) {
            lineNumber++
            val fields = line.split("")
            // The first matching row that parses wins. A row that fails is logged, and the scan
            // goes on to later lines.
            if (fields.first() == deviceHash) {
                val row = columns.zip(fields).toMap()
                // getValue throws NoSuchElementException for a missing name, and toInt throws
                // NumberFormatException for a non-numeric field. Both are caught below.
                try {
                    return ResolutionLimits(
                        row.getValue(StringTable.decode(119, "")).toInt(),
                        row.getValue(StringTable.decode(4, "")).toInt(),
                        row.getValue(StringTable.decode(477, "")).toInt(),
                        row.getValue(StringTable.decode(957, "")).toInt(),
                        row.getValue(StringTable.decode(2205, "")).toInt()
                    )
                } catch (e: NoSuchElementException) {
                    Log.d(
                        StringTable.decode(477, ""),
                        StringTable.decode(1475, "") + lineNumber +
                            StringTable.decode(6, "") + line +
                            StringTable.decode(2491, "") + e.message
                    )
                } catch (e: NumberFormatException) {
                    Log.d(
                        StringTable.decode(139, ""),
                        StringTable.decode(-24, "") + lineNumber +
                            StringTable.decode(6, "") + line +
                            StringTable.decode(88, "") + e.message
                    )
                }
            }
        }
        // This is reached when no line matched or every matching line failed to parse.
        return null
    }
}
