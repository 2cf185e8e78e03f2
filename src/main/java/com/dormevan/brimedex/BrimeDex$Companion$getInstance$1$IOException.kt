package com.dormevan.brimedex

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `BrimeDex$Companion$getInstance$1$IOException` : RuntimeException()
