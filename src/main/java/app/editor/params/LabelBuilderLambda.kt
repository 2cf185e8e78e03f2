/*
 * Produces a string made of a prefix decoded from StringTable followed by the float's default text
 * form.
 */
package app.editor.params

import kotlin.jvm.internal.Lambda
import text.StringTable

/**
 * Builds a label made of a runtime-decoded prefix followed by [value].
 */
internal class LabelBuilderLambda(private val value: Float) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        val builder = StringBuilder()
        val seed: Int
        val factor: Int
        val divisor: Int
        // Integer.parseInt("0") is 0, so the else branch always runs and the seed comes from
        // StringTable.seed().
        if (Integer.parseInt("0") != 0) {
            seed = 1
            factor = 1
            divisor = 1
        } else {
            seed = StringTable.seed()
            factor = 5
            divisor = seed
        }
        val prefix = if (seed * factor % divisor == 0) "" else StringTable.decode("", 123)
        builder.append(if (Integer.parseInt("0") == 0) StringTable.decode(prefix, 21) else prefix)
        // StringBuilder.append(Float) uses Float.toString, so a value of 2f appears as "2.0".
        return builder.append(value).toString()
    }
}
