/*
 * Unchecked exception caught by AccountOptionsClickListener, DismissLambda and ProviderAuthLambda.
 */
package com.prinovo.app.motion.activities

class OnCreate8Part11ParseException : RuntimeException()
