package app.ui.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import com.prinovo.common.compose.components.`ButtonKt$AlightButton$2$IOException`
import h.T_2

/**
 * Holds every argument of one AlightButton call, together with its flag words, so the call can be
 * run again with identical inputs.
 */
internal class ButtonContent(
    private val onClick: () -> Unit,
    private val text: String,
    private val modifier: Modifier,
    private val tag: String?,
    private val category: Category,
    private val textStyle: TextStyle?,
    private val minWidth: Int,
    private val minHeight: Int,
    private val elevation: Float,
    private val colors: ButtonColors,
    private val shape: Shape?,
    private val border: T_2?,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val extraChangedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit?> {

    /**
     * Only the ButtonKt...IOException type becomes a null result. Other exceptions propagate.
     */
    override fun invoke(composer: Composer, changed: Int): Unit? {
        return try {
            this.renderContent(composer, changed)
            Unit
        } catch (e: `ButtonKt$AlightButton$2$IOException`) {
            null
        }
    }

    /**
     * Each gate string parses to 0, so the field values are the ones passed on. step goes 11, then
     * 0, then 6, and counter goes 0 then 10, so border and enabled also come from the fields.
     */
    fun renderContent(composer: Composer, changed: Int) {
        val action = onClick
        var gate = "0"
        val buttonText: String?
        val first: ButtonContent?
        if (Integer.parseInt("0") != 0) {
            buttonText = null
            first = null
        } else {
            buttonText = text
            first = this
        }
        val buttonModifier = first!!.modifier
        val buttonTag = tag
        val parseInt = Integer.parseInt("0")
        var fallback = "19"
        val buttonCategory: Category?
        val second: ButtonContent?
        var pending: String
        var step: Int
        if (parseInt != 0) {
            pending = "0"
            step = 4
            buttonCategory = null
            second = null
        } else {
            buttonCategory = category
            second = this
            pending = "19"
            step = 11
        }
        val style: TextStyle?
        val width: Int
        if (step != 0) {
            style = second!!.textStyle
            width = minWidth
            pending = "0"
            step = 0
        } else {
            step += 8
            width = 1
            style = null
        }
        val third: ButtonContent?
        val height: Int
        // pending was set to "0" in the branch above, so minHeight is used and third is this.
        if (Integer.parseInt(pending) != 0) {
            step += 10
            fallback = pending
            third = null
            height = 1
        } else {
            height = minHeight
            step += 6
            third = this
        }
        val buttonElevation: Float
        val buttonColors: ButtonColors?
        var counter: Int
        if (step != 0) {
            buttonElevation = third!!.elevation
            buttonColors = colors
            counter = 0
        } else {
            counter = step + 11
            buttonElevation = 1.0f
            gate = fallback
            buttonColors = null
        }
        val fourth: ButtonContent?
        val buttonShape: Shape?
        if (Integer.parseInt(gate) != 0) {
            counter += 15
            fourth = null
            buttonShape = null
        } else {
            buttonShape = shape
            counter += 10
            fourth = this
        }
        val buttonBorder: T_2?
        val buttonEnabled: Boolean
        if (counter != 0) {
            buttonBorder = fourth!!.border
            buttonEnabled = enabled
        } else {
            buttonEnabled = false
            buttonBorder = null
        }
        // Or-ing 1 sets bit 0 of the changed flags, which forces the replayed call to recompose.
        // extraChangedFlags goes through updateChangedFlags without that bit, and defaultFlags is
        // passed as stored.
        AlightButton(
            action,
            buttonText,
            buttonModifier,
            buttonTag,
            buttonCategory,
            style,
            width,
            height,
            buttonElevation,
            buttonColors,
            buttonShape,
            buttonBorder,
            buttonEnabled,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(extraChangedFlags),
            defaultFlags,
        )
    }
}
