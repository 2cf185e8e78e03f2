/*
 * Binds the item_text layout's label and subtitle views to typed fields. inflate builds the view
 * tree and passes it to bind, which looks up both children by id and throws a NullPointerException
 * naming the first one missing. Unlike the other bindings here, there is no inflate overload
 * without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

import text.StringTable;
import util.StringDecoder;

public final class ItemTextBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    /**
     * Typed as AppCompatTextView, so the view with R.id.subtitle must be that class or a subclass;
     * otherwise the assignment in bind raises a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView subtitle;

    private ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
        @NonNull AppCompatTextView subtitle)
    {
        this.rootView = rootView;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflates without attaching so that bind gets the layout root. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // If label is missing, id stays R.id.label and subtitle is never looked up.
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null)
            {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null)
            {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new ItemTextBinding((ConstraintLayout) rootView, label, subtitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message prefix is decoded at run time.
        int index = StringTable.nextIndex();
        throw new NullPointerException(StringTable
                .decodeString(
                    index * 3 % index == 0
                            ? ""
                            : StringDecoder.decodeString(43, ""),
                    65)
                        .concat(resourceName));
    }
}
