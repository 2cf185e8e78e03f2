package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import text.StringTable;

public final class ImageTextItemBinding3 implements ViewBinding {

    private final ConstraintLayout root;

    /** The image/icon view */
    public final ImageView icon;

    /** The text view */
    public final AppCompatTextView text;

    /** The divider view */
    public final View divider;

    private ImageTextItemBinding3(
            ConstraintLayout root,
            ImageView icon,
            AppCompatTextView text,
            View divider
    ) {
        this.root = root;
        this.icon = icon;
        this.text = text;
        this.divider = divider;
    }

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
    public static ImageTextItemBinding3 bind(View rootView) {
        // Find all views
        int viewId = 2131362391;
        ImageView icon = ViewBindings.findChildViewById(rootView, viewId);

        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 3 % seed != 0
                    ? StringTable.decode("", 67)
                    : "", 4).concat(missingId));
        }

        viewId = 2131362392;
        AppCompatTextView text = ViewBindings.findChildViewById(rootView, viewId);

        if (text == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 3 % seed != 0
                    ? StringTable.decode("", 67)
                    : "", 4).concat(missingId));
        }

        viewId = 2131362607;
        View divider = ViewBindings.findChildViewById(rootView, viewId);

        if (divider == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 3 % seed != 0
                    ? StringTable.decode("", 67)
                    : "", 4).concat(missingId));
        }

        return new ImageTextItemBinding3(
                (ConstraintLayout) rootView,
                icon,
                text,
                divider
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
    public static ImageTextItemBinding3 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558472, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
