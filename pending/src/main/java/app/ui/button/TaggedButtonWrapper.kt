@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.button

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.prinovo.common.compose.components.`ButtonKt$AlightTaggedButton$2$Exception`
import kotlin.jvm.internal.Lambda

/**
 * Recomposition entry that calls [LabeledButton] again with the captured arguments.
 */
internal class TaggedButtonWrapper(
    private val onClick: () -> Unit,
    private val label: String,
    private val secondary: String?,
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun Render(composer: Composer, changed: Int) {
        val click = onClick
        val stage: Int
        val text: String?
        val self: TaggedButtonWrapper?
        if (Integer.parseInt("0") != 0) {
            stage = 9
            text = null
            self = null
        } else {
            text = label
            self = this
            stage = 13
        }
        val secondaryText: String?
        val buttonModifier: Modifier?
        if (stage != 0) {
            secondaryText = self!!.secondary
            buttonModifier = modifier
        } else {
            secondaryText = null
            buttonModifier = null
        }
        LabeledButton(click, text, secondaryText, buttonModifier, enabled, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return try {
            Render(p1 as Composer, (p2 as Number).toInt())
            Unit
        } catch (e: `ButtonKt$AlightTaggedButton$2$Exception`) {
            null
        }
    }
}
