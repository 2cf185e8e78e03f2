/*
 * Maps a JSON type string to a CardType; any other string gives null.
 */
package app.premade.categories

import app.content.CardType
import cipher.StringCipher

object ItemTypeMapper {
    fun toItemType(s: String): CardType? = when {
        s == StringCipher.decode(40, "") -> CardType.PRIMARY
        s == StringCipher.decode(-50, "") -> CardType.SECONDARY
        else -> null
    }
}
