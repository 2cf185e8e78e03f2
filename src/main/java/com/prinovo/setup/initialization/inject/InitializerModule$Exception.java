/*
 * Plain RuntimeException subclass with no members; behaves exactly like its parent.
 */
package com.prinovo.setup.initialization.inject;

public class InitializerModule$Exception extends RuntimeException {}
