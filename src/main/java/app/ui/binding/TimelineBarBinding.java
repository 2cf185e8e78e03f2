/*
 * Holds the four child views of a timeline bar layout rooted at a ConstraintLayout: a list, an
 * image, a seek bar and a text view. bind finds each child by a fixed ID in order and stops at the
 * first one missing, throwing a NullPointerException that ends with that ID's resource name.
 * Otherwise it builds the binding through the private constructor. No inflate method is offered,
 * so the caller must inflate the layout itself and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.Labels.LabelTable;
import util.StringDecoder.PrimaryTable;

/**
 * A view binding class for a layout.
 */
public final class TimelineBarBinding implements ViewBinding {

    /**
     * The root view of this binding.
    */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The RecyclerView view.
    */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The ImageView view.
    */
    @NonNull
    public final ImageView imageView;

    /**
     * The SeekBar view.
    */
    @NonNull
    public final SeekBar seekBar;

    /**
     * The TextView view.
    */
    @NonNull
    public final TextView textView;

    /**
     * Only bind calls this, and only after every argument was found to be non-null.
     */
    private TimelineBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ImageView imageView,
            @NonNull SeekBar seekBar,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Binds views of the specified root view to the returned TimelineBarBinding.
     *
     * @param view the root view.
     * @return the bound TimelineBarBinding object.
     * @throws NullPointerException if missed some views.
     */
    @NonNull
    public static TimelineBarBinding bind(@NonNull View view) {
        // Overwritten before each lookup, so after a break it names the child that was not found.
        int id = 0;
        missingId:
        {
            id = 2131362203;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if(recyclerView == null) {
                break missingId;
            }
            id = 2131363002;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if(imageView == null) {
                break missingId;
            }
            id = 2131363328;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
            if(seekBar == null) {
                break missingId;
            }
            id = 2131363329;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if(textView == null) {
                break missingId;
            }

            // The root cast comes after the child checks, so a root that is not a ConstraintLayout
            // throws ClassCastException only once all four children exist.
            return new TimelineBarBinding(
                    (ConstraintLayout) view,
                    recyclerView,
                    imageView,
                    seekBar,
                    textView);
        }

        // getResourceName throws Resources.NotFoundException for an ID these resources do not
        // define, and that exception would take the place of the NullPointerException.
        String missingId = view.getResources().getResourceName(id);
        // The message prefix is decoded at runtime.
        int primesTotal = LabelTable.randomInt();
        // The prefix comes from xorChars applied to one of two inputs chosen by the test on
        // primesTotal; the missing view's resource name is appended after it.
        throw new NullPointerException(LabelTable.xorChars(23, primesTotal * 2 % primesTotal == 0 ? "" : PrimaryTable.decode("", 64))
                .concat(missingId));
    }
}
