/*
 * Builds a string from a shared Ref.IntRef counter and a VideoDecoder. Decoded labels alternate
 * with the counter value, the size of getRenderTimes and its elements joined, and the result is
 * closed by ')'. Each value reaches the builder through a nullable local that is set only on the
 * branch that appends its label, and the later !! reads depend on that. Integer counters carry the
 * taken branch into the next check, so the blocks must keep their order.
 */
package app.strings2

import kotlin.jvm.internal.Ref
import util.StringDecoder
import util.RandomUtils

/**
 * Usable as a () -> String; because the IntRef is a mutable box read inside invoke, the appended
 * count is its value at call time, not at construction.
 */
private class CollectionJoinSupplier(private val ref: Ref.IntRef, private val videoDecoder: VideoDecoder): Function0<String> {
  override fun invoke(): String {
    // The parse checks and counters only pick branches; each label is decoded before it is appended.
    val sb = StringBuilder()
    var flagText = ""
    val firstFlag = Integer.parseInt("0")
    var step = 2
    val seed: Int
    val divisor: Int
    val factor: Int
    if (firstFlag != 0) {
      seed = 1
      divisor = 1
      factor = 1
    } else {
      seed = StringDecoder.randomInt()
      divisor = seed
      factor = 2
    }
    // With a seed of 7, 7 * 2 % 7 is 0, so the empty literal is chosen; on the zero-flag path it
    // is then decoded with key 101.
    var countLabel = if (seed * factor % divisor != 0) {StringDecoder.decode("", 82)} else {""}
    val secondFlag = Integer.parseInt("0")
    var spareText = ""
    var countText: String
    if (secondFlag != 0) {
      countText = ""
      step = 7
    } else {
      countLabel = StringDecoder.decode(countLabel, 101)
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
    // A zero parse of countText appends the counter value and draws the next seed; a nonzero parse
    // leaves the count out.
    if (Integer.parseInt(countText) != 0) {
      sizeSeed = 1
    } else {
      sb.append(count!!.element)
      sizeSeed = StringDecoder.randomInt()
    }
    var sizeLabel = if (sizeSeed * 5 % sizeSeed != 0) {StringDecoder.decode("", 100)} else {""}
    var state: Int
    var sizeText: String
    if (Integer.parseInt("0") != 0) {
      state = 10
      sizeText = ""
    } else {
      sizeLabel = StringDecoder.decode(sizeLabel, 43)
      state = 14
      sizeText = ""
    }
    val sizeOwner: VideoDecoder?
    if (state != 0) {
      sb.append(sizeLabel)
      sizeOwner = videoDecoder
      sizeText = ""
      state = 0
    } else {
      state += 12
      sizeOwner = null
    }
    if (Integer.parseInt(sizeText) != 0) {
      state += 6
    } else {
      sb.append(VideoDecoder.getRenderTimes(sizeOwner!!).size)
      state += 5
    }
    val listSeed: Int
    val listFactor: Int
    val listDivisor: Int
    // state is 5 or 6 here, whichever parse result ran, so the random list seed is always drawn.
    if (state != 0) {
      listSeed = StringDecoder.randomInt()
      listFactor = 3
      listDivisor = listSeed
    } else {
      listSeed = 1
      listDivisor = 1
      listFactor = 1
    }
    var listLabel = if (listSeed * listFactor % listDivisor == 0) {""} else {RandomUtils.xorChars(107, "")}
    var listText: String
    var listState: Int
    if (Integer.parseInt("0") != 0) {
      listText = ""
      listState = 4
    } else {
      listLabel = StringDecoder.decode(listLabel, 3)
      listState = 7
      listText = ""
    }
    val listOwner: VideoDecoder?
    if (listState != 0) {
      sb.append(listLabel)
      listOwner = videoDecoder
      listText = ""
      listState = 0
    } else {
      listState += 12
      listOwner = null
    }
    var joinState: Int
    val items: Iterable<*>?
    var separator: String?
    if (Integer.parseInt(listText) != 0) {
      joinState = listState + 7
      separator = null
      items = null
      spareText = listText
    } else {
      items = VideoDecoder.getRenderTimes(listOwner!!)
      joinState = listState + 4
      separator = ""
    }
    // joinState is 0 plus 4 or 7, so it is nonzero, is reset, and the separator set above
    // survives.
    if (joinState != 0) {
      joinState = 0
    } else {
      joinState += 6
      flagText = spareText
      separator = null
    }
    // the parsed value is not used further
    Integer.parseInt(flagText)
    return sb.append(items!!.joinToString(separator!!)).append(')').toString()
  }
}
