/*
 * Builds a label on each invoke from a leading piece, the text, a second piece and the character
 * count of value rather than value itself.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/** Builds a label from a text and the length of a value. */
class LengthSupplier(private val text:String,private val value:String):()->String{
 override fun invoke():String{
  return buildString{
   val prefixUsed=Integer.parseInt("0")==0
   val prefixKey=StringTable.randomInt()
   var part=StringTable.xorChars(if(prefixUsed) 35*55 else 0,if(prefixKey*4%prefixKey==0) "" else StringDecoder.decode("",109))
   if(Integer.parseInt("0")==0){append(part);part=text}
   append(part)
   val lengthUsed=Integer.parseInt("0")==0
   val lengthKey=if(lengthUsed) StringTable.randomInt() else 1
   part=StringTable.xorChars(if(lengthUsed) 1067/233 else 1,if(lengthKey*3%lengthKey==0) "" else StringDecoder.decode("",45))
   if(Integer.parseInt("0")==0){append(part);part=value}
   // Appends the Int length of value as digits, so "abc" yields 3 and an empty value yields 0.
   append(part.length)
  }
 }
}
