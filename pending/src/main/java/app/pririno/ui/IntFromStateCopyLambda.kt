package app.pririno.ui

import androidx.compose.runtime.State

internal class IntFromStateCopyLambda(private val state: State<Int>) : (Any) -> Any {
    // Returns the current value of the captured state; the argument is ignored.
    fun readIntStateCopy(i: Int): Int =
        PririNoContentBody.intStateValue(state)

    override fun invoke(i: Any): Int {
        return readIntStateCopy((i as Number).toInt())
                }
    }
