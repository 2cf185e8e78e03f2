/*
 * Unchecked exception type, empty body, implicit no-argument constructor only.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$onViewCreated$1$1$yOffset$2$1$IOException extends RuntimeException {}
