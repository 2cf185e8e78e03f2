package com.prinovo.onboarding.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import com.prinovo.app.motion.activities.main.OnboardingContract;
import com.prinovo.app.motion.persist.PersistSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void skippingOnboardingStoresItAndReturnsSuccessToTheContract() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        OnboardingViewModel viewModel = new ViewModelProvider(activity).get(OnboardingViewModel.class);

        viewModel.onSkipClicked();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PersistSettings.INSTANCE.getOnboardingCompletedOrSkipped());
        assertTrue(activity.isFinishing());
        assertTrue(new OnboardingContract().parseResult(shadowOf(activity).getResultCode(), null));
    }
}
