/*
 * Binds the row layout, whose root is a LinearLayout, to a title, a menu button, an avatar image
 * and a subtitle. inflate creates the tree from R.layout.row and passes it to bind. bind looks up
 * the four children in a fixed order and throws a NullPointerException naming the first missing
 * id. The fields are final, so each binding stays tied to one inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;
import com.facebook.drawee.view.SimpleDraweeView;

import text.StringTable;

public final class RowBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.rowAvatar. Likewise, title and subtitle come from R.id.rowTitle and
     * R.id.rowSubtitle, while menuButton uses R.id.menuButton.
     */
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * bind passes its arguments by position in this order. Since title and subtitle are both
     * TextViews, swapping them here or in the call would still compile but would bind the wrong
     * views.
     */
    private RowBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
        @NonNull ImageButton menuButton, @NonNull SimpleDraweeView avatar,
        @NonNull TextView subtitle)
    {
        this.rootView = rootView;
        this.title = title;
        this.menuButton = menuButton;
        this.avatar = avatar;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false so that bind receives the row's own root. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.row, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // id is set before each lookup so the error path can name the missing view; a missing
            // title stops the search here.
            id = R.id.rowTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null)
            {
                break missingId;
            }

            id = R.id.menuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null)
            {
                break missingId;
            }

            id = R.id.rowAvatar;
            SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null)
            {
                break missingId;
            }

            id = R.id.rowSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null)
            {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new RowBinding((LinearLayout) rootView, title, menuButton, avatar, subtitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // The message prefix is decoded at run time.
        int index = StringTable.nextIndex();
        // The message is the decoded prefix with the resource name appended, for example one
        // ending in ":id/rowTitle".
        throw new NullPointerException(StringTable
                .decodeString(
                    index * 5 % index != 0
                            ? StringTable.decodeString("", 73)
                            : "",
                    138)
                        .concat(resourceName));
    }
}
