/*
 * Unchecked exception type carrying no message, cause or extra state.
 */
package com.prinovo.app.motion.activities.main.maintabs.projectlist.ui.utils;

public class ProjectListFilterTypeCompanionException extends RuntimeException {}
