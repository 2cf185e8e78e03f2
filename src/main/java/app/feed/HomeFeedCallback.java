/*
 * Single-method callback that receives a MainTabTemplateFragment through onHomeFeedLoaded.
 */
package app.feed;

import com.prinovo.app.motion.activities.main.maintabs.MainTabTemplateFragment;

public interface HomeFeedCallback {
    void onHomeFeedLoaded(MainTabTemplateFragment homeFeedFragment);
}
