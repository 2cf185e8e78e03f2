/*
 * Holds typed references to the child views of one layout whose root is a ConstraintLayout, so
 * callers read fields instead of searching the view tree. The static bind method looks up each
 * child by resource id in a fixed order and stops at the first one that is missing. If all are
 * found, it passes them with the root to the private constructor, which only copies them into
 * final fields. Otherwise it throws a NullPointerException whose message ends with the missing
 * view's resource name. getRoot hands back the same root view that bind received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.widget.CameraViewPerspective;
import com.prinovo.widget.ValueSpinner;

import codec.TextCodec;
/**
 * Instances come only from bind, since the constructor is private; this class has no inflate
 * method, so the caller inflates the layout and passes its root in.
 */
public final class CameraPerspectiveBinding implements ViewBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ValueSpinner primarySpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout layoutA;

  @NonNull
  public final ConstraintLayout layoutB;

  @NonNull
  public final CameraViewPerspective perspectiveView;

  @NonNull
  public final ConstraintLayout layoutC;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ValueSpinner secondarySpinner;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * Filled from the view with id R.id.divider, so here the field name and the layout id differ.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView listA;

  @NonNull
  public final SwitchCompat switchA;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RecyclerView listB;

  @NonNull
  public final SwitchCompat switchB;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final View overlayView;

  /**
   * Parameter order matches the lookup order in bind. Several parameters share a type: three
   * ConstraintLayouts, four TextViews, two ValueSpinners, two RecyclerViews, two SwitchCompats and
   * two plain Views. An argument swapped among them would still compile and silently bind the
   * wrong view.
   */
  private CameraPerspectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ValueSpinner primarySpinner,
      @NonNull TextView titleText, @NonNull ConstraintLayout layoutA,
      @NonNull ConstraintLayout layoutB, @NonNull CameraViewPerspective perspectiveView,
      @NonNull ConstraintLayout layoutC, @NonNull TextView labelText,
      @NonNull ValueSpinner secondarySpinner, @NonNull AppCompatTextView captionText,
      @NonNull View dividerView, @NonNull RecyclerView listA, @NonNull SwitchCompat switchA,
      @NonNull TextView valueText, @NonNull RecyclerView listB, @NonNull SwitchCompat switchB,
      @NonNull TextView statusLabel, @NonNull ImageButton menuButton, @NonNull View overlayView) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.primarySpinner = primarySpinner;
    this.titleText = titleText;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.perspectiveView = perspectiveView;
    this.layoutC = layoutC;
    this.labelText = labelText;
    this.secondarySpinner = secondarySpinner;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.listA = listA;
    this.switchA = switchA;
    this.valueText = valueText;
    this.listB = listB;
    this.switchB = switchB;
    this.statusLabel = statusLabel;
    this.menuButton = menuButton;
    this.overlayView = overlayView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * rootView must be the layout's root itself, because the lookups search only its descendants and
   * the final cast requires it to be a ConstraintLayout.
   */
  @NonNull
  public static CameraPerspectiveBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw with id still set. For example, if iconImage is found but
    // primarySpinner is absent, id becomes R.id.primarySpinner, the break runs, and the message
    // names primarySpinner's resource; later views are never looked up.
    missingId: {
      id = R.id.iconImage;
      // findChildViewById returns null rather than throwing when no descendant has the id. Its
      // generic result is cast to ImageView at this assignment, so a view of another class under
      // this id fails with ClassCastException instead of reaching the null check.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.primarySpinner;
      ValueSpinner primarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (primarySpinner == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.layoutA;
      ConstraintLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = R.id.layoutB;
      ConstraintLayout layoutB = ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
        break missingId;
      }

      id = R.id.perspectiveView;
      CameraViewPerspective perspectiveView = ViewBindings.findChildViewById(rootView, id);
      if (perspectiveView == null) {
        break missingId;
      }

      id = R.id.layoutC;
      ConstraintLayout layoutC = ViewBindings.findChildViewById(rootView, id);
      if (layoutC == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.secondarySpinner;
      ValueSpinner secondarySpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondarySpinner == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.listA;
      RecyclerView listA = ViewBindings.findChildViewById(rootView, id);
      if (listA == null) {
        break missingId;
      }

      id = R.id.switchA;
      SwitchCompat switchA = ViewBindings.findChildViewById(rootView, id);
      if (switchA == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.listB;
      RecyclerView listB = ViewBindings.findChildViewById(rootView, id);
      if (listB == null) {
        break missingId;
      }

      id = R.id.switchB;
      SwitchCompat switchB = ViewBindings.findChildViewById(rootView, id);
      if (switchB == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new CameraPerspectiveBinding((ConstraintLayout) rootView, iconImage, primarySpinner,
          titleText, layoutA, layoutB, perspectiveView, layoutC, labelText, secondarySpinner,
          captionText, dividerView, listA, switchA, valueText, listB, switchB, statusLabel,
          menuButton, overlayView);
    }
    // Turns the numeric id into its full resource name for the message. This runs only after a
    // break, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    int modulus;
    // Whichever branch the condition picks, the decoded text has the resource name appended, so
    // the exception message always ends with the missing view's name.
    throw new NullPointerException(TextCodec.PrimaryTable.decode(
        (modulus = TextCodec.PrimaryTable.randomInt()) * 3 % modulus == 0
            ? "Cfcb{}s5drilsiyy>iidu#slro(@N1,"
            : LabelCodec.LabelTable.xorChars(21, "$!%6(\"5-++115;"), 14).concat(missingId));
  }
}
