package injectors;

import com.prinovo.setup.ui.AppSetupFragment;

/** The fragment component's injector of the setup screen. */
public interface FragmentInjector {
    void inject(AppSetupFragment appSetupFragment);
}
