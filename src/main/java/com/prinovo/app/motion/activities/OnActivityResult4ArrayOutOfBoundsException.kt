/*
 * Unchecked exception type adding no fields or behaviour to RuntimeException.
 */
package com.prinovo.app.motion.activities

class OnActivityResult4ArrayOutOfBoundsException : RuntimeException()
