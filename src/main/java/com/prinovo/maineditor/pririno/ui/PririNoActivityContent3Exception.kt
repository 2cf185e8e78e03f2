/*
 * Declares an unchecked exception that carries no message, cause or extra fields.
 */
package com.prinovo.maineditor.pririno.ui

class PririNoActivityContent3Exception : RuntimeException()
