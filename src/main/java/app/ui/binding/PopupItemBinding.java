package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.AlightPopupMenuListItemInlineItemBinding$ParseException;

import text.StringTable;
import util.StringDecoder;

/**
 * Binding class for a popup item layout.
 * Maps the XML layout to programmatic access to views.
 */
public final class PopupItemBinding implements ViewBinding {

    private final ConstraintLayout root;

    /** The popup image view */
    public final ImageView image;

    /** The popup divider view */
    public final View divider;

    private PopupItemBinding(
            ConstraintLayout root,
            ImageView image,
            View divider
    ) {
        this.root = root;
        this.image = image;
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
    public static PopupItemBinding bind(View rootView) {
        try {
            int viewId = 2131363036;
            ImageView image = ViewBindings.findChildViewById(rootView, viewId);

            if (image == null) {
                String missingId = rootView.getResources().getResourceName(viewId);
                int seed;
                throw new NullPointerException(StringDecoder.decode(6,
                        (seed = StringDecoder.seed()) * 3 % seed == 0 ? ""
                                : StringTable.decode("", 100)).concat(missingId));
            }

            viewId = 2131363633;
            View divider = ViewBindings.findChildViewById(rootView, viewId);

            if (divider == null) {
                String missingId = rootView.getResources().getResourceName(viewId);
                int seed;
                throw new NullPointerException(StringDecoder.decode(6,
                        (seed = StringDecoder.seed()) * 3 % seed == 0 ? ""
                                : StringTable.decode("", 100)).concat(missingId));
            }

            return new PopupItemBinding(
                    (ConstraintLayout) rootView,
                    image,
                    divider
            );
        } catch (AlightPopupMenuListItemInlineItemBinding$ParseException e) {
            return null;
        }
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater The layout inflater
     * @param parent   The parent view (can be null)
     * @param attachToParent Whether to attach the inflated view to the parent
     * @return A new instance of this binding
     */
    public static PopupItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558476, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
