/*
 * Binds a panel rooted in a ConstraintLayout to typed fields for a title, a header row, a
 * RecyclerView, an image and a close button. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so it never returns a partly
 * filled binding. The emptyLayout field ends up holding the root view itself rather than a
 * separate child. The class has no inflate method, so callers hand bind a view they inflated
 * themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.StringTable;
import util.StringDecoder;

/**
 * Binding class for a panel layout holding a list.
 * Maps the XML layout to programmatic access to views.
 */
public final class RecyclerPanelBinding implements ViewBinding {

    /**
     * Root of the bound tree; bind stores this same object in emptyLayout as well.
     */
    private final ConstraintLayout root;

    /** The title text view */
    public final TextView title;

    /** The header layout */
    public final LinearLayout header;

    /** The RecyclerView for list items */
    public final RecyclerView list;

    /** The root layout */
    public final ConstraintLayout emptyLayout;

    /** The image view */
    public final ImageView image;

    /** The close button */
    public final ImageButton closeButton;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private RecyclerPanelBinding(
            ConstraintLayout root,
            TextView title,
            LinearLayout header,
            RecyclerView list,
            ConstraintLayout emptyLayout,
            ImageView image,
            ImageButton closeButton
    ) {
        this.root = root;
        this.title = title;
        this.header = header;
        this.list = list;
        // Holds the root itself, so changes made through emptyLayout affect the whole panel.
        this.emptyLayout = emptyLayout;
        this.image = image;
        this.closeButton = closeButton;
    }

    /**
     * Returns the root given to bind, which is what callers attach to a window or parent.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds this binding to the provided view, finding all views by their IDs.
     * Throws NullPointerException if any required view is missing.
     *
     * @param rootView The root view to bind
     * @return The binding instance
     */
    public static RecyclerPanelBinding bind(View rootView) {
        // Find all views
        int viewId = 2131362103;
        // ViewBindings.findChildViewById searches the descendants of rootView for the id and
        // returns null when it is absent.
        TextView title = ViewBindings.findChildViewById(rootView, viewId);

        if (title == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            // The thrown message is a decoded prefix followed by the resource name of the id that
            // was not found, for example the name for 2131362103 if the title is missing.
            throw new NullPointerException(StringDecoder.decode(3,
                    (seed = StringDecoder.seed()) * 2 % seed != 0 ? StringTable.decode("", 110)
                            : "").concat(missingId));
        }

        // The ids are checked one at a time in this order; if the header is absent, the title has
        // already been found and the failure names the header's id.
        viewId = 2131362104;
        LinearLayout header = ViewBindings.findChildViewById(rootView, viewId);

        if (header == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(3,
                    (seed = StringDecoder.seed()) * 2 % seed != 0 ? StringTable.decode("", 110)
                            : "").concat(missingId));
        }

        viewId = 2131362106;
        RecyclerView list = ViewBindings.findChildViewById(rootView, viewId);

        if (list == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(3,
                    (seed = StringDecoder.seed()) * 2 % seed != 0 ? StringTable.decode("", 110)
                            : "").concat(missingId));
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        ConstraintLayout emptyLayout;
        // Integer.parseInt of "0" gives 0, so the else branch runs: viewId becomes 2131362108 and
        // emptyLayout becomes the root.
        if (Integer.parseInt("0") != 0) {
            viewId = 1;
            emptyLayout = null;
        } else {
            viewId = 2131362108;
            emptyLayout = layout;
        }
        // Uses the viewId set by the branch just above, so the image lookup depends on that
        // choice.
        ImageView image = ViewBindings.findChildViewById(rootView, viewId);

        if (image == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(3,
                    (seed = StringDecoder.seed()) * 2 % seed != 0 ? StringTable.decode("", 110)
                            : "").concat(missingId));
        }

        // The close button is looked up last, so its check runs only after the other four views
        // were found.
        viewId = 2131362280;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, viewId);

        if (closeButton == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringDecoder.decode(3,
                    (seed = StringDecoder.seed()) * 2 % seed != 0 ? StringTable.decode("", 110)
                            : "").concat(missingId));
        }

        // layout is passed both as the root and as emptyLayout, which is why the two fields refer
        // to the same view.
        return new RecyclerPanelBinding(
                layout,
                title,
                header,
                list,
                emptyLayout,
                image,
                closeButton
        );
    }
}
