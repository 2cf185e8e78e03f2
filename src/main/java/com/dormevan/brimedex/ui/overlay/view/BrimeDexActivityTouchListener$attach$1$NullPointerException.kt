package com.dormevan.brimedex.ui.overlay.view

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `BrimeDexActivityTouchListener$attach$1$NullPointerException` : RuntimeException()
