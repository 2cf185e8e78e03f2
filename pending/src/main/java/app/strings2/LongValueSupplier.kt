/*
 * Formats a nullable Long together with a VideoDecoder's render times. The output is a label keyed
 * 4, the value, a second label keyed 63 * 13, then the render times joined and a closing ')'. Flag
 * parses and counters decide which block runs. Items and separator are set only on the branch that
 * reads listOwner, so the final !! depends on it.
 */
package app.strings2

import util.StringDecoder
import util.RandomUtils

private class LongValueSupplier(private val value: Long?, private val videoDecoder: VideoDecoder): Function0<String> {
  override fun invoke(): String {
    // The parse checks and counters only pick branches; each label is decoded before it is appended.
    val sb = StringBuilder()
    var flagText = ""
    val firstFlag = Integer.parseInt("0")
    var step = 4
    val valueKey: Int
    if (firstFlag != 0) {
      valueKey = 1
    } else {
      // With the flag at 0 this branch always runs: step becomes 12, so the random seed path
      // follows, and valueKey becomes 4 for the first xorChars.
      step = 12
      valueKey = 4
    }
    val seed: Int
    val factor: Int
    val divisor: Int
    if (step != 0) {
      seed = RandomUtils.randomInt()
      factor = 2
      divisor = seed
    } else {
      seed = 1
      divisor = 1
      factor = 1
    }
    val valueLabel = RandomUtils.xorChars(valueKey, if (seed * factor % divisor == 0) {""} else {StringDecoder.decode("", 35)})
    val secondFlag = Integer.parseInt("0")
    var state = 13
    var spareText = ""
    var valueText: String
    val valueState: Int
    val boxedValue: Long?
    if (secondFlag != 0) {
      valueText = ""
      valueState = 13
      boxedValue = null
    } else {
      sb.append(valueLabel)
      boxedValue = value
      valueText = ""
      valueState = 5
    }
    val keyBase: Int
    val keyFactor: Int
    if (valueState != 0) {
      // StringBuilder.append with a null Long writes the text "null", so a missing value still
      // produces output.
      sb.append(boxedValue)
      keyBase = 63
      valueText = ""
      keyFactor = 13
    } else {
      keyBase = 0
      keyFactor = 0
    }
    val listKey: Int
    val listSeed: Int
    if (Integer.parseInt(valueText) != 0) {
      listKey = 1
      listSeed = 1
    } else {
      // On this path listKey is 63 * 13 = 819, the key passed to xorChars for the second label.
      listKey = keyBase * keyFactor
      listSeed = RandomUtils.randomInt()
    }
    val listLabel = RandomUtils.xorChars(listKey, if (listSeed * 5 % listSeed == 0) {""} else {RandomUtils.xorChars(26, "")})
    var listText: String
    val listOwner: VideoDecoder?
    if (Integer.parseInt("0") != 0) {
      listText = ""
      state = 5
      listOwner = null
    } else {
      sb.append(listLabel)
      listOwner = videoDecoder
      listText = ""
    }
    val items: Iterable<*>?
    var separator: String?
    if (state != 0) {
      items = VideoDecoder.getRenderTimes(listOwner!!)
      separator = ""
      state = 0
      listText = ""
    } else {
      state += 8
      separator = null
      items = null
    }
    val listFlag = Integer.parseInt(listText)
    state += 10
    if (listFlag != 0) {
      spareText = listText
      separator = null
    }
    if (state == 0) {
      flagText = spareText
    }
    // the parsed value is not used further
    Integer.parseInt(flagText)
    return sb.append(items!!.joinToString(separator!!)).append(')').toString()
  }
}
