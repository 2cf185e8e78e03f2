/*
 * Holds typed references to every view of the editing screen's layout so that screen code can
 * reach its toolbars, canvas hosts, export and pause panels, and navigation rows directly. The
 * inflate overloads build the view tree and pass the root to bind. bind looks up each child id in
 * a fixed order, and for views that host an included layout it builds a nested binding immediately
 * with that binding's own bind. An instance is constructed only when every lookup succeeds, so all
 * its fields are non-null. When a view is missing, bind throws NullPointerException with that
 * view's resource name, and one caught exception type turns into a null result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.ActivityEditBinding$ArrayOutOfBoundsException;
import com.prinovo.widget.OutlineTextView;
import com.prinovo.widget.RecyclerViewEx;

import text.StringTable;
import util.StringDecoder;

public final class EditScreenBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to ConstraintLayout only after all children are
   * found.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout actionContainer;

  public final Space actionEdge;

  /**
   * Nested binding for an included layout, not a view. Its own root view is reached through its
   * getRoot, and its children are checked by its bind while this bind runs.
   */
  public final EditScreenBinding2 actionPanel;

  public final TextView actionTitle;

  public final ImageButton actionBack;

  public final ImageButton actionCancel;

  /**
   * Written with the full package name even though AppCompatImageButton is imported, and the
   * constructor parameter uses the short name. Both refer to the same type.
   */
  public final androidx.appcompat.widget.AppCompatImageButton actionOverflow;

  public final ImageButton actionShare;

  public final ImageButton actionUndo;

  public final ImageButton actionRedo;

  /**
   * Nested binding built from the view with id actionToolbar. Any failure inside
   * ToolbarBinding.bind surfaces from this class's bind at that point, before later ids are
   * checked.
   */
  public final ToolbarBinding actionToolbar;

  public final OutlineTextView alphaSeek;

  public final ComposeView composeHost;

  public final TextView actionBody;

  public final FrameLayout bottomSheetContainer;

  public final FrameLayout canvasHost;

  public final FrameLayout canvasRoot;

  public final SurfaceView edgeTopSurface;

  public final FrameLayout exportContainer;

  public final FrameLayout exportPreviewHost;

  /**
   * Nested binding over the export progress panel view. It is built during bind right after its
   * host view is found, so its lookups run between those of exportContainer's siblings.
   */
  public final StatsPanelBinding exportProgressPanel;

  public final Button exportRetryButton;

  public final LinearLayout footerContainer;

  public final View footerShadow;

  public final TextView label;

  public final Space labelSpacer;

  /**
   * Nested binding for the navigation bar include. Like the other binding-typed fields, it is held
   * as the binding object rather than the raw view.
   */
  public final ActivityEditNavbarBinding navBar;

  /**
   * Held as a RecorderControlsBinding built from the view with id navContainer. The field name and
   * the binding type come from different ids and layouts, so code using it reaches the recorder
   * controls' children through this object.
   */
  public final RecorderControlsBinding navContainer;

  public final View navOverlay;

  public final LinearLayout navRow;

  public final TextView offsetText;

  public final FrameLayout pauseContainer;

  public final ImageView pauseImage;

  public final AppCompatTextView pauseTitle;

  public final AppCompatTextView pauseSubtitle;

  public final TextView pauseText;

  public final SurfaceView pauseSurface;

  /**
   * Nested binding created from the propertyGrid view by ImageButtonGridBinding.bind.
   */
  public final ImageButtonGridBinding propertyGrid;

  /**
   * Nested binding created from the propertyPanel view by ToolbarBinding2.bind, one of the last
   * two includes resolved in bind.
   */
  public final ToolbarBinding2 propertyPanel;

  public final RecyclerViewEx propertyRecycler;

  public final ImageButton recordContainer;

  /**
   * Typed as ConstraintLayout, so the view carrying this id must be one or bind fails with
   * ClassCastException at its lookup.
   */
  public final ConstraintLayout statusLabel;

  /**
   * Private so only bind creates instances. The argument order must match the call at the end of
   * bind exactly, because several adjacent parameters share a type and a swap would compile but
   * bind the wrong views.
   */
  private EditScreenBinding(ConstraintLayout rootView,
                            FrameLayout actionContainer, Space actionEdge,
                            EditScreenBinding2 actionPanel, TextView actionTitle,
                            ImageButton actionBack, ImageButton actionCancel,
                            AppCompatImageButton actionOverflow,
                            ImageButton actionShare, ImageButton actionUndo,
                            ImageButton actionRedo, ToolbarBinding actionToolbar,
                            OutlineTextView alphaSeek, ComposeView composeHost,
                            TextView actionBody, FrameLayout bottomSheetContainer,
                            FrameLayout canvasHost, FrameLayout canvasRoot,
                            SurfaceView edgeTopSurface, FrameLayout exportContainer,
                            FrameLayout exportPreviewHost,
                            StatsPanelBinding exportProgressPanel,
                            Button exportRetryButton, LinearLayout footerContainer,
                            View footerShadow, TextView label,
                            Space labelSpacer, ActivityEditNavbarBinding navBar,
                            RecorderControlsBinding navContainer, View navOverlay,
                            LinearLayout navRow, TextView offsetText,
                            FrameLayout pauseContainer, ImageView pauseImage,
                            AppCompatTextView pauseTitle,
                            AppCompatTextView pauseSubtitle, TextView pauseText,
                            SurfaceView pauseSurface,
                            ImageButtonGridBinding propertyGrid,
                            ToolbarBinding2 propertyPanel,
                            RecyclerViewEx propertyRecycler,
                            ImageButton recordContainer,
                            ConstraintLayout statusLabel) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionEdge = actionEdge;
    this.actionPanel = actionPanel;
    this.actionTitle = actionTitle;
    this.actionBack = actionBack;
    this.actionCancel = actionCancel;
    this.actionOverflow = actionOverflow;
    this.actionShare = actionShare;
    this.actionUndo = actionUndo;
    this.actionRedo = actionRedo;
    this.actionToolbar = actionToolbar;
    this.alphaSeek = alphaSeek;
    this.composeHost = composeHost;
    this.actionBody = actionBody;
    this.bottomSheetContainer = bottomSheetContainer;
    this.canvasHost = canvasHost;
    this.canvasRoot = canvasRoot;
    this.edgeTopSurface = edgeTopSurface;
    this.exportContainer = exportContainer;
    this.exportPreviewHost = exportPreviewHost;
    this.exportProgressPanel = exportProgressPanel;
    this.exportRetryButton = exportRetryButton;
    this.footerContainer = footerContainer;
    this.footerShadow = footerShadow;
    this.label = label;
    this.labelSpacer = labelSpacer;
    this.navBar = navBar;
    this.navContainer = navContainer;
    this.navOverlay = navOverlay;
    this.navRow = navRow;
    this.offsetText = offsetText;
    this.pauseContainer = pauseContainer;
    this.pauseImage = pauseImage;
    this.pauseTitle = pauseTitle;
    this.pauseSubtitle = pauseSubtitle;
    this.pauseText = pauseText;
    this.pauseSurface = pauseSurface;
    this.propertyGrid = propertyGrid;
    this.propertyPanel = propertyPanel;
    this.propertyRecycler = propertyRecycler;
    this.recordContainer = recordContainer;
    this.statusLabel = statusLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root given to bind. For bindings made by inflate, this is the freshly inflated
    // layout root.
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. If bind's caught exception type reaches here,
   * the caller gets null rather than a binding.
   */
  public static EditScreenBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (ActivityEditBinding$ArrayOutOfBoundsException e) {
      return null;
    }
  }

  public static EditScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; parent, when given, only supplies layout params. The
    // manual addView below then attaches it, so attachToParent true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all forty-two fields under rootView in a fixed order: plain views are cast to their
   * field types, and included layouts are wrapped in nested bindings as soon as their host view is
   * found. The first missing id stops the scan. A wrong type at any cast throws ClassCastException
   * instead.
   */
  public static EditScreenBinding bind(View rootView) {
    int id;
    try {
      // Breaking out of this labeled block skips the constructor call and lands on the error path
      // below, with id holding the last id tried.
      missingId: {
        // Each step stores the id before looking it up, so the error path can name exactly the
        // view that was absent. For example, a missing actionShare leaves id equal to
        // R.id.actionShare, and no later view is looked up.
        id = R.id.actionContainer;
        FrameLayout actionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (actionContainer == null) {
          break missingId;
        }

        id = R.id.actionEdge;
        Space actionEdge = (Space) ViewBindings.findChildViewById(rootView, id);
        if (actionEdge == null) {
          break missingId;
        }

        id = R.id.actionPanel;
        // Found as a plain View because it is the root of an included layout, and it is then
        // handed to that layout's binding.
        View actionPanel = ViewBindings.findChildViewById(rootView, id);
        if (actionPanel == null) {
          break missingId;
        }
        // The nested bind runs now, before any later id is checked. A problem inside the included
        // layout is therefore raised by that nested bind even if a later view of this screen is
        // also absent.
        EditScreenBinding2 binding_actionPanel = EditScreenBinding2.bind(actionPanel);

        id = R.id.actionTitle;
        TextView actionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actionTitle == null) {
          break missingId;
        }

        id = R.id.actionBack;
        ImageButton actionBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (actionBack == null) {
          break missingId;
        }

        id = R.id.actionCancel;
        ImageButton actionCancel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (actionCancel == null) {
          break missingId;
        }

        id = R.id.actionOverflow;
        AppCompatImageButton actionOverflow = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
        if (actionOverflow == null) {
          break missingId;
        }

        id = R.id.actionShare;
        ImageButton actionShare = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (actionShare == null) {
          break missingId;
        }

        id = R.id.actionUndo;
        ImageButton actionUndo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (actionUndo == null) {
          break missingId;
        }

        id = R.id.actionRedo;
        ImageButton actionRedo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (actionRedo == null) {
          break missingId;
        }

        id = R.id.actionToolbar;
        View actionToolbar = ViewBindings.findChildViewById(rootView, id);
        if (actionToolbar == null) {
          break missingId;
        }
        // The toolbar include is bound here. Its own lookups and failures happen inside
        // ToolbarBinding.bind, not in this method's missing-view path.
        ToolbarBinding binding_actionToolbar = ToolbarBinding.bind(actionToolbar);

        id = R.id.alphaSeek;
        OutlineTextView alphaSeek = (OutlineTextView) ViewBindings.findChildViewById(rootView, id);
        if (alphaSeek == null) {
          break missingId;
        }

        id = R.id.composeHost;
        ComposeView composeHost = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeHost == null) {
          break missingId;
        }

        id = R.id.actionBody;
        TextView actionBody = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actionBody == null) {
          break missingId;
        }

        id = R.id.bottomSheetContainer;
        FrameLayout bottomSheetContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetContainer == null) {
          break missingId;
        }

        id = R.id.canvasHost;
        FrameLayout canvasHost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (canvasHost == null) {
          break missingId;
        }

        id = R.id.canvasRoot;
        FrameLayout canvasRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (canvasRoot == null) {
          break missingId;
        }

        id = R.id.edgeTopSurface;
        SurfaceView edgeTopSurface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
        if (edgeTopSurface == null) {
          break missingId;
        }

        id = R.id.exportContainer;
        FrameLayout exportContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (exportContainer == null) {
          break missingId;
        }

        id = R.id.exportPreviewHost;
        FrameLayout exportPreviewHost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (exportPreviewHost == null) {
          break missingId;
        }

        id = R.id.exportProgressPanel;
        View exportProgressPanel = ViewBindings.findChildViewById(rootView, id);
        if (exportProgressPanel == null) {
          break missingId;
        }
        // The export progress include is bound as a StatsPanelBinding directly after its host view
        // passes the null check.
        StatsPanelBinding binding_exportProgressPanel = StatsPanelBinding.bind(exportProgressPanel);

        id = R.id.exportRetryButton;
        Button exportRetryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (exportRetryButton == null) {
          break missingId;
        }

        id = R.id.footerContainer;
        LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerContainer == null) {
          break missingId;
        }

        id = R.id.footerShadow;
        // No cast is applied, so any view type carrying this id is accepted as the shadow.
        View footerShadow = ViewBindings.findChildViewById(rootView, id);
        if (footerShadow == null) {
          break missingId;
        }

        id = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        id = R.id.labelSpacer;
        Space labelSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
        if (labelSpacer == null) {
          break missingId;
        }

        id = R.id.navBar;
        View navBar = ViewBindings.findChildViewById(rootView, id);
        if (navBar == null) {
          break missingId;
        }
        // The navigation bar include is wrapped right after its host view is found, keeping the
        // nested binding and its host in step.
        ActivityEditNavbarBinding binding_navBar = ActivityEditNavbarBinding.bind(navBar);

        id = R.id.navContainer;
        View navContainer = ViewBindings.findChildViewById(rootView, id);
        if (navContainer == null) {
          break missingId;
        }
        // The view with id navContainer is wrapped by RecorderControlsBinding, so its children
        // must match what that binding's bind expects.
        RecorderControlsBinding binding_navContainer = RecorderControlsBinding.bind(navContainer);

        id = R.id.navOverlay;
        // Left uncast like the other plain View fields, so only its presence is checked.
        View navOverlay = ViewBindings.findChildViewById(rootView, id);
        if (navOverlay == null) {
          break missingId;
        }

        id = R.id.navRow;
        LinearLayout navRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (navRow == null) {
          break missingId;
        }

        id = R.id.offsetText;
        TextView offsetText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (offsetText == null) {
          break missingId;
        }

        id = R.id.pauseContainer;
        FrameLayout pauseContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (pauseContainer == null) {
          break missingId;
        }

        id = R.id.pauseImage;
        ImageView pauseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (pauseImage == null) {
          break missingId;
        }

        id = R.id.pauseTitle;
        AppCompatTextView pauseTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (pauseTitle == null) {
          break missingId;
        }

        id = R.id.pauseSubtitle;
        AppCompatTextView pauseSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (pauseSubtitle == null) {
          break missingId;
        }

        id = R.id.pauseText;
        TextView pauseText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pauseText == null) {
          break missingId;
        }

        id = R.id.pauseSurface;
        SurfaceView pauseSurface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
        if (pauseSurface == null) {
          break missingId;
        }

        id = R.id.propertyGrid;
        View propertyGrid = ViewBindings.findChildViewById(rootView, id);
        if (propertyGrid == null) {
          break missingId;
        }
        // The property grid include is bound after the pause views, so its nested checks run only
        // if every earlier lookup succeeded.
        ImageButtonGridBinding binding_propertyGrid = ImageButtonGridBinding.bind(propertyGrid);

        id = R.id.propertyPanel;
        View propertyPanel = ViewBindings.findChildViewById(rootView, id);
        if (propertyPanel == null) {
          break missingId;
        }
        // Last nested binding to be built. The remaining lookups are plain views.
        ToolbarBinding2 binding_propertyPanel = ToolbarBinding2.bind(propertyPanel);

        id = R.id.propertyRecycler;
        RecyclerViewEx propertyRecycler = (RecyclerViewEx) ViewBindings.findChildViewById(rootView, id);
        if (propertyRecycler == null) {
          break missingId;
        }

        id = R.id.recordContainer;
        ImageButton recordContainer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (recordContainer == null) {
          break missingId;
        }

        id = R.id.statusLabel;
        ConstraintLayout statusLabel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (statusLabel == null) {
          break missingId;
        }

        // Reached only when every lookup and nested bind succeeded. The binding-typed arguments
        // carry the nested bindings, not their host views, in the positions the constructor
        // expects.
        return new EditScreenBinding((ConstraintLayout) rootView, actionContainer, actionEdge,
            binding_actionPanel, actionTitle, actionBack, actionCancel, actionOverflow, actionShare,
            actionUndo, actionRedo, binding_actionToolbar, alphaSeek, composeHost, actionBody,
            bottomSheetContainer, canvasHost, canvasRoot, edgeTopSurface, exportContainer,
            exportPreviewHost, binding_exportProgressPanel, exportRetryButton, footerContainer,
            footerShadow, label, labelSpacer, binding_navBar, binding_navContainer, navOverlay,
            navRow, offsetText, pauseContainer, pauseImage, pauseTitle, pauseSubtitle, pauseText,
            pauseSurface, binding_propertyGrid, binding_propertyPanel, propertyRecycler, recordContainer,
            statusLabel);
      }
      // Fails with the resource name of the first view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      // The message is built by the decoding helpers, with the missing view's resource name
      // appended at the end.
      throw new NullPointerException(StringDecoder.decode(1525,
          (seed = StringDecoder.seed()) * 3 % seed != 0
              ? StringTable.decode("", 107)
              : "").concat(missingId));
    } catch (ActivityEditBinding$ArrayOutOfBoundsException e) {
      // Only this exception type is turned into null. A NullPointerException for a missing view
      // and any ClassCastException still reach the caller.
      return null;
    }
  }
}
