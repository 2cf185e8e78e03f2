/*
 * Builds log text for render steps as function objects that produce a String only when invoked.
 * Each message class captures its values at construction. On invoke it appends, in a fixed order,
 * a text fragment from TextDecoder.decode or StringCipher.decode followed by one of those values.
 * Which key and which second argument each fragment gets is picked by branches on Integer.parseInt
 * results and on remainders of seed products. Separately, a size-bounded LRU cache holds bitmaps
 * keyed by a string paired with any object.
 */
package render

import android.graphics.Bitmap
import android.util.LruCache
import cipher.StringCipher
import com.prinovo.app.motion.scene.BlendingMode
import com.prinovo.app.motion.scene.Rectangle
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.userparam.UserParameterValue
import com.prinovo.app.motion.scene.visualeffect.EffectRenderPass
import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.VisualEffectRef
import gfx.RenderTexture
import gfx.Texture
import text.TextDecoder

/**
 * Log text built from the canvas surface, the number of effects, the blending mode,
 * the opacity and the label of the target texture, each after a decoded text fragment.
 */
internal class EffectStackMessage(
    private val canvas: RenderCanvas,
    private val effects: List<VisualEffectRef>,
    private val blendingMode: BlendingMode,
    private val opacity: Float,
    private val target: RenderTexture
) : () -> String {

    /**
     * Appends five fragments, each followed by a value: canvas.surface.describe(), effects.size,
     * blendingMode, opacity and target.label(). Each fragment key comes from the branch choices
     * just above it. The !! on owner, list and texture relies on the branch that assigns them
     * having run first.
     */
    override fun invoke(): String {
        val builder = StringBuilder()
        val firstCheck = Integer.parseInt("0")
        var listStep = 11
        var lastSeed = 1
        val headerStep: Int
        val headerKey: Int
        // Integer.parseInt("0") yields 0, so the else branch runs and sets headerKey to 2565 and
        // headerStep to 8. The nonzero headerStep then sends the next block to TextDecoder.seed().
        if (firstCheck != 0) {
            headerStep = 11
            headerKey = 1
        } else {
            headerKey = 2565
            headerStep = 8
        }
        val seed: Int
        val modulus: Int
        val factor: Int
        if (headerStep != 0) {
            seed = TextDecoder.seed()
            modulus = seed
            factor = 5
        } else {
            seed = 1
            modulus = 1
            factor = 1
        }
        // Because modulus equals seed, seed * 5 % seed is 0 for a nonzero seed whose product fits
        // in an Int. In that case the inner decode is skipped and an empty string is the second
        // argument.
        val header = TextDecoder.decode(headerKey, if (seed * factor % modulus != 0) TextDecoder.decode(116, "") else "")
        val secondCheck = Integer.parseInt("0")
        var opacityStep = 9
        var texture: Texture? = null
        var opacityDigits = ""
        var canvasDigits: String
        val canvasStep: Int
        val owner: RenderCanvas?
        if (secondCheck != 0) {
            canvasDigits = ""
            canvasStep = 5
            owner = null
        } else {
            builder.append(header)
            owner = canvas
            canvasStep = 9
            canvasDigits = ""
        }
        var divisor = 0
        var countOffset: Int
        if (canvasStep != 0) {
            // owner is non-null only after the else branch above, so this !! depends on the same
            // path that made canvasStep nonzero.
            builder.append(owner!!.surface.describe())
            canvasDigits = ""
            countOffset = 0
        } else {
            countOffset = canvasStep + 9
        }
        val countKey: Int
        if (Integer.parseInt(canvasDigits) != 0) {
            countOffset += 10
            countKey = 1
        } else {
            countOffset += 13
            countKey = 171
        }
        val countSeed: Int
        val countFactor: Int
        val countModulus: Int
        if (countOffset != 0) {
            countSeed = TextDecoder.seed()
            countFactor = 2
            countModulus = countSeed
        } else {
            countSeed = 1
            countModulus = 1
            countFactor = 1
        }
        // This is the same zero-remainder test as for the header, with factor 2. countModulus
        // equals countSeed, so for a nonzero seed whose doubled value fits in an Int the inner
        // decode is skipped.
        val countRemainder = countSeed * countFactor % countModulus
        var modeBase = 47
        val countLabel = TextDecoder.decode(
            countKey,
            if (countRemainder != 0) TextDecoder.decode(47, "") else ""
        )
        val thirdCheck = Integer.parseInt("0")
        var modeStep = 15
        var listDigits: String
        val list: List<VisualEffectRef>?
        if (thirdCheck != 0) {
            listDigits = ""
            list = null
            listStep = 15
        } else {
            builder.append(countLabel)
            list = effects
            listDigits = ""
        }
        var modeKey: Int
        if (listStep != 0) {
            // Only the number of effect references goes into the text, not their contents.
            builder.append(list!!.size)
            modeKey = 122
            listDigits = ""
        } else {
            modeKey = 0
        }
        val modeSeed: Int
        if (Integer.parseInt(listDigits) != 0) {
            modeKey = 1
            modeSeed = 1
        } else {
            // In this branch the key becomes 122 + 106 = 228 when the size append ran, or 0 + 106
            // = 106 when listStep was zero.
            modeKey += 106
            modeSeed = TextDecoder.seed()
        }
        val modeLabel = TextDecoder.decode(modeKey, if (modeSeed * 4 % modeSeed != 0) StringCipher.decode("", 35) else "")
        var modeDigits: String
        val mode: BlendingMode?
        if (Integer.parseInt("0") != 0) {
            modeDigits = ""
            mode = null
        } else {
            builder.append(modeLabel)
            mode = blendingMode
            modeStep = 7
            modeDigits = ""
        }
        val modeShift: Int
        if (modeStep != 0) {
            builder.append(mode)
            modeShift = -36
            modeDigits = ""
        } else {
            modeShift = 0
            modeBase = 0
        }
        val opacitySeed: Int
        val opacityModulus: Int
        val opacityKey: Int
        if (Integer.parseInt(modeDigits) != 0) {
            opacitySeed = 1
            opacityModulus = 1
            opacityKey = 1
        } else {
            // After the mode append, modeBase is still 47 and modeShift is -36, so the key is 47 -
            // (-36) = 83. Had modeStep been zero, both would be 0 and the key 0.
            opacityKey = modeBase - modeShift
            opacitySeed = TextDecoder.seed()
            opacityModulus = opacitySeed
        }
        // The test is written the other way round here: a zero remainder passes the empty string,
        // and a nonzero one passes StringCipher.decode("", 6).
        val opacityLabel = TextDecoder.decode(opacityKey, if (opacitySeed * 5 % opacityModulus == 0) "" else StringCipher.decode("", 6))
        val value: Float
        // The check parsed "0", so the opacity label is appended, value takes the constructor
        // opacity, and opacityStep becomes 7.
        if (Integer.parseInt("0") != 0) {
            value = 1.0f
            opacityDigits = ""
        } else {
            builder.append(opacityLabel)
            value = opacity
            opacityStep = 7
        }
        val targetNumerator: Int
        if (opacityStep != 0) {
            // A Float is appended in its decimal form, for example 0.5 or 1.0.
            builder.append(value)
            targetNumerator = 175
            divisor = 32
            opacityDigits = ""
        } else {
            targetNumerator = 256
        }
        val targetSeed: Int
        val targetKey: Int
        if (Integer.parseInt(opacityDigits) != 0) {
            targetSeed = 1
            targetKey = 1
        } else {
            // Integer division discards the remainder: 175 / 32 = 5.
            targetKey = targetNumerator / divisor
            targetSeed = TextDecoder.seed()
            // lastSeed keeps this seed, so the test below compares lastSeed * 3 against the same
            // targetSeed.
            lastSeed = targetSeed
        }
        val targetLabel = TextDecoder.decode(
            targetKey,
            if (lastSeed * 3 % targetSeed == 0) ""
            else StringCipher.decode("", 102)
        )
        // Setting texture here is what the !! on the return relies on.
        if (Integer.parseInt("0") == 0) {
            builder.append(targetLabel)
            texture = target
        }
        // The text ends with target.label(); no fragment follows it.
        return builder.append(texture!!.label()).toString()
    }
}

/**
 * Log text for one render pass of an effect: effect id, pass index, pass target,
 * texture size, bounds and three vectors, each after a decoded text fragment.
 */
internal class RenderPassMessage(
    private val effect: VisualEffect,
    private val passIndex: Int,
    private val renderPass: EffectRenderPass,
    private val target: RenderTexture?,
    private val bounds: Rectangle,
    private val firstVector: Vector2D,
    private val secondVector: Vector2D,
    private val thirdVector: Vector2D
) : () -> String {

    /**
     * Appends effect.id, passIndex, renderPass.target, the target size as WIDTHxHEIGHT, bounds,
     * firstVector, secondVector and thirdVector, each after a fragment. Each fragment is
     * StringCipher.decode(prefix, key), where prefix is empty unless a seed remainder is nonzero.
     */
    override fun invoke(): String {
        val builder = StringBuilder()
        val firstCheck = Integer.parseInt("0")
        var lastSeed = 1
        val seed: Int
        val modulus: Int
        val factor: Int
        if (firstCheck != 0) {
            seed = 1
            modulus = 1
            factor = 1
        } else {
            seed = StringCipher.seed()
            modulus = seed
            factor = 5
        }
        val idPrefix = if (seed * factor % modulus != 0) {
            StringCipher.decode("", 43)
        } else {
            ""
        }
        // Integer.parseInt("0") is 0, so idPrefix always goes through StringCipher.decode with key
        // 495 before the effect id is appended.
        builder.append(if (Integer.parseInt("0") == 0) StringCipher.decode(idPrefix, 495) else idPrefix)
        val secondCheck = Integer.parseInt("0")
        var sizeStep = 8
        val idStep: Int
        // The else branch appends effect.id and sets idStep to 8, which routes the next block to
        // StringCipher.seed().
        if (secondCheck != 0) {
            idStep = 7
        } else {
            builder.append(effect.id)
            idStep = 8
        }
        val idSeed: Int
        val idModulus: Int
        val idFactor: Int
        if (idStep != 0) {
            idSeed = StringCipher.seed()
            idModulus = idSeed
            idFactor = 5
        } else {
            idSeed = 1
            idModulus = 1
            idFactor = 1
        }
        var indexPrefix = if (idSeed * idFactor % idModulus == 0) {
            ""
        } else {
            StringCipher.decode("", 79)
        }
        val thirdCheck = Integer.parseInt("0")
        var secondVectorStep = 12
        val mask = 7 and 3
        var secondVectorDigits = ""
        var indexDigits: String
        val indexStep: Int
        if (thirdCheck != 0) {
            indexDigits = ""
            indexStep = 12
        } else {
            // The prefix is decoded with key 159, and indexStep becomes 3, so the next block
            // appends it and takes passIndex.
            indexPrefix = StringCipher.decode(indexPrefix, 159)
            indexStep = 3
            indexDigits = ""
        }
        var indexValue: Int
        if (indexStep != 0) {
            builder.append(indexPrefix)
            indexValue = passIndex
            indexDigits = ""
        } else {
            indexValue = 1
        }
        val indexSeed: Int
        if (Integer.parseInt(indexDigits) != 0) {
            indexSeed = 1
        } else {
            builder.append(indexValue)
            indexSeed = StringCipher.seed()
            // After passIndex is written, indexValue is replaced by indexSeed, so the test below
            // divides indexSeed * 4 by the same seed.
            indexValue = indexSeed
        }
        val targetPrefix = if (indexSeed * 4 % indexValue != 0) {
            StringCipher.decode("", 4)
        } else {
            ""
        }
        builder.append(if (Integer.parseInt("0") == 0) StringCipher.decode(targetPrefix, 113) else targetPrefix)
        val pass = renderPass
        val targetSeed: Int
        if (Integer.parseInt("0") != 0) {
            targetSeed = 1
        } else {
            // This appends the pass's own target through toString. It is a different value from
            // the constructor target, whose size is written next.
            builder.append(pass.target)
            targetSeed = StringCipher.seed()
        }
        val sizePrefix = if (targetSeed * 4 % targetSeed == 0) {
            ""
        } else {
            StringCipher.decode("", 33)
        }
        builder.append(if (Integer.parseInt("0") == 0) StringCipher.decode(sizePrefix, 5) else sizePrefix)
        // A null target yields a null sizeText, and StringBuilder.append writes the four
        // characters null for it. Otherwise the width, 'x' and height are written, for example
        // 1920x1080.
        val texture: Texture? = target
        var secondValue: Vector2D? = null
        val sizeText: String?
        if (texture != null) {
            val sizeBuilder: StringBuilder?
            if (Integer.parseInt("0") != 0) {
                sizeBuilder = null
            } else {
                sizeBuilder = StringBuilder()
                sizeStep = 9
            }
            if (sizeStep != 0) {
                sizeBuilder!!.append(texture.width)
            }
            sizeText = sizeBuilder!!.append('x').append(texture.height).toString()
        } else {
            sizeText = null
        }
        builder.append(sizeText)
        // This fragment's prefix falls back to TextDecoder rather than StringCipher when the
        // remainder is nonzero.
        val rectSeed = StringCipher.seed()
        val rectPrefix = if (rectSeed * 4 % rectSeed != 0) {
            TextDecoder.decode(89, "")
        } else {
            ""
        }
        builder.append(if (Integer.parseInt("0") == 0) StringCipher.decode(rectPrefix, 181) else rectPrefix)
        val rectangle = bounds
        val firstVectorSeed: Int
        if (Integer.parseInt("0") != 0) {
            firstVectorSeed = 1
        } else {
            // bounds is appended through its toString.
            builder.append(rectangle)
            firstVectorSeed = StringCipher.seed()
        }
        var firstVectorPrefix = if (firstVectorSeed * 4 % firstVectorSeed == 0) {
            ""
        } else {
            StringCipher.decode("", 84)
        }
        var firstVectorDigits: String
        val firstVectorStep: Int
        if (Integer.parseInt("0") != 0) {
            firstVectorDigits = ""
            firstVectorStep = 5
        } else {
            // The prefix before firstVector is decoded with key 4, and firstVectorStep becomes 6,
            // so the next block appends it and takes firstVector.
            firstVectorPrefix = StringCipher.decode(firstVectorPrefix, 4)
            firstVectorStep = 6
            firstVectorDigits = ""
        }
        val firstValue: Vector2D?
        if (firstVectorStep != 0) {
            builder.append(firstVectorPrefix)
            firstValue = firstVector
            firstVectorDigits = ""
        } else {
            firstValue = null
        }
        val secondVectorSeed: Int
        if (Integer.parseInt(firstVectorDigits) != 0) {
            secondVectorSeed = 1
        } else {
            builder.append(firstValue)
            secondVectorSeed = StringCipher.seed()
        }
        var secondVectorPrefix = if (secondVectorSeed * 5 % secondVectorSeed == 0) {
            ""
        } else {
            StringCipher.decode("", 20)
        }
        // secondVectorStep starts at 12 and the else branch leaves it unchanged. That lets the
        // block below append the prefix decoded with key 2 and take secondVector.
        if (Integer.parseInt("0") != 0) {
            secondVectorStep = 15
            secondVectorDigits = ""
        } else {
            secondVectorPrefix = StringCipher.decode(secondVectorPrefix, 2)
        }
        if (secondVectorStep != 0) {
            builder.append(secondVectorPrefix)
            secondValue = secondVector
            secondVectorDigits = ""
        }
        if (Integer.parseInt(secondVectorDigits) == 0) {
            builder.append(secondValue)
            lastSeed = StringCipher.seed()
        }
        val thirdVectorPrefix = if (lastSeed * 3 % lastSeed != 0) {
            StringCipher.decode("", 79)
        } else {
            ""
        }
        // thirdVector comes last, after a fragment decoded with key 71.
        return builder.append(if (Integer.parseInt("0") == 0) StringCipher.decode(thirdVectorPrefix, 71) else thirdVectorPrefix)
            .append(thirdVector).toString()
    }
}

/** Log text naming the data type of a user parameter value. */
internal class ParameterTypeMessage(
    private val value: UserParameterValue
) : () -> String {

    /**
     * Appends a fragment decoded with key 3, then value.dataType, then a closing fragment decoded
     * with key 2773.
     */
    override fun invoke(): String {
        val builder = StringBuilder()
        var digits = ""
        val check = Integer.parseInt("0")
        var lastSeed = 1
        val seed: Int
        val modulus: Int
        val factor: Int
        if (check != 0) {
            seed = 1
            modulus = 1
            factor = 1
        } else {
            seed = StringCipher.seed()
            modulus = seed
            factor = 3
        }
        var prefix = if (seed * factor % modulus == 0) {
            ""
        } else {
            TextDecoder.decode(35, "")
        }
        val typeStep: Int
        val fallbackDigits: String
        // The check parsed "0", so the prefix is decoded and typeStep becomes 6. The nonzero
        // typeStep makes the block below append the prefix and assign parameter.
        if (Integer.parseInt("0") != 0) {
            typeStep = 4
            fallbackDigits = ""
        } else {
            prefix = StringCipher.decode(prefix, 3)
            typeStep = 6
            fallbackDigits = ""
        }
        val parameter: UserParameterValue?
        if (typeStep != 0) {
            builder.append(prefix)
            parameter = value
        } else {
            parameter = null
            digits = fallbackDigits
        }
        if (Integer.parseInt(digits) == 0) {
            // This !! holds only when parameter was assigned, which happens in the typeStep branch
            // above.
            builder.append(parameter!!.dataType)
            lastSeed = StringCipher.seed()
        }
        return builder.append(StringCipher.decode(if (lastSeed * 4 % lastSeed != 0)
            TextDecoder.decode(75,
                "")
        else "", 2773)).toString()
    }
}

/** Log text with a label, the label of a texture and a "current/total" pair. */
internal class TextureProgressMessage(
    private val label: String,
    private val target: RenderTexture,
    private val current: Int,
    private val total: Int
) : () -> String {

    /**
     * The output order is: a fragment with key 1239, label, a fragment with key 5, target.label(),
     * a fragment with key 22, current, '/' and total. For example, current 3 and total 10 end the
     * text with 3/10.
     */
    override fun invoke(): String {
        val builder = StringBuilder()
        var digits = ""
        val firstCheck = Integer.parseInt("0")
        var labelStep = 4
        var currentValue = 1
        val seed: Int
        val modulus: Int
        val factor: Int
        if (firstCheck != 0) {
            seed = 1
            modulus = 1
            factor = 1
        } else {
            seed = StringCipher.seed()
            modulus = seed
            factor = 4
        }
        var text = if (seed * factor % modulus == 0) {
            ""
        } else {
            StringCipher.decode("", 86)
        }
        val secondCheck = Integer.parseInt("0")
        var fallbackDigits = ""
        var labelDigits: String
        // The else branch decodes the opening fragment and sets labelStep to 14, so the next block
        // appends it and then reuses text to hold label.
        if (secondCheck != 0) {
            labelDigits = ""
        } else {
            text = StringCipher.decode(text, 1239)
            labelStep = 14
            labelDigits = ""
        }
        if (labelStep != 0) {
            builder.append(text)
            text = label
            labelDigits = ""
        }
        val labelSeed: Int
        if (Integer.parseInt(labelDigits) != 0) {
            labelSeed = 1
        } else {
            builder.append(text)
            labelSeed = StringCipher.seed()
        }
        var texturePrefix = if (labelSeed * 5 % labelSeed != 0) {
            StringCipher.decode("", 83)
        } else {
            ""
        }
        val textureStep: Int
        var textureDigits: String
        if (Integer.parseInt("0") != 0) {
            textureStep = 15
            textureDigits = ""
        } else {
            texturePrefix = StringCipher.decode(texturePrefix, 5)
            textureStep = 3
            textureDigits = ""
        }
        val texture: Texture?
        if (textureStep != 0) {
            builder.append(texturePrefix)
            texture = target
            textureDigits = ""
        } else {
            texture = null
        }
        val textureSeed: Int
        if (Integer.parseInt(textureDigits) != 0) {
            textureSeed = 1
        } else {
            builder.append(texture!!.label())
            textureSeed = StringCipher.seed()
        }
        var progressPrefix = if (textureSeed * 4 % textureSeed == 0) {
            ""
        } else {
            TextDecoder.decode(9, "")
        }
        val progressStep: Int
        // The check parsed "0", so the progress prefix is decoded with key 22 and progressStep
        // becomes 8. The next block appends it and copies current into currentValue.
        if (Integer.parseInt("0") != 0) {
            progressStep = 13
            fallbackDigits = ""
        } else {
            progressPrefix = StringCipher.decode(progressPrefix, 22)
            progressStep = 8
        }
        if (progressStep != 0) {
            builder.append(progressPrefix)
            currentValue = current
        } else {
            digits = fallbackDigits
        }
        if (Integer.parseInt(digits) == 0) {
            builder.append(currentValue)
            builder.append('/')
        }
        // total is appended outside every branch, so it always ends the text.
        return builder.append(total).toString()
    }
}

/** Log text with a label and the label of a texture. */
internal class TextureLabelMessage(
    private val label: String,
    private val target: RenderTexture
) : () -> String {

    /**
     * Appends a fragment decoded with key -62, label, a fragment decoded with key 54, and
     * target.label().
     */
    override fun invoke(): String {
        val builder = StringBuilder()
        val check = Integer.parseInt("0")
        var lastSeed = 1
        val seed: Int
        val modulus: Int
        val factor: Int
        if (check != 0) {
            seed = 1
            modulus = 1
            factor = 1
        } else {
            seed = StringCipher.seed()
            factor = 3
            modulus = seed
        }
        var text = if (seed * factor % modulus == 0) {
            ""
        } else {
            TextDecoder.decode(57, "")
        }
        val labelStep: Int
        var labelDigits: String
        if (Integer.parseInt("0") != 0) {
            labelStep = 8
            labelDigits = ""
        } else {
            text = StringCipher.decode(text, -62)
            labelStep = 15
            labelDigits = ""
        }
        // text holds the decoded fragment until it is appended, and then it is reused to carry
        // label into the next append.
        if (labelStep != 0) {
            builder.append(text)
            text = label
            labelDigits = ""
        }
        if (Integer.parseInt(labelDigits) == 0) {
            builder.append(text)
            lastSeed = StringCipher.seed()
        }
        var texturePrefix = if (lastSeed * 4 % lastSeed != 0) {
            StringCipher.decode("", 66)
        } else {
            ""
        }
        val textureStep: Int
        if (Integer.parseInt("0") != 0) {
            textureStep = 11
        } else {
            // The prefix before the texture label is decoded with key 54, and textureStep becomes
            // 13, which makes the next block assign texture for the final !!.
            texturePrefix = StringCipher.decode(texturePrefix, 54)
            textureStep = 13
        }
        val texture: Texture?
        if (textureStep != 0) {
            builder.append(texturePrefix)
            texture = target
        } else {
            texture = null
        }
        return builder.append(texture!!.label()).toString()
    }
}

/** Log text made of a single decoded fragment. */
internal object FixedMessage : () -> String {

    /**
     * Being an object, this is a single shared instance, but each call decodes the fragment again
     * with key 111 rather than storing the result.
     */
    override fun invoke(): String {
        val seed = StringCipher.seed()
        return StringCipher.decode(if (seed * 3 % seed != 0) TextDecoder.decode(94, "")
        else "", 111)
    }
}

/** Bitmap cache with a budget of 16 MiB, each entry counted by its allocated bytes. */
class TextBitmapCache internal constructor() : LruCache<Pair<String, Any>, Bitmap>(16777216) {

    /**
     * LruCache adds these sizes and evicts the least recently used entries once the total exceeds
     * 16777216 bytes. For example, a 512x512 ARGB_8888 bitmap allocates 1048576 bytes, so 16 of
     * them fill the budget. A null value counts as 0. A cached bitmap's allocation must stay the
     * same while it is held, because LruCache subtracts the value sizeOf returns when an entry is
     * removed.
     */
    override fun sizeOf(key: Pair<String, Any>, value: Bitmap?): Int {
        return value?.allocationByteCount ?: 0
    }
}
