/*
 * Unchecked exception caught by name in RunShowMessageSecondRef, adding no fields.
 */
package com.prinovo.app.motion.activities

class OnActivityResult3ArrayOutOfBoundsException : RuntimeException()
