/*
 * Gives typed access to a divider, a ValueSpinner and a label AppCompatTextView under a
 * ConstraintLayout root. bind finds each view by id in that order and builds the binding. It
 * throws NullPointerException naming the first id that is absent, or returns null if
 * AlightPopupMenuListItemSpinnerBinding$Exception is raised inside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.AlightPopupMenuListItemSpinnerBinding$Exception;
import com.prinovo.widget.ValueSpinner;

import text.StringTable;
import util.StringDecoder;

public final class SpinnerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The divider is a plain View with no cast in bind, so any view class at R.id.divider is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ValueSpinner valueSpinner;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Parameter order matches the argument order of the return statement in bind.
     */
    private SpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ValueSpinner valueSpinner, @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.divider = divider;
        this.valueSpinner = valueSpinner;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SpinnerItemBinding bind(@NonNull View rootView) {
        int id;
        try {
// Each failed null check breaks here to the error path, with id still holding the id that was not
// found.
missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.valueSpinner;
            ValueSpinner valueSpinner = (ValueSpinner) ViewBindings.findChildViewById(rootView, id);
            if (valueSpinner == null) {
                break missingId;
            }

            id = R.id.labelText;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all three lookups succeed.
            return new SpinnerItemBinding((ConstraintLayout) rootView, divider, valueSpinner,
                    labelText);
        }
            String missingId = rootView.getResources().getResourceName(id);
            int key;
            // The prefix is chosen between two literals by the value StringDecoder.key() returns
            // and decoded. The resource name of the missing id is then appended.
            throw new NullPointerException(StringDecoder.decode(5,
                    (key = StringDecoder.key()) * 4 % key != 0
                    ? StringTable.decode("#\"\u007fzs~\u007f(.t{60cigeg2bm>8hg=h\"rx%& r}}(}/", 69)
                    : "Hot{`dl,\u007fk~ex`vp5`~}n:luiv?IE8#").concat(missingId));
        } catch (AlightPopupMenuListItemSpinnerBinding$Exception e) {
            // Callers must handle this null result as well as the NullPointerException thrown
            // above.
            return null;
        }
    }
}
