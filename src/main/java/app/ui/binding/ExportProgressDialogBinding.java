/*
 * Binds an export progress dialog laid out under a RelativeLayout: a button, a LinearLayout action
 * bar, title and message texts, a ProgressBar and a percent text. The three-argument inflate
 * builds the tree and delegates to bind. The one-argument inflate is a shortcut that passes no
 * parent. bind resolves the six children in order and returns a binding holding them all, or
 * throws at the first missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cipher.CharCodec;
import codec.TextCodec;

import com.prinovo.app.motion.databinding.ExportProgressDialogBinding$Exception;

public final class ExportProgressDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatButton button;

    public final LinearLayout actionBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    public final ProgressBar progressBar;

    public final AppCompatTextView percentText;

    private ExportProgressDialogBinding(RelativeLayout rootView,
            AppCompatButton button, LinearLayout actionBar,
            AppCompatTextView titleText, AppCompatTextView messageText,
            ProgressBar progressBar, AppCompatTextView percentText) {
        this.rootView = rootView;
        this.button = button;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ExportProgressDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and only the addView below adds it to the parent.
        View root = inflater.inflate(2131558590, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExportProgressDialogBinding bind(View rootView) {
        // Kept outside the labelled block so the break carries the missing child's id to the error
        // message.
        int id;
        try {
            missingId: {
                // The button is looked up first; any failed lookup breaks out at once and skips
                // the remaining ones.
                id = 2131362361;
                AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                if (button == null) {
                    break missingId;
                }

                id = 2131362871;
                LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
                if (actionBar == null) {
                    break missingId;
                }

                id = 2131363093;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = 2131363365;
                AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
                if (messageText == null) {
                    break missingId;
                }

                // The progress bar and percent text are the last two lookups, so a missing percent
                // text is reported only after all earlier children were found.
                id = 2131363425;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar == null) {
                    break missingId;
                }

                id = 2131363429;
                AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
                if (percentText == null) {
                    break missingId;
                }

                // The root must be a RelativeLayout or the cast throws ClassCastException.
                return new ExportProgressDialogBinding((RelativeLayout) rootView, button, actionBar,
                        titleText, messageText, progressBar, percentText);
            }
            // The exception message is a decoded prefix followed by the resource name of the id
            // that was not found.
            String missingId = rootView.getResources().getResourceName(id);
            int seed;
            throw new NullPointerException(CharCodec.decode(40,
                    (seed = CharCodec.seed()) * 5 % seed == 0 ? ""
                    : TextCodec.decode("", 125)).concat(missingId));
        } catch (ExportProgressDialogBinding$Exception e) {
            // This exception type ends the bind with null instead of a binding.
            return null;
        }
    }

    /**
     * Passes a null parent with attachToParent false, so addView is skipped and the null parent is
     * never touched; the root comes back detached.
     */
    public static ExportProgressDialogBinding inflate(LayoutInflater inflater) {
        try {
            return ExportProgressDialogBinding.inflate(inflater, null, false);
        } catch (ExportProgressDialogBinding$Exception e) {
            // Also maps this exception type to null, so this overload can return null as well.
            return null;
        }
    }
}
