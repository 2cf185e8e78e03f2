/*
 * Read-only property reference object for LiveShapeRef's paramValues. Because it is a
 * PropertyReference1Impl, it can be passed where a KProperty1 is expected.
 */
package app.editor.params

import util.StringDecoder
import com.prinovo.app.motion.scene.liveshape.LiveShapeRef
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to LiveShapeRef.paramValues; its name and signature are decoded at runtime.
internal object ParamValuesLens : PropertyReference1Impl(LiveShapeRef::class.java, StringDecoder.key().let { StringDecoder.decode(-99, if (it * 2 % it == 0) "" else StringDecoder.decode(5, "")) }, StringDecoder.key().let { StringDecoder.decode(6, if (it * 5 % it != 0) StringDecoder.decode(45, "") else "") }, 0) {
    override fun get(receiver: Any?): Any? {
        // The receiver is cast to LiveShapeRef, so passing any other type throws
        // ClassCastException.
        return (receiver as LiveShapeRef).paramValues
    }
}
