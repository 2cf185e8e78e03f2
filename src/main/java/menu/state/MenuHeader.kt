/*
 * Holds a menu screen's title and whether a back button is shown, with value equality over both
 * fields, so separately built headers with equal content compare equal.
 */
package menu.state

import util.StringDecoder

class MenuHeader(val title: String, val shouldShowBackButton: Boolean){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is MenuHeader) return false

        if (title != other.title) return false
        if (shouldShowBackButton != other.shouldShowBackButton) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Folds the flag in as 1 or 0 after multiplying by 31: a title hash of 5 with the flag
        // true gives 156.
        result = 31 * result + (if (shouldShowBackButton) 1 else 0)
        return result
    }

    override fun toString(): String = StringBuilder()
        .append(StringDecoder.decode("", 897))
        .append(title)
        .append(StringDecoder.decode("", 24))
        .append(shouldShowBackButton)
        .append(')')
        .toString()
}
