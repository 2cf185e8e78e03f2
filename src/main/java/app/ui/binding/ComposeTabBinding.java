package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.TemplateListTabViewBinding$IOException;

import text.StringTable;

/**
 * Binding class for a tab layout holding a Compose view.
 * Maps the XML layout to programmatic access to views.
 */
public final class ComposeTabBinding implements ViewBinding {

    private final ConstraintLayout root;

    /** The Compose view */
    public final ComposeView composeView;

    private ComposeTabBinding(
            ConstraintLayout root,
            ComposeView composeView
    ) {
        this.root = root;
        this.composeView = composeView;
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
    public static ComposeTabBinding bind(View rootView) {
        try {
            int viewId = 2131363843;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, viewId);

            if (composeView == null) {
                String missingId = rootView.getResources().getResourceName(viewId);
                int seed;
                throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 4 % seed == 0
                        ? "" : StringTable.decode("", 19), 1007)
                        .concat(missingId));
            }

            return new ComposeTabBinding(
                    (ConstraintLayout) rootView,
                    composeView
            );
        } catch (TemplateListTabViewBinding$IOException e) {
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
    public static ComposeTabBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558827, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
