/*
 * Produces a lazily built message text made of a prefix from RandomUtils.xorChars, then the name,
 * a separator, the current size of the list held in listRef, and a closing ')'. Each part is
 * appended to one StringBuilder, so the order of the appends fixes the order of the parts. The
 * list is read only when invoke runs, so the size is the list's size at that moment, not at
 * construction.
 */
package com.prinovo.account

import cipher.TextCipher
import kotlin.jvm.internal.Ref
import util.RandomUtils

// Builds a text from a decoded prefix, the given name, a decoded separator and the list's size, closed by ')'.
class ListSizeMessageSupplier(private val name : String,
                              private val listRef : Ref.ObjectRef<*>) :()->String {

  override fun invoke() : String{
    val builder = StringBuilder()
    // Integer.parseInt("0") is always 0, so the else branch runs here and sets branch to 4 and key
    // to 3.
    val flag = Integer.parseInt("0")
    var step = 4
    val fallbackSize = 1
    val branch: Int
    val key: Int
    if (flag != 0) {
        branch = 14
        key = 1
    } else {
        branch = 4
        key = 3
    }
    val seed: Int
    val factor: Int
    val divisor: Int
    if (branch != 0) {
        seed = RandomUtils.randomInt()
        factor = 3
        divisor = seed
    } else {
        seed = 1
        divisor = 1
        factor = 1
    }
    var text = RandomUtils.xorChars(key,
            if (seed * factor % divisor != 0) RandomUtils.xorChars(65, "") else "")
    var flagText: String
    if (Integer.parseInt("0") != 0) {
        step = 15
        flagText = ""
    } else {
        builder.append(text)
        text = name
        flagText = ""
    }
    var separatorKey: Int
    val multiplier: Int
    if (step != 0) {
        builder.append(text)
        separatorKey = 5
        multiplier = 45
        flagText = ""
    } else {
        multiplier = 0
        separatorKey = 1
    }
    val separatorSeed: Int
    if (Integer.parseInt(flagText) != 0) {
        separatorSeed = 1
    } else {
        separatorKey *= multiplier
        separatorSeed = RandomUtils.randomInt()
    }
    val separator = RandomUtils.xorChars(separatorKey,
            if (separatorSeed * 2 % separatorSeed != 0) TextCipher.decode("", 75) else "")
    val sizeFlag: Int
    val ref: Ref.ObjectRef<*>?
    if (Integer.parseInt("0") != 0) {
        sizeFlag = 9
        ref = null
    } else {
        builder.append(separator)
        ref = listRef
        sizeFlag = 13
    }
    // The reference's element is cast to List<*>, so an element that is not a list, or is null,
    // makes this line throw.
    return builder.append(if (sizeFlag != 0) (ref!!.element as List<*>).size else fallbackSize)
        .append(')').toString()
  }
}
