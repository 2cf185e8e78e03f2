package com.dormevan.theirs;

/**
 * Unchecked exception with only the default constructor, no message or cause.
 */
public class Theirs$ArrayOutOfBoundsException extends RuntimeException {}
