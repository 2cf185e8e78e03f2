/*
 * Binds a list fragment layout with a ConstraintLayout root holding a LinearProgressIndicator, a
 * divider, a close ImageButton, two LinearLayouts, a status TextView, a retry button, a nested
 * ConstraintLayout body and a RecyclerView. inflate builds the tree and hands it to bind. bind
 * resolves the nine children in a fixed order and returns a binding holding all of them, or throws
 * a NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cipher.CharCodec;

import com.prinovo.app.motion.databinding.TrialListFragBinding$ParseException;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class TrialListFragBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearProgressIndicator progress;

    public final View divider;

    public final ImageButton closeButton;

    public final LinearLayout container;

    public final TextView statusText;

    public final AppCompatButton retryButton;

    public final LinearLayout footer;

    public final ConstraintLayout body;

    public final RecyclerView list;

    private TrialListFragBinding(ConstraintLayout rootView,
            LinearProgressIndicator progress, View divider,
            ImageButton closeButton, LinearLayout container,
            TextView statusText, AppCompatButton retryButton,
            LinearLayout footer, ConstraintLayout body,
            RecyclerView list) {
        this.rootView = rootView;
        this.progress = progress;
        this.divider = divider;
        this.closeButton = closeButton;
        this.container = container;
        this.statusText = statusText;
        this.retryButton = retryButton;
        this.footer = footer;
        this.body = body;
        this.list = list;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TrialListFragBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below is the only attach, and it runs only when
        // attachToParent is true.
        View root = inflater.inflate(2131558833, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrialListFragBinding bind(View rootView) {
        // Kept outside the labelled block so that after a break it names the child that could not
        // be found.
        int id;
        try {
            missingId: {
                // The lookups run in declaration order, and the first null ends the sequence, so
                // later children are never searched.
                id = 2131362030;
                LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
                if (progress == null) {
                    break missingId;
                }

                id = 2131362196;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider == null) {
                    break missingId;
                }

                // This id matches the button id in ExportProgressDialogBinding; each binding
                // searches only under its own root, so the two never clash.
                id = 2131362361;
                ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton == null) {
                    break missingId;
                }

                id = 2131362895;
                LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container == null) {
                    break missingId;
                }

                // Container and status text use consecutive ids; a missing status text leaves id
                // at its own value, not the container's.
                id = 2131362896;
                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText == null) {
                    break missingId;
                }

                id = 2131363192;
                AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
                if (retryButton == null) {
                    break missingId;
                }

                id = 2131363906;
                LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                if (footer == null) {
                    break missingId;
                }

                // The body is a ConstraintLayout nested inside the root, separate from the root
                // itself, and it is searched before the list that follows it.
                id = 2131363941;
                ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
                if (body == null) {
                    break missingId;
                }

                id = 2131363942;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list == null) {
                    break missingId;
                }

                // Reached only after all nine lookups succeed; the root must be a ConstraintLayout
                // for the cast to succeed.
                return new TrialListFragBinding((ConstraintLayout) rootView, progress, divider,
                        closeButton, container, statusText, retryButton, footer, body, list);
            }
            // The missing id's resource name is appended to a decoded prefix to form the exception
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            int seed;
            throw new NullPointerException(CharCodec.decode(31,
                    (seed = CharCodec.seed()) * 3 % seed == 0 ? ""
                    : CharCodec.decode(58, "")).concat(missingId));
        } catch (TrialListFragBinding$ParseException e) {
            // This exception type makes bind, and so inflate, return null, which callers must
            // check before using the binding.
            return null;
        }
    }
}
