/*
 * Builds and holds the views of the new-feature fragment layout. The inflate method creates the
 * view tree, adds it to the parent only when asked, and hands the root to bind. The bind method
 * finds each of the five child views by id, in a fixed order, and stores them in final fields. If
 * a view is absent, it stops at the first gap and throws a NullPointerException naming that
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.NewFeatureFragmentBinding$ParseException;

import text.TextDecoder;
import util.StringDecoder;

public final class NewFeatureFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final VideoView previewVideo;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * not null.
   */
  private NewFeatureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatTextView descriptionView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull VideoView previewVideo) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.previewVideo = previewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewFeatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though the parent still supplies layout
    // params; attaching is done separately just below.
    View root = inflater.inflate(R.layout.new_feature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns null instead of throwing when a ParseException escapes the try block.
   */
  public static NewFeatureFragmentBinding bind(@NonNull View rootView) {
    try {
      // Holds the id of the lookup in progress, so after a break it names the first missing view.
      int id;
      // Any break out of this labeled block skips the constructor and falls through to building
      // the error.
      missingId: {
        id = R.id.headerLayout;
        ConstraintLayout headerLayout =
            (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
          break missingId;
        }

        id = R.id.descriptionView;
        AppCompatTextView descriptionView =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionView == null) {
          break missingId;
        }

        id = R.id.titleView;
        AppCompatTextView titleView =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
          break missingId;
        }

        id = R.id.subtitleView;
        AppCompatTextView subtitleView =
            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
          break missingId;
        }

        id = R.id.previewVideo;
        VideoView previewVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
        if (previewVideo == null) {
          break missingId;
        }

        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException here.
        return new NewFeatureFragmentBinding((ConstraintLayout) rootView, headerLayout,
            descriptionView, titleView, subtitleView, previewVideo);
      }
      // getResourceName returns the full package:type/entry name, which is appended to the message
      // prefix.
      String missingId = rootView.getResources().getResourceName(id);
      // Assigned inside the condition below, which picks which of the two encoded prefixes gets
      // decoded.
      int key;
      // The message prefix is stored encoded and decoded at runtime.
      throw new NullPointerException(TextDecoder.decode((key = TextDecoder.seed()) * 5 % key == 0
          ? "Nmvunfn*yi|{fbtv3b|s`8nsot=W[:!"
          : StringDecoder.decode(74, ",/(|txe`jic746bah8lg<gx\"x\"vr$}+{)(vz}.a"), 3)
          .concat(missingId));
    } catch (NewFeatureFragmentBinding$ParseException e) {
      return null;
    }
  }
}
