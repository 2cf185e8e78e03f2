/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one AppCompatImageView,
 * either by inflating the layout resource or by wrapping a view tree that already exists. inflate
 * builds the tree unattached, adds it to the parent only on request, then hands the root to bind,
 * which looks the image up by id and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cipher.CharCodec;
import codec.TextCodec;

import com.prinovo.app.motion.databinding.ActivityExportPreviewLinkItemBinding$IOException;

public final class ActivityExportPreviewLinkItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout content;

    public final AppCompatImageView image;

    private ActivityExportPreviewLinkItemBinding(ConstraintLayout rootView,
            ConstraintLayout content, AppCompatImageView image) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityExportPreviewLinkItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the view is added once at most, by
        // the explicit addView below; attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(2131558444, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExportPreviewLinkItemBinding bind(View rootView) {
        try {
            // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException
            // escapes bind.
            ConstraintLayout content = (ConstraintLayout) rootView;
            int id;
            if (Integer.parseInt("0") != 0) {
                id = 1;
                content = null;
            } else {
                id = 2131363436;
            }
            // findChildViewById searches the root's descendants for the id; null means the layout
            // lacks that child.
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                // The message ends with the resource name of the missing id, so a crash names the
                // absent view.
                String missingId = rootView.getResources().getResourceName(id);
                int seed;
                throw new NullPointerException(TextCodec.decode((seed = TextCodec.seed()) * 2 % seed != 0
                        ? CharCodec.decode(100, "") : "", 3).concat(missingId));
            }

            return new ActivityExportPreviewLinkItemBinding((ConstraintLayout) rootView, content,
                    image);
        } catch (ActivityExportPreviewLinkItemBinding$IOException e) {
            // Callers receive null instead of a binding when this exception type is thrown, so
            // inflate can return null too.
            return null;
        }
    }
}
