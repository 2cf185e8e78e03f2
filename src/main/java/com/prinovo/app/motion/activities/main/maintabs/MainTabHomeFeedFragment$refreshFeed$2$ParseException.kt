package com.prinovo.app.motion.activities.main.maintabs

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `MainTabHomeFeedFragment$refreshFeed$2$ParseException` : RuntimeException()
