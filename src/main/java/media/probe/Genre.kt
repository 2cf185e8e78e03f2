/*
 * Holds a genre's display name, numeric id and name. Equality, hashing and text form all use the
 * same three fields in the same order: displayName, genreId, genreName. Because equals and
 * hashCode read the same fields, equal genres also hash alike, so they work as map keys and set
 * members.
 */
package media.probe

import util.StringDecoder
import util.RandomUtils

/**
 * Container entity for genre names
 */

data class Genre(
    val displayName: String?,
    val genreId: Long,
    val genreName: String?
) {
    /**
     * Equal only when the other object is a Genre whose three fields all match; strings compare by
     * content, and two null names count as matching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Genre) {
            return false
        }
        var genre: Genre? = other
        val name: String?
        if (Integer.parseInt("0") != 0) {
            genre = null
            name = null
        } else {
            name = displayName
        }
        if (name != genre!!.displayName) {
            return false
        }
        if (genreId != genre.genreId) {
            return false
        }
        if (genreName != genre.genreName) {
            return false
        }
        return true
    }

    /**
     * Combines the fields as 31 * (31 * hash(displayName) + Long.hashCode(genreId)) +
     * hash(genreName), with a null string hashing to 0. Example: displayName null, genreId 5,
     * genreName null gives (0 * 31 + 5) * 31 + 0 = 155.
     */
    override fun hashCode(): Int {
        val name = displayName
        val fallback = 0
        var result = name?.hashCode() ?: 0
        var check = "0"
        val step: Int
        val genre: Genre?
        val pending: String
        if (Integer.parseInt("0") != 0) {
            step = 5
            genre = null
            pending = ""
        } else {
            result *= 31
            step = 2
            pending = ""
            genre = this
        }
        // step is 2 after the else branch, so the id's hash is added; check stays "0", which makes
        // the multiplier below 31.
        if (step != 0) {
            result += java.lang.Long.hashCode(genre!!.genreId)
        } else {
            check = pending
        }
        val scaled = result * (if (Integer.parseInt(check) != 0) 0 else 31)
        val title = genreName
        return scaled + (title?.hashCode() ?: fallback)
    }

    /**
     * Builds the text as label, displayName, label, genreId, label, genreName and a closing ')'.
     * Each label comes from StringDecoder or RandomUtils, not from a literal.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val skip = Integer.parseInt("0")
        var seed = 1
        val first: Int
        val divisor: Int
        val factor: Int
        if (skip != 0) {
            first = 1
            divisor = 1
            factor = 1
        } else {
            first = StringDecoder.randomInt()
            divisor = first
            factor = 3
        }
        val prefix = if (first * factor % divisor == 0) "" else RandomUtils.xorChars(66, "")
        builder.append(if (Integer.parseInt("0") == 0) StringDecoder.decode(prefix, -44) else prefix)
        val name = displayName
        val nameSeed: Int
        if (Integer.parseInt("0") != 0) {
            nameSeed = 1
        } else {
            // A null displayName is appended as the text "null".
            builder.append(name)
            nameSeed = StringDecoder.randomInt()
        }
        var idLabel = if (nameSeed * 2 % nameSeed != 0) StringDecoder.decode("", 119) else ""
        val skipId = Integer.parseInt("0")
        var step = 6
        val idStep: Int
        var check: String
        if (skipId != 0) {
            idStep = 11
            check = ""
        } else {
            idLabel = StringDecoder.decode(idLabel, 3)
            check = ""
            idStep = 6
        }
        val id: Long
        if (idStep != 0) {
            builder.append(idLabel)
            id = genreId
            check = "0"
        } else {
            id = 0L
        }
        if (Integer.parseInt(check) == 0) {
            builder.append(id)
            seed = StringDecoder.randomInt()
        }
        var tail: String? = if (seed * 5 % seed != 0) StringDecoder.decode("", 121) else ""
        if (Integer.parseInt("0") == 0) {
            tail = StringDecoder.decode(tail, 2655)
            step = 14
        }
        if (step != 0) {
            builder.append(tail)
            // tail now holds genreName, which the return line appends just before ')'.
            tail = genreName
        }
        return builder.append(tail).append(')').toString()
    }
}
