/*
 * Carries an optional menu item id as NavArgs and reads it back from a Bundle. fromBundle3 never
 * rejects input: a missing key simply gives a null id. fromBundle turns the imported
 * NullPointerException type into a null result. equals, hashCode and toString work from menuItemId
 * alone.
 */
package ui.brimedex.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dormevan.brimedex.ui.mainscreen.BrimeDexFragmentArgs.NullPointerException
import util.StringDecoder
import util.RandomUtils

class MenuItemFragmentArgs(val menuItemId: String? = null) : NavArgs {

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuItemFragmentArgs? {
            return try {
                fromBundle3(bundle)
            } catch (e: NullPointerException){
             null
            }
        }
        @JvmStatic
        fun fromBundle3(bundle: Bundle): MenuItemFragmentArgs {
            bundle.setClassLoader(MenuItemFragmentArgs::class.java.classLoader)
            // The bundle key is decoded at runtime
            val keySeed = StringDecoder.nextInt()
            // The key is built at call time by StringDecoder.decode; when containsKey fails,
            // menuItemId stays null instead of an exception being thrown.
            val menuItemId = if (bundle.containsKey(StringDecoder.decode((if (keySeed * 4 % keySeed != 0) StringDecoder.decode("",8) else ""),215))) {
                val valueSeed = StringDecoder.nextInt()
                // getString can also return null for a key mapped to null, and that null is kept
                // as the id.
                bundle.getString(StringDecoder.decode((if (valueSeed * 4 % valueSeed == 0) "" else StringDecoder.decode("",71)),1))
            } else {
                null
            }
            return MenuItemFragmentArgs(menuItemId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is MenuItemFragmentArgs) return false
        var otherArgs: MenuItemFragmentArgs? = other
        val ownId: String?
        if (Integer.parseInt("0") != 0) {
            otherArgs = null
            ownId = null
        } else {
            ownId = menuItemId
        }
        if (ownId != otherArgs!!.menuItemId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which keeps hashCode consistent with equals for two null ids.
        var result = menuItemId?.hashCode() ?: 0
        return result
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
            seed = StringDecoder.nextInt()
            factor = 3
            divisor = seed
        }
        // The prefix text is decoded at runtime before it is appended
        val prefix = if (seed * factor % divisor != 0) RandomUtils.xorChars(14, "") else ""
        var text: String? = prefix
        val step: Int
        if (Integer.parseInt("0") != 0) {
            step = 13
        } else {
            text = StringDecoder.decode(prefix, 1425)
            step = 8
        }
        if (step != 0) {
            builder.append(text)
            // step is 8 here, so the prefix goes first; a null menuItemId is appended as the text
            // null, giving prefix, null, then a closing parenthesis.
            text = menuItemId
        }
        return builder.append(text).append(")").toString()
    }
}
