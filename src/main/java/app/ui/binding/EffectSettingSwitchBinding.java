/*
 * Binds a LinearLayout-rooted setting row made of a TextView label and a Switch. inflate builds
 * the tree and delegates to bind, which finds both children by id in order and either wraps them
 * or throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import codec.TextCodec;

import com.prinovo.app.motion.databinding.EffectSettingSwitchBinding$IOException;

public final class EffectSettingSwitchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView label;

    public final Switch toggle;

    private EffectSettingSwitchBinding(LinearLayout rootView, TextView label,
            Switch toggle) {
        this.rootView = rootView;
        this.label = label;
        this.toggle = toggle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static EffectSettingSwitchBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the addView below is the only place the row joins
        // the parent.
        View root = inflater.inflate(2131558567, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EffectSettingSwitchBinding bind(View rootView) {
        // Declared outside the labelled block so the failing child's id survives the break and
        // reaches the error message.
        int id;
        try {
            missingId: {
                // The label is looked up before the toggle, so when both are missing the message
                // names the label's id.
                id = 2131363453;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label == null) {
                    break missingId;
                }

                id = 2131363458;
                Switch toggle = ViewBindings.findChildViewById(rootView, id);
                if (toggle == null) {
                    break missingId;
                }

                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new EffectSettingSwitchBinding((LinearLayout) rootView, label, toggle);
            }
            // The message is a decoded text followed by the resource name of the id that failed.
            String missingId = rootView.getResources().getResourceName(id);
            int seed;
            throw new NullPointerException(TextCodec.decode((seed = TextCodec.seed()) * 2 % seed != 0
                    ? TextCodec.decode("", 45)
                    : "", -106).concat(missingId));
        } catch (EffectSettingSwitchBinding$IOException e) {
            // A caught exception of this type makes bind, and so inflate, return null rather than
            // a binding.
            return null;
        }
    }
}
