package com.prinovo.account

/** How a purchase flow ended. */
enum class IapEvent {
    /** The store confirmed the purchase. */
    PURCHASED,
    /** The user left the flow. */
    CANCELED,
    /** The store refused or could not be reached. */
    FAILED
}
