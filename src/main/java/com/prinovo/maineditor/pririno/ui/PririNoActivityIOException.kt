/*
 * Unchecked exception with no message or cause, open to subclasses.
 */
package com.prinovo.maineditor.pririno.ui

open class PririNoActivityIOException : RuntimeException()
