/*
 * Holds typed references to the views of the audio_browser_40 layout, whose root is a
 * DrawerLayout. inflate builds the layout and passes its root to bind. bind looks up each required
 * child by id in a fixed order and creates the binding only if every lookup finds a view. The
 * first id that finds nothing is reported in a NullPointerException naming that resource. An
 * ActivityAudiobrowser40Binding$ArrayOutOfBoundsException caught in bind or in the one-argument
 * inflate makes that call return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import cipher.StringCipher;
import codec.StringCodec;
import com.prinovo.app.motion.databinding.ActivityAudiobrowser40Binding$ArrayOutOfBoundsException;

/**
 * View binding for the audio_browser_40 layout.
 */
public final class AudioBrowserBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind also casts this same view into drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView trackList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final View dividerView;

  /**
   * Not looked up by id: bind casts the root view into it, so no missing-view error can come from
   * this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline guideline;

  private AudioBrowserBinding(@NonNull final DrawerLayout rootView,
      @NonNull final Button addButton, @NonNull final ImageButton closeButton,
      @NonNull final RecyclerView trackList, @NonNull final ConstraintLayout toolbarLayout,
      @NonNull final View dividerView, @NonNull final DrawerLayout drawerLayout,
      @NonNull final FrameLayout contentFrame, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final Guideline guideline) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.trackList = trackList;
    this.toolbarLayout = toolbarLayout;
    this.dividerView = dividerView;
    this.drawerLayout = drawerLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent to build layout params
   * from. An ActivityAudiobrowser40Binding$ArrayOutOfBoundsException on this path becomes a null
   * result.
   */
  @Nullable
  public static AudioBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityAudiobrowser40Binding$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  @Nullable
  public static AudioBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater can still use parent to build layout params,
    // but the root itself is returned, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.audio_browser_40, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static AudioBrowserBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    try {
      // Every break leaves this block for the error path after it. Reaching the return means all
      // nine looked-up children exist.
      missingId: {
        id = R.id.addButton;
        Button addButton = ViewBindings.findChildViewById(rootView, id);
        if (addButton == null) {
          break missingId;
        }

        id = R.id.closeButton;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
          break missingId;
        }

        id = R.id.trackList;
        RecyclerView trackList = ViewBindings.findChildViewById(rootView, id);
        if (trackList == null) {
          break missingId;
        }

        id = R.id.toolbarLayout;
        ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout == null) {
          break missingId;
        }

        id = R.id.dividerView;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
          break missingId;
        }

        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        // The parsed value decides which id is looked up next.
        if (Integer.parseInt("0") != 0) {
          id = 1;
          drawerLayout = null;
        } else {
          id = R.id.contentFrame;
        }
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = R.id.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
          break missingId;
        }

        // The root must be a DrawerLayout, since it is cast here for the root field.
        return new AudioBrowserBinding((DrawerLayout) rootView, addButton, closeButton, trackList,
            toolbarLayout, dividerView, drawerLayout, contentFrame, titleText, subtitleText, guideline
            );
      }
      // Turns the failing id into its full resource name of the form package:id/entry. For
      // example, if the titleText lookup broke out, the name ends in id/titleText.
      String missingId = rootView.getResources().getResourceName(id);
      // The message prefix is decoded at runtime.
      int seed;
      throw new NullPointerException(StringCipher.Decoder.decode(
          (seed = StringCipher.Decoder.seed()) * 5 % seed == 0
              ? ""
              : StringCodec.Decoder.decode(82, ""), 637).concat(missingId));
    } catch (ActivityAudiobrowser40Binding$ArrayOutOfBoundsException e) {
      // Any ActivityAudiobrowser40Binding$ArrayOutOfBoundsException raised in the block yields
      // null, which is why bind is marked @Nullable.
      return null;
    }
  }
}
