package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.FragmentVolumeEditBinding$ParseException;

import text.TextDecoder;
import util.StringDecoder;

public final class VolumeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeValue;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final ImageView volumeIcon;

  private VolumeEditBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar volumeSeekBar,
      @NonNull TextView volumeValue, @NonNull ImageView volumeIcon,
      @NonNull TextView volumeLabel) {
    this.rootView = rootView;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeValue = volumeValue;
    this.volumeIcon = volumeIcon;
    this.volumeLabel = volumeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VolumeEditBinding bind(@NonNull View rootView) {
    try {
      int id;
      missingId: {
        id = R.id.volumeSeekBar;
        SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
        if (volumeSeekBar == null) {
          break missingId;
        }

        id = R.id.volumeValue;
        TextView volumeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (volumeValue == null) {
          break missingId;
        }

        id = R.id.volumeIcon;
        ImageView volumeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (volumeIcon == null) {
          break missingId;
        }

        id = R.id.volumeLabel;
        TextView volumeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (volumeLabel == null) {
          break missingId;
        }

        return new VolumeEditBinding((ConstraintLayout) rootView, volumeSeekBar, volumeValue,
            volumeIcon, volumeLabel);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int key;
      // The message prefix is stored encoded and decoded at runtime.
      throw new NullPointerException(TextDecoder.decode((key = TextDecoder.seed()) * 4 % key == 0
          ? "\u0001$=<9?5s&0'\"1+??|+7:w!ujpm&NL3*" : StringDecoder.decode(27, "\ud826\ude26"), -20)
          .concat(missingId));
    } catch (FragmentVolumeEditBinding$ParseException e) {
      return null;
    }
  }
}
