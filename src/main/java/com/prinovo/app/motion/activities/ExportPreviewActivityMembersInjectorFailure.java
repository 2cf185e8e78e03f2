package com.prinovo.app.motion.activities;

/**
 * Unchecked exception that the export preview field injector catches and ignores.
 */
public class ExportPreviewActivityMembersInjectorFailure extends RuntimeException {}
