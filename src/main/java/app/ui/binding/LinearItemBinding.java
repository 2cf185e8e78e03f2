package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.StringTable;

/**
 * Binding class for a linear item layout.
 * Maps the XML layout to programmatic access to views.
 */
public final class LinearItemBinding implements ViewBinding {

    private final LinearLayout root;

    /** The divider view */
    public final View divider;

    /** The content container */
    public final LinearLayout content;

    private LinearItemBinding(
            LinearLayout root,
            View divider,
            LinearLayout content
    ) {
        this.root = root;
        this.divider = divider;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Binds this binding to the provided view, finding all views by their IDs.
     * Throws NullPointerException if any required view is missing.
     *
     * @param rootView The root view to bind
     * @return The binding instance
     */
    public static LinearItemBinding bind(View rootView) {
        int viewId = 2131362721;
        View divider = ViewBindings.findChildViewById(rootView, viewId);

        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 2 % seed != 0
                    ? StringTable.decode("iShamaB$", 42) : "", 40).concat(missingId));
        }

        viewId = 2131362968;
        LinearLayout content = ViewBindings.findChildViewById(rootView, viewId);

        if (content == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 2 % seed != 0
                    ? StringTable.decode("iShamaB$", 42) : "", 40).concat(missingId));
        }

        return new LinearItemBinding(
                (LinearLayout) rootView,
                divider,
                content
        );
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater The layout inflater
     * @param parent   The parent view (can be null)
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new instance of this binding
     */
    public static LinearItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558715, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
