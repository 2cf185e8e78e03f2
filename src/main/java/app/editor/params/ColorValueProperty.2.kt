/*
 * Provides a reflective property reference whose getter reads colorValue from a
 * KeyableUserParameterValue, so that keyed colour can be passed where a property object is
 * expected. Decoder calls produce its name and signature strings when the value is initialized.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.`LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$7$1$onColorChange$1$Exception`
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import kotlin.jvm.internal.PropertyReference1Impl

import util.StringDecoder
/**
 * The value is null if building the reference throws the caught exception type, so callers must
 * handle null.
 */
@Suppress("RedundantNullableReturnType")
internal val ColorValueProperty: PropertyReference1Impl? = try {
    object : PropertyReference1Impl(
        KeyableUserParameterValue::class.java,
        StringDecoderAlt.Decoder.seed().let { seed -> StringDecoderAlt.Decoder.decode(if (seed * 5 % seed == 0) "" else StringDecoderAlt.Decoder.decode("", 33), 5) },
        StringDecoderAlt.Decoder.seed().let { seed -> StringDecoderAlt.Decoder.decode(if (seed * 2 % seed != 0) StringDecoder.Table.decode(21, "") else "", 151) },
        0
    ) {
        // Casts the receiver and returns its colorValue, or null when the caught exception type is
        // thrown during the read.
        override fun get(receiver: Any?): Keyable<SolidColor>? =
            try {
                (receiver as KeyableUserParameterValue).colorValue
            } catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$7$1$onColorChange$1$Exception`) { null }
    }
} catch (e: `LiveShapeFragment$LiveShapeSettingsAdapter$ViewHolder$bind$7$1$onColorChange$1$Exception`) { null }
