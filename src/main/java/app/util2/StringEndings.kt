/*
 * Checks whether the string ends with a text produced by StringTable.xorChars, returning false
 * when the caught exception type is thrown.
 */
package app.util2

import text.StringTable
import com.prinovo.ext.`DebugUtilsKt$NullPointerException`

fun String.endsWithSuffix(): Boolean {
    return try {
        val seed = StringTable.randomInt()
        this.endsWith(
            StringTable.xorChars(
                33,
                if (seed * 3 % seed == 0) "" else StringTable.xorChars(109, "")
            )
        )
    } catch (e: `DebugUtilsKt$NullPointerException`) {
        false
    }
}
