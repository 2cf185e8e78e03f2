/*
 * Binds a setting row with a ConstraintLayout root holding an icon, a ValueSpinner and four
 * AppCompatTextViews for label, value, unit and hint. inflate produces the tree and passes it to
 * bind. bind resolves the six children one by one in declaration order, stopping at the first
 * absent one to throw with its resource name, and otherwise returns a binding that holds every
 * child.
 */
package app.ui.binding;

import common.strings.ConstantHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cipher.CharCodec;
import codec.TextCodec;

import com.prinovo.app.motion.databinding.EffectSettingXyzBinding$NullPointerException;
import com.prinovo.widget.ValueSpinner;

public final class EffectSettingXyzBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView icon;

    public final ValueSpinner spinner;

    public final AppCompatTextView label;

    public final AppCompatTextView valueText;

    public final AppCompatTextView unitText;

    public final AppCompatTextView hintText;

    private EffectSettingXyzBinding(ConstraintLayout rootView,
            AppCompatImageView icon, ValueSpinner spinner,
            AppCompatTextView label, AppCompatTextView valueText,
            AppCompatTextView unitText, AppCompatTextView hintText) {
        this.rootView = rootView;
        this.icon = icon;
        this.spinner = spinner;
        this.label = label;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EffectSettingXyzBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the explicit addView runs only when attachToParent
        // is true, and fails if parent is null in that case.
        View root = inflater.inflate(2131558569, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EffectSettingXyzBinding bind(View rootView) {
        // Holds the id of the current lookup so the error path after a break knows which child was
        // missing.
        int id;
        try {
            missingId: {
                // The lookups run in a fixed order and each failure breaks out immediately, so
                // later children are never searched once one is missing.
                id = 2131363061;
                AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon == null) {
                    break missingId;
                }

                id = 2131363380;
                ValueSpinner spinner = ViewBindings.findChildViewById(rootView, id);
                if (spinner == null) {
                    break missingId;
                }

                // This label id matches the label id used by EffectSettingSwitchBinding, so each
                // layout resolves its own view under the same id.
                id = 2131363453;
                AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
                if (label == null) {
                    break missingId;
                }

                id = 2131363469;
                // Three text fields follow with consecutive ids; if only the unit text is missing,
                // id is left at its id when the block exits.
                AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
                if (valueText == null) {
                    break missingId;
                }

                id = 2131363470;
                AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
                if (unitText == null) {
                    break missingId;
                }

                id = 2131363471;
                AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
                if (hintText == null) {
                    break missingId;
                }

                // Reached only when all six children were found; the root must be a
                // ConstraintLayout for the cast to succeed.
                return new EffectSettingXyzBinding((ConstraintLayout) rootView, icon, spinner, label,
                        valueText, unitText, hintText);
            }
            // The resource name of the failing id is appended to a decoded prefix to form the
            // message; an id without a resource name makes getResourceName throw instead.
            String missingId = rootView.getResources().getResourceName(id);
            int seed;
            throw new NullPointerException(TextCodec.decode((seed = TextCodec.seed()) * 4 % seed != 0
                    ? CharCodec.decode(66, "") : ConstantHolder.encodedText, 399).concat(missingId));
        } catch (EffectSettingXyzBinding$NullPointerException e) {
            // When this exception type is caught, bind returns null, so callers must handle a null
            // binding.
            return null;
        }
    }
}
