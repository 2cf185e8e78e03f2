package com.dormevan.serialization.json

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `MoshiJsonSerializer$toJson$1$NullPointerException` : RuntimeException()
