/*
 * Unchecked exception type that adds nothing beyond RuntimeException's behaviour.
 */
package com.prinovo.setup.ui;

public class AppSetupAction$ParseException extends RuntimeException {}
