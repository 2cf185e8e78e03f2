/*
 * Exposes vec2DValue of a KeyableUserParameterValue as a reflective property reference. Decoder
 * calls build its name and signature strings when the value is initialized.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$10$valLens$1$ParseException`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The value is null when construction throws the caught exception type, so any use must handle
 * null.
 */
@Suppress("RedundantNullableReturnType")
internal val PointValueProperty: PropertyReference1Impl? = try {
    object : PropertyReference1Impl(
        KeyableUserParameterValue::class.java,
        StringDecoderAlt.Decoder.seed().let { seed -> StringDecoderAlt.Decoder.decode(if (seed * 2 % seed != 0) StringDecoderAlt.Decoder.decode("", 21) else "", 4) },
        StringDecoderAlt.Decoder.seed().let { seed -> StringDecoderAlt.Decoder.decode(if (seed * 5 % seed == 0) "" else StringDecoderAlt.Decoder.decode("", 64), 5) },
        0
    ) {
        // Returns the receiver's vec2DValue, and the receiver must be a KeyableUserParameterValue
        // for the cast to succeed. If the caught exception type is raised, the result is null
        // instead.
        override fun get(receiver: Any?): Keyable<Vector2D>? =
            try {
                (receiver as KeyableUserParameterValue).vec2DValue
            } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$10$valLens$1$ParseException`) { null }
    }
} catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$10$valLens$1$ParseException`) { null }
