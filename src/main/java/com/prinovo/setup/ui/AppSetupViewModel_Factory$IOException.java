/*
 * Unchecked exception extending RuntimeException, not java.io.IOException, with no members.
 */
package com.prinovo.setup.ui;

public class AppSetupViewModel_Factory$IOException extends RuntimeException {}
