/*
 * A second shared property reference to the outline of a SceneElement, separate from
 * ElementOutlineProperty. Its name and signature are produced through StringTable.decode, with a
 * seed-based choice of input, when the class is constructed. get reads the outline from the
 * receiver.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated4SelPointLens1NullPointerException
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.internal.PropertyReference1Impl
import text.StringTable
import util.StringDecoder

/** Property reference reading [SceneElement.outline]. */
internal class ElementOutlineRefProperty : PropertyReference1Impl(
    SceneElement::class.java,
    run {
        val seed = StringTable.seed()
        /**
         * The seed test decides whether StringDecoder output or the plain input is decoded by
         * StringTable; because it divides by the seed, the seed must be nonzero.
         */
        StringTable.decode(if (seed * 4 % seed != 0) StringDecoder.decode(96, "") else "", -31)
    },
    StringTable.decode(run {
        val seed = StringTable.seed()
        if (seed * 3 % seed == 0) "" else StringTable.decode("", 74)
    }, 185),
    0
) {
    // The cast and read happen on each call; the named exception yields null, and any other
    // exception propagates.
    override fun get(receiver: Any?): Any? = try{
        (receiver as SceneElement).outline
    }catch (e: EditPointsFragmentOnViewCreated4SelPointLens1NullPointerException) {
        null
    }

    companion object {
        @JvmField
        val INSTANCE: ElementOutlineRefProperty? = try {
            // INSTANCE holds the single shared reference, or null if the constructor throws the
            // named exception.
            ElementOutlineRefProperty()
        } catch (e: EditPointsFragmentOnViewCreated4SelPointLens1NullPointerException) {
            null
        }
    }
}
