/*
 * Supplies a single shared property reference that reads the outline of a SceneElement. It passes
 * to PropertyReference1Impl the owner class, a name and a signature that StringDecoder computes
 * when the class is constructed, and flags of 0. get returns the receiver's outline.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated4PrevPointLens1ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder

/** Property reference reading [SceneElement.outline]. */
internal class ElementOutlineProperty : PropertyReference1Impl(
    SceneElement::class.java,
    run {
        val seed = StringDecoder.seed()
        /**
         * The seed test picks the input that StringDecoder.decode turns into the name; the test
         * uses % by the seed, so it requires a nonzero seed.
         */
        StringDecoder.decode(6, if (seed * 5 % seed != 0) StringDecoder.decode(17, "") else "")
    },
    StringDecoder.decode(3, run {
        val seed = StringDecoder.seed()
        if (seed * 5 % seed == 0) "" else StringDecoder.decode(85, "")
    }),
    0
) {
    // The receiver must be a SceneElement; null comes back only when the named exception is
    // thrown.
    override fun get(receiver: Any?): Any? = try{
        (receiver as SceneElement).outline
    }catch (e: EditPointsFragmentOnViewCreated4PrevPointLens1ArrayOutOfBoundsException) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: ElementOutlineProperty? = try {
            // INSTANCE is built once when the companion is initialized and is null if the
            // constructor throws the named exception.
            ElementOutlineProperty()
        } catch (e: EditPointsFragmentOnViewCreated4PrevPointLens1ArrayOutOfBoundsException) {
            null
        }
    }
}
