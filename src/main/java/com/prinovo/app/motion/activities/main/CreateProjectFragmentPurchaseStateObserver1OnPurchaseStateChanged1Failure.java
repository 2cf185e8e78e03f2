/*
 * RuntimeException subclass adding no state; only the implicit constructor exists.
 */
package com.prinovo.app.motion.activities.main;

public class CreateProjectFragmentPurchaseStateObserver1OnPurchaseStateChanged1Failure extends RuntimeException {
}
