/*
 * Declares an unchecked exception type that adds no fields or behavior.
 */
package com.prinovo.rendering.domain.entities;

public class WatermarkOptions$ArrayOutOfBoundsException extends RuntimeException {}
