package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

import text.StringTable;
import util.StringDecoder;

public final class LinearItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View separator;

    @NonNull
    public final LinearLayout contentLayout;

    private LinearItemBinding2(@NonNull LinearLayout root, @NonNull View separator,
            @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.separator = separator;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearItemBinding2 bind(@NonNull View rootView) {
        int id;
missingId: {
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new LinearItemBinding2((LinearLayout) rootView, separator, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        int key;
        throw new NullPointerException(StringTable.decode((key = StringTable.key()) * 4 % key != 0
                ? StringDecoder.decode(13, "_VgzKJQ$tA.mP]\"vD-IyboUoLAk}@I]vAi2-") : "\u000b.;:#%+m<*!$;!11v!1<-{+4*7 HF9$", -26)
                .concat(missingId));
    }

    @NonNull
    public static LinearItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
