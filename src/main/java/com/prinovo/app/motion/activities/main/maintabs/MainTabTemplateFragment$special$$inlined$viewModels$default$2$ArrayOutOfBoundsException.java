/*
 * RuntimeException subclass; empty body, so message and cause stay unset.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$special$$inlined$viewModels$default$2$ArrayOutOfBoundsException
        extends RuntimeException {}
