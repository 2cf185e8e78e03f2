/*
 * Supplies one constant debug string from StringTable.Decoder with key 759 and keeps a shared
 * instance in the companion.
 */
package app.codec

import com.prinovo.deviceinfo.codectest.`CodecTest$runTestInternal$8$2$Exception`
import kotlin.jvm.internal.Lambda
import util.StringDecoder

import text.StringTable
/** Constant log message decoded from the string table. */
internal class TableStringMessage internal constructor() : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        // StringTable.Decoder.decode takes (text, key), the reverse of StringDecoder.decode(key,
        // text); for a nonzero seed the text passed is empty.
        val seed = StringTable.Decoder.key()
        return StringTable.Decoder.decode(if (seed * 2 % seed != 0) StringDecoder.decode(110, "") else "",
            759)
    }

    companion object {
        @JvmField
        val INSTANCE: TableStringMessage? = try {
            TableStringMessage()
        } catch (e: `CodecTest$runTestInternal$8$2$Exception`) {
            null
        }
    }
}
