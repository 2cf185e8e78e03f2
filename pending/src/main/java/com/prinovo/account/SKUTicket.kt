/*
 * Immutable value holding a ticket type, count and denom, compared by value.
 */
package com.prinovo.account

data class SKUTicket(
    val ticketType: TicketType,
    val count: Int,
    val denom:Int) {
    open class ArrayOutOfBoundsException : java.lang.RuntimeException()
}
