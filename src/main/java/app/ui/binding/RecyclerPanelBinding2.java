/*
 * Binds a panel whose root is a LinearLayout to a RecyclerViewEx list, an AppCompatImageView and a
 * RelativeLayout container. inflate creates the view tree and passes it to bind. bind finds each
 * child by id in ascending order and constructs the holder only after all three lookups succeed. A
 * missing child ends in a NullPointerException whose message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.widget.RecyclerViewEx;

public final class RecyclerPanelBinding2 implements ViewBinding {

    public final RelativeLayout containerLayout;
    public final RecyclerViewEx recyclerList;
    public final AppCompatImageView iconImage;
    /**
     * Private and exposed through getRoot; it is the root view passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootLayout;

    private RecyclerPanelBinding2(LinearLayout rootLayout, RecyclerViewEx recyclerList, AppCompatImageView iconImage, RelativeLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static RecyclerPanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent supplying only layout parameters. It is then
        // attached by hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(2131558754, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerPanelBinding2 bind(View rootView) {
        int id;
        // id tracks the current lookup. When a lookup fails it is left at that view's id, so the
        // error names the right view.
        id = 2131363301;
        // The cast requires a RecyclerViewEx or subclass under this id. A plain RecyclerView there
        // would throw ClassCastException.
        RecyclerViewEx recyclerList = (RecyclerViewEx) ViewBindings.findChildViewById(rootView, id);
        if (recyclerList != null) {
            id = 2131363321;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // If iconImage was found but this container is missing, id stays 2131363322, and
                // that resource name ends the message.
                id = 2131363322;
                // RelativeLayout cast; a container of another layout class under this id fails
                // with ClassCastException.
                RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerLayout != null) {
                    // Only reached when every lookup returned a view. The root must be a
                    // LinearLayout for this cast to succeed.
                    return new RecyclerPanelBinding2((LinearLayout) rootView, recyclerList, iconImage, containerLayout);
                }
            }
        }
        // The message ends with the resource name of the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        int seed;
        // decode receives "" when seed*2 divides evenly by seed, as with seed 4 where 8 % 4 is 0.
        // Otherwise it receives another decode result. The resource name is appended to what
        // decode returns.
        throw new NullPointerException(TextCodes.PrimaryTable.decode((seed = TextCodes.PrimaryTable.seed()) * 2 % seed == 0 ? "" : TextCodes.PrimaryTable.decode("", 120), 731).concat(resourceName));
    }
}
