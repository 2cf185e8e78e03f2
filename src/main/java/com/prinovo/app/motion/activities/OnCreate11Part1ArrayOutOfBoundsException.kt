/*
 * Unchecked exception caught by name in SecondProviderAuthLambda, adding no fields.
 */
package com.prinovo.app.motion.activities

class OnCreate11Part1ArrayOutOfBoundsException : RuntimeException()
