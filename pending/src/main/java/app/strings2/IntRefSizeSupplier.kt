/*
 * Assembles a string from an IntRef counter and a VideoDecoder's render times. Decoded labels
 * alternate with the counter's current value, the render-time count and the render times joined,
 * and the string ends in ')'. Nullable holders such as count and sizeOwner are set on the branch
 * that appends their label, which the later !! reads rely on.
 */
package app.strings2

import kotlin.jvm.internal.Ref
import util.StringDecoder
import util.RandomUtils

private class IntRefSizeSupplier(private val ref: Ref.IntRef, private val videoDecoder: VideoDecoder): Function0<String> {
  override fun invoke(): String {
    // The parse checks and counters only pick branches; each label is decoded before it is appended.
    val sb = StringBuilder()
    var flagText = ""
    val seed: Int
    val divisor: Int
    val factor: Int
    if (Integer.parseInt("0") != 0) {
      seed = 1
      divisor = 1
      factor = 1
    } else {
      seed = StringDecoder.randomInt()
      divisor = seed
      factor = 5
    }
    var countLabel = if (seed * factor % divisor != 0) {RandomUtils.xorChars(51, "")} else {""}
    val firstFlag = Integer.parseInt("0")
    // state starts at 12 and is only changed to 10 by the size flag branch, so the size block
    // below always sees a nonzero value and assigns sizeOwner.
    var state = 12
    var spareText = ""
    var countText: String
    val step: Int
    if (firstFlag != 0) {
      countText = ""
      step = 12
    } else {
      countLabel = StringDecoder.decode(countLabel, 37)
      step = 2
      countText = ""
    }
    val count: Ref.IntRef?
    if (step != 0) {
      sb.append(countLabel)
      count = ref
      countText = ""
    } else {
      count = null
    }
    val sizeSeed: Int
    if (Integer.parseInt(countText) != 0) {
      sizeSeed = 1
    } else {
      sb.append(count!!.element)
      sizeSeed = StringDecoder.randomInt()
    }
    // A seed such as 9 gives 9 * 2 % 9 = 0, which picks the empty literal; that literal is then
    // decoded with key 6.
    var sizeLabel = if (sizeSeed * 2 % sizeSeed == 0) {""} else {StringDecoder.decode("", 68)}
    var sizeText: String
    if (Integer.parseInt("0") != 0) {
      state = 10
      sizeText = ""
    } else {
      sizeLabel = StringDecoder.decode(sizeLabel, 6)
      sizeText = ""
    }
    val sizeOwner: VideoDecoder?
    if (state != 0) {
      sb.append(sizeLabel)
      sizeOwner = videoDecoder
      sizeText = ""
      state = 0
    } else {
      state += 15
      sizeOwner = null
    }
    if (Integer.parseInt(sizeText) != 0) {
      state += 7
    } else {
      sb.append(VideoDecoder.getRenderTimes(sizeOwner!!).size)
      state += 11
    }
    val listSeed: Int
    val listDivisor: Int
    val listFactor: Int
    // state is 0 plus 7 or 11 after the size append, so this branch always runs and draws a fresh
    // seed.
    if (state != 0) {
      listSeed = StringDecoder.randomInt()
      listDivisor = listSeed
      listFactor = 5
    } else {
      listSeed = 1
      listDivisor = 1
      listFactor = 1
    }
    var listLabel = if (listSeed * listFactor % listDivisor == 0) {""} else {RandomUtils.xorChars(38, "")}
    var listText: String
    var listState: Int
    if (Integer.parseInt("0") != 0) {
      listText = ""
      listState = 7
    } else {
      listLabel = StringDecoder.decode(listLabel, 6)
      listState = 4
      listText = ""
    }
    val listOwner: VideoDecoder?
    if (listState != 0) {
      sb.append(listLabel)
      listOwner = videoDecoder
      listText = ""
      listState = 0
    } else {
      listState += 8
      listOwner = null
    }
    val items: Iterable<*>?
    var separator: String?
    if (Integer.parseInt(listText) != 0) {
      listState += 7
      spareText = listText
      separator = null
      items = null
    } else {
      items = VideoDecoder.getRenderTimes(listOwner!!)
      listState += 3
      separator = ""
    }
    // listState is 3 or 7 here, so it is reset and the separator keeps its value instead of being
    // cleared.
    if (listState != 0) {
      listState = 0
    } else {
      listState += 8
      flagText = spareText
      separator = null
    }
    // the parsed value is not used further
    Integer.parseInt(flagText)
    return sb.append(items!!.joinToString(separator!!)).append(')').toString()
  }
}
