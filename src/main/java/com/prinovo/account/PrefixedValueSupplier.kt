/*
 * Produces a lazily built text: a prefix passed through TextCipher.decode with 75, followed by the
 * stored value.
 */
package com.prinovo.account

import cipher.TextCipher
import util.RandomUtils

// Builds a text made of a decoded prefix followed by the given value.
class PrefixedValueSupplier(private val value:String):()->String{

   override fun invoke():String{
     val builder=StringBuilder()
     val seed:Int
     val factor:Int
     val divisor:Int
     if (Integer.parseInt("0")!=0) {
         seed=1
         factor=1
         divisor=1
     } else {
         seed=TextCipher.seed()
         factor=5
         divisor=seed
     }
     val encoded=if (seed*factor%divisor!=0) RandomUtils.xorChars(113,"") else ""
     // Integer.parseInt("0") is 0, so the decode branch always runs, and the encoded text is never
     // appended as it is.
     return builder.append(if (Integer.parseInt("0")==0) TextCipher.decode(encoded,75) else encoded)
              .append(value).toString()
  }
}
