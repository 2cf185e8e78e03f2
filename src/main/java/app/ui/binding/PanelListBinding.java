/*
 * Gives typed access to the views of a ConstraintLayout-rooted panel: a container frame, eight
 * image buttons, two guidelines, two ListViews and three side frames. bind looks up each view by
 * id in a fixed order and stops at the first absent one. It either builds the binding through the
 * private constructor or throws a NullPointerException whose message ends with that id's resource
 * name. There is no inflate method and no catch clause, so callers pass an already inflated root
 * and bind never returns null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

import text.StringTable;
import util.StringDecoder;

public final class PanelListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton backButton;

    /**
     * This field is filled from R.id.curve_view and must be an ImageButton at that id.
     */
    @NonNull
    public final ImageButton addButton;

    /**
     * The top and bottom guidelines come from R.id.first_guideline and R.id.second_guideline
     * respectively.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * primaryList and secondaryList are both ListViews, so keeping their ids and constructor
     * positions straight matters more than usual.
     */
    @NonNull
    public final ListView primaryList;

    /**
     * This field is read from R.id.action.
     */
    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ImageButton undoButton;

    @NonNull
    public final ImageButton redoButton;

    @NonNull
    public final ImageButton zoomInButton;

    @NonNull
    public final ImageButton zoomOutButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ListView secondaryList;

    @NonNull
    public final FrameLayout leftPanel;

    @NonNull
    public final FrameLayout rightPanel;

    @NonNull
    public final FrameLayout bottomPanel;

    /**
     * Several parameters share a type, such as the eight ImageButtons and four FrameLayouts. The
     * argument order in bind must match this order exactly, since a swap would compile.
     */
    private PanelListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
            @NonNull ImageButton backButton, @NonNull ImageButton addButton,
            @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
            @NonNull ListView primaryList, @NonNull ImageButton actionButton,
            @NonNull ImageButton undoButton, @NonNull ImageButton redoButton,
            @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton,
            @NonNull ImageButton closeButton, @NonNull ListView secondaryList,
            @NonNull FrameLayout leftPanel, @NonNull FrameLayout rightPanel,
            @NonNull FrameLayout bottomPanel) {
        this.rootView = rootView;
        this.container = container;
        this.backButton = backButton;
        this.addButton = addButton;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.primaryList = primaryList;
        this.actionButton = actionButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.closeButton = closeButton;
        this.secondaryList = secondaryList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The NonNull annotation holds because every path either returns a new binding or throws.
     */
    @NonNull
    public static PanelListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed null check breaks to the error path after this block. For example, if
        // container and back are found but curve_view is not, id holds R.id.curve_view when the
        // message is built.
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // R.id.curve_view is cast to ImageButton here, while AnimationCurveBinding casts the
            // same id to EasingCurveView, so each cast holds only for its own layout.
            id = R.id.curve_view;
            ImageButton addButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.first_guideline;
            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.second_guideline;
            Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            // The two ListViews are looked up separately under primary_list and secondary_list.
            id = R.id.primary_list;
            ListView primaryList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (primaryList == null) {
                break missingId;
            }

            id = R.id.action;
            ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The undo, redo and zoom buttons use ids in camelCase form, unlike the snake_case ids
            // around them.
            id = R.id.undo;
            ImageButton undoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            id = R.id.redo;
            ImageButton redoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (redoButton == null) {
                break missingId;
            }

            id = R.id.zoomIn;
            ImageButton zoomInButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (zoomInButton == null) {
                break missingId;
            }

            id = R.id.zoomOut;
            ImageButton zoomOutButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (zoomOutButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.secondary_list;
            ListView secondaryList = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryList == null) {
                break missingId;
            }

            // The three side frames are the last lookups; a missing bottomPanel is reported only
            // after all earlier views were found.
            id = R.id.leftPanel;
            FrameLayout leftPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.rightPanel;
            FrameLayout rightPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.bottomPanel;
            FrameLayout bottomPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, so a root of another type throws
            // ClassCastException after all lookups succeed.
            return new PanelListBinding((ConstraintLayout) rootView, container, backButton,
                    addButton, topGuideline, bottomGuideline, primaryList, actionButton, undoButton,
                    redoButton, zoomInButton, zoomOutButton, closeButton, secondaryList, leftPanel,
                    rightPanel, bottomPanel);
        }
        // This line is reached only after a break. getResourceName gives the package:type/entry
        // name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        int key;
        // The prefix is picked from two literals by the value StringDecoder.key() returns and
        // decoded. The missing resource name is then concatenated at the end.
        throw new NullPointerException(StringDecoder.decode(17,
                (key = StringDecoder.key()) * 5 % key != 0 ? StringTable.decode("tqufzze~|yaae", 101)
                : "\\{`g|xp8k\u007fjitlzd!tjar&pa}b+EI4/").concat(missingId));
    }
}
