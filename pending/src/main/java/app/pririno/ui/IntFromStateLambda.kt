package app.pririno.ui

import androidx.compose.runtime.State

internal class IntFromStateLambda(private val state: State<Int>) : (Any) -> Any {
    // Returns the current value of the captured state; the argument is ignored.
    fun readIntState(i: Int): Int =
        PririNoContentBody.intStateValue(state)

    override fun invoke(i: Any): Int {
        return readIntState((i as Number).toInt())
                }
    }
