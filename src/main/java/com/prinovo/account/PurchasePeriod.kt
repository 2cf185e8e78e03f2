package com.prinovo.account

enum class PurchasePeriod {
    ;

class ArrayOutOfBoundsException : RuntimeException()
}
