/*
 * Wraps an unexpected main-function result, and its message ends with the result's simple class
 * name.
 */
package com.dormevan.belbevex.internal

import text.StringTable

data class InvalidMainFunctionResultException(
    val result: Any
) : Exception("${StringTable.decode("", 627)}${result.javaClass.kotlin.simpleName}")
