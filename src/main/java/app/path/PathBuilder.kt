/*
 * Holds a path as parallel arrays of commands and float coordinates, with separate in-use counts,
 * so the path can be emptied and refilled without reallocating. The companion gives other code raw
 * access to those arrays and counts, and reserve grows them before bulk copies. PointCopyAction
 * uses that access to split one path into a list of paths: each call resets the next destination,
 * reserves space, copies a slice of verbs and coordinates, sets the counts and advances a shared
 * counter. IntQuadAction only counts its calls, and the other nested types build strings from
 * their numbers and fixed decoded pieces.
 */
package app.path

import util.StringDecoder
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import util.RandomUtils

class PathBuilder {
    /** The path's commands, one each, and their coordinates, in the order that the commands take them. */
    private var verbs = IntArray(0)
    private var coords = FloatArray(0)
    /**
     * Number of entries of verbs in use; the array may be longer, and entries past this count are
     * leftovers from earlier contents.
     */
    private var commandCount = 0
    /**
     * Number of entries of coords in use, kept apart from the array length in the same way.
     */
    private var pointCount = 0

    /** Empties the path, keeping its storage. */
    fun reset() {
        // Only the counts drop to zero; old values stay in the arrays until later writes overwrite
        // them.
        commandCount = 0
        pointCount = 0
    }

    companion object {
        /**
         * Returns the live backing array, so writes through it change this path, and its length
         * can exceed commandCount.
         */
        @JvmStatic fun getVerbs(path: PathBuilder): IntArray = path.verbs
        @JvmStatic fun getCoords(path: PathBuilder): FloatArray = path.coords
        /**
         * Sets the count with no check against the array length, so callers reserve room first.
         */
        @JvmStatic fun setCommandCount(path: PathBuilder, count: Int) { path.commandCount = count }
        @JvmStatic fun setPointCount(path: PathBuilder, count: Int) { path.pointCount = count }

        /** Makes room for at least [verbCount] commands and [pointCount] coordinates, keeping what the path holds. */
        @JvmStatic fun reserve(path: PathBuilder, verbCount: Int, pointCount: Int) {
            // copyOf keeps the first entries and pads with zeros: a verbs array of length 2 and a
            // verbCount of 5 give length 5 with the old two kept. A request no larger than the
            // current length leaves the array as it is, so arrays only grow.
            if (path.verbs.size < verbCount) path.verbs = path.verbs.copyOf(verbCount)
            if (path.coords.size < pointCount) path.coords = path.coords.copyOf(pointCount)
        }
    }

    /**
     * Builds a fixed leading piece, then x, a fixed middle piece, y and a trailing space.
     */
    internal class FloatPairText(private val x: Float, private val y: Float) : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val z: StringBuilder = StringBuilder()
            // "0".toInt() is 0, so every test on it here and in the types below is false and the
            // second branch runs.
            val seed: Int = if ("0".toInt() != 0) 1 else StringDecoder.seed()
            // For any nonzero seed, seed * 2 % seed is 0, so the inner decode is not taken.
            z.append(if ("0".toInt() != 0) "" else StringDecoder.decode(if (seed * 2 % seed != 0) StringDecoder.decode("", 11) else "", 4))
            z.append(if ("0".toInt() != 0) "" else x)
            val seed2: Int = if ("0".toInt() != 0) 1 else StringDecoder.seed()
            z.append(if ("0".toInt() != 0) "" else StringDecoder.decode(if (seed2 * 3 % seed2 != 0) StringDecoder.decode("", 27) else "", 141))
            z.append(if ("0".toInt() != 0) "" else y)
            z.append(' ')
            return z.toString()
        }
    }

    /**
     * Builds a leading piece, x, a comma, y, a middle piece, z, a comma and w; y and w are
     * appended without any test.
     */
    internal class FourFloatCsvText(private val x: Float, private val y: Float, private val z: Float, private val w: Float) : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val xx: StringBuilder = StringBuilder()
            val seed: Int = if ("0".toInt() != 0) 1 else StringDecoder.seed()
            val prefix: String = if (seed * 5 % seed != 0) StringDecoder.decode("", 37) else ""
            xx.append(if ("0".toInt() != 0) prefix else StringDecoder.decode(prefix, 6))
            xx.append(if ("0".toInt() != 0) "" else x)
            xx.append(if ("0".toInt() != 0) "" else ',')
            xx.append(y)
            val seed2: Int = if ("0".toInt() != 0) 1 else StringDecoder.seed()
            val infix: String = if (seed2 * 2 % seed2 != 0) RandomUtils.xorChars(126, "") else ""
            xx.append(if ("0".toInt() != 0) infix else StringDecoder.decode(infix, -54))
            xx.append(if ("0".toInt() != 0) "" else z)
            xx.append(if ("0".toInt() != 0) "" else ',')
            xx.append(w)
            return xx.toString()
        }
    }

    /**
     * Keeps no state, so one shared instance serves every caller; it returns a single decoded
     * piece.
     */
    object BlankTextSupplier : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val seed: Int = StringDecoder.seed()
            return StringDecoder.decode(if (seed * 4 % seed != 0) RandomUtils.xorChars(15, "") else "", -29)
        }
    }

    /**
     * Returns one piece made by xorChars with key 899, since the test on "0" is false.
     */
    object TagTextSupplier : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val seed: Int
            val key: Int
            if ("0".toInt() != 0) {
                seed = 1
                key = 1
            } else {
                // Only whether the seed is nonzero matters, through the modulo test below.
                seed = RandomUtils.randomInt()
                key = 899
            }
            return RandomUtils.xorChars(key, if (seed * 5 % seed != 0) StringDecoder.decode("", 71) else "")
        }
    }

    /**
     * Builds a leading piece, x, a comma, y, a middle piece, z and a trailing space.
     */
    internal class ThreeFloatText(private val x: Float, private val y: Float, private val z: Float) : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val xx: StringBuilder = StringBuilder()
            val seed: Int = if ("0".toInt() != 0) 1 else RandomUtils.randomInt()
            xx.append(if ("0".toInt() != 0) "" else RandomUtils.xorChars(6, if (seed * 5 % seed == 0) "" else RandomUtils.xorChars(12, "")))
            xx.append(if ("0".toInt() != 0) "" else x)
            xx.append(if ("0".toInt() != 0) "" else ',')
            xx.append(if ("0".toInt() != 0) "" else y)
            val seed2: Int = if ("0".toInt() != 0) 1 else RandomUtils.randomInt()
            xx.append(if ("0".toInt() != 0) "" else RandomUtils.xorChars(4, if (seed2 * 4 % seed2 == 0) "" else StringDecoder.decode("", 73)))
            xx.append(z)
            xx.append(' ')
            return xx.toString()
        }
    }

    /**
     * Builds a leading piece, the long x and a trailing piece.
     */
    internal class LongText(private val x: Long) : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val xx: StringBuilder = StringBuilder()
            val seed: Int = if ("0".toInt() != 0) 1 else RandomUtils.randomInt()
            xx.append(if ("0".toInt() != 0) "" else RandomUtils.xorChars(6, if (seed * 3 % seed != 0) RandomUtils.xorChars(61, "") else ""))
            xx.append(if ("0".toInt() != 0) "" else x)
            val key: Int
            val seed2: Int
            if ("0".toInt() != 0) {
                key = 1
                seed2 = 1
            } else {
                // Integer division, so the key is 5.
                key = 432 / 73
                seed2 = RandomUtils.randomInt()
            }
            xx.append(RandomUtils.xorChars(key, if (seed2 * 2 % seed2 == 0) "" else StringDecoder.decode("", 124)))
            return xx.toString()
        }
    }

    /**
     * Each call adds one to the shared IntRef, whatever the four numbers are; an argument that is
     * not a Number throws ClassCastException at the cast.
     */
    internal class IntQuadAction(private val ref: Ref.IntRef) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit>{

        override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?) {
            val x: Int = if ("0".toInt() != 0) 1 else (a as Number).toInt()
            add(x, (b as Number).toInt(), (c as Number).toInt(), (d as Number).toInt())
        }

        fun add(x1: Int, x2: Int, x3: Int, x4: Int) {
            this.ref.element = this.ref.element + 1
        }
    }

    /**
     * Builds pieces around x and y and ends with the verb stored at index x of the given path.
     */
    internal class LongIndexText(private val x: Long, private val y: Long, private val pathBuilder: PathBuilder) : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val xx: StringBuilder = StringBuilder()
            val seed: Int = if ("0".toInt() != 0) 1 else RandomUtils.randomInt()
            xx.append(if ("0".toInt() != 0) "" else RandomUtils.xorChars(63, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 79)))
            xx.append(if ("0".toInt() != 0) "" else x)
            val key: Int
            val seed2: Int
            if ("0".toInt() != 0) {
                key = 1
                seed2 = 1
            } else {
                key = -28
                seed2 = RandomUtils.randomInt()
            }
            xx.append(RandomUtils.xorChars(key, if (seed2 * 3 % seed2 != 0) StringDecoder.decode("", 58) else ""))
            xx.append(if ("0".toInt() != 0) "" else y)
            val key2: Int
            val seed3: Int
            if ("0".toInt() != 0) {
                key2 = 1
                seed3 = 1
            } else {
                key2 = 72
                seed3 = RandomUtils.randomInt()
            }
            xx.append(RandomUtils.xorChars(key2, if (seed3 * 4 % seed3 == 0) "" else RandomUtils.xorChars(83, "")))
            // x is narrowed to Int and indexes the raw verbs array, so it must be below that
            // array's length; the read goes by array length, not commandCount.
            xx.append(if ("0".toInt() != 0) "" else getVerbs(this.pathBuilder)[x.toInt()])
            return xx.toString()
        }
    }

    /**
     * Returns a single decoded piece; being stateless, it serves every caller.
     */
    object SeparatorTextSupplier : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val seed: Int = StringDecoder.seed()
            val z: String = if ((seed * 3) % seed != 0) RandomUtils.xorChars(9, "") else ""
            return StringDecoder.decode(z, 4)
        }
    }

    /**
     * Shares counter with its caller, so successive calls fill successive entries of list, which
     * must hold at least one path per call.
     */
    internal class PointCopyAction(private val list: List<PathBuilder>, private val counter: Ref.IntRef, private val pathBuilder: PathBuilder) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit>{

        override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?) {
            copyPoints((a as Number).toInt(), (b as Number).toInt(), (c as Number).toInt(), (d as Number).toInt())
        }

        // Copies one sub-path's verbs and points into the next path of the list.
        fun copyPoints(verbOffset: Int, verbCount: Int, pointOffset: Int, pointCount: Int) {
            // An index past the end of list throws IndexOutOfBoundsException before anything is
            // copied.
            val dest: PathBuilder = this.list[this.counter.element]
            dest.reset()
            // Has to come before the copies, which would throw IndexOutOfBoundsException on arrays
            // shorter than the slice; old contents kept by reserve are overwritten from index 0.
            PathBuilder.reserve(dest, verbCount, pointCount)

            // For verbOffset 3, verbCount 2, pointOffset 6 and pointCount 4, dest verbs 0 and 1
            // receive source verbs 3 and 4, and dest coords 0 to 3 receive source coords 6 to 9.
            System.arraycopy(PathBuilder.getVerbs(this.pathBuilder), verbOffset, PathBuilder.getVerbs(dest), 0, verbCount)
            System.arraycopy(PathBuilder.getCoords(this.pathBuilder), pointOffset, PathBuilder.getCoords(dest), 0, pointCount)

            // The counts are set after the copies, so the destination reports exactly the copied
            // slice.
            PathBuilder.setCommandCount(dest, verbCount)
            PathBuilder.setPointCount(dest, pointCount)

            // Advances so the next call writes into the next path of the list.
            this.counter.element = this.counter.element + 1
        }
    }

    /**
     * Builds a leading piece, x, a comma, y, a middle piece, z, a comma and w.
     */
    internal class FourFloatSpacedText(private val x: Float, private val y: Float, private val z: Float, private val w: Float) : Lambda<String>(0), Function0<String>{

        override fun invoke(): String {
            val xx: StringBuilder = StringBuilder()
            val seed: Int = if ("0".toInt() != 0) 1 else RandomUtils.randomInt()
            xx.append(if ("0".toInt() != 0) "" else RandomUtils.xorChars(139, if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 124)))
            xx.append(if ("0".toInt() != 0) "" else x)
            xx.append(if ("0".toInt() != 0) "" else ',')
            xx.append(if ("0".toInt() != 0) "" else y)
            val seed2: Int = if ("0".toInt() != 0) 1 else RandomUtils.randomInt()
            xx.append(if ("0".toInt() != 0) "" else RandomUtils.xorChars(133, if (seed2 * 5 % seed2 != 0) RandomUtils.xorChars(67, "") else ""))
            xx.append(if ("0".toInt() != 0) "" else z)
            xx.append(if ("0".toInt() != 0) "" else ',')
            xx.append(w)
            return xx.toString()
        }
    }
}
