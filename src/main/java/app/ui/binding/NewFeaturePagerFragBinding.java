/*
 * Binds a pager fragment layout whose ConstraintLayout root holds an AppCompatImageButton for
 * going back, a TabLayout and a ViewPager2. The three-argument inflate builds the tree and
 * delegates to bind, and the one-argument inflate calls it with no parent. bind finds the three
 * children by id in order and returns a binding, or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import codec.TextCodec;

import com.prinovo.app.motion.databinding.NewFeaturePagerFragBinding$IOException;
import com.google.android.material.tabs.TabLayout;

public final class NewFeaturePagerFragBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageButton backButton;

    public final TabLayout tabs;

    public final ViewPager2 pager;

    private NewFeaturePagerFragBinding(ConstraintLayout rootView,
            AppCompatImageButton backButton, TabLayout tabs,
            ViewPager2 pager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NewFeaturePagerFragBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the explicit addView is the only way the root joins the
        // parent.
        View root = inflater.inflate(2131558753, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewFeaturePagerFragBinding bind(View rootView) {
        // Holds the current lookup's id, which after a break is the id of the missing child.
        int id;
        missingId: {
            // The back button is searched first, and a failure here skips the tab and pager
            // lookups entirely.
            id = 2131362415;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Tabs and pager use consecutive ids; both must be present before the constructor is
            // reached.
            id = 2131363285;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = 2131363286;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new NewFeaturePagerFragBinding((ConstraintLayout) rootView, backButton, tabs, pager);
        }
        // The exception message is a decoded prefix followed by the resource name of the failing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        int seed;
        throw new NullPointerException(TextCodec.decode((seed = TextCodec.seed()) * 4 % seed != 0
                ? TextCodec.decode("", 35)
                : "", 6).concat(missingId));
    }

    /**
     * A null parent with attachToParent false means addView is never called, so the returned root
     * is detached and the null parent does no harm.
     */
    public static NewFeaturePagerFragBinding inflate(LayoutInflater inflater) {
        try {
            return NewFeaturePagerFragBinding.inflate(inflater, null, false);
        } catch (NewFeaturePagerFragBinding$IOException e) {
            // When this exception type is caught, this overload returns null instead of a binding.
            return null;
        }
    }
}
