/*
 * Builds a label on each invoke that wraps text between a leading and a trailing piece, each taken
 * from StringTable.xorChars.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/** Builds a label around a text. */
class PrefixedStringSupplier(private val text:String):()->String{
 override fun invoke():String{
  return buildString{
   val prefixSkipped=Integer.parseInt("0")!=0
   val prefixKey=StringTable.randomInt()
   var part=StringTable.xorChars(if(prefixSkipped) 1 else 2989,if(prefixKey*5%prefixKey!=0) StringTable.xorChars(9,"") else "")
   // Integer.parseInt("0") is always 0, so the leading piece is appended before part becomes text.
   if(Integer.parseInt("0")==0){append(part);part=text}
   append(part)
   val suffixUsed=Integer.parseInt("0")==0
   val suffixKey=if(suffixUsed) StringTable.randomInt() else 1
   append(StringTable.xorChars(if(suffixUsed) 20 else 1,if(suffixKey*2%suffixKey!=0) StringDecoder.decode("",43) else ""))
  }
 }
}
