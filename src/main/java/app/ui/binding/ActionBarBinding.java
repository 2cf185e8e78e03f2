/*
 * Turns an action-bar layout into a holder of typed view references. inflate builds the view tree
 * and passes its root to bind, which finds two image buttons and a text view below that root and
 * stores them, with the root, in final fields. When a child is missing, bind throws a
 * NullPointerException ending in that child's resource name. When the caught IOException type
 * escapes the lookups, bind returns null instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.prinovo.app.motion.databinding.FragmentDrawingActionbarBinding$IOException;

import util.StringDecoder;
import text.TextDecoder;

public final class ActionBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageButton button5;

  public final ImageButton button8;

  public final TextView textView4;

  private ActionBarBinding(LinearLayout rootView, ImageButton button5, ImageButton button8,
      TextView textView4) {
    this.rootView = rootView;
    this.button5 = button5;
    this.button8 = button8;
    this.textView4 = textView4;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActionBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters without
    // adding the view. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558600, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionBarBinding bind(View rootView) {
    try {
      int id;
      missingId: {
        // Each id is stored before its lookup, so a break leaves id naming the first child that
        // was not found.
        id = 2131363260;
        ImageButton button5 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (button5 == null) {
          break missingId;
        }

        id = 2131363339;
        ImageButton button8 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (button8 == null) {
          break missingId;
        }

        id = 2131363647;
        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
          break missingId;
        }

        return new ActionBarBinding((LinearLayout) rootView, button5, button8, textView4);
      }
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(StringDecoder.decode(-72,
          (seed = StringDecoder.seed()) * 5 % seed != 0 ? TextDecoder.decode("", 86)
          : "").concat(missingId));
    } catch (FragmentDrawingActionbarBinding$IOException e) {
      // Callers of bind and inflate can therefore receive null rather than a binding.
      return null;
    }
  }
}
