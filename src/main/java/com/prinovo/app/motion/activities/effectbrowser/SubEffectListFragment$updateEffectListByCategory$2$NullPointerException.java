/*
 * Unchecked exception declaring no members, so it behaves exactly like RuntimeException.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class SubEffectListFragment$updateEffectListByCategory$2$NullPointerException extends RuntimeException {
}
