package com.dormevan.spidersense.data.storageManager

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `EventStorageManager$Companion$create$1$IOException` : RuntimeException()
