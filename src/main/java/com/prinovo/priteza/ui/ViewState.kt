/*
 * Screen state: a Loaded state wraps the PRITEZAType.
 */
package com.prinovo.priteza.ui

import text.StringTable

sealed class ViewState {
    class Loaded(
        val type: PRITEZAType
    ) : ViewState() {

        /**
         * The text is a StringTable prefix, then the type, then a closing parenthesis.
         */
        override fun toString(): String {
            return buildString {
                append(StringTable.decode("", 2499))
                append(type)
                append(')')
            }
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        /**
         * Equality and hashCode both depend only on type, so two Loaded states with the same type
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loaded) return false

            if (type != other.type) return false

            return true
        }
    }
}
