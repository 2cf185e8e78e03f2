/*
 * Gives typed access to the player view inside an export preview item layout. inflate builds the
 * view tree from a layout resource and passes its root to bind, which looks up the one child by id
 * and wraps it together with the root. The root and layout fields hold the same ConstraintLayout
 * object. bind either throws when the player is missing or returns null when the caught exception
 * type reaches it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ActivityExportPreviewVideoTabletItemBinding$NullPointerException;
import com.google.android.exoplayer2.ui.PlayerView;

import text.StringTable;
import util.StringDecoder;

/**
 * Binding class for an export preview item layout.
 * Holds the video player of the preview item.
 *
 * Maps the XML layout to programmatic access to views.
 */
public final class ExportPreviewItemBinding implements ViewBinding {

    /**
     * Same object as layout; handed out by getRoot to satisfy ViewBinding.
     */
    private final ConstraintLayout root;

    /** The video player view for preview */
    public final PlayerView player;

    /** The root layout of the preview item */
    public final ConstraintLayout layout;

    private ExportPreviewItemBinding(
            ConstraintLayout root,
            PlayerView player,
            ConstraintLayout layout
    ) {
        this.root = root;
        this.player = player;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root view must be a ConstraintLayout, or the casts below throw ClassCastException.
     */
    public static ExportPreviewItemBinding bind(View rootView) {
        try {
            int id = 2131362809;
            PlayerView player = ViewBindings.findChildViewById(rootView, id);

            if (player == null) {
                String missingId = rootView.getResources().getResourceName(id);
                int seed;
                // The message is a decoded prefix joined with the resource name of the missing id,
                // so the failure names the absent view.
                throw new NullPointerException(StringDecoder.decode(152,
                        (seed = StringDecoder.seed()) * 2 % seed == 0 ? ""
                                : StringTable.decode("", 60)).concat(missingId));
            }

            // The root itself is stored as layout; no separate child is looked up for it.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new ExportPreviewItemBinding(
                    (ConstraintLayout) rootView,
                    player,
                    layout
            );
        } catch (ActivityExportPreviewVideoTabletItemBinding$NullPointerException e) {
            return null;
        }
    }

    public static ExportPreviewItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent without attaching lets the inflater derive layout params from it; the
        // view is added below only when attachToParent is true, and a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(2131558449, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
