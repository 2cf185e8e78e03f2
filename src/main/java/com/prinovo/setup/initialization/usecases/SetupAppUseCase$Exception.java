/*
 * Empty RuntimeException subclass; callers need not declare it in throws clauses.
 */
package com.prinovo.setup.initialization.usecases;

public class SetupAppUseCase$Exception extends RuntimeException {}
