package com.prinovo.priteza.ui;

/**
 * Unchecked exception caught by InjectableFragment around injection and component lookup.
 */
public class Hilt_PRITEZAFragment$ArrayOutOfBoundsException extends RuntimeException {
}
