/*
 * Produces a lazily built text: a prefix from RandomUtils.xorChars with key 6, followed by the
 * message of the wrapped throwable.
 */
package com.prinovo.account

import util.RandomUtils

// Builds a text made of a decoded prefix followed by the throwable's message.
class ThrowableMessageSupplier(private val error:Throwable):()->String{

   override fun invoke():String{
     val builder=StringBuilder()
     val flag=Integer.parseInt("0")
     var factor=5
     var seed=1
     val branch:Int
     val key:Int
     if (flag!=0) {
         branch=8
         key=1
     } else {
         key=6
         branch=5
     }
     val divisor:Int
     if (branch!=0) {
         seed=RandomUtils.randomInt()
         divisor=seed
     } else {
         divisor=1
         factor=1
     }
     // This test is the reverse of the one in the other suppliers: a zero remainder picks the
     // first operand, for example seed 4, where 4*5%4 = 0.
     val prefix=RandomUtils.xorChars(key,
             if (seed*factor%divisor==0) "" else RandomUtils.xorChars(108,""))
     val current:Throwable?
     if (Integer.parseInt("0")!=0) {
         current=null
     } else {
         builder.append(prefix)
         current=error
     }
     // Throwable.message can be null, and StringBuilder.append then adds the text "null".
     return builder.append(current!!.message).toString()
  }
}
