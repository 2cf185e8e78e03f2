/*
 * Splits a char sequence lazily into index ranges lying between the delimiters that getNextMatch
 * finds, starting at startIndex and capping the number of ranges when limit is positive. The
 * iterator computes one range ahead in calcNext and stores it in nextItem, with nextState saying
 * whether a value is waiting, the sequence is done, or nothing has been computed yet. hasNext and
 * next call calcNext only while the state is unknown, and next resets it after handing out its
 * range, so the two may be called in any order without skipping or repeating a range.
 * currentStartIndex marks where the pending range begins and nextSearchIndex where the matcher
 * looks next.
 */
package app.util2

import text.StringTable
import app.text.AltStringTable
import com.prinovo.ext.`DelimitedRangesSequence$ArrayOutOfBoundsException`
import com.prinovo.ext.`DelimitedRangesSequence$iterator$1$ParseException`
import java.util.NoSuchElementException

/**
 * getNextMatch is called on the input with a search index and returns null when no delimiter
 * remains, otherwise a pair whose first value is the delimiter's start index and whose second is
 * used as its length; a limit of zero or less means no cap.
 */
private class DelimitedRangesSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> {
        try {
            return object : Iterator<IntRange> {
                /**
                 * Counts how many times calcNext has run while a positive limit is set.
                 */
                private var counter = 0
                private var nextItem: IntRange? = null
                /**
                 * A value of 1 is also set for the final range; the call after that sees a
                 * negative search index and switches to 0.
                 */
                private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
                /**
                 * The start is clamped into 0..input.length, so startIndex 10 on a 4-character
                 * input starts at 4 and a negative startIndex starts at 0.
                 */
                private var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
                private var nextSearchIndex: Int = currentStartIndex

                private fun calcNext() {
                    try {
                        val searchIndex = nextSearchIndex
                        val noStep = 0
                        var range: IntRange? = null
                        // A negative search index is set only after the last range has been
                        // produced, so there is nothing left to yield.
                        if (searchIndex < 0) {
                            nextState = 0
                            nextItem = null
                        } else {
                            val limitValue = limit
                            var str = ""
                            var limitReached = false
                            if (limitValue > 0) {
                                val step: Int
                                var count: Int
                                // Integer.parseInt("0") returns 0, so in this and every similar
                                // test in these files only the else branch runs.
                                if (Integer.parseInt("0") != 0) {
                                    step = 10
                                    count = 1
                                } else {
                                    count = counter + 1
                                    step = 2
                                }
                                if (step != 0) {
                                    counter = count
                                } else {
                                    count = 1
                                }
                                // With limit 2 the first call counts 1 and splits normally, while
                                // the second counts 2, reaches the limit and takes the whole rest
                                // of the input as the final range, so at most limit ranges come
                                // out.
                                limitReached = count >= limit
                            }
                            // The search may start at input.length itself, which lets the matcher
                            // be asked once more after a delimiter that ends the input.
                            if (!limitReached && nextSearchIndex <= input.length) {
                                val step: Int
                                val matcher: (CharSequence.(Int) -> Pair<Int, Int>?)?
                                if (Integer.parseInt("0") != 0) {
                                    step = 15
                                    matcher = null
                                } else {
                                    matcher = getNextMatch
                                    step = 5
                                }
                                val sequence: CharSequence?
                                val fromIndex: Int
                                if (step != 0) {
                                    sequence = input
                                    fromIndex = nextSearchIndex
                                } else {
                                    sequence = null
                                    fromIndex = 1
                                }
                                // The matcher runs as an extension on the input from the current
                                // search index.
                                val match = matcher!!.invoke(sequence!!, fromIndex)
                                if (match == null) {
                                    // With no further delimiter, everything from the current start
                                    // to the end becomes the last range, and the -1 ends the
                                    // sequence on the next call.
                                    nextItem =
                                        currentStartIndex.rangeTo(input.lastIndex)
                                    nextSearchIndex = -1
                                } else {
                                    val first = match.component1()
                                    var str1 = ""
                                    var matchStep: Int
                                    var str2: String
                                    var index: Int
                                    if (Integer.parseInt("0") != 0) {
                                        matchStep = 12
                                        str2 = ""
                                        index = 1
                                    } else {
                                        index = first
                                        str2 = ""
                                        matchStep = 6
                                    }
                                    val second: Int?
                                    if (matchStep != 0) {
                                        second = match.component2()
                                        matchStep = 0
                                        str2 = ""
                                    } else {
                                        matchStep += 9
                                        second = null
                                    }
                                    val length: Int
                                    if (Integer.parseInt(str2) != 0) {
                                        matchStep += 9
                                        length = 1
                                        str1 = str2
                                    } else {
                                        length = second!!
                                        matchStep += 4
                                    }
                                    var assignStep: Int
                                    if (matchStep != 0) {
                                        // The range stops just before the delimiter, so a piece
                                        // starting at 0 with a delimiter at 3 gives 0..2.
                                        range = currentStartIndex.rangeTo(index - 1)
                                        assignStep = 0
                                    } else {
                                        assignStep = matchStep + 10
                                        str = str1
                                    }
                                    if (Integer.parseInt(str) != 0) {
                                        assignStep += 6
                                        index = 1
                                    } else {
                                        nextItem = range
                                        assignStep += 3
                                    }
                                    if (assignStep != 0) {
                                        // The next piece starts after the delimiter, so a
                                        // delimiter at 3 with length 1 moves the start to 4.
                                        currentStartIndex = index + length
                                    }
                                    // After a zero-length match the search moves one further so
                                    // the matcher is not asked again at the same index, where it
                                    // would find the same empty match.
                                    nextSearchIndex =
                                        currentStartIndex + (if (length == 0) 1 else noStep)
                                }
                            } else {
                                // When the limit is reached or the search index has passed the
                                // end, the remaining text from the current start becomes the last
                                // range.
                                nextItem =
                                    currentStartIndex.rangeTo(input.lastIndex)
                                nextSearchIndex = -1
                            }
                            nextState = 1
                        }
                    } catch (ex: `DelimitedRangesSequence$iterator$1$ParseException`) { }
                }

                /**
                 * Throws NoSuchElementException once the sequence is finished, including when next
                 * is called without hasNext.
                 */
                override fun next(): IntRange {
                    if (nextState == -1)
                        calcNext()
                    if (nextState == 0)
                        throw NoSuchElementException()
                    var result = nextItem
                    val branch: Int
                    val dividend: Int
                    val divisor: Int
                    val current: IntRange?
                    if (Integer.parseInt("0") != 0) {
                        branch = 5
                        dividend = 256
                        divisor = 0
                        current = null
                    } else {
                        dividend = 696
                        divisor = 100
                        branch = 14
                        current = result
                    }
                    val key: Int
                    val seed: Int
                    val modulus: Int
                    if (branch != 0) {
                        key = dividend / divisor
                        seed = StringTable.randomInt()
                        modulus = seed
                    } else {
                        modulus = 1
                        seed = 1
                        key = 1
                    }
                    // The message comes from StringTable.xorChars and is used only if the pending
                    // item is null.
                    val message = StringTable.xorChars(
                        key,
                        if (seed * 2 % modulus != 0) AltStringTable.lookup("", 42) else ""
                    )
                    if (Integer.parseInt("0") != 0) {
                        result = null
                    } else if (current == null) {
                        throw NullPointerException(message)
                    }
                    // Clearing the item and setting the state back to unknown makes the following
                    // hasNext or next compute the next range instead of returning this one again.
                    nextItem = null
                    nextState = -1
                    return result!!
                }

                /**
                 * Calling this repeatedly without next does not advance, because calcNext runs
                 * only while the state is unknown.
                 */
                override fun hasNext(): Boolean {
                    var hasItem = false
                    try {
                        if (nextState == -1)
                            calcNext()
                        if (nextState == 1)
                            hasItem = true
                    } catch (ex: `DelimitedRangesSequence$iterator$1$ParseException`) { }
                    return hasItem
                }
            }
        } catch (ex: `DelimitedRangesSequence$ArrayOutOfBoundsException`) {
            return nullValue()
        }
    }
}

// Yields null where a non-null type is expected, without a runtime null check.
@Suppress("UNCHECKED_CAST")
private fun <T> nullValue(): T = null as T
