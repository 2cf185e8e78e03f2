package com.dormevan.security.crypto

/** The AES-128 cipher's errors: a cipher that fails with this hands back no result. */
class AES128 {
    open class NullPointerException : RuntimeException()
}
