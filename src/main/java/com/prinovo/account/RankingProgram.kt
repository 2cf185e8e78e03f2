/*
 * Holds a mutable ranking record made of status text, an optional rank, a download count and
 * optional social data. equals, hashCode and toString each read these four properties in the same
 * order, so equal records hash equally. toString places separator pieces between the values, and
 * RandomUtils produces those pieces at call time.
 */
package com.prinovo.account

import androidx.annotation.Keep
import util.RandomUtils

@Keep
data class RankingProgram(
    var status: String = StringTables.StringTableHelper.randomInt().let { seed ->
        StringTables.StringTableHelper.decode(if (seed * 3 % seed != 0) RandomUtils.xorChars(65, "") else "", -111)
    },
    var rank: Int? = null,
    var downloads: Int = 0,
    var socials: SocialsData? = null
) {

    class ArrayOutOfBoundsException : RuntimeException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * A null other fails here, so the cast below only ever sees RankingProgram instances.
         */
        if (javaClass != other?.javaClass) return false

        other as RankingProgram

        if (status != other.status) return false
        if (rank != other.rank) return false
        if (downloads != other.downloads) return false
        if (socials != other.socials) return false

        return true
    }

    // Every property is a var, so changing one after the object is stored as a hash key changes
    // its hash.
    override fun hashCode(): Int {
        var result = status.hashCode()
        // Nulls add 0, so status hash h, rank null, downloads 5 and socials null give 29791h+155,
        // wrapping on overflow.
        result = 31 * result + (rank?.hashCode() ?: 0)
        result = 31 * result + downloads
        result = 31 * result + (socials?.hashCode() ?: 0)
        return result
    }

    // Each label is decoded from its key; the seed check always passes for a non-zero seed
    override fun toString(): String = buildString {
        append(RandomUtils.randomInt().let { seed ->
            RandomUtils.xorChars(1, if (seed * 4 % seed == 0) "" else StringTables.StringTableHelper.decode("", 57))
        })
                append(status)
                append(RandomUtils.randomInt().let { seed ->
                    RandomUtils.xorChars(90, if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(107, ""))
                })
                // A null rank appends the text null.
                append(rank)
                append(RandomUtils.randomInt().let { seed ->
                    RandomUtils.xorChars(117, if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(63, ""))
                })
                append(downloads)
                append(RandomUtils.randomInt().let { seed ->
                    RandomUtils.xorChars(6, if (seed * 2 % seed != 0) StringTables.StringTableHelper.decode("", 30) else "")
                })
                append(socials)
                append(')')
    }
}
