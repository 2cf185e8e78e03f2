/*
 * Extends RuntimeException directly; it carries no message or cause.
 */
package com.prinovo.app.motion.activities.main

class SetupTabsBinding1ParseException : RuntimeException()
