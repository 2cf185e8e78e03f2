package com.prinovo.account

import app.wellafen.PurchaseError

/** Thrown when the billing client can't be had; carries the store's error code. */
open class IAPBillingClientErrorException(private val error: PurchaseError) : RuntimeException(error.message), PurchaseError {
    override val code: Int
        get() = error.code

    override val subCode: Int?
        get() = error.subCode
}
