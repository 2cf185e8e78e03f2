package app.pririno.ui

import androidx.compose.runtime.State

internal class NegatedIntFromStateLambda(private val state: State<Int>) : (Any) -> Any {
    // Returns the negated current value of the captured state; the argument is ignored.
    fun readNegatedIntState(i: Int): Int =
        -PririNoContentBody.intStateValue(state)

    override fun invoke(i: Any): Int {
        return readNegatedIntState((i as Number).toInt())
                }
    }
