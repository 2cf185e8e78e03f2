/*
 * Builds a 24 by 24 vector image of a rounded chevron pointing right, and keeps it in a file-level
 * cache. The getter returns the cached result when there is one. Otherwise it fills one black path
 * into a builder, stores the finished image and returns it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import units.Dp2
import core.sentinel.Sentinels
import vector.CancelClickListener
import vector.BillingResult
import vector.SortField
import app.graphics.AuthStateListener
import app.graphics.PreferenceClickListener
import app.graphics.VectorGroup

/**
 * Stays null until the first read of the getter, which sets it and reuses it afterwards.
 */
private var cachedKeyboardArrowRight: BillingResult? = null

// Built on first access, then served from the cache.
val Sentinels.Key2.KeyboardArrowRight: BillingResult get() {
        val existing = cachedKeyboardArrowRight
        if (existing != null) {
            return existing
        }
        // The size is 24 by 24 and the viewport is 24 by 24, so each path coordinate maps one to
        // one onto a size unit.
        val builder = BillingResult.Builder("Rounded.KeyboardArrowRight", Dp2.of(24.0f), Dp2.of(24.0f), 24.0f, 24.0f)
        val fillType = SortField.defaultFillType()
        val group1 = VectorGroup(Color.Black)
        val strokeCap = PreferenceClickListener.defaultValue
        val strokeJoin = AuthStateListener.defaultValue
        // The path traces the chevron outline, with its tip near x 15.7, y 12, and rounds its
        // three corners with short curves.
        val path = CancelClickListener().apply {
            moveTo(9.29f, 15.88f)
            lineTo(13.17f, 12.0f)
            lineTo(9.29f, 8.12f)
            curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
            curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
            relativeLineToRelative(4.59f, 4.59f)
            curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
            lineTo(10.7f, 17.3f)
            curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
            curveToRelative(-0.38f, -0.39f, -0.39f, -1.03f, 0.0f, -1.42f)
            close()
        }.build()
        builder.addPath(path, fillType, "", group1, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)
        val built = builder.build()
        // The result is stored before it is returned, so later reads leave at the early return.
        cachedKeyboardArrowRight = built
        return built
    }
