/*
 * Binds a LinearLayout-rooted back button row for a list, holding a divider view and a
 * LinearLayout of content. inflate creates the tree and passes it to bind, which finds both
 * children by id in order and either wraps them or throws with the missing child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cipher.CharCodec;

import com.prinovo.app.motion.databinding.MinibrowserListbuttonBackBinding$Exception;

public final class MinibrowserListbuttonBackBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View divider;

    public final LinearLayout content;

    private MinibrowserListbuttonBackBinding(LinearLayout rootView,
            View divider, LinearLayout content) {
        this.rootView = rootView;
        this.divider = divider;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MinibrowserListbuttonBackBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the tree; addView runs only when attachToParent is true.
        View root = inflater.inflate(2131558711, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MinibrowserListbuttonBackBinding bind(View rootView) {
        // Declared outside the labelled block so the break keeps the failing id for the message.
        int id;
        try {
            missingId: {
                // The divider is searched first, so if both children are missing the message names
                // the divider.
                id = 2131362721;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider == null) {
                    break missingId;
                }

                id = 2131362968;
                LinearLayout content = ViewBindings.findChildViewById(rootView, id);
                if (content == null) {
                    break missingId;
                }

                // The cast requires the root to be a LinearLayout.
                return new MinibrowserListbuttonBackBinding((LinearLayout) rootView, divider, content);
            }
            // The message is a decoded prefix with the missing id's resource name appended.
            String missingId = rootView.getResources().getResourceName(id);
            int seed;
            throw new NullPointerException(CharCodec.decode(6,
                    (seed = CharCodec.seed()) * 4 % seed != 0 ? CharCodec.decode(51, "")
                    : "").concat(missingId));
        } catch (MinibrowserListbuttonBackBinding$Exception e) {
            // When this exception type is caught, the method returns null, and so does inflate.
            return null;
        }
    }
}
