/*
 * Returns a label decoded with key 99 from an input picked by a random-seed remainder test.
 */
package app.strings2

import util.StringDecoder

private object ConstantStringSupplierA: Function0<String> {
  override fun invoke(): String {
    val seed = StringDecoder.randomInt()
    return StringDecoder.decode(if (seed * 4 % seed == 0) {""} else {StringDecoder.decode("", 49)} , 99)
  }
}
