/*
 * Holds typed references to the views of the effect_item layout, whose root is a ConstraintLayout.
 * inflate builds the layout and hands the root to bind. bind finds five children by id in a fixed
 * order, takes detailLayout from the root itself, and builds the binding only when every lookup
 * succeeds. A missing view ends in a NullPointerException naming its resource. An
 * AddEffectItemBinding$ParseException caught inside bind makes it return null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import cipher.StringCipher;
import codec.StringCodec;
import com.prinovo.app.motion.databinding.AddEffectItemBinding$ParseException;

/**
 * View binding for the effect_item layout.
 */
public final class EffectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView nameText;

  /**
   * The same object as rootView: bind casts the root into it instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView durationText;

  /**
   * Reached only from bind, after each lookup has returned a view.
   */
  private EffectItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageButton menuButton,
      @NonNull final AppCompatImageView thumbnailView, @NonNull final View separatorView,
      @NonNull final TextView nameText, @NonNull final ConstraintLayout detailLayout,
      @NonNull final TextView durationText) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.thumbnailView = thumbnailView;
    this.separatorView = separatorView;
    this.nameText = nameText;
    this.detailLayout = detailLayout;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static EffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached but with parent, so its layout params come from parent. The
    // root is added by hand below when requested.
    View root = inflater.inflate(R.layout.effect_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static EffectItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path reports the id that failed.
    int id;
    try {
      missingId: {
        // The lookup order decides which view is named when several are absent. If both the
        // thumbnail and name ids are missing, thumbnail is reported because it is checked first.
        id = R.id.menuBuutton;
        AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
        if (menuButton == null) {
          break missingId;
        }

        id = R.id.thumbnail;
        AppCompatImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailView == null) {
          break missingId;
        }

        id = R.id.separatorView;
        View separatorView = ViewBindings.findChildViewById(rootView, id);
        if (separatorView == null) {
          break missingId;
        }

        id = R.id.name;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
          break missingId;
        }

        ConstraintLayout detailLayout = (ConstraintLayout) rootView;
        // The parsed value decides which id is looked up next.
        if (Integer.parseInt("0") != 0) {
          id = 1;
          detailLayout = null;
        } else {
          id = R.id.duration;
        }
        TextView durationText = ViewBindings.findChildViewById(rootView, id);
        if (durationText == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout for this cast and for the detailLayout cast above.
        return new EffectItemBinding((ConstraintLayout) rootView, menuButton, thumbnailView,
            separatorView, nameText, detailLayout, durationText);
      }
      // Gives the full resource name (package:id/entry) of the first id that found no view.
      String missingId = rootView.getResources().getResourceName(id);
      // The message prefix is decoded at runtime.
      int seed;
      throw new NullPointerException(StringCipher.Decoder.decode(
          (seed = StringCipher.Decoder.seed()) * 4 % seed != 0
              ? StringCodec.Decoder.decode(60, "")
              : "", 1425).concat(missingId));
    } catch (AddEffectItemBinding$ParseException e) {
      // An AddEffectItemBinding$ParseException raised in the block becomes a null return, hence
      // @Nullable.
      return null;
    }
  }
}
