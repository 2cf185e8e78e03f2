package util

import R.Nq
import R.Sm
import R.VisualTransformation
import com.prinovo.app.motion.activities.creatorprogram.OffsetMappingException
import oT.Jl

class PhoneNumberTransformation(private val countryCode: String) : VisualTransformation {
    override fun XF(text: Jl): Nq {
        val prefix = "$countryCode "
        val out = Jl.NS()
        out.g(prefix)

        var index = 0
        text.forEachIndexed { _, char ->
            // Insert a space before the 4th and the 7th character
            if (index == 3 || index == 6) out.g(" ")
            out.append(char)
            index++
        }

        return Nq(out.q(), OffsetMapping(prefix))
    }

    class OffsetMapping internal constructor(private val prefix: String) : Sm {
        override fun XF(offset: Int): Int = try {
            when {
                offset <= prefix.length -> 0
                offset <= prefix.length + 3 -> offset - prefix.length
                offset <= prefix.length + 7 -> offset - prefix.length - 1
                else -> offset - prefix.length - 2
            }
        } catch (e: OffsetMappingException) {
            0
        }

        override fun h(offset: Int): Int = try {
            when {
                offset <= 3 -> offset + prefix.length
                offset <= 6 -> offset + prefix.length + 1
                else -> offset + prefix.length + 2
            }
        } catch (e: OffsetMappingException) {
            0
        }
    }

    companion object
}
