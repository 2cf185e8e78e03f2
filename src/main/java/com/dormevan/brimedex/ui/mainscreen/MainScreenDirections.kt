package com.dormevan.brimedex.ui.mainscreen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.prinovo.app.motion.R
import util.StringDecoder
import cipher.StringCipher

class MainScreenDirections {

    companion object {

        fun createCustomItem(customItemId: String): NavDirections = CustomItemDirection(customItemId)

        fun createMenuItem(menuItemId: String?): NavDirections? {
            return try {
                MenuItemDirection(menuItemId)
            } catch (e: `BrimeDexFragmentDirections$ArrayOutOfBoundsException`) {
                null
            }
        }
    }

    private class CustomItemDirection(private val customItemId: String) : NavDirections {

        override val actionId: Int = R.id.debug_menu_open_item

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                val seed = StringDecoder.seed()
                bundle.putString(
                    StringDecoder.decode(if (seed * 3 % seed != 0) StringDecoder.decode("", 72) else "", 5),
                    customItemId,
                )
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            val areEqual = try {
                if (other !is CustomItemDirection) {
                    return false
                }
                var that: CustomItemDirection? = other
                val value: String?
                if (Integer.parseInt("0") != 0) {
                    that = null
                    value = null
                } else {
                    value = customItemId
                }
                value == that!!.customItemId
            } catch (e: `BrimeDexFragmentDirections$ArrayOutOfBoundsException`) {
                return false
            }
            return areEqual
        }

        override fun hashCode(): Int {
            return try {
                customItemId.hashCode()
            } catch (e: `BrimeDexFragmentDirections$ArrayOutOfBoundsException`) {
                0
            }
        }

        override fun toString(): String {
            val builder = StringBuilder()
            val parsed = Integer.parseInt("0")
            var factor = 2
            var seed = 1
            val branch: Int
            val key: Int
            if (parsed != 0) {
                branch = 5
                key = 1
            } else {
                key = 64
                branch = 2
            }
            val divisor: Int
            if (branch != 0) {
                seed = StringCipher.seed()
                divisor = seed
            } else {
                divisor = 1
                factor = 1
            }
            var text = StringCipher.decode(
                key,
                if (seed * factor % divisor == 0) "" else StringCipher.decode(21, ""),
            )
            if (Integer.parseInt("0") == 0) {
                builder.append(text)
                text = customItemId
            }
            return builder.append(text).append(')').toString()
        }
    }

    private class MenuItemDirection(private val menuItemId: String? = null) : NavDirections {

        override val actionId: Int = R.id.debug_menu_open_menu

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                val seed = StringCipher.seed()
                bundle.putString(
                    StringCipher.decode(3, if (seed * 5 % seed == 0) "" else StringDecoder.decode("", 74)),
                    menuItemId,
                )
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is MenuItemDirection) {
                return false
            }
            var that: MenuItemDirection? = other
            val value: String?
            if (Integer.parseInt("0") != 0) {
                that = null
                value = null
            } else {
                value = menuItemId
            }
            return value == that!!.menuItemId
        }

        override fun hashCode(): Int {
            return try {
                menuItemId?.hashCode() ?: 0
            } catch (e: `BrimeDexFragmentDirections$ArrayOutOfBoundsException`) {
                0
            }
        }

        override fun toString(): String {
            val builder = StringBuilder()
            val seed: Int
            val factor: Int
            val divisor: Int
            if (Integer.parseInt("0") != 0) {
                seed = 1
                factor = 1
                divisor = 1
            } else {
                seed = StringDecoder.seed()
                factor = 3
                divisor = seed
            }
            val encoded = if (seed * factor % divisor == 0) "" else StringDecoder.decode("", 62)
            var text: String? = encoded
            val step: Int
            if (Integer.parseInt("0") != 0) {
                step = 8
            } else {
                text = StringDecoder.decode(encoded, 4)
                step = 6
            }
            if (step != 0) {
                builder.append(text)
                text = menuItemId
            }
            return builder.append(text).append(')').toString()
        }
    }
}
