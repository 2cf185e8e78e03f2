/*
 * Holds typed references to the 33 child views of one layout whose root is a ConstraintLayout.
 * These include lists, panels, frames, a pager, tabs and a TryIcon view. The static bind method
 * looks up each child by resource id in declaration order and aborts at the first miss by throwing
 * a NullPointerException that ends with that view's resource name. When every lookup succeeds,
 * bind hands the root and all children to the private constructor, which stores them in final
 * fields. getRoot returns that root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.activities.edit.TryIcon;
import com.google.android.material.tabs.TabLayout;

import codec.TextCodec;
/**
 * Instances come only from bind, because the constructor is private and no inflate method exists
 * here; callers inflate the layout themselves and pass its root in.
 */
public final class EditScreenBinding2 implements ViewBinding {
  @NonNull
  public final RecyclerView presetList;

  /**
   * A nested ConstraintLayout found by id, separate from the root that getRoot returns;
   * settingsLayout is another one of the same kind.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView effectList;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout toolbarPanel;

  @NonNull
  public final LinearLayout chipPanel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout sectionPanelA;

  @NonNull
  public final LinearLayout sectionPanelB;

  @NonNull
  public final LinearLayout sectionPanelC;

  @NonNull
  public final LinearLayout sectionPanelD;

  @NonNull
  public final LinearLayout sectionPanelE;

  @NonNull
  public final LinearLayout sectionPanelF;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final TabLayout tabs;

  /**
   * Typed as a view class from the edit-activity package, so the layout element with this id must
   * be that class for bind's assignment to succeed.
   */
  @NonNull
  public final TryIcon tryIcon;

  /**
   * Takes 34 arguments, the root plus the 33 children, in the same order the lookups run in bind.
   * Fourteen parameters are LinearLayouts, four are FrameLayouts and three are RecyclerViews, so a
   * swapped argument among them would compile and silently bind the wrong view.
   */
  private EditScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView presetList,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView effectList,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull RecyclerView thumbnailList, @NonNull LinearLayout footerPanel,
      @NonNull CardView cardContainer, @NonNull Button actionButton,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayout contentPanel,
      @NonNull LinearLayout toolbarPanel, @NonNull LinearLayout chipPanel,
      @NonNull ImageView iconImage, @NonNull LinearLayout infoPanel,
      @NonNull LinearLayout bottomPanel, @NonNull ViewPager pager,
      @NonNull ImageButton closeButton, @NonNull FrameLayout overlayFrame,
      @NonNull ImageView previewImage, @NonNull ConstraintLayout settingsLayout,
      @NonNull TextView statusText, @NonNull LinearLayout sectionPanelA,
      @NonNull LinearLayout sectionPanelB, @NonNull LinearLayout sectionPanelC,
      @NonNull LinearLayout sectionPanelD, @NonNull LinearLayout sectionPanelE,
      @NonNull LinearLayout sectionPanelF, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree, @NonNull TabLayout tabs,
      @NonNull TryIcon tryIcon) {
    // The root is kept apart from the child fields and is the object that bind received, already
    // cast to ConstraintLayout.
    this.rootLayout = rootView;
    this.presetList = presetList;
    this.headerLayout = headerLayout;
    this.effectList = effectList;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.thumbnailList = thumbnailList;
    this.footerPanel = footerPanel;
    this.cardContainer = cardContainer;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentPanel = contentPanel;
    this.toolbarPanel = toolbarPanel;
    this.chipPanel = chipPanel;
    this.iconImage = iconImage;
    this.infoPanel = infoPanel;
    this.bottomPanel = bottomPanel;
    this.pager = pager;
    this.closeButton = closeButton;
    this.overlayFrame = overlayFrame;
    this.previewImage = previewImage;
    this.settingsLayout = settingsLayout;
    this.statusText = statusText;
    this.sectionPanelA = sectionPanelA;
    this.sectionPanelB = sectionPanelB;
    this.sectionPanelC = sectionPanelC;
    this.sectionPanelD = sectionPanelD;
    this.sectionPanelE = sectionPanelE;
    this.sectionPanelF = sectionPanelF;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.tabs = tabs;
    this.tryIcon = tryIcon;
  }

  /**
   * Returns the exact view passed to bind, so callers can add it to a parent or set it as content.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * rootView must be the layout's root itself, because every lookup searches only its descendants
   * and the final cast requires it to be a ConstraintLayout.
   */
  @NonNull
  public static EditScreenBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id left at the failing view. For example, if the first twelve views are
    // found and chipPanel is missing, id is R.id.chipPanel when the break runs. The remaining
    // twenty lookups are never made, and the message names chipPanel's resource.
    missingId: {
      id = R.id.presetList;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to RecyclerView at this assignment, so a view of another class under this id throws
      // ClassCastException before the null check runs.
      RecyclerView presetList = ViewBindings.findChildViewById(rootView, id);
      if (presetList == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.effectList;
      RecyclerView effectList = ViewBindings.findChildViewById(rootView, id);
      if (effectList == null) {
        break missingId;
      }

      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.thumbnailList;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.footerPanel;
      LinearLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The view under this id must be an AppCompatTextView, not just any TextView, since the
      // result is cast to that type here.
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.toolbarPanel;
      LinearLayout toolbarPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPanel == null) {
        break missingId;
      }

      id = R.id.chipPanel;
      LinearLayout chipPanel = ViewBindings.findChildViewById(rootView, id);
      if (chipPanel == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.bottomPanel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      ConstraintLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sectionPanelA;
      LinearLayout sectionPanelA = ViewBindings.findChildViewById(rootView, id);
      if (sectionPanelA == null) {
        break missingId;
      }

      id = R.id.sectionPanelB;
      LinearLayout sectionPanelB = ViewBindings.findChildViewById(rootView, id);
      if (sectionPanelB == null) {
        break missingId;
      }

      id = R.id.sectionPanelC;
      LinearLayout sectionPanelC = ViewBindings.findChildViewById(rootView, id);
      if (sectionPanelC == null) {
        break missingId;
      }

      id = R.id.sectionPanelD;
      LinearLayout sectionPanelD = ViewBindings.findChildViewById(rootView, id);
      if (sectionPanelD == null) {
        break missingId;
      }

      id = R.id.sectionPanelE;
      LinearLayout sectionPanelE = ViewBindings.findChildViewById(rootView, id);
      if (sectionPanelE == null) {
        break missingId;
      }

      id = R.id.sectionPanelF;
      LinearLayout sectionPanelF = ViewBindings.findChildViewById(rootView, id);
      if (sectionPanelF == null) {
        break missingId;
      }

      id = R.id.frameOne;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frameTwo;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.frameThree;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // This is the last lookup. When it fails, all 32 earlier views were found and the thrown
      // message names tryIcon's resource.
      id = R.id.tryIcon;
      TryIcon tryIcon = ViewBindings.findChildViewById(rootView, id);
      if (tryIcon == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, and the argument order must stay aligned with the
      // constructor's parameter order.
      return new EditScreenBinding2((ConstraintLayout) rootView, presetList, headerLayout,
          effectList, leftPanel, rightPanel, thumbnailList, footerPanel, cardContainer,
          actionButton, titleText, contentPanel, toolbarPanel, chipPanel, iconImage, infoPanel,
          bottomPanel, pager, closeButton, overlayFrame, previewImage, settingsLayout, statusText,
          sectionPanelA, sectionPanelB, sectionPanelC, sectionPanelD, sectionPanelE, sectionPanelF,
          frameOne, frameTwo, frameThree, tabs, tryIcon);
    }
    // Converts the numeric id into its full resource name for the message. Because this runs only
    // after a break, id always refers to a view that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    int modulus;
    // Both branches of the condition yield decoded text that gets the resource name appended, so
    // the exception message always ends with the missing view's name.
    throw new NullPointerException(TextCodec.PrimaryTable.decode(
        (modulus = TextCodec.PrimaryTable.randomInt()) * 3 % modulus == 0
            ? "\\{`g|xp8k\u007fjitlzd!tjar&pa}b+EI4/"
            : TextCodec.PrimaryTable.decode("\ud835\ude8b", 40), 2193).concat(missingId));
  }
}
