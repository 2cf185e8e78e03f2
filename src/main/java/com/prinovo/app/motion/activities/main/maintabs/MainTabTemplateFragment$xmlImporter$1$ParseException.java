/*
 * Unchecked exception with no fields; message and cause are never set.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$xmlImporter$1$ParseException extends RuntimeException {}
