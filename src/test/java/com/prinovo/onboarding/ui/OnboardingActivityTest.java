/*
 * Robolectric tests of the onboarding screen. Skipping through the view model stores the
 * completed-or-skipped flag and finishes the activity. It also leaves a result code that the
 * onboarding contract parses as true. The second test drives the player lifecycle observer
 * directly with a resume event, for a player that is not to play.
 */
package com.prinovo.onboarding.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.exoplayer2.ExoPlayer;
import com.prinovo.app.motion.activities.main.OnboardingContract;
import com.prinovo.app.motion.persist.PersistSettings;
import com.prinovo.onboarding.ui.components.PlayerLifecycleObserver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void skippingOnboardingStoresItAndReturnsSuccessToTheContract() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // A ViewModelProvider on the activity returns the instance the screen already holds, so
        // the skip acts on the live screen.
        OnboardingViewModel viewModel = new ViewModelProvider(activity).get(OnboardingViewModel.class);

        viewModel.onSkipClicked();
        // The skip's effects are checked only after the main looper has run every pending task.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PersistSettings.INSTANCE.getOnboardingCompletedOrSkipped());
        assertTrue(activity.isFinishing());
        // Only the result code is given to the contract; its data argument is null.
        assertTrue(new OnboardingContract().parseResult(shadowOf(activity).getResultCode(), null));
    }

    /** A page's video that is not to play (the pager's neighbour of the shown page) stays paused when the screen resumes. */
    @Test
    public void resumingLeavesAVideoThatIsNotToPlayPaused() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ExoPlayer player = new ExoPlayer.Builder(activity).build();

        // The supplier answers false, so resuming must not start playback. playWhenReady stays at
        // the builder's default of false.
        new PlayerLifecycleObserver(player, () -> false).onStateChanged(activity, Lifecycle.Event.ON_RESUME);

        assertFalse(player.getPlayWhenReady());
        // Releasing the player keeps it from outliving the test.
        player.release();
    }
}
