/*
 * An unchecked exception type that adds nothing to RuntimeException.
 */
package com.prinovo.app.motion.activities.projectlist;

public class ActionShareProjectKtHandleShareLinkInternal2InvokeInlinedGetWrappedHttpsCallableDefault2Exception
        extends RuntimeException {
}
