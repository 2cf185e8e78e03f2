package feed;

import com.prinovo.app.motion.activities.main.maintabs.MainTabProjectListFragment;

/** The fragment component's injector of the projects tab, which EncodedSample casts its component to. */
public interface MainTabProjectListFragmentInjector {
    void inject(MainTabProjectListFragment mainTabProjectListFragment);
}
