/*
 * Builds a fresh label on each invoke with nothing cached: a leading piece, the text, a separator,
 * the index right-aligned in four columns, another piece, then the suffix.
 */
package app.projectupload

import text.StringTable
import util.StringDecoder

/** Builds a label from a text, a padded index and a suffix. */
class IndexedLabelSupplier(private val text:String,private val index:Int,private val suffix:String):()->String{
 override fun invoke():String{
  return buildString{
   val prefixSkipped=Integer.parseInt("0")!=0
   val prefixKey=StringTable.randomInt()
   var part=StringTable.xorChars(if(prefixSkipped) 1 else 24,if(prefixKey*3%prefixKey==0) "" else StringDecoder.decode("",80))
   // Integer.parseInt("0") is always 0, so the leading piece is appended first and part then
   // becomes text, which the next line appends.
   if(Integer.parseInt("0")==0){append(part);part=text}
   append(part)
   val separatorUsed=Integer.parseInt("0")==0
   val separatorKey=if(separatorUsed) StringTable.randomInt() else 1
   val separator=StringTable.xorChars(if(separatorUsed) 36 else 1,if(separatorKey*2%separatorKey!=0) StringTable.xorChars(34,"") else "")
   var number=1
   if(Integer.parseInt("0")==0){append(separator);number=index}
   var digits=number.toString()
   // padStart(4) pads with spaces on the left only: index 7 gives "   7", -5 gives "  -5", and
   // 12345 stays "12345".
   if(Integer.parseInt("0")==0) digits=digits.padStart(4)
   append(digits)
   val suffixUsed=Integer.parseInt("0")==0
   val suffixKey=if(suffixUsed) StringTable.randomInt() else 1
   append(StringTable.xorChars(if(suffixUsed) -16 else 1,if(suffixKey*4%suffixKey==0) "" else StringTable.xorChars(2,"")))
   append(suffix)
  }
 }
}
