/*
 * Produces a string from parts appended in a fixed order: a seed-dependent fragment, the knot
 * count, a second fragment, the index, a third fragment, KeyframeEditor.editorLabel(editor), a
 * last fragment and KeyframeEditor.editorSuffix(editor). Each fragment is a string chosen by a
 * test on Table.nextSeed() and then passed through Table.transform with its own number, so
 * nextSeed is drawn four times per call.
 */
package app.editor.params

import app.editor.params.Table
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.Vector2D
import app.editor.params.Decoder

/** Builds a text describing the knot count, the index and the editor state. */
internal class SplineDescriber(private val knots: List<Keyable<Vector2D>>, private val index: Int, private val editor: KeyframeEditor) : () -> String {
    override fun invoke(): String {
        return buildString {
            val sizeSeed: Int
            val sizeModulus: Int
            val sizeFactor: Int
            // Integer.parseInt("0") evaluates to 0, so each != 0 check here takes its else branch,
            // and each == 0 check below always runs its statement.
            if (Integer.parseInt("0") != 0) {
                sizeSeed = 1
                sizeModulus = 1
                sizeFactor = 1
            } else {
                sizeSeed = Table.nextSeed()
                sizeFactor = 3
                sizeModulus = sizeSeed
            }
            // sizeModulus equals sizeSeed in the branch taken, so the test reduces sizeSeed times
            // 3 modulo sizeSeed.
            var sizeText = if ((sizeSeed * sizeFactor) % sizeModulus == 0) "" else Decoder.xorChars(52, "")
            if (Integer.parseInt("0") == 0) sizeText = Table.transform(sizeText, -10)
            append(sizeText)

            val indexSeed = if (Integer.parseInt("0") != 0) {
                1
            } else {
                // The knot count is appended inside this branch, before the seed is drawn, which
                // keeps it after the first fragment and ahead of the second.
                append(knots.size)
                Table.nextSeed()
            }
            var indexText = if ((indexSeed * 2) % indexSeed == 0) "" else Decoder.xorChars(54, "")
            if (Integer.parseInt("0") == 0) indexText = Table.transform(indexText, -79)
            append(indexText)

            val labelSeed: Int
            // labelModulus starts as index but is replaced by the seed in the branch taken, so
            // index reaches the output only through the append on the next lines.
            var labelModulus = index
            if (Integer.parseInt("0") != 0) {
                labelSeed = 1
            } else {
                append(index)
                labelSeed = Table.nextSeed()
                labelModulus = labelSeed
            }
            var labelText = if ((labelSeed * 5) % labelModulus == 0) "" else Table.transform("", 94)
            if (Integer.parseInt("0") == 0) labelText = Table.transform(labelText, 4)
            append(labelText)

            var suffixSeed = 1
            if (Integer.parseInt("0") == 0) {
                // The editor label comes after the third fragment, and the editor suffix closes
                // the string after the last fragment.
                append(KeyframeEditor.editorLabel(editor))
                suffixSeed = Table.nextSeed()
            }
            var suffixText = if ((suffixSeed * 5) % suffixSeed != 0) Decoder.xorChars(98, "") else ""
            if (Integer.parseInt("0") == 0) suffixText = Table.transform(suffixText, 5)
            append(suffixText)
            append(KeyframeEditor.editorSuffix(editor))
        }
    }
}
