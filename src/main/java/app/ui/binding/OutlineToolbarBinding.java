/*
 * Holds typed references to the nineteen child views of the outline toolbar layout, whose root
 * must be a ConstraintLayout. inflate creates the layout from R.layout.outline_toolbar and hands
 * its root to bind. bind finds each child by id in a fixed order and builds the holder only when
 * every lookup succeeds. The first child that cannot be found stops the lookups and raises a
 * NullPointerException whose message ends with that id's resource name. Every field is final and
 * set only in the private constructor, which runs after all lookups pass, so a holder never refers
 * to a partly bound layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.edit.widgets.OutlineScrollerView;
import text.StringTable;

public final class OutlineToolbarBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; callers add or remove this view rather than any of the
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as a plain View because bind takes it from the layout without a cast, so a view of any
   * class can carry this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageButton okButton;

  @NonNull
  public final ImageButton menuButton;

  /**
   * bind casts the found view to OutlineScrollerView, so a different class under outline_scroller
   * raises ClassCastException.
   */
  @NonNull
  public final OutlineScrollerView outlineScroller;

  @NonNull
  public final AppCompatImageButton cancelButton;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private OutlineToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton undoButton, @NonNull ImageButton redoButton,
      @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton,
      @NonNull TextView labelText, @NonNull ImageView previewImage, @NonNull ImageView iconImage,
      @NonNull ImageView thumbImage, @NonNull ImageView overlayImage,
      @NonNull ImageButton deleteButton, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull ImageButton closeButton,
      @NonNull View dividerView, @NonNull AppCompatImageButton okButton,
      @NonNull ImageButton menuButton, @NonNull OutlineScrollerView outlineScroller,
      @NonNull AppCompatImageButton cancelButton, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.labelText = labelText;
    this.previewImage = previewImage;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.overlayImage = overlayImage;
    this.deleteButton = deleteButton;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.closeButton = closeButton;
    this.dividerView = dividerView;
    this.okButton = okButton;
    this.menuButton = menuButton;
    this.outlineScroller = outlineScroller;
    this.cancelButton = cancelButton;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout's own root. With true, the
   * inflater would return parent instead, and bind would search the wrong tree and cast the parent
   * to ConstraintLayout.
   */
  @NonNull
  public static OutlineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outline_toolbar, parent, false);
    if (attachToParent) {
      // Adding the root after inflation gives the same attached result as inflating with attach
      // true, while root stays the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: it either returns a fully populated holder or throws.
   */
  @NonNull
  public static OutlineToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup yields null and the break leaves
    // this block, id names the child that was missing. For example, if undoButton and redoButton
    // are found but zoomInButton is not, id equals R.id.zoomInButton when the message is built.
    missingId: {
      id = R.id.undoButton;
      ImageButton undoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.redoButton;
      ImageButton redoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.zoomInButton;
      ImageButton zoomInButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoomOutButton;
      ImageButton zoomOutButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.overlayImage;
      ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatImageButton okButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.outline_scroller;
      OutlineScrollerView outlineScroller = (OutlineScrollerView) ViewBindings.findChildViewById(rootView, id);
      if (outlineScroller == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatImageButton cancelButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the layout root is
      // any other class; by this point every lookup has already succeeded.
      return new OutlineToolbarBinding((ConstraintLayout) rootView, undoButton, redoButton,
          zoomInButton, zoomOutButton, labelText, previewImage, iconImage, thumbImage, overlayImage,
          deleteButton, leftGuideline, rightGuideline, closeButton, dividerView, okButton,
          menuButton, outlineScroller, cancelButton, valueText);
    }
    // Only reached through a break, so id holds the first id whose child was absent;
    // getResourceName turns it into the package:type/name form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    int key;
    // The prefix comes from StringTable.StringDecoder, with an operand chosen by a test on key().
    // For key 4, 4 * 5 = 20 and 20 % 4 = 0, so the literal empty string is passed. A key of 0
    // would make the modulo throw ArithmeticException first.
    throw new NullPointerException(StringTable.StringDecoder.decode((key = StringTable.StringDecoder.key()) * 5 % key != 0
        ? StringTable.StringDecoder.decode("", 119)
        : "", -57).concat(missingId));
  }
}
