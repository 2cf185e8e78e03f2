package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import util.StringDecoder;

/**
 * Binding class for a layout holding an image view.
 * Maps the XML layout to programmatic access to views.
 */
public final class ImageItemBinding implements ViewBinding {

    private final ConstraintLayout root;

    /** The main layout container */
    public final ConstraintLayout innerLayout;

    /** The image view */
    public final AppCompatImageView image;

    private ImageItemBinding(
            ConstraintLayout root,
            ConstraintLayout innerLayout,
            AppCompatImageView image
    ) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds this binding to the provided view, finding all views by their IDs.
     *
     * @param rootView The root view to bind
     * @return The binding instance
     */
    public static ImageItemBinding bind(View rootView) {
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        ConstraintLayout innerLayout;
        if (Integer.parseInt("0") != 0) {
            id = 1;
            innerLayout = null;
        } else {
            id = 2131363439;
            innerLayout = layout;
        }
        AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);

        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);
            int seed;
            throw new NullPointerException(StringDecoder.decode(14,
                    (seed = StringDecoder.seed()) * 4 % seed == 0 ? "" : StringDecoder.decode(67, ""))
                    .concat(missingId));
        }

        return new ImageItemBinding(
                layout,
                innerLayout,
                image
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
    public static ImageItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558446, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
