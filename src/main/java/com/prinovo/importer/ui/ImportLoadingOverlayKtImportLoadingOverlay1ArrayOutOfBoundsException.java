package com.prinovo.importer.ui;

/**
 * Unchecked exception with an empty body and no added state.
 */
public class ImportLoadingOverlayKtImportLoadingOverlay1ArrayOutOfBoundsException extends RuntimeException {
}
