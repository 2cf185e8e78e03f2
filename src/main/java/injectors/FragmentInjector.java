package injectors;

import com.prinovo.priteza.ui.PritezaFragment;
import com.prinovo.setup.ui.AppSetupFragment;

/** The fragment component's injector of the setup screen and the privacy policy notice. */
public interface FragmentInjector {
    void inject(AppSetupFragment appSetupFragment);

    void inject(PritezaFragment pritezaFragment);
}
