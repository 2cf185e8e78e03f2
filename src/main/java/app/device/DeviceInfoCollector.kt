package app.device

import android.app.ActivityManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import cipher.TextCipher
import util.StringDecoder
import java.io.File
import java.util.Date

/**
 * A stateless singleton: each call to collectInfo builds a fresh map, so results from separate
 * calls share nothing.
 */
object DeviceInfoCollector {

    /**
     * Reads the device's build, memory, display and configuration values and returns them as
     * strings, keyed by names from StringDecoder.decode. Nothing is cached: each call rereads the
     * file, queries the activity manager and calls DeviceCaps.getDeviceInfo anew. Any exception
     * from those reads propagates to the caller.
     */
    fun collectInfo(resources: Resources, activityManager: ActivityManager): Map<String, String> {
        // LinkedHashMap keeps entries in insertion order. Where two decode calls yield the same
        // key, the later assignment replaces the value, but the entry keeps its first position.
        val info = LinkedHashMap<String, String>()
        // Filled from the lines of the file read below, and readLines loads the whole file at
        // once. A key repeated in the file keeps the value from its last line.
        val buildProps = HashMap<String, String>()

        // Matching lines are split at the first ':' into a trimmed key and value
        File(StringDecoder.decode("", 70)).readLines().forEach {
            if (it.contains("")) {
                // limit = 2 keeps any later colons inside the value, so "a: b:c" gives key "a" and
                // value "b:c".
                val (key, value) = it.split(":", limit = 2)
                buildProps[key.trim()] = value.trim()
            }
        }

        // Built from fixed constructor arguments, not from the device, so the marketing-name and
        // branding entries below always carry these same values.
        val deviceName = DeviceName("", "", true)
        val memoryInfo = ActivityManager.MemoryInfo()
        // getMemoryInfo fills memoryInfo in place. It must run before totalMem and threshold are
        // read further down, or those would hold the defaults of a fresh MemoryInfo.
        activityManager.getMemoryInfo(memoryInfo)

        info[StringDecoder.decode("", 4)] = StringDecoder.decode("", -22)
        info[StringDecoder.decode("", 164)] = StringDecoder.decode("", 259)
        info[StringDecoder.decode("", -58)] = StringDecoder.decode("", 4)
        // Date().toString() formats the moment of the call in the default time zone.
        info[StringDecoder.decode("", 735)] = Date().toString()
        info[StringDecoder.decode("", 3)] = deviceName.getMarketingName()
        info[StringDecoder.decode("", 1827)] = deviceName.getRetailBranding()
        // getDeviceInfo is called again for the two lists near the end of the method, rather than
        // being held in a local.
        info[StringDecoder.decode("", 108)] = DeviceCaps.getDeviceInfo().summary()

        // Build fields are static values of the running system image, so they are the same on
        // every call.
        info[StringDecoder.decode("", -74)] = Build.PRODUCT
        info[StringDecoder.decode("", 323)] = Build.BOARD
        info[StringDecoder.decode("", 75)] = Build.BOOTLOADER
        info[StringDecoder.decode("", 67)] = Build.BRAND
        info[StringDecoder.decode("", 114)] = Build.DEVICE
        info[StringDecoder.decode("", 77)] = Build.DISPLAY
        info[StringDecoder.decode("", -34)] = Build.FINGERPRINT
        info[StringDecoder.decode("", 4)] = Build.HARDWARE
        info[StringDecoder.decode("", 51)] = Build.ID
        info[StringDecoder.decode("", 4)] = Build.MODEL
        info[StringDecoder.decode("", 5)] = Build.SUPPORTED_ABIS.joinToString("")
        info[StringDecoder.decode("", 4)] = Build.TAGS
        info[StringDecoder.decode("", 1127)] = Build.TYPE

        info[StringDecoder.decode("", 1029)] = Build.VERSION.RELEASE
        // SDK_INT and PREVIEW_SDK_INT are ints and are turned to text, while RELEASE and the other
        // VERSION fields are already strings.
        info[StringDecoder.decode("", 957)] = Build.VERSION.SDK_INT.toString()
        info[StringDecoder.decode("", 5)] = Build.VERSION.PREVIEW_SDK_INT.toString()
        info[StringDecoder.decode("", -33)] = Build.VERSION.BASE_OS
        info[StringDecoder.decode("", 451)] = Build.VERSION.SECURITY_PATCH
        info[StringDecoder.decode("", 6)] = Build.VERSION.INCREMENTAL
        info[StringDecoder.decode("", 13)] = Build.VERSION.CODENAME

        // memoryClass and largeMemoryClass are per-app heap limits in megabytes, as reported by
        // ActivityManager.
        info[StringDecoder.decode("", -45)] = activityManager.memoryClass.toString()
        info[StringDecoder.decode("", 1161)] = activityManager.largeMemoryClass.toString()
        info[StringDecoder.decode("", 3)] = activityManager.launcherLargeIconDensity.toString()
        info[StringDecoder.decode("", 793)] = activityManager.launcherLargeIconSize.toString()

        // totalMem and threshold are byte counts taken from the memoryInfo filled above.
        info[StringDecoder.decode("", 65)] = memoryInfo.totalMem.toString()
        info[StringDecoder.decode("", 35)] = memoryInfo.threshold.toString()

        // A property absent from the file maps to an empty value instead of leaving the key out,
        // so these keys are always present.
        info[StringDecoder.decode("", 4)] = buildProps[StringDecoder.decode("", 6)] ?: ""
        info[StringDecoder.decode("", 1749)] = buildProps[StringDecoder.decode("", 85)] ?: ""
        info[StringDecoder.decode("", 2499)] = buildProps[StringDecoder.decode("", -10)] ?: ""
        info[StringDecoder.decode("", -41)] = buildProps[StringDecoder.decode("", 6)] ?: ""
        info[StringDecoder.decode("", -92)] = buildProps[StringDecoder.decode("", 4)] ?: ""

        // density is the logical scale factor against 160 dpi; for example, a 420 dpi screen gives
        // 420 / 160 = 2.625.
        info[StringDecoder.decode("", 56)] = resources.displayMetrics.density.toString()
        info[StringDecoder.decode("", 56)] = """${resources.displayMetrics.widthPixels}${resources.displayMetrics.heightPixels}"""
        info[StringDecoder.decode("", 3)] = resources.displayMetrics.scaledDensity.toString()
        info[StringDecoder.decode("", -73)] = """${resources.displayMetrics.xdpi}${resources.displayMetrics.ydpi}"""

        // The six standard buckets map to decoded names. Any other dpi, such as 420 or 560, is
        // stored as its number, for example "420".
        info[StringDecoder.decode("", 43)] = when (resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> StringDecoder.decode("", 108)
            DisplayMetrics.DENSITY_MEDIUM -> StringDecoder.decode("", 585)
            DisplayMetrics.DENSITY_HIGH -> StringDecoder.decode("", 2)
            DisplayMetrics.DENSITY_XHIGH -> StringDecoder.decode("", 189)
            DisplayMetrics.DENSITY_XXHIGH -> StringDecoder.decode("", 5)
            DisplayMetrics.DENSITY_XXXHIGH -> StringDecoder.decode("", -104)
            else -> resources.displayMetrics.densityDpi.toString()
        }

        // SCREENLAYOUT_LONG_MASK is 0x30, so the masked value is 0x00, 0x10, 0x20 or 0x30. The
        // first three have named cases; 0x30 falls to else and is stored as "48".
        info[StringDecoder.decode("", 4)] = when (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
            Configuration.SCREENLAYOUT_LONG_UNDEFINED -> StringDecoder.decode("", 158)
            Configuration.SCREENLAYOUT_LONG_NO -> StringDecoder.decode("", 6)
            Configuration.SCREENLAYOUT_LONG_YES -> StringDecoder.decode("", 70)
            else -> (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK).toString()
        }

        // SCREENLAYOUT_SIZE_MASK keeps the low four bits. Sizes 0 through 4 are named, and any
        // value from 5 to 15 is stored as its decimal number.
        info[StringDecoder.decode("", -18)] = when (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            Configuration.SCREENLAYOUT_SIZE_UNDEFINED -> StringDecoder.decode("", 4)
            Configuration.SCREENLAYOUT_SIZE_SMALL -> StringDecoder.decode("", 3)
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> StringDecoder.decode("", 1887)
            Configuration.SCREENLAYOUT_SIZE_LARGE -> StringDecoder.decode("", 3)
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> StringDecoder.decode("", 46)
            else -> (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK).toString()
        }

        // Direction values other than LTR and RTL are written as a decoded prefix followed by the
        // number.
        info[StringDecoder.decode("", 5)] = when (resources.configuration.layoutDirection) {
            View.LAYOUT_DIRECTION_LTR -> StringDecoder.decode("", 4)
            View.LAYOUT_DIRECTION_RTL -> StringDecoder.decode("", 5)
            else -> StringDecoder.decode("", 41) + resources.configuration.layoutDirection
        }

        info[StringDecoder.decode("", 187)] = resources.configuration.densityDpi.toString()
        info[StringDecoder.decode("", 142)] = resources.configuration.fontScale.toString()
        // mcc and mnc are 0 when the configuration carries no mobile network code.
        info[StringDecoder.decode("", 2891)] = resources.configuration.mcc.toString()
        info[StringDecoder.decode("", 135)] = resources.configuration.mnc.toString()
        // Width and height in dp are joined around a decoded separator; for example, 411 and 891
        // become "411", the separator, then "891".
        info[StringDecoder.decode("", 38)] = """${resources.configuration.screenWidthDp}${StringDecoder.decode("", -8)}${resources.configuration.screenHeightDp}"""
        info[StringDecoder.decode("", 3)] = resources.configuration.smallestScreenWidthDp.toString()

        // The API 26 check keeps the Api26ConfigurationValue call off older devices, which store a
        // fixed decoded string instead.
        info[StringDecoder.decode("", 1325)] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26ConfigurationValue.read(resources.configuration).toString()
        } else {
            StringDecoder.decode("", 148)
        }
        info[StringDecoder.decode("", 407)] = resources.configuration.isScreenRound.toString()

        // The same gate as above applies: below API 26, a fixed decoded string is stored in place
        // of the value.
        info[StringDecoder.decode("", 131)] = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26ConfigurationExtra.read(resources.configuration).toString()
        } else {
            StringDecoder.decode("", 3)
        }
        // Each value comes from SystemPropertyReader under a decoded property name, and is stored
        // as returned.
        info[StringDecoder.decode("", 3)] = SystemPropertyReader.getSystemProperty(StringDecoder.decode("", 96))
        info[StringDecoder.decode("", 567)] = SystemPropertyReader.getSystemProperty(StringDecoder.decode("", -1))
        info[StringDecoder.decode("", 100)] = SystemPropertyReader.getSystemProperty(StringDecoder.decode("", 315))
        info[StringDecoder.decode("", 9)] = SystemPropertyReader.getSystemProperty(StringDecoder.decode("", 4))
        info[StringDecoder.decode("", 2035)] = SystemPropertyReader.getSystemProperty(StringDecoder.decode("", 120))
        // Property value as hexadecimal, 0 when it is not an integer
        info[StringDecoder.decode("", 10)] = """${StringDecoder.decode("", 481)}${(SystemPropertyReader.getSystemProperty(StringDecoder.decode("", 209)).toIntOrNull() ?: 0).toString(16)}"""

        // Each list from getDeviceInfo is joined into a single string stored under one key.
        info[StringDecoder.decode("", 22)] = DeviceCaps.getDeviceInfo().primaryValues().joinToString("")

        info[StringDecoder.decode("", 131)] = DeviceCaps.getDeviceInfo().secondaryValues().joinToString("")

        // The LinkedHashMap is returned typed as a read-only Map, with entries in order of first
        // insertion above.
        return info
    }

    /**
     * Holds a name pair and an ambiguity flag, with value equality over all three fields.
     * ambiguous has no getter; only equals, hashCode and toString read it.
     */
    class DeviceName(
        private val marketingName: String,
        private val retailBranding: String,
        private val ambiguous: Boolean
    ) {
        fun getMarketingName(): String = marketingName

        fun getRetailBranding(): String = retailBranding

        /**
         * The identity check returns early. Any non-DeviceName, including null, is unequal;
         * otherwise all three fields must match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeviceName) return false

            if (marketingName != other.marketingName) return false
            if (retailBranding != other.retailBranding) return false
            if (ambiguous != other.ambiguous) return false

            return true
        }

        /**
         * Computes 31 * (31 * hash(marketingName) + hash(retailBranding)) + flag, with the flag 1
         * for true and 0 for false, so objects equal under equals hash equally.
         */
        override fun hashCode(): Int {
            var result = marketingName.hashCode()
            result = 31 * result + retailBranding.hashCode()
            result = 31 * result + (if (ambiguous) 1 else 0)
            return result
        }

        /**
         * Interleaves TextCipher.decode labels with the three field values and closes with ')'.
         */
        override fun toString(): String {
            return buildString {
                append(TextCipher.decode(2379, ""))
                append(marketingName)
                append(TextCipher.decode(19, ""))
                append(retailBranding)
                append(TextCipher.decode(6, ""))
                append(ambiguous)
                append(')')
            }
        }
    }
}
