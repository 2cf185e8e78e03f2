/*
 * Binds a dialog layout whose root is a TableLayout into a holder with fourteen public final child
 * fields: seven TableRow and seven TextView, named in pairs. The one-argument inflate delegates to
 * the three-argument one with no parent, which inflates the layout resource and passes the root to
 * bind. bind fetches the children in a fixed order, row then value. The first child not found
 * becomes a NullPointerException naming its resource name. A MediaInfoDialogBinding$Exception
 * reaching either catch turns the result into null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.prinovo.app.motion.databinding.MediaInfoDialogBinding$Exception;

public final class MediaInfoDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to TableLayout only in its final return.
   */
  private final TableLayout rootView;

  public final TableRow fifthRow;

  public final TextView fifthValue;

  public final TableRow firstRow;

  public final TextView firstValue;

  public final TableRow fourthRow;

  public final TextView fourthValue;

  public final TableRow secondRow;

  public final TextView secondValue;

  public final TableRow seventhRow;

  public final TextView seventhValue;

  public final TableRow sixthRow;

  public final TextView sixthValue;

  public final TableRow thirdRow;

  public final TextView thirdValue;

  private MediaInfoDialogBinding(TableLayout rootView, TableRow fifthRow,
      TextView fifthValue, TableRow firstRow, TextView firstValue,
      TableRow fourthRow, TextView fourthValue, TableRow secondRow,
      TextView secondValue, TableRow seventhRow, TextView seventhValue,
      TableRow sixthRow, TextView sixthValue, TableRow thirdRow,
      TextView thirdValue) {
    this.rootView = rootView;
    this.fifthRow = fifthRow;
    this.fifthValue = fifthValue;
    this.firstRow = firstRow;
    this.firstValue = firstValue;
    this.fourthRow = fourthRow;
    this.fourthValue = fourthValue;
    this.secondRow = secondRow;
    this.secondValue = secondValue;
    this.seventhRow = seventhRow;
    this.seventhValue = seventhValue;
    this.sixthRow = sixthRow;
    this.sixthValue = sixthValue;
    this.thirdRow = thirdRow;
    this.thirdValue = thirdValue;
  }

  @Override
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false. The inflated root therefore gets no layout
   * parameters from a parent and is not attached anywhere; the caller must place it.
   */
  public static MediaInfoDialogBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, null, false);
    } catch (MediaInfoDialogBinding$Exception e) {
      return null;
    }
  }

  public static MediaInfoDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attachment happens through addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131558697, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MediaInfoDialogBinding bind(View rootView) {
    // Starts with the fifth row's id because that lookup comes first.
    int id = 2131362594;
    try {
      // Breaks out with id set to the first required view that is missing.
      missingId: {
        // Lookups run in ascending id order, not in first-to-seventh name order. When several
        // views are missing, the one reported is the lowest id, for example the fifth row before
        // the first.
        TableRow fifthRow = (TableRow) ViewBindings.findChildViewById(rootView, 2131362594);
        if (fifthRow == null) {
          break missingId;
        }

        id = 2131362595;
        TextView fifthValue = (TextView) ViewBindings.findChildViewById(rootView, 2131362595);
        if (fifthValue == null) {
          break missingId;
        }

        id = 2131362632;
        TableRow firstRow = (TableRow) ViewBindings.findChildViewById(rootView, 2131362632);
        if (firstRow == null) {
          break missingId;
        }

        id = 2131362633;
        TextView firstValue = (TextView) ViewBindings.findChildViewById(rootView, 2131362633);
        if (firstValue == null) {
          break missingId;
        }

        id = 2131362876;
        TableRow fourthRow = (TableRow) ViewBindings.findChildViewById(rootView, 2131362876);
        if (fourthRow == null) {
          break missingId;
        }

        id = 2131362877;
        TextView fourthValue = (TextView) ViewBindings.findChildViewById(rootView, 2131362877);
        if (fourthValue == null) {
          break missingId;
        }

        id = 2131362890;
        TableRow secondRow = (TableRow) ViewBindings.findChildViewById(rootView, 2131362890);
        if (secondRow == null) {
          break missingId;
        }

        id = 2131362893;
        TextView secondValue = (TextView) ViewBindings.findChildViewById(rootView, 2131362893);
        if (secondValue == null) {
          break missingId;
        }

        id = 2131363253;
        TableRow seventhRow = (TableRow) ViewBindings.findChildViewById(rootView, 2131363253);
        if (seventhRow == null) {
          break missingId;
        }

        id = 2131363255;
        TextView seventhValue = (TextView) ViewBindings.findChildViewById(rootView, 2131363255);
        if (seventhValue == null) {
          break missingId;
        }

        id = 2131363554;
        TableRow sixthRow = (TableRow) ViewBindings.findChildViewById(rootView, 2131363554);
        if (sixthRow == null) {
          break missingId;
        }

        id = 2131363555;
        TextView sixthValue = (TextView) ViewBindings.findChildViewById(rootView, 2131363555);
        if (sixthValue == null) {
          break missingId;
        }

        id = 2131363689;
        TableRow thirdRow = (TableRow) ViewBindings.findChildViewById(rootView, 2131363689);
        if (thirdRow == null) {
          break missingId;
        }

        id = 2131363697;
        TextView thirdValue = (TextView) ViewBindings.findChildViewById(rootView, 2131363697);
        if (thirdValue == null) {
          break missingId;
        }

        // The TableLayout cast happens only after all fourteen lookups succeed, so a wrong root
        // type surfaces as a ClassCastException rather than as a missing-view error.
        return new MediaInfoDialogBinding((TableLayout) rootView, fifthRow, fifthValue, firstRow,
            firstValue, fourthRow, fourthValue, secondRow, secondValue, seventhRow, seventhValue,
            sixthRow, sixthValue, thirdRow, thirdValue);
      }
      // Example: if the third row exists but its value view does not, id is 2131363697 and the
      // message ends with that resource name.
      String missingId = rootView.getResources().getResourceName(id);
      int seed;
      throw new NullPointerException(codec.StringCodec.decode(4,
          (seed = codec.StringCodec.seed()) * 5 % seed == 0
              ? "Ilutagm+~h\u007fzycww4c\u007fro9mrhu>VD;\""
              : codec.StringCodec.decode(113, "7621o2dij`ji?<ef213>6`5m3?>=946q(+)'v s"))
          .concat(missingId));
    } catch (MediaInfoDialogBinding$Exception e) {
      // A bind failure of the imported exception type yields null, and both inflate overloads pass
      // that null on to their callers.
      return null;
    }
  }
}
