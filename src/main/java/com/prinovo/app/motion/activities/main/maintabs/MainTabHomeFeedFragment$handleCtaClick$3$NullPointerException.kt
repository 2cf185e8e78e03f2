package com.prinovo.app.motion.activities.main.maintabs

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `MainTabHomeFeedFragment$handleCtaClick$3$NullPointerException` : RuntimeException()
