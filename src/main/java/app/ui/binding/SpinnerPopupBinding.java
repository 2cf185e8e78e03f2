/*
 * Binds the vertical_spinner_popup layout's ValueSpinner and caption to typed fields. inflate
 * builds the tree and passes it to bind, which looks up both children; if one is missing, it
 * builds a NullPointerException naming that child. Unlike the other bindings, every entry point is
 * nullable. bind catches VerticalSpinnerPopupBinding$Exception and returns null, and the
 * one-argument inflate does the same, so callers must check the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.prinovo.app.motion.databinding.VerticalSpinnerPopupBinding$Exception;
import com.prinovo.widget.ValueSpinner;

import text.StringTable;

public final class SpinnerPopupBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final ValueSpinner valueSpinner;

    /**
     * valueSpinner comes before caption, matching the lookup order in bind and the order of
     * arguments it passes.
     */
    private SpinnerPopupBinding(@NonNull ConstraintLayout rootView,
        @NonNull ValueSpinner valueSpinner, @NonNull AppCompatTextView caption)
    {
        this.rootView = rootView;
        this.valueSpinner = valueSpinner;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @Nullable
    public static SpinnerPopupBinding inflate(@NonNull LayoutInflater inflater)
    {
        // The one-argument form inflates with no parent and returns null if a
        // VerticalSpinnerPopupBinding$Exception escapes.
        try
        {
            return inflate(inflater, null, false);
        } catch (VerticalSpinnerPopupBinding$Exception unused)
        {
            return null;
        }
    }

    @Nullable
    public static SpinnerPopupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false so that bind gets the popup's own root, and attachToParent true
        // needs a non-null parent. The result is null whenever bind returns null, possibly after
        // the view has already been added to parent.
        View root = inflater.inflate(R.layout.vertical_spinner_popup, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @Nullable
    public static SpinnerPopupBinding bind(@NonNull View rootView)
    {
        int id;
        // The try covers the lookups, the cast and the message building. A
        // VerticalSpinnerPopupBinding$Exception raised in any of them makes bind return null
        // instead of throwing.
        try
        {
            missingId:
            {
                // If the spinner is missing, id stays R.id.valueSpinner and the caption is never
                // looked up.
                id = R.id.valueSpinner;
                com.prinovo.widget.ValueSpinner valueSpinner = ViewBindings.findChildViewById(rootView, id);
                if (valueSpinner == null)
                {
                    break missingId;
                }

                id = R.id.caption;
                AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
                if (caption == null)
                {
                    break missingId;
                }

                // rootView must be a ConstraintLayout for this cast to succeed.
                return new SpinnerPopupBinding((ConstraintLayout) rootView, valueSpinner, caption);
            }
            String resourceName = rootView.getResources().getResourceName(id);
            // The message prefix is decoded at run time.
            int index = StringTable.nextIndex();
            throw new NullPointerException(StringTable
                    .decodeString(
                        index * 4 % index != 0
                                ? StringTable.decodeString("", 65)
                                : "",
                        6)
                            .concat(resourceName));
        }
        catch (VerticalSpinnerPopupBinding$Exception unused)
        {
            return null;
        }
    }
}
