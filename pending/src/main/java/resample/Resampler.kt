/*
 * Wraps Resampler operations as callable objects that take a SrcState and a SrcData, two
 * SrcStates, or one SrcState. The companion's three values forward straight to processG, processBW
 * and processZ. Each reference class extends FunctionReferenceImpl, passing an arity, Resampler as
 * the owner class, name and signature strings from StringTable or StringCodec lookups, and flags
 * 1. Its typed apply calls the target, while the untyped invoke casts its arguments, calls apply
 * and returns Unit, or null when its one caught exception type is thrown. Each class keeps a
 * single INSTANCE built at class initialization, left null if construction throws that same type.
 */
package resample

import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$1$NullPointerException`
import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$2$NullPointerException`
import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$3$NullPointerException`
import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$4$NullPointerException`
import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$5$NullPointerException`
import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$7$NullPointerException`
import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$9$NullPointerException`
import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$11$ArrayOutOfBoundsException`
import com.prinovo.evdazo.`SRCSincKt$sinc_set_converter$12$ArrayOutOfBoundsException`
import kotlin.jvm.internal.FunctionReferenceImpl
import text.StringTable
import codec.StringCodec

/**
 * Holds no instance state; only its companion values are used here, and they need no Resampler
 * instance.
 */
class Resampler {

    companion object {

        /**
         * A plain function object, not a FunctionReferenceImpl, so it carries no name or arity
         * metadata and catches nothing: any exception from processG reaches the caller.
         */
        val ProcessRefG = object : (SrcState, SrcData) -> Unit {
            override fun invoke(p1: SrcState, p2: SrcData) {
                val state = p1
                val data = p2
                processG(state, data)
            }
        }

        /**
         * Shares the (SrcState, SrcData) -> Unit type with the other two values, so any of the
         * three can sit in the same variable and be swapped without changing the call site.
         */
        val ProcessRefBW = object : (SrcState, SrcData) -> Unit {
            override fun invoke(p1: SrcState, p2: SrcData) {
                val state = p1
                val data = p2
                processBW(state, data)
            }
        }

        /**
         * Routes to processZ; the p1 and p2 locals only rename the arguments.
         */
        val ProcessRefZ = object : (SrcState, SrcData) -> Unit {
            override fun invoke(p1: SrcState, p2: SrcData) {
                val state = p1
                val data = p2
                processZ(state, data)
            }
        }
    }
}

/** Function reference to [Resampler.processData]. */
internal class ProcessDataReference : FunctionReferenceImpl(
    2,
    Resampler::class.java,
    StringTable.lookup(1221, StringTable.seed().let { if (it * 4 % it == 0) "" else StringTable.lookup(33, "") }),
    StringTable.lookup(172, StringTable.seed().let { if (it * 5 % it == 0) "" else StringCodec.shared.lookup("", 80) }),
    1
), Function2<Any?, Any?, Any?> {

    // Calling apply directly skips both the casts and the catch in invoke, so the converter
    // exception reaches the caller instead of becoming null.
    fun apply(state: SrcState, data: SrcData) {
        Resampler.processData(state, data)
    }

    // The casts are unchecked at compile time: passing anything other than SrcState and SrcData
    // throws ClassCastException, which this catch does not take.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            apply(p1 as SrcState, p2 as SrcData)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$7$NullPointerException`) {
            // A null result is the only sign that processData threw this type; every other
            // exception propagates.
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ProcessDataReference? = try {
            // Built once during class initialization; if the constructor throws the caught type,
            // INSTANCE stays null for the life of the class, so callers must check it.
            ProcessDataReference()
        } catch (e: `SRCSincKt$sinc_set_converter$7$NullPointerException`) {
            null
        }
    }
}

/** Function reference to [Resampler.prepareData]. */
internal class PrepareDataReference : FunctionReferenceImpl(
    2,
    Resampler::class.java,
    StringTable.lookup(107, StringTable.seed().let { if (it * 4 % it == 0) "" else StringCodec.shared.lookup("", 105) }),
    StringTable.lookup(5, StringTable.seed().let { if (it * 4 % it != 0) StringTable.lookup(51, "") else "" }),
    1
), Function2<Any?, Any?, Any?> {

    fun apply(state: SrcState, data: SrcData) {
        Resampler.prepareData(state, data)
    }

    // Returns Unit on success and null only for the sinc_set_converter$9 exception type; a
    // different type, such as the $7 one that ProcessDataReference catches, is not caught here.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            apply(p1 as SrcState, p2 as SrcData)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$9$NullPointerException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: PrepareDataReference? = try {
            // Same construction rule as the other INSTANCE fields, but guarded by the $9 type.
            PrepareDataReference()
        } catch (e: `SRCSincKt$sinc_set_converter$9$NullPointerException`) {
            null
        }
    }
}

/** Function reference to [Resampler.applyData]. */
internal class ApplyDataReference : FunctionReferenceImpl(
    2,
    Resampler::class.java,
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 4 % it != 0) StringTable.lookup(17, "") else "" }, 145),
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 4 % it == 0) "" else StringTable.lookup(95, "") }, 148),
    1
), Function2<Any?, Any?, Any?> {

    // ApplyDataReference and ApplyDataGuardedReference both reach applyData; this one lets the $3
    // type through and catches $4 instead.
    fun apply(state: SrcState, data: SrcData) {
        Resampler.applyData(state, data)
    }

    // A $4 exception from applyData becomes a null result here.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            apply(p1 as SrcState, p2 as SrcData)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$4$NullPointerException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ApplyDataReference? = try {
            ApplyDataReference()
        } catch (e: `SRCSincKt$sinc_set_converter$4$NullPointerException`) {
            null
        }
    }
}

/** Function reference to [Resampler.copyState]. */
internal class CopyStateReference : FunctionReferenceImpl(
    2,
    Resampler::class.java,
    StringTable.lookup(-73, StringTable.seed().let { if (it * 4 % it == 0) "" else StringTable.lookup(104, "") }),
    StringTable.lookup(5, StringTable.seed().let { if (it * 4 % it == 0) "" else StringTable.lookup(81, "") }),
    1
), Function2<Any?, Any?, Any?> {

    // The only reference here whose second argument is a SrcState: copyState takes two states, and
    // invoke casts p2 to match.
    fun apply(state: SrcState, other: SrcState) {
        Resampler.copyState(state, other)
    }

    // Catches the $12 ArrayOutOfBoundsException type rather than a NullPointerException one; any
    // other type passes through.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            apply(p1 as SrcState, p2 as SrcState)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$12$ArrayOutOfBoundsException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: CopyStateReference? = try {
            CopyStateReference()
        } catch (e: `SRCSincKt$sinc_set_converter$12$ArrayOutOfBoundsException`) {
            null
        }
    }
}

/** Function reference to [Resampler.handleData]. */
internal class HandleDataReference : FunctionReferenceImpl(
    2,
    Resampler::class.java,
    StringTable.lookup(205, StringTable.seed().let { if (it * 2 % it == 0) "" else StringCodec.shared.lookup("", 20) }),
    StringTable.lookup(3, StringTable.seed().let { if (it * 3 % it != 0) StringTable.lookup(80, "") else "" }),
    1
), Function2<Any?, Any?, Any?> {

    // HandleDataGuardedReference also reaches handleData, but catches $2 rather than this class's
    // $1.
    fun apply(state: SrcState, data: SrcData) {
        Resampler.handleData(state, data)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            apply(p1 as SrcState, p2 as SrcData)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$1$NullPointerException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: HandleDataReference? = try {
            HandleDataReference()
        } catch (e: `SRCSincKt$sinc_set_converter$1$NullPointerException`) {
            null
        }
    }
}

/** Function reference to [Resampler.finishData]. */
internal class FinishDataReference : FunctionReferenceImpl(
    2,
    Resampler::class.java,
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 2 % it != 0) StringTable.lookup(31, "") else "" }, 5),
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 5 % it != 0) StringTable.lookup(45, "") else "" }, 58),
    1
), Function2<Any?, Any?, Any?> {

    // Forwards to finishData with no other step; the $5 type is handled only in invoke and in the
    // INSTANCE initializer.
    fun apply(state: SrcState, data: SrcData) {
        Resampler.finishData(state, data)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            apply(p1 as SrcState, p2 as SrcData)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$5$NullPointerException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: FinishDataReference? = try {
            FinishDataReference()
        } catch (e: `SRCSincKt$sinc_set_converter$5$NullPointerException`) {
            null
        }
    }
}

/** Function reference to [Resampler.applyData] that swallows its converter exception. */
internal class ApplyDataGuardedReference : FunctionReferenceImpl(
    2,
    Resampler::class.java,
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 4 % it != 0) StringTable.lookup(26, "") else "" }, 5),
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 4 % it == 0) "" else StringTable.lookup(104, "") }, 8),
    1
), Function2<Any?, Any?, Any?> {

    fun apply(state: SrcState, data: SrcData) {
        // Swallowing $3 here means the catch in invoke never sees that type from applyData: the
        // result is Unit even when applyData threw, unlike ApplyDataReference, which returns null
        // for its own type.
        try {
            Resampler.applyData(state, data)
        } catch (e: `SRCSincKt$sinc_set_converter$3$NullPointerException`) {
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            apply(p1 as SrcState, p2 as SrcData)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$3$NullPointerException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ApplyDataGuardedReference? = try {
            ApplyDataGuardedReference()
        } catch (e: `SRCSincKt$sinc_set_converter$3$NullPointerException`) {
            null
        }
    }
}

/** Function reference to [Resampler.resetState]. */
internal class ResetStateReference : FunctionReferenceImpl(
    1,
    Resampler::class.java,
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 5 % it != 0) StringTable.lookup(15, "") else "" }, 8),
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 2 % it != 0) StringCodec.shared.lookup("", 124) else "" }, 265),
    1
), Function1<Any?, Any?> {

    // The one-argument case: arity 1 and Function1, since resetState takes only the state.
    fun apply(state: SrcState) {
        Resampler.resetState(state)
    }

    // A single cast, so only a non-SrcState argument can raise ClassCastException here.
    override fun invoke(p1: Any?): Any? {
        return try {
            apply(p1 as SrcState)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$11$ArrayOutOfBoundsException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ResetStateReference? = try {
            ResetStateReference()
        } catch (e: `SRCSincKt$sinc_set_converter$11$ArrayOutOfBoundsException`) {
            null
        }
    }
}

/** Function reference to [Resampler.handleData] that swallows its converter exception. */
internal class HandleDataGuardedReference : FunctionReferenceImpl(
    2,
    Resampler::class.java,
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 5 % it == 0) "" else StringCodec.shared.lookup("", 96) }, 115),
    StringCodec.shared.lookup(StringCodec.shared.seed().let { if (it * 5 % it == 0) "" else StringCodec.shared.lookup("", 21) }, 54),
    1
), Function2<Any?, Any?, Any?> {

    // Catches $2 inside apply, so both direct callers of apply and callers of invoke see a normal
    // return after handleData throws that type.
    fun apply(state: SrcState, data: SrcData) {
        try {
            Resampler.handleData(state, data)
        } catch (e: `SRCSincKt$sinc_set_converter$2$NullPointerException`) {
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            apply(p1 as SrcState, p2 as SrcData)
            Unit
        } catch (e: `SRCSincKt$sinc_set_converter$2$NullPointerException`) {
            null
        }
    }

    companion object {
        @JvmField
        val INSTANCE: HandleDataGuardedReference? = try {
            HandleDataGuardedReference()
        } catch (e: `SRCSincKt$sinc_set_converter$2$NullPointerException`) {
            null
        }
    }
}
