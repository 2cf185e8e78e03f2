/*
 * Binds the video_item layout: a LinearLayout root with title, subtitle and duration texts and a
 * VideoView. bind looks up those four children in order and throws NullPointerException naming the
 * first missing one. contentLayout is not looked up; it is the root layout itself, so it and
 * getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

public final class VideoItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final LinearLayout contentLayout;

  public final AppCompatTextView durationText;

  public final VideoView videoView;

  private VideoItemBinding(LinearLayout rootView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, LinearLayout contentLayout,
      AppCompatTextView durationText, VideoView videoView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.durationText = durationText;
    this.videoView = videoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to parent only when attachToParent is true. parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoItemBinding bind(View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.videoTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A non-LinearLayout root therefore
      // throws ClassCastException after title and subtitle are found but before durationText is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;
      LinearLayout contentLayout;
      // Integer.parseInt("0") throws NumberFormatException.
      if (Integer.parseInt("0") != 0) {
        id = 1;
        contentLayout = null;
      } else {
        // parseInt of "0" yields 0, so this branch runs. It sets the durationText id for the
        // lookup below and makes contentLayout the root layout.
        id = R.id.durationText;
        contentLayout = rootLayout;
      }

      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootLayout is passed twice, as the root and as contentLayout.
      return new VideoItemBinding(rootLayout, titleText, subtitleText, contentLayout,
          durationText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int seed;
    // The message is the TextCodes.PrimaryTable.decode result with the missing view's resource
    // name appended.
    throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.randomInt()) * 5 % seed != 0
        ? TextCodes.PrimaryTable.decode("", 0x63) : "", 168).concat(missingId));
  }
}
