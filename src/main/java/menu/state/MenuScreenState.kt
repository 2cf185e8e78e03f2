/*
 * Holds a whole menu screen as one header plus an ordered list of sections; equality descends into
 * MenuHeader and each MenuSection.
 */
package menu.state

import util.StringDecoder

class MenuScreenState(val header: MenuHeader, val sections: List<MenuSection>){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuScreenState) return false

        if (header != other.header) return false
        // List equality is ordered, so the same sections in another order make the two states
        // unequal.
        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder()
        .append(StringDecoder.decode("", 6))
        .append(header)
        .append(StringDecoder.decode("", 9))
        .append(sections)
        .append(')')
        .toString()
}
