package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityDevSettingsBinding$IOException;

import text.StringTable;

/**
 * Binding class for the developer settings layout.
 * Maps the XML layout to programmatic access to views.
 */
public final class DevSettingsBinding implements ViewBinding {

    private final ConstraintLayout root;

    /** The main content frame */
    public final FrameLayout frame;

    /** The content layout */
    public final LinearLayout content;

    /** The back button */
    public final ImageButton backButton;

    /** The action button */
    public final ImageButton actionButton;

    private DevSettingsBinding(
            ConstraintLayout root,
            ImageButton backButton,
            LinearLayout content,
            ImageButton actionButton,
            FrameLayout frame
    ) {
        this.root = root;
        this.backButton = backButton;
        this.content = content;
        this.actionButton = actionButton;
        this.frame = frame;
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
    public static DevSettingsBinding bind(View rootView) {
        int viewId = 2131362173;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, viewId);

        if (backButton == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 5 % seed == 0
                    ? "" : StringTable.decode("", 48), 2835).concat(missingId));
        }

        viewId = 2131362955;
        LinearLayout content = ViewBindings.findChildViewById(rootView, viewId);

        if (content == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 5 % seed == 0
                    ? "" : StringTable.decode("", 48), 2835).concat(missingId));
        }

        viewId = 2131363339;
        ImageButton actionButton = ViewBindings.findChildViewById(rootView, viewId);

        if (actionButton == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 5 % seed == 0
                    ? "" : StringTable.decode("", 48), 2835).concat(missingId));
        }

        viewId = 2131363651;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, viewId);

        if (frame == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            int seed;
            throw new NullPointerException(StringTable.decode((seed = StringTable.seed()) * 5 % seed == 0
                    ? "" : StringTable.decode("", 48), 2835).concat(missingId));
        }

        return new DevSettingsBinding(
                (ConstraintLayout) rootView,
                backButton,
                content,
                actionButton,
                frame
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
    public static DevSettingsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(2131558431, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /** Inflates the layout without a parent and binds it. */
    public static DevSettingsBinding inflateDefault(LayoutInflater inflater) {
        try {
            return inflate(inflater, null, false);
        } catch (ActivityDevSettingsBinding$IOException e) {
            return null;
        }
    }
}
