/*
 * Builds a label on each invoke from a leading piece, the text, a separator and the throwable.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/** Builds a label from a text and a throwable. */
class ThrowableLabelSupplier(private val text:String,private val throwable:Throwable):()->String{
 override fun invoke():String{
  return buildString{
   val prefixSkipped=Integer.parseInt("0")!=0
   val prefixKey=StringTable.randomInt()
   var part=StringTable.xorChars(if(prefixSkipped) 1 else 195,if(prefixKey*4%prefixKey!=0) StringDecoder.decode("",100) else "")
   if(Integer.parseInt("0")==0){append(part);part=text}
   append(part)
   val separatorUsed=Integer.parseInt("0")==0
   val separatorKey=if(separatorUsed) StringTable.randomInt() else 1
   append(StringTable.xorChars(if(separatorUsed) 361 else 1,if(separatorKey*2%separatorKey!=0) StringTable.xorChars(110,"") else ""))
   // Appends throwable.toString(), which by default is the class name followed by the message when
   // one is set; the stack trace is not included.
   append(throwable)
  }
 }
}
