/*
 * Unchecked exception with no members; the database class's override methods catch it and return
 * null.
 */
package com.dormevan.spidersense.data.storageManager.internal;

public class CompleteDebugEventDatabaseNullException extends RuntimeException{
}
