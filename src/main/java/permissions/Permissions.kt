/*
 * Groups runtime permission names into four fixed objects, Base, Extra, Images and ReadStorage,
 * each holding one companion array. Each array's contents are chosen once from the device SDK
 * level when the companion initializes, and every entry comes from a StringDecoder.decode call
 * with its own integer argument. hasAnyKnownPermission checks a group against the union of the
 * base and removable arrays. The allMatch extension in PermissionsKt tests every name in a group
 * against a predicate.
 */
package permissions

import cipher.StringCipher
import permissions.Permissions.ParseException
import util.StringDecoder

sealed class Permissions(val permissions: Array<String>) {
    companion object {
        /**
         * From Tiramisu onward this array has three entries; on earlier levels it has one.
         */
        private val basePermissions = if (sdkIsTOrLater()) {
            arrayOf(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 43), 525)
                },
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 5 % seed == 0) "" else StringCipher.decode(88, ""), -72)
                },
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringCipher.decode(113, ""), -44)
                }
            )
        } else {
            arrayOf(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 5 % seed != 0) StringCipher.decode(24, "") else "", 86)
                }
            )
        }

        /**
         * From Q onward this array is empty, so Extra carries no names there.
         */
        private val removablePermissions = if (sdkIsQOrLater()) {
            arrayOf<String>()
        } else {
            arrayOf(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 44), 125)
                }
            )
        }

        /**
         * The union's size depends on the SDK level: 1 + 1 = 2 below Q, 1 + 0 = 1 from Q until
         * Tiramisu, and 3 + 0 = 3 from Tiramisu on.
         */
        private val allPermissions = basePermissions + removablePermissions

        private val imagePermissions = if (sdkIsTOrLater()) {
            arrayOf(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 4 % seed != 0) StringCipher.decode(46, "") else "", 3)
                }
            )
        } else {
            arrayOf(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 3 % seed == 0) "" else StringDecoder.decode("", 84), 6)
                }
            )
        }

        /**
         * From Tiramisu onward this array has two entries; on earlier levels it has one.
         */
        private val readStoragePermissions = if (sdkIsTOrLater()) {
            arrayOf(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 4 % seed != 0) StringDecoder.decode("", 44) else "", 147)
                },
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 4 % seed != 0) StringCipher.decode(16, "") else "", 559)
                }
            )
        } else {
            arrayOf(
                StringDecoder.seed().let { seed ->
                    StringDecoder.decode(if (seed * 2 % seed != 0) StringCipher.decode(77, "") else "", -52)
                }
            )
        }

        /**
         * Each array initializer calls this again, so the SDK level is read once per array during
         * companion initialization.
         */
        private fun sdkIsTOrLater() =
            try {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
            } catch (e: ParseException) {
                false
            }

        private fun sdkIsQOrLater() =
            try {
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
            } catch (e: ParseException) {
                false
            }
    }

    /**
     * Each object passes one companion array to the constructor, so its names are fixed once the
     * companion has initialized.
     */
    object Base : Permissions(basePermissions)
    object Extra : Permissions(removablePermissions)
    object Images : Permissions(imagePermissions)
    object ReadStorage : Permissions(readStoragePermissions)

    /** A runtime permission that a screen asks for by kind. */
    enum class Type { READ_AUDIO }

    /**
     * Returns true when at least one of this group's names is in allPermissions. An empty group,
     * such as Extra from Q onward, gives false.
     */
    fun hasAnyKnownPermission(): Boolean = permissions.any { it in allPermissions }

    open class ParseException : RuntimeException()
}
