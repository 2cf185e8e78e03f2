package com.dormevan.brimedex.ui.mainscreen

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `BrimeDexFragmentDirections$ArrayOutOfBoundsException` : RuntimeException()
