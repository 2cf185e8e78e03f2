/*
 * Unchecked exception type that adds nothing to RuntimeException's behavior.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$onViewCreated$1$1$1$5$NullPointerException extends RuntimeException {}
