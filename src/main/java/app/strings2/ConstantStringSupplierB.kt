/*
 * Returns a label decoded with key -109, its input chosen by whether seed * 5 % seed is zero.
 */
package app.strings2

import util.StringDecoder
import util.RandomUtils

private object ConstantStringSupplierB: Function0<String> {
  override fun invoke(): String {
    val seed = StringDecoder.randomInt()
    return StringDecoder.decode(if (seed * 5 % seed == 0) {""} else {RandomUtils.xorChars(61, "")} , -109)
  }
}
