package app.motion.keypad

import R.DdJ
import compose.runtime.Dy_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oT.CI
import oT.Gz0
import util.StringDecoder

class DecimalInputFilter(
    private val separator: Char,
    private val original: String,
    private val onValueChange: (String) -> Unit,
    private val scope: CoroutineScope,
    private val valueState: Dy_2<DdJ>,
    private val jobState: Dy_2<Job?>,
    private val audioGraph: AudioGraph
) : (DdJ) -> Unit {
    override fun invoke(input: DdJ) {
        // Pattern built around the separator; whatever it matches is removed
        val digitsRegex = Regex(StringDecoder.decode("", 9) + separator + StringDecoder.decode("", 110))
        val digits = input.BW()

        val filtered = digitsRegex
            .replace(digits, "")
            .let {
                input.r5(it)
            }

        if (input.BW().isNotBlank() && filtered.BW().isBlank()) {
            // The pattern removed everything
            return
        }

        // At most one separator is allowed
        if (filtered.BW().count { it == separator } > 1) return

        // Count only the hyphens in-text
        val hyphens = filtered.BW().count { it == '-' }

        // Odd # of hyphens is negative value
        var sinalized = if (hyphens > 0 && hyphens % 2 == 0) {
            // Remove all hyphens
            val noHyphens = filtered.BW().filter { it != '-' }

            filtered.r5(
                noHyphens,

                CI.XF(
                    (Gz0.km(filtered.g()) - (hyphens + 1)).coerceAtLeast(0),
                )
            )
        } else if (hyphens > 0) {
            // Odd number of hyphens: keep a single leading minus
            val ninus = "-${filtered.BW().filter { it != '-' }}"

            filtered.r5(
                ninus
            )
        }
        else {
            filtered
        }

        setFieldValue(valueState, sinalized)

        // Notify and schedule an update when the text changed
        if (sinalized.BW() != original) {
            onValueChange(sinalized.BW())

            getPendingJob(jobState)?.cancel()

            setPendingJob(jobState, scope.launch {
                DelayedValueUpdate (
                    audioGraph = audioGraph,

                    valueState = sinalized,

                    onNewValue = onValueChange
                )
            })
        }
    }
}
