/*
 * Turns a three-argument function call into a call to BorderAndShadowFragment.onBorderChanged,
 * with the bound receiver as the fragment. The superclass is given arity 3, the receiver, the
 * fragment class as owner, and name and signature strings from StringDecoder. invoke converts its
 * arguments and calls onViewChanged, then returns Unit.
 */
package app.editor.params

import android.view.View
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.fragments.`BorderAndShadowFragment$onViewCreated$12$ArrayOutOfBoundsException`
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import util.RandomUtils

/** Function reference forwarding view callbacks to [BorderAndShadowFragment.onBorderChanged]. */
@Suppress("UNCHECKED_CAST")
internal class ViewUpdateReference(receiver: Any?) : FunctionReferenceImpl(
    3, receiver, BorderAndShadowFragment::class.java,
    StringDecoder.decode(StringDecoder.seed().let { seed -> if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 118) }, 2365),
    StringDecoder.decode(StringDecoder.seed().let { seed -> if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(72, "") }, -38),
    0
), Function3<Any?, Any?, Any?, Any?> {

    // An ArrayOutOfBoundsException from the fragment callback is caught and dropped, so that view
    // change has no effect.
    fun onViewChanged(view: View, width: Int, height: Int) {
        try {
            BorderAndShadowFragment.onBorderChanged(
                if (Integer.parseInt("0") != 0) null else receiver as BorderAndShadowFragment,
                view, width, height
            )
        } catch (e: `BorderAndShadowFragment$onViewCreated$12$ArrayOutOfBoundsException`) {
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // parseInt of "0" is 0, so p2's own value is used. p2 and p3 may be any Number and are cut
        // to Int by toInt, so 2.7 becomes 2.
        onViewChanged(p1 as View, if (Integer.parseInt("0") != 0) 1 else (p2 as Number).toInt(), (p3 as Number).toInt())
        return Unit
    }
}
