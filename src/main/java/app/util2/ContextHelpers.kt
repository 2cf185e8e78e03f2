/*
 * Extension helpers on Android Context, View and TextView. They look up system services, build
 * storage folders under the app's files and cache directories, and build project file paths from
 * an id plus a suffix. They also convert dp to pixels, read theme attributes, pick a device
 * category, vibrate, and show a dialog of probed media details. Every folder helper calls mkdirs,
 * so a project path's parent folder exists once the path is built, but the file itself is never
 * created. ContextHelpers exposes a subset as static functions that take the context or view as a
 * parameter.
 */
package app.util2

import android.app.ActivityManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.ui.binding.MediaInfoDialogBinding
import com.prinovo.app.motion.activities.formatSizeSimple
import com.prinovo.app.motion.scene.formatTimeMillis
import com.prinovo.ext.ContextUtilKt
import com.prinovo.widget.getVibrator
import media.probe.MediaInfo
import media.probe.MediaProbe
import text.StringTable
import util.StringDecoder
import java.io.File
import java.util.UUID

// Looked up by its class: the service's name is a hidden text, which reads empty here.
inline val Context.activityManager: ActivityManager get() = getSystemService(ActivityManager::class.java)!!
// Looked up by its class: the service's name is a hidden text, which reads empty here.
inline val Context.inputMethodService: InputMethodManager get() = getSystemService(InputMethodManager::class.java)!!
/**
 * The unchecked cast fails with an exception if the lookup returns null; it does not yield null
 * the way the class-based lookups above would before their !!.
 */
inline val Context.clipboardManager: ClipboardManager get() = getSystemService(StringDecoder.decode(3, "")) as ClipboardManager
inline val Context.windowManager: WindowManager get() = getSystemService(StringTable.decode("", 2457)) as WindowManager
inline val Context.powerManager: PowerManager get() = getSystemService(StringDecoder.decode(627, "")) as PowerManager

/** Storage roots */
fun Context.projectsDir(): File = File(filesDir, StringDecoder.decode(198, "")).apply { mkdirs() }
/**
 * mkdirs runs on every call and its result is ignored, so the File is returned even if the folder
 * could not be made.
 */
fun Context.fontsDownloadDir(): File = File(filesDir, StringDecoder.decode(-115, "")).apply { mkdirs() }
fun Context.fontsImportDir(): File = File(filesDir, StringDecoder.decode(1, "")).apply { mkdirs() }
/**
 * This folder and tempDir sit under cacheDir, so the system may clear them; the folders under
 * filesDir persist.
 */
fun Context.thumbsDir(): File = File(cacheDir, StringDecoder.decode(315, "")).apply { mkdirs() }
fun Context.tempDir(): File = File(cacheDir, StringDecoder.decode(-50, "")).apply { mkdirs() }
fun Context.internalMediaDir(): File = File(filesDir, StringDecoder.decode(-6, "")).apply { mkdirs() }

/** Files inside projectsDir, named by the id followed by a suffix */
fun Context.projectDataByName(id: String): File = projectsDir().resolve(id + StringTable.decode("", 6))
/**
 * Only projectsDir is created here; resolve just appends the id and suffix to the path.
 */
fun Context.projectFileByName(id: String): File = projectsDir().resolve(id + StringTable.decode("", 107))
fun Context.projectEntryByName(id: String): File = projectsDir().resolve(id + StringTable.decode("", 37))
fun Context.projectItemByName(id: String): File = projectsDir().resolve(id + StringTable.decode("", 141))
/**
 * UUID.toString gives the canonical 36-character hyphenated form, so the same UUID always maps to
 * the same file.
 */
fun Context.projectThumbByUuid(id: UUID): File = projectsDir().resolve(id.toString() + StringTable.decode("", 102))
fun Context.projectMediaByUuid(id: UUID): File = projectsDir().resolve(id.toString() + StringTable.decode("", 4))
fun Context.projectCacheByUuid(id: UUID): File = projectsDir().resolve(id.toString() + StringTable.decode("", -59))
fun Context.projectFileByUuid(id: UUID): File = projectsDir().resolve(id.toString() + StringTable.decode("", 39))


/** Converts dp to px using the context's display metrics */
fun Context.dpToPx(dp: Float): Float = try {
    // Multiplies dp by the display density; for example, 16 dp at density 2.0 gives 32 px.
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )
} catch (e: ContextUtilKt.ArrayOutOfBoundsException) {
    // If that exception is thrown, the conversion yields 0 instead of propagating.
    0.0f
}

/** Converts dp to px using the view's display metrics */
fun View.dpToPx(dp: Float): Float = try {
    // Uses the view's own resources, which can carry different metrics than the application
    // context.
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
} catch (e: ContextUtilKt.ArrayOutOfBoundsException) {
    0.0f
}

/** TextView convenience for shadow; uses View.dpToPx internally */
fun TextView.setTextShadow(radius: Float, dx: Float, dy: Float, shadowColor: Int) {
    // Radius and both offsets are treated as dp and converted; the color is passed through
    // unchanged.
    setShadowLayer(dpToPx(radius), dpToPx(dx), dpToPx(dy), shadowColor)
}

/** Resolves a theme attribute and returns its data. */
fun Context.resolveThemeAttr(attrId: Int): Int {
    val tv = TypedValue()
    // Passing true follows references to the final value, so for a color attribute data holds the
    // packed color int.
    theme.resolveAttribute(attrId, tv, true)
    return tv.data
}

/** Returns the device category, chosen by the device name and the tablet resource flag. */
fun Context.deviceCategory(): String {
    val model = android.os.Build.DEVICE
    // matches requires the whole device name to fit the pattern; a match wins first, then the
    // resource flag chooses between the other two results.
    val category = if (model != null && model.matches(StringTable.decode("", 76).toRegex())) StringTable.decode("", 901)
                   else if (!resources.getBoolean(2131034118)) StringTable.decode("", 26)
                   else StringTable.decode("", 175)
    return category
}

/** Vibrates for the given duration; on API 29+ plays a predefined click effect instead. */
fun Context.vibrate(duration: Long = 200L) {
    // Returns without doing anything when no vibrator is available.
    val vibrator = getVibrator(this) ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
        // The duration argument is ignored on this path; cancel stops any running vibration before
        // the click plays.
        vibrator.cancel()
        vibrator.vibrate(effect)
    } else {
        // Vibrates for duration milliseconds, 200 by default.
        @Suppress("DEPRECATION")
        vibrator.vibrate(duration)
    }
}

/** Shows a dialog with the media details of [info].
 *  @param info The media info to display
 *  @param layoutInflater LayoutInflater for inflating the dialog layout
 */
fun Context.showInfoDialog(
    info: MediaInfo,
    layoutInflater: LayoutInflater
) {
    // Inflated with the caller's inflater rather than one made from this context.
    val b = MediaInfoDialogBinding.inflate(layoutInflater)
    // The dialog is shown first and its views are filled in afterwards
    androidx.appcompat.app.AlertDialog.Builder(this)
        .setTitle(2132019556)
        .setView(b.root)
        .setPositiveButton(2132017417) { dialog, _ ->
            try { dialog.dismiss() } catch (e: ContextUtilKt.ArrayOutOfBoundsException) { }
        }
        .create()
        .show()

    // Title
    info.title?.let { b.firstValue.text = it } ?: run { b.firstValue.visibility = View.GONE }

    // Fill table and parts based on available probe
    when {
        // Branch order matters: image is checked first, then video, then audio; if none match,
        // only the title is set and every row keeps its layout default.
        MediaProbe.hasImage(info) -> {
            b.secondValue.text = "${info.width}${StringDecoder.decode(22, "")}${info.height}"
            // Drops the prefix from the MIME type and uppercases what is left.
            b.seventhValue.text = info.mimeType.removePrefix(StringDecoder.decode(2915, "")).uppercase()
            b.fifthValue.text = info.fileSize.formatSizeSimple(true)
            // Image details use only rows two, five and seven; the rest are hidden.
            b.thirdRow.visibility = View.GONE
            b.fourthRow.visibility = View.GONE
            b.sixthRow.visibility = View.GONE
        }

        MediaProbe.hasVideo(info) -> {
            b.secondValue.text = "${info.width}${StringDecoder.decode(42, "")}${info.height}"
            // Collects the seventh row's text: the video suffix, then the audio description on its
            // own line.
            var temp = ""
            info.videoInfo?.let {
                // progress() is divided by 100 before formatting, so 2997 gives 29.97.
                b.thirdValue.text = String.format(StringDecoder.decode(85, ""), it.progress() / 100.0f)
                // Microseconds divided by 1000 give milliseconds; for example, 90,000,000 µs
                // becomes 90,000.
                b.fourthValue.text = formatTimeMillis((it.durationMicros() / 1000).toInt(), StringDecoder.decode(3, ""))
                temp += it.suffix()
            } ?: run {
                // Without video info, rows three and four are hidden, but row two still shows the
                // dimensions.
                b.thirdRow.visibility = View.GONE
                b.fourthRow.visibility = View.GONE
            }

            b.fifthValue.text = info.fileSize.formatSizeSimple(true)

            info.audioInfo?.let { jl ->
                val length = (jl.sampleRate().toFloat() / 1000f).toString().split("").let {
                    if (it.size > 1 && it[1].toInt() != 0) it[1].length else 0
                }
                // The computed length is spliced between the two format pieces before the kHz
                // value is formatted.
                b.sixthValue.text = String.format(
                    StringDecoder.decode(34, "") + length + StringDecoder.decode(17, ""),
                    jl.sampleRate() / 1000.0f
                )
                // The description is added only when present, after a line break.
                temp += if (jl.description() != null) "\n${jl.description()}" else ""
            } ?: run {
                // No audio info means no sample-rate row.
                b.sixthRow.visibility = View.GONE
            }

            b.seventhValue.text = temp
        }

        MediaProbe.hasAudio(info) -> {
            b.secondValue.text = "${info.width}${StringDecoder.decode(-6, "")}${info.height}"
            b.fifthValue.text = info.fileSize.formatSizeSimple(true)
            info.audioInfo?.let { jl ->
                val length = (jl.sampleRate().toFloat() / 1000f).toString().split("").let {
                    if (it.size > 1 && it[1].toInt() != 0) it[1].length else 0
                }
                b.sixthValue.text = String.format(
                    StringDecoder.decode(187, "") + length + StringDecoder.decode(2209, ""),
                    jl.sampleRate() / 1000.0f
                )
                b.fourthValue.text = formatTimeMillis((jl.durationMillis() / 1000).toInt(), StringDecoder.decode(10, ""))
                // An empty string replaces a missing description, so row seven stays visible but
                // blank.
                b.seventhValue.text = jl.description() ?: ""
            } ?: run {
                b.fourthRow.visibility = View.GONE
                b.sixthRow.visibility = View.GONE
            }
            // Rows two and three are hidden for audio whether or not audio info exists, so the
            // dimensions set above are not shown.
            b.secondRow.visibility = View.GONE
            b.thirdRow.visibility = View.GONE
        }
    }
}

/** The helpers above, called with their context (or view) as the first argument. */
object ContextHelpers {
    /**
     * Each function delegates to the matching extension; activityManager and getActivityManager
     * return the same lookup.
     */
    @JvmStatic fun activityManager(context: Context): ActivityManager = context.activityManager
    @JvmStatic fun getActivityManager(context: Context): ActivityManager = context.activityManager
    @JvmStatic fun inputMethodManager(context: Context): InputMethodManager = context.inputMethodService
    @JvmStatic fun clipboardManager(context: Context): ClipboardManager = context.clipboardManager
    @JvmStatic fun windowManager(context: Context): WindowManager = context.windowManager
    @JvmStatic fun powerManager(context: Context): PowerManager = context.powerManager

    @JvmStatic fun projectsDir(context: Context): File = context.projectsDir()
    @JvmStatic fun internalMediaDir(context: Context): File = context.internalMediaDir()
    @JvmStatic fun projectFileByName(context: Context, id: String): File = context.projectFileByName(id)
    /**
     * This name differs from the extension it calls, projectFileByUuid.
     */
    @JvmStatic fun projectFileById(context: Context, id: UUID): File = context.projectFileByUuid(id)
    @JvmStatic fun projectCacheByUuid(context: Context, id: UUID): File = context.projectCacheByUuid(id)
    @JvmStatic fun projectThumbByUuid(context: Context, id: UUID): File = context.projectThumbByUuid(id)
    @JvmStatic fun projectMediaByUuid(context: Context, id: UUID): File = context.projectMediaByUuid(id)

    /**
     * Only the Context variant is exposed here; the View variant, which uses the view's metrics,
     * has no static form.
     */
    @JvmStatic fun contextDpToPx(context: Context, dp: Float): Float = context.dpToPx(dp)
    @JvmStatic fun deviceCategory(context: Context): String = context.deviceCategory()
    /**
     * Same result as calling the TextView extension directly: the offsets and radius are converted
     * from dp.
     */
    @JvmStatic fun setTextShadow(view: TextView, radius: Float, dx: Float, dy: Float, shadowColor: Int) =
        view.setTextShadow(radius, dx, dy, shadowColor)
}
