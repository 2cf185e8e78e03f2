/*
 * Shows an editable number pad as a Compose fragment and reports the typed values back to its
 * host. The host calls setItems and the listener setters before the view is composed, because the
 * composable copies the items' values into its text state only once. Keys change only the focused
 * field's text. After an edit that leaves the text empty or parseable, valuesOf turns every
 * field's text into a value and hands the list to the values listener. OK closes the fragment, and
 * onStart and onStop report the opening and closing.
 */
package app.motion.keypad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import java.text.DecimalFormatSymbols

/**
 * The number keypad that the editor lays over its screen to type exact values. It shows one field
 * per [EditorItem] and keys to type into the focused field; each change hands every field's value
 * (an empty field counts as its default, out-of-range values are kept within range) to
 * [setOnValuesChanged]. [setOnToggle] hears true when the keypad opens and false when it closes.
 * [padding] is the preview's area in the window: the keypad keeps below it.
 */
class KeypadFragment : Fragment() {

    /**
     * valuesOf pairs each item with texts[i], so this list must match the composed texts position
     * by position.
     */
    private var items: List<EditorItem> = emptyList()
    /**
     * The no-op defaults let keys and lifecycle calls run before any listener is set.
     */
    private var onValuesChanged: (List<Float>) -> Unit = {}
    private var onToggle: (Boolean) -> Unit = {}

    /**
     * Window coordinates in pixels; only the bottom edge is read, and null means no offset.
     */
    var padding: Rect? = null

    fun setItems(items: List<EditorItem>) {
        this.items = items
    }

    fun setOnValuesChanged(listener: (List<Float>) -> Unit) {
        onValuesChanged = listener
    }

    fun setOnToggle(listener: (Boolean) -> Unit) {
        onToggle = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent { Keypad() }
        }

    override fun onStart() {
        super.onStart()
        onToggle(true)
    }

    override fun onStop() {
        // This is called before super.onStop, mirroring onStart's call after super.onStart, so the
        // listener hears false while the fragment is still started.
        onToggle(false)
        super.onStop()
    }

    /** The values that the fields stand for. */
    internal fun valuesOf(texts: List<String>): List<Float> = items.mapIndexed { i, item -> parseCoercedFloat(item, texts[i]) }

    private fun close() {
        val fm = parentFragmentManager
        // Pops the top back-stack entry when there is one; otherwise it removes this fragment
        // directly with its own transaction.
        if (fm.backStackEntryCount > 0) fm.popBackStack() else fm.beginTransaction().remove(this).commit()
    }

    @Composable
    private fun Keypad() {
        // The values are formatted only when this state is first created, so later changes to an
        // item's value do not reach these texts.
        val texts = remember { mutableStateListOf(*items.map { formatValue(it.value) }.toTypedArray()) }
        // The first item flagged as focused gets the keys; with none flagged, indexOfFirst gives
        // -1, which becomes 0.
        val focused = remember { mutableIntStateOf(items.indexOfFirst { it.focused }.coerceAtLeast(0)) }
        // The separator appears only on the '.' key's label. The text itself always receives '.',
        // so toFloatOrNull can read it in any locale.
        val separator = DecimalFormatSymbols.getInstance().decimalSeparator
        // Converts the preview's bottom edge from pixels to dp and uses it as top padding, so the
        // keypad starts below the preview.
        val top = with(LocalDensity.current) { (padding?.bottom ?: 0f).toDp() }

        fun type(key: String) {
            val i = focused.intValue
            // With no items, texts is empty and every key does nothing.
            if (i !in texts.indices) return
            val old = texts[i]
            // "-" toggles the sign: "12" becomes "-12" and then "12" again. "." is added only
            // once: "1.5" stays "1.5". Backspace on "" leaves "".
            val new = when (key) {
                BACKSPACE -> old.dropLast(1)
                "-" -> if (old.startsWith("-")) old.drop(1) else "-$old"
                "." -> if ('.' in old) old else "$old."
                else -> old + key
            }
            texts[i] = new
            // Partial input is stored but not reported: after "-" alone, toFloatOrNull gives null,
            // so the listener first hears a value once the text is "-3".
            if (new.isEmpty() || new.toFloatOrNull() != null) onValuesChanged(valuesOf(texts))
        }

        Column(
            Modifier.fillMaxSize().background(Color(0x99000000)).padding(top = top),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Column(Modifier.fillMaxWidth().background(Color(0xFF202124)).padding(8.dp)) {
                items.forEachIndexed { i, item ->
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The focus flag is 1 for the field the keys type into and 0 otherwise.
                        // Tapping a field moves the focus to that field's index.
                        keypadInputField(this, item, texts[i], if (focused.intValue == i) 1L else 0L) { focused.intValue = i }
                    }
                }
                // The last row gives OK a weight of 3 beside "0", so the two keys span the width
                // of the four-key rows above.
                listOf(
                    listOf("7", "8", "9", BACKSPACE),
                    listOf("4", "5", "6", "-"),
                    listOf("1", "2", "3", "."),
                    listOf("0", DONE),
                ).forEach { row ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        row.forEach { key ->
                            Button(
                                onClick = { if (key == DONE) close() else type(key) },
                                modifier = Modifier.weight(if (key == DONE) 3f else 1f).height(48.dp),
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = if (key == DONE) Color(0xFF1A73E8) else Color(0xFF3C4043),
                                    contentColor = Color.White,
                                ),
                            ) {
                                Text(if (key == ".") separator.toString() else key, fontSize = 20.sp)
                            }
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                }
            }
        }
    }

    private companion object {
        const val BACKSPACE = "⌫"
        const val DONE = "OK"

        /**
         * Whole values lose their fraction: 3.0 gives "3" and 2.5 gives "2.5".
         */
        fun formatValue(v: Float): String = if (v == v.toLong().toFloat()) v.toLong().toString() else v.toString()
    }
}

/**
 * One keypad field: the item's label, then the typed [text] (or the default, dimmed, while it is
 * empty). [focus] is non-zero for the field that the keys type into; a tap on the field asks for the
 * focus through [onFocus].
 */
@Composable
fun keypadInputField(scope: RowScope, item: EditorItem, text: String, focus: Long, onFocus: (String) -> Unit) = with(scope) {
    // The label takes one share of the row and the value box takes two.
    Text(item.label, color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f))
    Box(
        Modifier.weight(2f)
            .border(if (focus != 0L) 2.dp else 1.dp, if (focus != 0L) Color(0xFF8AB4F8) else Color.Gray)
            .clickable { onFocus(text) }
            .padding(8.dp),
    ) {
        Text(
            text.ifEmpty { item.defaultValue().toString() },
            color = if (text.isEmpty()) Color.Gray else Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.End,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
