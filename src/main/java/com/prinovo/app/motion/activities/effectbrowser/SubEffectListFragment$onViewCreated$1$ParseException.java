/*
 * Empty RuntimeException subclass; instances it creates have no message.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class SubEffectListFragment$onViewCreated$1$ParseException extends RuntimeException {
}
