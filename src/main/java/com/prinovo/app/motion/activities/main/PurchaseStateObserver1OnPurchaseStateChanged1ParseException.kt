/*
 * Extends RuntimeException directly; it carries no message or cause.
 */
package com.prinovo.app.motion.activities.main

class PurchaseStateObserver1OnPurchaseStateChanged1ParseException : RuntimeException()
