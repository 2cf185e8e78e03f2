/*
 * RuntimeException subclass declaring no members; implicit no-argument constructor only.
 */
package com.prinovo.app.motion.activities.main.maintabs;

public class MainTabTemplateFragment$special$$inlined$viewModels$default$5$ArrayOutOfBoundsException
        extends RuntimeException {}
