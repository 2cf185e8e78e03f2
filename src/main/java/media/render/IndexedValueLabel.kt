/*
 * Builds a label that joins a LabelSource's id, an index and a count, each after a
 * TextCodec-derived piece. The class is a () -> String function object. invoke() appends, in
 * order, the prefix, the id, the separator, the index, a comma and then the count to one
 * StringBuilder.
 */
package media.render

import codec.TextCodec

class IndexedValueLabel(
    private val source: LabelSource,
    private val index: Int,
    private val count: Int,
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder()
        // Joins decoded text pieces with the source's id, the index and the count.
        var text = ""
        // recheck and check both parse "0" to 0, so seed comes from TextCodec.randomInt() with a
        // factor of 2.
        val check = Integer.parseInt("0")
        var number = 1
        val seed: Int
        val divisor: Int
        val factor: Int
        if (check != 0) {
            seed = 1
            divisor = 1
            factor = 1
        } else {
            seed = TextCodec.randomInt()
            factor = 2
            divisor = seed
        }
        var prefix = if (seed * factor % divisor != 0) TextCodec.shift("", 103) else ""
        val recheck = Integer.parseInt("0")
        var fallback = ""
        val stage: Int
        var stageText: String
        if (recheck != 0) {
            stage = 6
            stageText = ""
        } else {
            // The prefix is shifted again with key -45. stage becomes 8, which routes the next
            // step to append it.
            prefix = TextCodec.shift(prefix, -45)
            stage = 8
            stageText = ""
        }
        val label: LabelSource?
        if (stage != 0) {
            builder.append(prefix)
            label = source
            stageText = ""
        } else {
            label = null
        }
        val key: Int
        if (Integer.parseInt(stageText) != 0) {
            key = 1
        } else {
            // label holds source here because stage was set to 8, so the !! does not fail.
            builder.append(label!!.id)
            key = TextCodec.randomInt()
        }
        var separator = if (key * 3 % key != 0) TextCodec.shift("", 41) else ""
        val indexStage: Int
        if (Integer.parseInt("0") != 0) {
            indexStage = 13
            fallback = ""
        } else {
            // The separator goes through TextCodec.shift a second time, with key 3, and indexStage
            // becomes 12.
            separator = TextCodec.shift(separator, 3)
            indexStage = 12
        }
        if (indexStage != 0) {
            builder.append(separator)
            // number starts at 1 and takes the index only on this branch.
            number = index
        } else {
            text = fallback
        }
        if (Integer.parseInt(text) == 0) {
            builder.append(number)
            builder.append(',')
        }
        // count follows the comma, with no text piece of its own.
        return builder.append(count).toString()
    }
}
