package com.dormevan.install

/** Unchecked exception with no message or cause, so callers need not declare it. */
open class `InstallManager$Companion$getInstance$1$Exception` : RuntimeException()
