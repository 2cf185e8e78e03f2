/*
 * Supplies the property reference that Vector2DFieldHandler appends to its map-key lens to reach a
 * point parameter's keyable Vector2D. Like PointValueProperty, its getter reads vec2DValue, and
 * only the decoder inputs and the caught exception type differ.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$13$valLens$1$ParseException`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
/**
 * Vector2DFieldHandler dereferences this value with !!, so a null here makes that dereference
 * throw a NullPointerException.
 */
@Suppress("RedundantNullableReturnType")
internal val VectorValueProperty: PropertyReference1Impl? = try {
    object : PropertyReference1Impl(
        KeyableUserParameterValue::class.java,
        StringDecoder.Table.seed().let { seed -> StringDecoder.Table.decode(38, if (seed * 4 % seed == 0) "" else StringDecoderAlt.Decoder.decode("", 73)) },
        StringDecoder.Table.seed().let { seed -> StringDecoder.Table.decode(42, if (seed * 5 % seed == 0) "" else StringDecoderAlt.Decoder.decode("", 59)) },
        0
    ) {
        // Casts the receiver and returns its vec2DValue, or null if the caught exception type is
        // raised.
        override fun get(receiver: Any?): Keyable<Vector2D>? =
            try {
                (receiver as KeyableUserParameterValue).vec2DValue
            } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$13$valLens$1$ParseException`) { null }
    }
} catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$13$valLens$1$ParseException`) { null }
