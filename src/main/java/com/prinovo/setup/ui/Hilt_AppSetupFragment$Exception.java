/*
 * Empty unchecked exception that ExportSettings methods catch, then return null.
 */
package com.prinovo.setup.ui;

public class Hilt_AppSetupFragment$Exception extends RuntimeException {}
