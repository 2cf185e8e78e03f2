/*
 * Binds a list-item layout whose ConstraintLayout root contains a divider, an icon, a title text
 * and a LinearLayoutCompat of actions. inflate creates the view tree and passes it to bind. bind
 * resolves the four children in a fixed order and returns a binding that holds them, or throws as
 * soon as any one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cipher.CharCodec;
import codec.TextCodec;

public final class CompatItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final View divider;

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final LinearLayoutCompat actions;

    private CompatItemBinding(ConstraintLayout rootView, View divider,
            AppCompatImageView icon, AppCompatTextView title,
            LinearLayoutCompat actions) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.actions = actions;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CompatItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching happens only through addView when
        // attachToParent is true, so the root is not added twice.
        View root = inflater.inflate(2131558822, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompatItemBinding bind(View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id of
        // the child that was not found.
        int id;
        // Each step sets id before searching, and a break skips the constructor and falls through
        // to the error path. For example, if the icon lookup fails, id stays at the icon's id and
        // the divider already found is dropped.
        missingId: {
            id = 2131362611;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131362983;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131363676;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131363974;
            LinearLayoutCompat actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            // This line runs only when all four lookups succeed; the cast assumes the root is a
            // ConstraintLayout.
            return new CompatItemBinding((ConstraintLayout) rootView, divider, icon, title, actions);
        }
        // getResourceName turns the numeric id into its resource name for the message, and it
        // throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        int seed;
        throw new NullPointerException(TextCodec.decode((seed = TextCodec.seed()) * 3 % seed != 0
                ? CharCodec.decode(30, "")
                : "", 49).concat(missingId));
    }
}
