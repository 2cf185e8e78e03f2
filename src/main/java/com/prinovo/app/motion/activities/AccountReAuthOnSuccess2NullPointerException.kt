/*
 * Unchecked exception caught by name in RunShowMessageRef, adding no fields.
 */
package com.prinovo.app.motion.activities

class AccountReAuthOnSuccess2NullPointerException : RuntimeException()
