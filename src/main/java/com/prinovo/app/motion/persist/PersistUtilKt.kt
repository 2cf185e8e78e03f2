/*
 * Helpers for persisted settings. A device token is made by hashing the instance id, some build
 * fields, a salt kept in PersistSettings and a caller value. Color keys map to scene colors and to
 * label string resources. deviceToken forwards to buildDeviceToken, which sets the salt on first
 * use, so later tokens reuse it for as long as vsalt keeps its value. prependUnique keeps a
 * bounded list in most-recent-first order.
 */
package com.prinovo.app.motion.persist

import android.os.Build
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.SolidColor
import com.google.firebase.iid.FirebaseInstanceId
import app.util2.StringUtils
import java.text.ParseException
import java.util.UUID

/**
 * Public entry point: unlike buildDeviceToken, callers here must pass extra explicitly.
 */
fun deviceToken(extra: String): String = buildDeviceToken(extra)

/**
 * Builds a token from the instance id, the device build info, a persisted random salt and [extra].
 */
internal fun buildDeviceToken(extra: String = ""): String {
    val id = FirebaseInstanceId.getInstance().id
    // Product, board and model are joined with slashes so the hardware part forms one field of the
    // seed.
    val hw = "${Build.PRODUCT}/${Build.BOARD}/${Build.MODEL}"
    // An unset salt gets a random UUID, so only the first call writes vsalt.
    if (PersistSettings.vsalt == "") PersistSettings.vsalt = UUID.randomUUID().toString()
    // Parts are joined with @ and end with a decoded suffix, so changing any part or their order
    // changes the token.
    val seed = id + "@" + hw + "@" + PersistSettings.vsalt + "@" + extra + util.StringDecoder.h(156, "")
    // The UTF-8 bytes of the seed are hashed and returned as hex text.
    return StringUtils.toHexString(StringUtils.hashUtf8(seed))
}

fun PersistSettings.ColorKeyHolder.toSolidColor() = try {
    when (this) {
        PersistSettings.ColorKeyHolder.BLACK -> SolidColor.BLACK
        PersistSettings.ColorKeyHolder.WHITE -> SolidColor.WHITE
        PersistSettings.ColorKeyHolder.LIGHT_GRAY -> SolidColor.LIGHT_GRAY
        PersistSettings.ColorKeyHolder.CHROMA_KEY_GREEN -> SolidColor.CHROMA_KEY_GREEN
        PersistSettings.ColorKeyHolder.CHROMA_KEY_BLUE -> SolidColor.CHROMA_KEY_BLUE
        PersistSettings.ColorKeyHolder.TRANSPARENT -> SolidColor.TRANSPARENT
        // RED has no preset constant, so it is built from four float components.
        PersistSettings.ColorKeyHolder.RED -> SolidColor(1f, 0f, 0f, 1f)
    }
} catch (e: ParseException) {
    null
}

fun PersistSettings.ColorKeyHolder.labelResId() = try {
    when (this) {
        PersistSettings.ColorKeyHolder.BLACK -> R.string.common_color_name_black
        PersistSettings.ColorKeyHolder.WHITE -> R.string.common_color_name_white
        PersistSettings.ColorKeyHolder.LIGHT_GRAY -> R.string.common_color_name_light_gray
        PersistSettings.ColorKeyHolder.CHROMA_KEY_GREEN -> R.string.common_color_name_chroma_green
        PersistSettings.ColorKeyHolder.CHROMA_KEY_BLUE -> R.string.common_color_name_chroma_blue
        PersistSettings.ColorKeyHolder.TRANSPARENT -> R.string.common_color_name_transparent
        // RED takes its label from a project string rather than the common color names.
        PersistSettings.ColorKeyHolder.RED -> R.string.project_red
    }
} catch (e: ParseException) {
    0
}

/**
 * Pushes [other] to the front of a [BoundedStringList], removing any existing occurrence and
 * trimming to [BoundedStringList.limit].
 */
fun BoundedStringList.prependUnique(other: String): BoundedStringList =
    copy(data = (listOf(other) + (data - other)).take(limit))
