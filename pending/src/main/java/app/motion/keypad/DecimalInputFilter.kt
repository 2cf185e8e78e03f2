package app.motion.keypad

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.StringDecoder

class DecimalInputFilter(
    private val separator: Char,
    private val original: String,
    private val onValueChange: (String) -> Unit,
    private val scope: CoroutineScope,
    private val valueState: MutableState<TextFieldValue>,
    private val jobState: MutableState<Job?>,
    private val audioGraph: AudioGraph
) : (TextFieldValue) -> Unit {
    override fun invoke(input: TextFieldValue) {
        // Pattern built around the separator; whatever it matches is removed
        val digitsRegex = Regex(StringDecoder.decode("", 9) + separator + StringDecoder.decode("", 110))
        val digits = input.text

        val filtered = digitsRegex
            .replace(digits, "")
            .let {
                input.copy(text = it)
            }

        if (input.text.isNotBlank() && filtered.text.isBlank()) {
            // The pattern removed everything
            return
        }

        // At most one separator is allowed
        if (filtered.text.count { it == separator } > 1) return

        // Count only the hyphens in-text
        val hyphens = filtered.text.count { it == '-' }

        // Odd # of hyphens is negative value
        var sinalized = if (hyphens > 0 && hyphens % 2 == 0) {
            // Remove all hyphens
            val noHyphens = filtered.text.filter { it != '-' }

            filtered.copy(
                noHyphens,

                TextRange(
                    (filtered.selection.end - hyphens).coerceAtLeast(0),
                )
            )
        } else if (hyphens > 0) {
            // Odd number of hyphens: keep a single leading minus
            val ninus = "-${filtered.text.filter { it != '-' }}"

            filtered.copy(
                ninus
            )
        }
        else {
            filtered
        }

        valueState.value = sinalized

        // Notify and schedule an update when the text changed
        if (sinalized.text != original) {
            onValueChange(sinalized.text)

            jobState.value?.cancel()

            jobState.value = scope.launch {
                DelayedValueUpdate (
                    audioGraph = audioGraph,

                    valueState = sinalized,

                    onNewValue = onValueChange
                )
            }
        }
    }
}
