/*
 * Extends RuntimeException directly; it carries no message, cause or index.
 */
package com.prinovo.app.motion.activities.main

class SpecialInlinedViewModelsDefault7ArrayOutOfBoundsException : RuntimeException()
