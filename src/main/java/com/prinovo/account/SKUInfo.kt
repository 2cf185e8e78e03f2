/*
 * Immutable value describing a purchasable item, with its benefits and display locations held as
 * sets, compared by value.
 */
package com.prinovo.account

import app.wellafen.Benefit

data class SKUInfo(
    val type: IAPItemType,
    val period: PurchasePeriod,
    val sku: String,
    val expires: Long,
    val benefits : Set<Benefit>,
    val main_option:Boolean,
    val show:Set<PurchaseOptionShowLocation>,
    val default_priority: Int) {
    open class Exception : java.lang.RuntimeException()
}
