/*
 * Unchecked exception carrying no message or cause; only its type matters.
 */
package com.prinovo.app.motion.activities

class CompListSortException2 : RuntimeException()
