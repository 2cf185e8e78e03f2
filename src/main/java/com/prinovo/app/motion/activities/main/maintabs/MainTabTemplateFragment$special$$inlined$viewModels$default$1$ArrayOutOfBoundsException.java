/*
 * Unchecked exception type with no fields and only the implicit constructor.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$special$$inlined$viewModels$default$1$ArrayOutOfBoundsException
        extends RuntimeException {}
