/*
 * Returns a numeric argument as an Int, truncating, so 3.7 gives 3.
 */
package app.pririno.ui

internal object IntBoxLambda : (Any) -> Any {
        fun boxInt(i: Int): Int = i

        override fun invoke(p1: Any): Any = boxInt((p1 as Number).toInt())
    }
