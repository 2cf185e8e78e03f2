package app.ui.button

import FvK.D_2
import FvK.GcS
import FvK.qR_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.TextStyle
import codec.StringCodec
import com.prinovo.common.compose.components.`ButtonKt$AlightTextButton$1$ParseException`
import e.r_2
import app.graphics.cq_2

/**
 * Renders the button text through r_2.h with textColor, decoration, an alignment and textStyle,
 * wrapped in trace markers while tracing is on.
 */
internal class TextButtonContent2(
    private val text: String,
    private val textColor: Long,
    private val decoration: D_2?,
    private val textStyle: TextStyle?,
    private val flags: Int,
) : Function3<cq_2, Composer, Int, Unit?> {

    /**
     * The color comes from theme.pyv() and is passed to renderContent. Only the
     * ButtonKt...ParseException type becomes a null result.
     */
    override fun invoke(theme: cq_2, composer: Composer, changed: Int): Unit? {
        return try {
            val color: Long
            val target: Composer?
            if (Integer.parseInt("0") != 0) {
                color = 0L
                target = null
            } else {
                color = theme.pyv()
                target = composer
            }
            this.renderContent(color, target!!, changed)
            Unit
        } catch (e: `ButtonKt$AlightTextButton$1$ParseException`) {
            null
        }
    }

    fun renderContent(contentColor: Long, composer: Composer, changed: Int) {
        var dirty = changed
        // 0x51 covers bits 0, 4 and 6. The group is skipped only when bit 4 alone is set and the
        // composer allows skipping.
        if ((dirty and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tracing = isTraceInProgress()
            var gate = "0"
            if (tracing) {
                val base: Int
                val traceStep: Int
                val dirty2: Int
                if (Integer.parseInt("0") != 0) {
                    base = 256
                    traceStep = 5
                    dirty = 1
                    dirty2 = 1
                } else {
                    base = 172
                    dirty2 = -1
                    traceStep = 15
                }
                val key: Int
                val seed: Int
                if (traceStep != 0) {
                    // With base 172 the key is 172 / 41 = 4. The trace start gets -1 as its second
                    // flags word.
                    key = base / 41
                    seed = StringCodec.seed()
                } else {
                    key = 1
                    seed = 1
                }
                traceEventStart(
                    243812955,
                    dirty,
                    dirty2,
                    StringCodec.decode(
                        key,
                        if (seed * 4 % seed != 0) StringCodec.decode(101, "ttt||")
                        else "gjk)iecldym}upfzbp8twtwtr3}pmqmpa+eheyeeicz|>P~zs}bC}anYiijp.o~\"**(>%&?8rmf\r%%&<:{=#bkbou"
                    )
                )
            }
            // mode first holds qR_2.h.XF(). alignment must take that value before mode is
            // overwritten with GcS.XF.h(), so the order of these two assignments matters.
            var mode = qR_2.h.XF()
            val parseInt = Integer.parseInt("0")
            var fallback = "12"
            var pending: String
            var step: Int
            val alignment: Int
            if (parseInt != 0) {
                pending = "0"
                step = 11
                alignment = 1
            } else {
                val overflowMode = GcS.XF.h()
                step = 2
                pending = "12"
                alignment = mode
                mode = overflowMode
            }
            // step is 2 here, so text is taken and step resets to 0. Then color is set and step
            // becomes 6, counter stays 0, and next becomes 5.
            val buttonText: String?
            if (step != 0) {
                buttonText = text
                pending = "0"
                step = 0
            } else {
                step += 7
                mode = 1
                buttonText = null
            }
            val color: Long
            if (Integer.parseInt(pending) != 0) {
                step += 14
                color = 0L
            } else {
                color = textColor
                step += 6
                pending = "12"
            }
            val counter: Int
            if (step != 0) {
                pending = "0"
                counter = 0
            } else {
                counter = step + 15
            }
            var next: Int
            val owner: TextButtonContent2?
            if (Integer.parseInt(pending) != 0) {
                next = counter + 5
                fallback = pending
                owner = null
            } else {
                next = counter + 5
                owner = this
            }
            val textDecoration: D_2?
            val textAlign: qR_2?
            if (next != 0) {
                textDecoration = owner!!.decoration
                textAlign = qR_2.g(alignment)
                next = 0
            } else {
                next += 9
                gate = fallback
                textDecoration = null
                textAlign = null
            }
            if (Integer.parseInt(gate) != 0) {
                next += 12
                mode = 1
            } else {
                next += 15
            }
            val lineCount: Int
            val wrap: Boolean
            val minCount: Int
            // next is 15 at this point, so the call receives lineCount 2, wrap false and minCount
            // 0.
            if (next != 0) {
                lineCount = 2
                wrap = false
                minCount = 0
            } else {
                wrap = true
                lineCount = 1
                minCount = 1
            }
            val style = textStyle
            val flagsValue = flags
            // In the first flag word, flags bits 4-6 move to bits 1-3, bits 19-21 to bits 7-9, and
            // bits 22-24 to bits 25-27. In the second word, bits 16-18 move to bits 19-21, and
            // 0xc30 adds bits 4, 5, 10 and 11.
            r_2.h(
                buttonText,
                null,
                color,
                0L,
                null,
                null,
                null,
                0L,
                textDecoration,
                textAlign,
                0L,
                mode,
                wrap,
                lineCount,
                minCount,
                null,
                style,
                composer,
                ((flagsValue shr 3) and 0xe) or ((flagsValue shr 12) and 0x380) or ((flagsValue shl 3) and 0xe000000),
                ((flagsValue shl 3) and 0x380000) or 0xc30,
                54522
            )
            // Tracing is checked again so that traceEventEnd is paired with the traceEventStart
            // issued above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
