package com.prinovo.importer.ui;

/**
 * Empty unchecked exception type relying entirely on RuntimeException.
 */
public class ImportLoadingOverlayKtImportLoadingOverlayPreview1IOException extends RuntimeException {
}
