/*
 * Models a notice that is either empty or a title with a description. The titled form has value
 * equality and hashing over both fields. Its text form places the title and description after
 * labels that are decoded at runtime.
 */
package setup.notice

import cipher.StringCipher
import util.StringDecoder

sealed class Notice {
    object Empty : Notice()

    data class TitledText(
        val title : String,
        val description : String
    ) : Notice() {
        /**
         * True only for another TitledText whose title and description are both equal.
         */
        override fun equals (
            other : Any?
        ) : Boolean {
            if (this === other) {
                return true
            }
            if ( other !is TitledText) {
                return false
            }
            if (title != other.title) {
                return false
            }
            if (description != other.description) {
                return false
            }
            return true

        }

        override fun hashCode () : Int {
            // Mixes the two field hashes with factor 31; for example, hashes 1 and 2 give 33.
            return (title.hashCode()) * 31 + description.hashCode()

        }

        override fun toString () : String {
            val builder = StringBuilder()
            val seed = StringDecoder.seed()
            builder.append(
                StringDecoder.decode(6, if ((seed * 2) % (seed) == 0) "Cuzfx#xdzcu," else StringCipher.decode("\uD83B\uDF53", 6))
            )
            builder.append(title)
            val nextSeed = StringDecoder.seed()
            builder.append(
                StringDecoder.decode(209, if ((nextSeed * 4) % (nextSeed) == 0) "}r71&5%1).233c" else StringCipher.decode("\u0012/)=j8\$(n\"96:'t42:1+??|?;q", 70))
            )
            builder.append(description)
            builder.append(')')
            return builder.toString()

        }
    }
}
