/*
 * Unchecked exception type adding no fields or behaviour to RuntimeException.
 */
package com.prinovo.app.motion.activities

class OnCreate11Part2ArrayOutOfBoundsException : RuntimeException()
