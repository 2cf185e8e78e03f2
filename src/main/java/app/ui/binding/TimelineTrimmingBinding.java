package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.Labels.LabelTable;
import util.StringDecoder.PrimaryTable;

import com.prinovo.app.motion.databinding.ImportTrimmingTimelineBinding$ArrayOutOfBoundsException;
import com.prinovo.widget.TimelineSimpleHighlightView;
import com.prinovo.widget.TimelineTrimmingBarView;

/**
 * A view binding class for a layout.
 */
public final class TimelineTrimmingBinding implements ViewBinding {

    /**
     * The root view of this binding.
    */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The TimelineSimpleHighlightView view.
    */
    @NonNull
    public final TimelineSimpleHighlightView highlightView;

    /**
     * The TimelineTrimmingBarView view.
    */
    @NonNull
    public final TimelineTrimmingBarView trimmingBarView;

    private TimelineTrimmingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TimelineSimpleHighlightView highlightView,
            @NonNull TimelineTrimmingBarView trimmingBarView) {
        this.rootView = rootView;
        this.highlightView = highlightView;
        this.trimmingBarView = trimmingBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds views of the specified root view to the returned TimelineTrimmingBinding.
     *
     * @param view the root view.
     * @return the bound TimelineTrimmingBinding object.
     * @throws NullPointerException if missed some views.
     */
    @NonNull
    public static TimelineTrimmingBinding bind(@NonNull View view) {
        int id = 0;
        missingId:
        {
            id = 2131362967;
            TimelineSimpleHighlightView highlightView = (TimelineSimpleHighlightView) ViewBindings.findChildViewById(view, id);
            if(highlightView == null) {
                break missingId;
            }
            id = 2131364008;
            TimelineTrimmingBarView trimmingBarView = (TimelineTrimmingBarView) ViewBindings.findChildViewById(view, id);
            if(trimmingBarView == null) {
                break missingId;
            }

            return new TimelineTrimmingBinding(
                    (ConstraintLayout) view,
                    highlightView,
                    trimmingBarView);
        }

        String missingId = view.getResources().getResourceName(id);
        // The message prefix is decoded at runtime.
        int primesTotal = LabelTable.randomInt();
        throw new NullPointerException(LabelTable.xorChars(441, primesTotal * 5 % primesTotal == 0 ? "" : PrimaryTable.decode("", 94))
                .concat(missingId));
    }

    /**
     * Inflates a TimelineTrimmingBinding for the specified <code>LayoutInflater</code>.
     *
     * @param inflater the specified <code>LayoutInflater</code>.
     * @param root an optional parent view
     * @param attachToRoot whether to add the inflated view to the specified parent view.
     * @return a TimelineTrimmingBinding
     * @throws NullPointerException if missed some views.
     */
    @NonNull
    public static TimelineTrimmingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        int resource = 2131558651;
        View rootView = inflater.inflate(resource, root, false);
        if(attachToRoot) {
            root.addView(rootView);
        }
        TimelineTrimmingBinding binding = bind(rootView);
        return binding;
    }

    /**
     * Inflates a TimelineTrimmingBinding for the specified <code>LayoutInflater</code> quietly.
     * Returns null if an ImportTrimmingTimelineBinding$ArrayOutOfBoundsException is thrown.
     *
     * @param inflater the specified <code>LayoutInflater</code>.
     * @return a TimelineTrimmingBinding
     */
    @Nullable
    public static TimelineTrimmingBinding inflateQuietly(@NonNull LayoutInflater inflater) {
        try
        {
            TimelineTrimmingBinding binding = inflate(inflater, null, false);
            return binding;
        }
        catch (ImportTrimmingTimelineBinding$ArrayOutOfBoundsException exception)
        {
            return null;
        }
    }
}
