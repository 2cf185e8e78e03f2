/*
 * Sealed set of paywall screen states, each written out by hand as a value class. In each one,
 * equals compares the class and every field, and hashCode combines the same fields, so equal
 * states hash alike. Each toString joins StringDecoder or StringTable results with the field
 * values and ends with ')'. StringDecoder2 holds no data, two states hold only a project id, and
 * three hold a hook, product ids and a paywall type, one of them also a back-button flag.
 */
package app.export2

import app.ads2.PaywallType
import com.prinovo.logging.Event.ParseException
import text.StringTable
import util.StringDecoder

sealed class PaywallScreenState {
    /**
     * The only state without data; as an object it is equal only to itself.
     */
    object StringDecoder2 : PaywallScreenState()
    class ProjectIdState2(val projectId: String) : PaywallScreenState() {
        override fun equals(other: Any?): Boolean {
            // Requires the same class, so a ProjectIdState2 never equals a ProjectIdHolderState
            // holding the same id.
            return this === other || other is ProjectIdState2 && (projectId == other.projectId)
        }

        override fun hashCode(): Int {
            return try {
                projectId.hashCode()
            } catch (b: ParseException) {
                0
            }
        }

        // Field labels are kept encoded and decoded when the text is built.
        override fun toString(): String = buildString {
            append(StringDecoder.decode(62, ""))
            append(projectId)
            append(")")
        }
    }
    /**
     * The hook may be null, and availableProducts is compared by content through List equality,
     * not by identity.
     */
    class ProductsWithBackButtonState(val hook: String?, val availableProducts: List<String>, val withAndroidBackButton: Boolean, val paywallType: PaywallType?) : PaywallScreenState() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is ProductsWithBackButtonState && (hook == other.hook) &&
                    (availableProducts == other.availableProducts) && (withAndroidBackButton == other.withAndroidBackButton) && (paywallType == other.paywallType)
        }

        /**
         * A null hook hashes to 0 through Kotlin's nullable hashCode. For example, a null hook, an
         * empty list (hash 1), a true flag and a null paywallType give 0, then 31*0+1=1, then
         * 31*1+1=32, then 31*32+0=992.
         */
        override fun hashCode(): Int = hook.hashCode().let { 31 * it + availableProducts.hashCode() }.let { 31 * it + (if (withAndroidBackButton) 1 else 0) }.let { 31 * it + (paywallType?.hashCode() ?: 0) }

        /**
         * Each decoded piece goes in front of the field it precedes, and the closing ')' follows
         * paywallType.
         */
        override fun toString(): String =
                "${StringTable.decode("", 74)}${hook}" +
                        "${StringTable.decode("", 429)}${availableProducts}" +
                        "${StringTable.decode("", 297)}${withAndroidBackButton}" +
                        "${StringTable.decode("", 26)}${paywallType})"

    }
    /**
     * Has the same fields as HookedProductsAltState but is a distinct class, so the two are never
     * equal even when every field matches.
     */
    class HookedProductsState(val hook: String?, val availableProducts: List<String>, val paywallType: PaywallType?) : PaywallScreenState() {
        override fun equals(other: Any?): Boolean {
            return try {
                this === other || other is HookedProductsState && (hook == other.hook) &&
                        (availableProducts == other.availableProducts) && (paywallType == other.paywallType)
            } catch (b: ParseException) {
                false
            }
        }

        /**
         * Uses the same 31-multiplier scheme without the flag: a null hook, an empty list and a
         * null type give 0, then 1, then 31.
         */
        override fun hashCode(): Int = hook.hashCode().let { it * 31 + availableProducts.hashCode() }.let { it * 31 + (paywallType?.hashCode() ?: 0) }

        override fun toString(): String = "${StringDecoder.decode(161, "")}" +
                "${hook}"+
                "${StringDecoder.decode(459, "")}" +
                "$availableProducts" +
                "${StringDecoder.decode(1175, "")}" +
                "$paywallType)"
    }
    class HookedProductsAltState(val hook: String?, val availableProducts: List<String>, val paywallType: PaywallType?) : PaywallScreenState() {
        override fun equals(other: Any?): Boolean {
            return try {
                this === other || other is HookedProductsAltState && (hook == other.hook) &&
                        (availableProducts == other.availableProducts) && (paywallType == other.paywallType)
            } catch (b: ParseException) {
                false
            }
        }

        override fun hashCode(): Int = hook.hashCode().let { it * 31 + availableProducts.hashCode() }.let { it * 31 + (paywallType?.hashCode() ?: 0) }

        /**
         * Decodes three pieces first, then places them before hook, the product list and the
         * paywall type, and closes with ')'.
         */
        override fun toString(): String {
            val secondVal = StringDecoder.decode(6, "")
            val thirdVal = StringDecoder.decode(112, "")
            val fourthVal = StringDecoder.decode(5, "")

            return "${secondVal}" +
                    "${hook}"+
                    "${thirdVal}" +
                    "$availableProducts" +
                    "${fourthVal}" +
                    "$paywallType)"
        }
    }
    /**
     * Equality and hash depend on projectId alone, so hashCode is just projectId.hashCode().
     */
    class ProjectIdHolderState(val projectId: String) : PaywallScreenState() {
        override fun equals(other: Any?): Boolean {
            return try {
                this === other || other is ProjectIdHolderState && (projectId == other.projectId)
            } catch (b: ParseException) {
                false
            }
        }

        override fun hashCode(): Int = try {
            projectId.hashCode()
        } catch (b: ParseException) {
            0
        }

        override fun toString(): String = "${StringDecoder.decode(1287, "")}${projectId})"
    }


}
