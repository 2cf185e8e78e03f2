package com.prinovo.account

/** What kind of store item a product is: bought once, or renewed each period. */
enum class IAPItemType {
    InApp,
    Subscription
}
