/*
 * Binds a layout whose ConstraintLayout root holds one LinearLayout content container. inflate
 * creates it and optionally adds it to parent before calling bind, which either returns the
 * binding or throws an exception naming the content id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.R;

import text.StringTable;
import util.StringDecoder;

public final class SheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout content;

  private SheetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the view is added by hand so the
    // return value stays the layout's root.
    View root = inflater.inflate(2131558713, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Both the root cast and the content lookup must succeed; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new SheetBinding((ConstraintLayout) rootView, content);
    }
    // Fails with the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    int key;
    throw new NullPointerException(StringDecoder.xorChars(-31,
        (key = StringDecoder.randomInt()) * 4 % key == 0 ? ""
        : StringTable.decodeSlice("", 125)).concat(missingId));
  }
}
