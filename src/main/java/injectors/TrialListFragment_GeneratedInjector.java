package injectors;

import com.prinovo.app.motion.activities.edit.fragments.trialList.TrialListFragment;

/** The fragment component's injector of the ad screen. */
public interface TrialListFragment_GeneratedInjector {
    void injectTrialListFragment(TrialListFragment trialListFragment);
}
