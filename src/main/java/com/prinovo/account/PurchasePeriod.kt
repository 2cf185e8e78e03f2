package com.prinovo.account

/** A billing period: [count] times [unit], e.g. one month. */
data class PurchasePeriod(val count: Int, val unit: Unit) {

    enum class Unit { Year, Month, Week, Day, Hour, Minute }

    companion object {
        fun monthly(): PurchasePeriod = PurchasePeriod(1, Unit.Month)

        fun yearly(): PurchasePeriod = PurchasePeriod(1, Unit.Year)
    }

class ArrayOutOfBoundsException : RuntimeException()
}
