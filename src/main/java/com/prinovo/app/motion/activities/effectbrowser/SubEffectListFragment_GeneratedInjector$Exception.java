/*
 * Member-less RuntimeException subclass with only the implicit no-argument constructor.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class SubEffectListFragment_GeneratedInjector$Exception extends RuntimeException {
}
