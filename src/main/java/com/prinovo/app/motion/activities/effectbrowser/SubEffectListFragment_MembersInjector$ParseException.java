/*
 * Empty unchecked exception type that declares no state or behaviour.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class SubEffectListFragment_MembersInjector$ParseException extends RuntimeException {
}
