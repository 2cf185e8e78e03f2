/*
 * Unchecked exception type adding no fields or methods to RuntimeException.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$onViewCreated$1$1$2$1$1$1$Exception extends RuntimeException {}
