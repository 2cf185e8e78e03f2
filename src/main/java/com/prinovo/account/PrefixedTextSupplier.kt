/*
 * Produces a lazily built text: a prefix from RandomUtils.xorChars with key 5, followed by the
 * stored value.
 */
package com.prinovo.account

import resources.strings.EncodedStrings
import util.RandomUtils

// Builds a text made of a decoded prefix followed by the given value.
class PrefixedTextSupplier(private val value:String):()->String{

   override fun invoke():String{
     val builder=StringBuilder()
     val flag=Integer.parseInt("0")
     var factor=5
     var seed=1
     val branch:Int
     val key:Int
     if (flag!=0) {
         branch=10
         key=1
     } else {
         branch=8
         key=5
     }
     val divisor:Int
     if (branch!=0) {
         seed=RandomUtils.randomInt()
         divisor=seed
     } else {
         divisor=1
         factor=1
     }
     // With branch 8, the seed comes from RandomUtils.randomInt and is also the divisor, so
     // seed*5%seed is 0 for any nonzero seed (for example, 7*5%7 = 0), and the else operand is
     // chosen.
     return builder.append(RandomUtils.xorChars(key,
             if (seed*factor%divisor!=0) RandomUtils.xorChars(73,EncodedStrings.lookupKey03) else ""))
              .append(value).toString()
  }
}
