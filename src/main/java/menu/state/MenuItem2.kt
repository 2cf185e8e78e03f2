/*
 * Describes one menu row (id, title, header emoji, trailing content), with data-class equality
 * over all four values.
 */
package menu.state

import util.RandomUtils

data class MenuItem2(
    val id: String,
    val title: String,
    val headerEmoji: String,
    val content: TrailingContent
){
    /**
     * The labels placed between the fields come from RandomUtils.decode.
     */
    override fun toString(): String = StringBuilder()
        .append(RandomUtils.decode(167, ""))
        .append(id)
        .append(RandomUtils.decode(231, ""))
        .append(title)
        .append(RandomUtils.decode(-26, ""))
        .append(headerEmoji)
        .append(RandomUtils.decode(74, ""))
        .append(content)
        .append(')')
        .toString()
}
