/*
 * Unchecked exception caught by several AlightDatabase_Impl methods, each of which returns null
 * when it is caught.
 */
package com.prinovo.room;

public class AlightDatabase_Impl$IOException extends RuntimeException {}
