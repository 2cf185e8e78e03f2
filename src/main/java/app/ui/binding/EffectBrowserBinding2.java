/*
 * Binds a layout whose root element is a VerticalNestedScrollView and gives typed references to
 * seven descendants: two RecyclerViews, a TabLayout, a ViewPager2, a FrameLayout and two divider
 * Views. inflate inflates the layout, adds it to parent on request and passes the root to bind.
 * bind looks up each ID in ascending order and throws a NullPointerException naming the first
 * absent one. The root is stored twice, as the private rootLayout behind getRoot and as the public
 * scrollContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prinovo.app.motion.activities.effectbrowser.VerticalNestedScrollView;
import com.google.android.material.tabs.TabLayout;

public final class EffectBrowserBinding2 implements ViewBinding {
    private final VerticalNestedScrollView rootLayout;
    public final FrameLayout contentFrame;
    public final RecyclerView firstList;
    public final TabLayout tabLayout;
    public final View topDivider;
    public final RecyclerView secondList;
    public final View bottomDivider;
    public final ViewPager2 viewPager;
    /**
     * The same object as rootLayout, because bind passes root for both parameters. This gives
     * public access to the root under its own type.
     */
    public final VerticalNestedScrollView scrollContainer;

    /**
     * The argument order differs from the field order: firstList comes before contentFrame, and
     * viewPager before tabLayout. bind must match it position by position. The two RecyclerView
     * parameters, and the two View parameters, can be swapped without a compile error.
     */
    private EffectBrowserBinding2(VerticalNestedScrollView rootLayout, RecyclerView firstList,
            FrameLayout contentFrame, ViewPager2 viewPager, TabLayout tabLayout,
            RecyclerView secondList, View topDivider, View bottomDivider,
            VerticalNestedScrollView scrollContainer) {
        this.rootLayout = rootLayout;
        this.firstList = firstList;
        this.contentFrame = contentFrame;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.secondList = secondList;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.scrollContainer = scrollContainer;
    }

    @Override
    public VerticalNestedScrollView getRoot() {
        return rootLayout;
    }

    /**
     * There is no one-argument overload and no catch here, so any exception from bind reaches the
     * caller and null is never returned.
     */
    public static EffectBrowserBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the scroll view itself,
        // which the cast in bind requires. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558546, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Has no try block, unlike the other bindings, so it either returns a complete binding or
     * throws.
     */
    public static EffectBrowserBinding2 bind(View root) {
        int check;
        // Failure messages use a different condition and different h arguments from the other
        // bindings, but they likewise end with the resource name of the missing ID.
        RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(root, 2131362378);
        if (firstList == null) {
            throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 5 % check == 0
                    ? "" : util.StringDecoder.h("", 65), 4).concat(root.getResources().getResourceName(2131362378)));
        }
        FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, 2131363488);
        if (contentFrame == null) {
            throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 5 % check == 0
                    ? "" : util.StringDecoder.h("", 65), 4).concat(root.getResources().getResourceName(2131363488)));
        }
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, 2131363489);
        if (viewPager == null) {
            throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 5 % check == 0
                    ? "" : util.StringDecoder.h("", 65), 4).concat(root.getResources().getResourceName(2131363489)));
        }
        // The binding does not link tabLayout to viewPager. Pairing them, for example with
        // TabLayoutMediator, is left to the caller.
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131363490);
        if (tabLayout == null) {
            throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 5 % check == 0
                    ? "" : util.StringDecoder.h("", 65), 4).concat(root.getResources().getResourceName(2131363490)));
        }
        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(root, 2131363495);
        if (secondList == null) {
            throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 5 % check == 0
                    ? "" : util.StringDecoder.h("", 65), 4).concat(root.getResources().getResourceName(2131363495)));
        }
        View topDivider = ViewBindings.findChildViewById(root, 2131363497);
        if (topDivider == null) {
            throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 5 % check == 0
                    ? "" : util.StringDecoder.h("", 65), 4).concat(root.getResources().getResourceName(2131363497)));
        }
        View bottomDivider = ViewBindings.findChildViewById(root, 2131363498);
        if (bottomDivider == null) {
            throw new NullPointerException(util.StringDecoder.h((check = util.StringDecoder.seed()) * 5 % check == 0
                    ? "" : util.StringDecoder.h("", 65), 4).concat(root.getResources().getResourceName(2131363498)));
        }
        // root is cast twice to the same type. If the layout root is not a
        // VerticalNestedScrollView, the first cast throws ClassCastException after all lookups
        // have succeeded.
        return new EffectBrowserBinding2((VerticalNestedScrollView) root, firstList, contentFrame,
                viewPager, tabLayout, secondList, topDivider, bottomDivider,
                (VerticalNestedScrollView) root);
    }
}
