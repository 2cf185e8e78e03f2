/*
 * Unchecked exception with no message or cause of its own.
 */
package com.dormevan.spidersense.domain.entities

class CompleteDebugEventException : RuntimeException()
