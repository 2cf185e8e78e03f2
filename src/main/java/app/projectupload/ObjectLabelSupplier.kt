/*
 * Builds a label on each invoke from a leading piece, the text, a second piece and value rendered
 * as a string.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/** Builds a label from a text and a value. */
class ObjectLabelSupplier(private val text:String,private val value:Any?):()->String{
 override fun invoke():String{
  return buildString{
   val prefixSkipped=Integer.parseInt("0")!=0
   val prefixKey=StringTable.randomInt()
   var part=StringTable.xorChars(if(prefixSkipped) 1 else 175,if(prefixKey*3%prefixKey==0) "" else StringTable.xorChars(20,""))
   if(Integer.parseInt("0")==0){append(part);part=text}
   append(part)
   val suffixUsed=Integer.parseInt("0")==0
   val suffixKey=if(suffixUsed) StringTable.randomInt() else 1
   append(StringTable.xorChars(if(suffixUsed) 41 else 1,if(suffixKey*3%suffixKey==0) "" else StringDecoder.decode("",23)))
   // A null value is appended as the four letters null; any other value is appended as its
   // toString() result.
   append(value)
  }
 }
}
