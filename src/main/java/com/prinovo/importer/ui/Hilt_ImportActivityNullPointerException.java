package com.prinovo.importer.ui;

/**
 * Unchecked exception that HiltActivityBase catches and discards throughout its methods.
 */
public class Hilt_ImportActivityNullPointerException extends RuntimeException {
}
