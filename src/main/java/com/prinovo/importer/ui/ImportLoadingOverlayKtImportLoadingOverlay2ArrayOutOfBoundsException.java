package com.prinovo.importer.ui;

/**
 * RuntimeException subclass adding no fields, constructors or methods.
 */
public class ImportLoadingOverlayKtImportLoadingOverlay2ArrayOutOfBoundsException extends RuntimeException {
}
