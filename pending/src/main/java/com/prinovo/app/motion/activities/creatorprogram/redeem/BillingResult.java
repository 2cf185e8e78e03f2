/*
 * Interface whose one method receives a RedeemTokensActivity instance.
 */
package com.prinovo.app.motion.activities.creatorprogram.redeem;

public interface BillingResult {
    void injectActivity(RedeemTokensActivity activity);
}
