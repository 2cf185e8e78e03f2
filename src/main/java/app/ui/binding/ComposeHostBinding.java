/*
 * Wraps a layout whose ConstraintLayout root holds one ComposeView. inflate builds the view tree,
 * optionally adds it to the parent, then hands it to bind. bind looks the ComposeView up and
 * throws a NullPointerException naming it if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinovo.app.motion.databinding.ProjectListTabViewBinding$ParseException;

import app.ui.binding.TextCodes;
import util.StringDecoder;

/**
 * ViewBinding for `compose_host` layout.
 */
public final class ComposeHostBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ComposeView composeView;  // @+id/composeView

  private ComposeHostBinding(ConstraintLayout root, ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  public static ComposeHostBinding bind(android.view.View view) {
    try {
      // Only one child is needed, so the id is used directly instead of being kept in a variable
      // for a labelled break.
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, 2131363444/*composeView*/);
      if (composeView == null) {
        String resourceName = view.getResources().getResourceName(2131363444/*composeView*/);
        // decoded message prefix, followed by the missing view's resource name
        int seed;
        throw new NullPointerException(StringDecoder.decode(6,
            (seed = StringDecoder.seed()) * 5 % seed != 0 ? TextCodes.decode("", 60)
            : "").concat(resourceName));
      }

      return new ComposeHostBinding((ConstraintLayout) view, composeView);
    } catch (ProjectListTabViewBinding$ParseException e) {
      // bind returns null here, and inflate passes that null straight through to its caller.
      return null;
    }
  }

  public static ComposeHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attachToRoot is false, so the inflater returns the layout's own root, while a non-null
    // parent still supplies layout params; with attach true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(2131558802/* compose_host */, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }
}
