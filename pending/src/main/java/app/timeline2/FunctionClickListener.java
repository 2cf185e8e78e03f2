/*
 * Click listener that passes the stored function, two ints fixed at construction and the clicked
 * view to TitleViewHolder.onFunctionClick.
 */
package app.timeline2;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
    public final Function1 callback;
    /**
     * Both ints are copied when the listener is made, so later changes to their source are not
     * seen on click.
     */
    public final int primaryValue;
    public final int secondaryValue;

    public FunctionClickListener(Function1 function1, int i, int i2) {
        this.callback = function1;
        this.primaryValue = i;
        this.secondaryValue = i2;
    }

    @Override
    public final void onClick(View view) {
        TitleViewHolder.onFunctionClick(this.callback, this.primaryValue, this.secondaryValue, view);
    }
}
