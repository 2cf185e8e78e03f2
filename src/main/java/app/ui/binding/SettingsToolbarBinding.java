/*
 * Holds typed references to the views of the settings_toolbar layout: back and menu buttons, a
 * content row and a fragment container under a ConstraintLayout root. Both inflate overloads build
 * the layout and go through bind. bind looks up the four children by id and throws a
 * NullPointerException naming the first missing one. Only the one-argument inflate can return
 * null, when it catches an ActivitySettingsBinding$NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import cipher.StringCipher;
import codec.StringCodec;
import com.prinovo.app.motion.databinding.ActivitySettingsBinding$NullPointerException;

/**
 * View binding for the settings_toolbar layout.
 */
public final class SettingsToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton menuButton;

  /**
   * A FrameLayout found by id among the root's children, which bind requires to exist.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Reached only from bind after all four lookups succeed.
   */
  private SettingsToolbarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton backButton, @NonNull final LinearLayout contentLayout,
      @NonNull final ImageButton menuButton, @NonNull final FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.menuButton = menuButton;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. If an ActivitySettingsBinding$NullPointerException
   * is thrown on that path, this returns null, unlike the other overload.
   */
  @Nullable
  public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivitySettingsBinding$NullPointerException e) {
      return null;
    }
  }

  @NonNull
  public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsToolbarBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it holds the failing id once the block is left by a break.
    int id;
    // Order is back button, content row, menu button, fragment container. The first one absent in
    // that sequence is the one reported.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new SettingsToolbarBinding((ConstraintLayout) rootView, backButton, contentLayout,
          menuButton, fragmentContainer);
    }
    // Full resource name (package:id/entry) of the failing id, used as the tail of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at runtime.
    int seed;
    throw new NullPointerException(StringCipher.Decoder.decode(
        (seed = StringCipher.Decoder.seed()) * 5 % seed != 0 ? StringCodec.Decoder.decode(15, "")
            : "", 67).concat(missingId));
  }
}
