/*
 * Unchecked exception type with no members beyond the implicit constructor.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateViewModel_HiltModules_KeyModule_ProvideFactory$ArrayOutOfBoundsException
        extends RuntimeException {}
