/*
 * Builds a one-line report of a Play services Task on each invoke. It holds the text, the task's
 * toString(), its isSuccessful, isCanceled and isComplete flags as true or false, and then the
 * failure message or a fallback. Decoded pieces sit between the fields. The flags are read when
 * invoke runs, so invoking the same instance later reports the task's later state.
 */
package app.projectupload

import com.google.android.gms.tasks.Task
import text.StringTable
import util.StringDecoder

/** Builds a label from a text and the state of a task. */
class TaskStateSupplier(private val text:String,private val task:Task<*>):()->String{
 override fun invoke():String{
  return buildString{
   val firstUsed=Integer.parseInt("0")==0
   val firstKey=if(firstUsed) StringDecoder.randomInt() else 1
   var part=if(firstKey*3%firstKey!=0) StringTable.xorChars(71,"") else ""
   if(Integer.parseInt("0")==0) part=StringDecoder.decode(part,275)
   append(part)
   var stateKey=1
   if(Integer.parseInt("0")==0){append(text);stateKey=StringDecoder.randomInt()}
   var label=if(stateKey*4%stateKey==0) "" else StringTable.xorChars(24,"")
   if(Integer.parseInt("0")==0) label=StringDecoder.decode(label,1363)
   append(label)
   stateKey=1
   // stateKey is reset to 1 before each field and reseeded only inside this always-taken branch,
   // so each separator gets its own key.
   if(Integer.parseInt("0")==0){append(task);stateKey=StringDecoder.randomInt()}
   label=if(stateKey*5%stateKey!=0) StringDecoder.decode("",117) else ""
   if(Integer.parseInt("0")==0) label=StringDecoder.decode(label,399)
   append(label)
   stateKey=1
   if(Integer.parseInt("0")==0){append(task.isSuccessful);stateKey=StringDecoder.randomInt()}
   label=if(stateKey*3%stateKey!=0) StringTable.xorChars(58,"") else ""
   if(Integer.parseInt("0")==0) label=StringDecoder.decode(label,5)
   append(label)
   stateKey=1
   if(Integer.parseInt("0")==0){append(task.isCanceled);stateKey=StringDecoder.randomInt()}
   label=if(stateKey*3%stateKey!=0) StringTable.xorChars(66,"") else ""
   if(Integer.parseInt("0")==0) label=StringDecoder.decode(label,117)
   append(label)
   stateKey=1
   if(Integer.parseInt("0")==0){append(task.isComplete);stateKey=StringDecoder.randomInt()}
   label=if(stateKey*3%stateKey==0) "" else StringDecoder.decode("",97)
   append(if(Integer.parseInt("0")==0) StringDecoder.decode(label,3) else label)
   // exception is null unless the task failed, and a failure can still carry a null message; both
   // cases fall through to the decoded fallback.
   val message=task.exception?.message?:run{
    val messageKey=StringDecoder.randomInt()
    StringDecoder.decode(if(messageKey*5%messageKey==0) "" else StringDecoder.decode("",96),3)
   }
   append(message)
  }
 }
}
