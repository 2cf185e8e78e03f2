/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.evdazo;

public class SampleRateConverter$Exception extends RuntimeException {}
