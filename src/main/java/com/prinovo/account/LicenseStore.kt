package com.prinovo.account

enum class LicenseStore {
    ;

    class Exception : RuntimeException()
}
