/*
 * Turns a NetworkError into text in two ways. One is a readable message that carries the error's
 * details, and the other is a short label for its kind. Both branch with a when over the sealed
 * class, which lists all five subclasses. Because of that no else branch is needed, and a new
 * subclass will not compile here until it gets a case.
 */
package com.dormevan.networking

import util.StringDecoder
import util.RandomUtils

/**
 * Builds a prefix from StringDecoder, then appends the error's details. For exceptions that is the
 * message, and a null message is appended as the text "null".
 */
fun <E> NetworkError<E>.describe(): String {
    return when (val error = this) {
        is NetworkError.HttpError -> StringBuilder().apply {
            // Only the HTTP case appends two values, the status code and then the body after a
            // separator, instead of an exception message.
            append(StringDecoder.decode(if (1 * 5 % 1 != 0) StringDecoder.decode("", 104) else "", 1833)); append(error.httpCode); append(StringDecoder.decode(if (3 * 3 % 3 != 0) StringDecoder.decode("", 44) else "", 46)); append(error.data)
        }.toString()
        is NetworkError.IoError -> StringBuilder().apply {
            append(StringDecoder.decode(if (4 * 3 % 4 == 0) { ""
            } else StringDecoder.decode("", 46), 561)); append(error.exception.message)
        }.toString()
        is NetworkError.ParseError -> StringBuilder().apply {
            append(StringDecoder.decode(if (2 * 5 % 2 != 0) { RandomUtils.xorChars(125, "")
            } else "", 28)); append(error.exception.message)
        }.toString()
        is NetworkError.TimeoutError -> StringBuilder().apply {
            append(StringDecoder.decode(if (7 * 5 % 7 == 0) {""
            } else StringDecoder.decode("", 108), 14)); append(error.exception.message)
        }.toString()
        is NetworkError.UnexpectedError -> StringBuilder().apply {
            append(StringDecoder.decode(if (3 * 5 % 3 == 0) {""
            } else RandomUtils.xorChars(27, ""), 2021)); append(error.throwable.message)
        }.toString()
    }
}

/**
 * Returns a label from RandomUtils.xorChars with a separate key for each kind. The label depends
 * only on the kind, never on the code, data or exception the error holds.
 */
fun <E> NetworkError<E>.category(): String {
    return when (this) {
        is NetworkError.HttpError -> RandomUtils.xorChars(150, if (1 * 5 % 1 == 0) { "" } else RandomUtils.xorChars(16, ""))
        is NetworkError.IoError -> RandomUtils.xorChars(136, if (3 * 3 % 3 == 0) { "" } else StringDecoder.decode("", 6))
        is NetworkError.ParseError -> RandomUtils.xorChars(-32, if (3 * 8 % 8 == 0) "" else RandomUtils.xorChars(42, ""))
        is NetworkError.TimeoutError -> RandomUtils.xorChars(55, if (2 * 9 % 9 == 0) {""} else StringDecoder.decode("", 112))
        is NetworkError.UnexpectedError -> RandomUtils.xorChars(561, if (5 * 7 % 7 == 0) { ""
        } else RandomUtils.xorChars(48, ""))
    }
}
