/*
 * Models entitlement states as a closed hierarchy: a SKU string, a Long benefits value, or one of
 * three singleton states (Pending, Empty, Unlimited). The two variants that carry data compare and
 * hash by their single field, so two instances holding the same value count as equal.
 */
package billing

import com.prinovo.monetization.ui.entities.`PaywallActivityAction$NullPointerException` as NullPointerException
import util.StringDecoder
import text.TextDecoder

sealed class Entitlement {
    class Sku(val sku: String) : Entitlement() {
        /**
         * Checks identity first, then type; two Sku instances are equal when their sku strings are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sku) return false
            return try{sku == other.sku}catch(e:NullPointerException){false}
        }

        override fun hashCode(): Int {
            try{return sku.hashCode()}catch(e:NullPointerException){return 0}
        }

        /**
         * Builds the text from a decoded prefix, then the raw sku, then a closing parenthesis.
         */
        override fun toString(): String {
            return StringBuilder().apply {
                append(StringDecoder.decode("", 5))
                append(sku)
                append(')')
            }.toString()
        }
    }
    class Benefits(val benefits: Long) : Entitlement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Benefits) return false
            return benefits == other.benefits
        }

        override fun hashCode(): Int {
            try{return benefits.hashCode()}catch(e:NullPointerException){return 0}
        }

        override fun toString(): String {
            return StringBuilder().apply {
                append(TextDecoder.decode(4, ""))
                append(benefits)
                append(')')
            }.toString()
        }
    }
    /**
     * The singletons need no equals or hashCode of their own, because each has exactly one
     * instance and identity comparison is enough.
     */
    object Pending : Entitlement()
    object Empty : Entitlement()
    object Unlimited : Entitlement()
}
