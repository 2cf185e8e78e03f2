/*
 * Empty RuntimeException subclass; instances have no message or cause.
 */
package com.prinovo.app.motion.activities.main.maintabs.util;

public class ProjectListHostUtilKtException extends RuntimeException {}
