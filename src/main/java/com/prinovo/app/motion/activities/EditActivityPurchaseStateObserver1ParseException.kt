/*
 * Declares an unchecked exception type with no message or fields.
 */
package com.prinovo.app.motion.activities

class EditActivityPurchaseStateObserver1ParseException : RuntimeException()
