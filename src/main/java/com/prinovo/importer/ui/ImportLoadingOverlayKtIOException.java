package com.prinovo.importer.ui;

/**
 * Bare RuntimeException subtype, distinct only by its type.
 */
public class ImportLoadingOverlayKtIOException extends RuntimeException {
}
