/*
 * Wraps text between two decoded fragments, each chosen by a fresh StringDecoder.randomInt()
 * value.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/** Builds a label around a text. */
class PrefixSupplier(private val text:String):()->String{
 override fun invoke():String{
  return buildString{
   val prefixUsed=Integer.parseInt("0")==0
   val prefixKey=if(prefixUsed) StringDecoder.randomInt() else 1
   // A nonzero key gives a zero remainder unless key * 4 overflows, which selects the empty
   // string. A zero key throws ArithmeticException.
   var part=if(prefixKey*4%prefixKey!=0) StringTable.xorChars(113,"") else ""
   if(Integer.parseInt("0")==0) part=StringDecoder.decode(part,205)
   append(part)
   var suffixKey=1
   if(Integer.parseInt("0")==0){append(text);suffixKey=StringDecoder.randomInt()}
   append(StringDecoder.decode(if(suffixKey*3%suffixKey!=0) StringTable.xorChars(68,"") else "",4))
  }
 }
}
