package com.dormevan.security.crypto

/** Holds the unchecked exception that callers import from AES128. */
class AES128 {
    open class NullPointerException : RuntimeException()
}
