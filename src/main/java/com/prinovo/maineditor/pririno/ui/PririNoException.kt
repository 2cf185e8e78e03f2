/*
 * Open unchecked RuntimeException with no message or cause, which subclasses can extend.
 */
package com.prinovo.maineditor.pririno.ui

open class PririNoException : RuntimeException()
