/*
 * Carries a required custom item id between navigation destinations as NavArgs and reads it back
 * from a Bundle. fromBundle2 does the reading and throws IllegalArgumentException when the key is
 * absent or holds a null string. fromBundle wraps it and returns null instead for the imported
 * ArrayOutOfBoundsException type. equals, hashCode and toString all work from customItemId alone.
 */
package ui.brimedex.args

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dormevan.brimedex.ui.mainscreen.BrimeDexCustomFragmentArgs.ArrayOutOfBoundsException
import util.StringDecoder
import util.RandomUtils

class CustomItemFragmentArgs(val customItemId: String) : NavArgs {

    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomItemFragmentArgs? {
            // Only exceptions of the imported ArrayOutOfBoundsException type become null here;
            // anything else thrown by fromBundle2 reaches the caller.
            return try {
                fromBundle2(bundle)
            } catch (e: ArrayOutOfBoundsException){
                null
            }
        }
        @JvmStatic
        fun fromBundle2(bundle: Bundle): CustomItemFragmentArgs {
            // Gives the bundle this class's loader so values read from it are unmarshalled with
            // classes visible to this module.
            bundle.setClassLoader(CustomItemFragmentArgs::class.java.classLoader)
            // Bundle key and error messages are decoded at runtime
            val keySeed = RandomUtils.randomInt()
            // The key passed to containsKey and getString is produced by RandomUtils.xorChars at
            // call time; an absent key goes to the else branch and throws.
            if (bundle.containsKey(RandomUtils.xorChars(48,(if (keySeed * 3 % keySeed == 0) "" else StringDecoder.decode("",75))))) {
                val valueSeed = RandomUtils.randomInt()
                val customItemId = bundle.getString(RandomUtils.xorChars(663,(if (valueSeed * 3 % valueSeed == 0) "" else RandomUtils.xorChars(107,""))))
                // A present key that maps to null is rejected too, so a constructed instance never
                // holds a null id.
                if (customItemId == null) {
                    val messageSeed = RandomUtils.randomInt()
                    throw IllegalArgumentException(RandomUtils.xorChars(245,(if (messageSeed * 2 % messageSeed == 0) "" else StringDecoder.decode("",37))))
                }
                return CustomItemFragmentArgs(customItemId)
            } else {
                val messageSeed = RandomUtils.randomInt()
                throw IllegalArgumentException(RandomUtils.xorChars(6,(if (messageSeed * 4 % messageSeed == 0) "" else RandomUtils.xorChars(118,""))))
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is CustomItemFragmentArgs) return false
        var otherArgs: CustomItemFragmentArgs? = other
        val ownId: String?
        if (Integer.parseInt("0") != 0) {
            otherArgs = null
            ownId = null
        } else {
            ownId = customItemId
        }
        if (ownId != otherArgs!!.customItemId) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes only customItemId, matching equals, so equal args give equal hashes.
        var result = try {customItemId.hashCode() }catch (ex: ArrayOutOfBoundsException){0}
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
        var text: String = if (seed * factor % divisor == 0) "" else RandomUtils.xorChars(86, "")
        val step: Int
        if (Integer.parseInt("0") != 0) {
            step = 10
        } else {
            text = StringDecoder.decode(text, -98)
            step = 9
        }
        // step is 9 here, so the prefix is appended first and the result reads as prefix, then
        // customItemId, then a closing parenthesis.
        if (step != 0) {
            builder.append(text)
            text = customItemId
        }
        return builder.append(text).append(")").toString()
    }
}
