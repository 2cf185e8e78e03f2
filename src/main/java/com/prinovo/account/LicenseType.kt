package com.prinovo.account

enum class LicenseType {
    ;

    class IOException : RuntimeException()
}
