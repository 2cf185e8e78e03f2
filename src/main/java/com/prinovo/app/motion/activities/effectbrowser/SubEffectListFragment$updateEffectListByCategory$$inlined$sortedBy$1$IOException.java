/*
 * Empty unchecked exception; only its no-argument constructor exists.
 */
package com.prinovo.app.motion.activities.effectbrowser;

public class SubEffectListFragment$updateEffectListByCategory$$inlined$sortedBy$1$IOException extends RuntimeException {
}
