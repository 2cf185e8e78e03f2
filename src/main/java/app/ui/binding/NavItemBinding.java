package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.EditGroupNavItemBinding$NullPointerException;

import util.StringDecoder;

/**
 * Binding class for a navigation item layout.
 * Maps the XML layout to programmatic access to views.
 */
public final class NavItemBinding implements ViewBinding {

    private final LinearLayout root;

    /** The navigation icon */
    public final AppCompatImageView icon;

    /** The navigation label */
    public final AppCompatTextView label;

    /** The navigation badge */
    public final AppCompatImageView badge;

    /** The container layout */
    public final LinearLayout container;

    private NavItemBinding(
            LinearLayout root,
            AppCompatImageView icon,
            AppCompatTextView label,
            AppCompatImageView badge,
            LinearLayout container
    ) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.badge = badge;
        this.container = container;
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
    public static NavItemBinding bind(View rootView) {
        try {
            int viewId = 2131362531;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, viewId);

            if (icon == null) {
                String missingId = rootView.getResources().getResourceName(viewId);
                int seed;
                throw new NullPointerException(StringDecoder.decode(4,
                        (seed = StringDecoder.seed()) * 3 % seed == 0 ? ""
                                : StringDecoder.decode(50, "")).concat(missingId));
            }

            viewId = 2131362935;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, viewId);

            if (label == null) {
                String missingId = rootView.getResources().getResourceName(viewId);
                int seed;
                throw new NullPointerException(StringDecoder.decode(4,
                        (seed = StringDecoder.seed()) * 3 % seed == 0 ? ""
                                : StringDecoder.decode(50, "")).concat(missingId));
            }

            viewId = 2131363091;
            AppCompatImageView badge = ViewBindings.findChildViewById(rootView, viewId);

            if (badge == null) {
                String missingId = rootView.getResources().getResourceName(viewId);
                int seed;
                throw new NullPointerException(StringDecoder.decode(4,
                        (seed = StringDecoder.seed()) * 3 % seed == 0 ? ""
                                : StringDecoder.decode(50, "")).concat(missingId));
            }

            viewId = 2131363906;
            LinearLayout container = ViewBindings.findChildViewById(rootView, viewId);

            if (container == null) {
                String missingId = rootView.getResources().getResourceName(viewId);
                int seed;
                throw new NullPointerException(StringDecoder.decode(4,
                        (seed = StringDecoder.seed()) * 3 % seed == 0 ? ""
                                : StringDecoder.decode(50, "")).concat(missingId));
            }

            return new NavItemBinding(
                    (LinearLayout) rootView,
                    icon,
                    label,
                    badge,
                    container
            );
        } catch (EditGroupNavItemBinding$NullPointerException e) {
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
    public static NavItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558541, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
