/*
 * Unchecked exception type with no body; constructed through the default constructor.
 */
package com.prinovo.setup.initialization.usecases;

public class SetUpState$Exception extends RuntimeException {}
