/*
 * Extends RuntimeException, not IOException; it carries no message or cause.
 */
package com.prinovo.app.motion.activities.main

class SetupHeaderBinding1111IOException : RuntimeException()
