/*
 * Sealed purchase-state hierarchy, with UnknownPurchaseState as a stateless singleton subtype.
 */
package com.prinovo.account

sealed class PurchaseState {

    object UnknownPurchaseState : PurchaseState()

}
