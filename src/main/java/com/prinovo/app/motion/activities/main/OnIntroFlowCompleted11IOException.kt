/*
 * Extends RuntimeException, not IOException; it carries no message or cause.
 */
package com.prinovo.app.motion.activities.main

class OnIntroFlowCompleted11IOException : RuntimeException()
