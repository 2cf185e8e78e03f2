/*
 * Binds a ConstraintLayout of recording and playback controls: record, play, stop, pause, rewind,
 * forward, skip and mute image buttons, a LevelMeterView and two containers. Only bind is offered,
 * so the caller supplies an already inflated root. bind requires every button and the level meter
 * and throws a NullPointerException naming the first missing id. The meter card and controls
 * layout are fetched without a check and may be null in the finished binding.
 */
package app.ui.binding;

import com.prinovo.app.motion.R;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.widget.LevelMeterView;
import util.StringDecoder;
import text.TextDecoder;

public final class RecorderControlsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * May be null when the bound layout has no controls_layout view, so callers must check before
   * use.
   */
  public final ConstraintLayout controlsLayout;

  public final ImageButton forwardButton;

  /**
   * May be null, like controlsLayout, because bind does not require a meter_card view.
   */
  public final CardView meterCard;

  public final LevelMeterView levelMeter;

  public final ImageButton muteButton;

  public final ImageButton pauseButton;

  public final ImageButton playButton;

  public final ImageButton recordButton;

  public final ImageButton rewindButton;

  public final ImageButton skipButton;

  public final ImageButton stopButton;

  /**
   * The parameters follow the lookup order in bind rather than the field declaration order, and
   * the call at the end of bind passes them in this order.
   */
  private RecorderControlsBinding(ConstraintLayout rootView, ImageButton recordButton,
      CardView meterCard, ImageButton playButton, ConstraintLayout controlsLayout,
      ImageButton stopButton, ImageButton pauseButton, ImageButton rewindButton,
      ImageButton forwardButton, ImageButton skipButton, ImageButton muteButton,
      LevelMeterView levelMeter) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.forwardButton = forwardButton;
    this.meterCard = meterCard;
    this.levelMeter = levelMeter;
    this.muteButton = muteButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.recordButton = recordButton;
    this.rewindButton = rewindButton;
    this.skipButton = skipButton;
    this.stopButton = stopButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecorderControlsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.record_button;
      ImageButton recordButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.record_button);
      if (recordButton == null) {
        break missingId;
      }

      // The meter card is optional and may be null.
      View meterCardView;
      // Integer.parseInt("0") is 0, so the meter_card lookup always runs; a null result passes
      // through the cast unchanged.
      if (Integer.parseInt("0") != 0) {
        meterCardView = null;
      } else {
        // id is not updated for this lookup, so the meter card can never be the view named in the
        // error message.
        meterCardView = ViewBindings.findChildViewById(rootView, R.id.meter_card);
      }
      CardView meterCard = (CardView) meterCardView;

      id = R.id.play_button;
      ImageButton playButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.play_button);
      if (playButton == null) {
        break missingId;
      }

      // The controls layout is optional and may be null.
      View controlsLayoutView;
      if (Integer.parseInt("0") != 0) {
        controlsLayoutView = null;
      } else {
        // Same pattern as the meter card: no id update and no null check, so the binding may hold
        // a null controlsLayout.
        controlsLayoutView = ViewBindings.findChildViewById(rootView, R.id.controls_layout);
      }
      ConstraintLayout controlsLayout = (ConstraintLayout) controlsLayoutView;

      id = R.id.stop_button;
      ImageButton stopButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.stop_button);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageButton pauseButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.pause_button);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.rewind_button;
      ImageButton rewindButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.rewind_button);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageButton forwardButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.forward_button);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      ImageButton skipButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.skip_button);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.mute_button;
      ImageButton muteButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, R.id.mute_button);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.level_meter;
      LevelMeterView levelMeter =
          (LevelMeterView) ViewBindings.findChildViewById(rootView, R.id.level_meter);
      if (levelMeter == null) {
        break missingId;
      }

      // Reached only when all nine required views were found; the two optional ones are passed as
      // found, possibly null.
      return new RecorderControlsBinding((ConstraintLayout) rootView, recordButton, meterCard,
          playButton, controlsLayout, stopButton, pauseButton, rewindButton, forwardButton,
          skipButton, muteButton, levelMeter);
    }
    // Receives the last required id assigned, for example the level_meter id when every button
    // exists but the meter view does not.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at run time.
    int key;
    throw new NullPointerException(StringDecoder.PrimaryTable.decode(24,
        (key = StringDecoder.PrimaryTable.key()) * 4 % key != 0
            ? TextDecoder.SecondaryTable.decode("", 23) : "").concat(missingId));
  }
}
