package com.prinovo.app.motion.activities

/**
 * Unchecked exception, open to subclasses, adding no state of its own.
 */
open class MyAccountActivityPurchaseStateObserver1ParseException : RuntimeException()
