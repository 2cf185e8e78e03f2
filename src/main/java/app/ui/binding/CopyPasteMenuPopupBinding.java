package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.LayerCopyPasteMenuPopupBinding$ParseException;

import util.StringDecoder;

public final class CopyPasteMenuPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageButton copyButton;

  @NonNull
  public final AppCompatImageButton cutButton;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatImageButton duplicateButton;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final AppCompatImageButton moveUpButton;

  @NonNull
  public final AppCompatImageButton moveDownButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatImageButton pasteButton;

  private CopyPasteMenuPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull AppCompatImageButton copyButton,
      @NonNull AppCompatImageButton cutButton, @NonNull AppCompatImageButton deleteButton,
      @NonNull AppCompatImageButton duplicateButton, @NonNull AppCompatImageButton shareButton,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout menuLayout,
      @NonNull AppCompatImageButton moveUpButton, @NonNull AppCompatImageButton moveDownButton,
      @NonNull AppCompatImageButton pasteButton, @NonNull AppCompatButton confirmButton,
      @NonNull AppCompatButton cancelButton, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleView, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.cutButton = cutButton;
    this.deleteButton = deleteButton;
    this.duplicateButton = duplicateButton;
    this.shareButton = shareButton;
    this.topLayout = topLayout;
    this.menuLayout = menuLayout;
    this.moveUpButton = moveUpButton;
    this.moveDownButton = moveDownButton;
    this.pasteButton = pasteButton;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CopyPasteMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (LayerCopyPasteMenuPopupBinding$ParseException e) {
      return null;
    }
  }

  @NonNull
  public static CopyPasteMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layer_copy_paste_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyPasteMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      AppCompatImageButton copyButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.cutButton;
      AppCompatImageButton cutButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cutButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppCompatImageButton deleteButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.duplicateButton;
      AppCompatImageButton duplicateButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (duplicateButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatImageButton shareButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.moveUpButton;
      AppCompatImageButton moveUpButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (moveUpButton == null) {
        break missingId;
      }

      id = R.id.moveDownButton;
      AppCompatImageButton moveDownButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (moveDownButton == null) {
        break missingId;
      }

      id = R.id.pasteButton;
      AppCompatImageButton pasteButton =
          (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      return new CopyPasteMenuPopupBinding((ConstraintLayout) rootView, closeButton, copyButton,
          cutButton, deleteButton, duplicateButton, shareButton, topLayout, menuLayout,
          moveUpButton, moveDownButton, pasteButton, confirmButton, cancelButton, contentLayout,
          titleView, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    int key;
    // The message prefix is stored encoded and decoded at runtime.
    throw new NullPointerException(StringDecoder.decode(51,
        (key = StringDecoder.seed()) * 3 % key != 0 ? StringDecoder.decode(51, "\ud82e\udf7b")
            : "^}fe~v~:iylkv2$&c2,#0h>#?$m\u0007\u000bjq").concat(missingId));
  }
}
