/*
 * Activity that shows an msrUpdate dialog as soon as it is created, through the static msr helper.
 */
package com;

import android.app.Activity;
import android.os.Bundle;

import com.solvefen.dialogs.msrUpdate;

public class system extends Activity {
public static void msr(final Activity mActivity)
	{
		msrUpdate m = new msrUpdate(mActivity);
		m.show();
	}
	@Override
	protected void onCreate(Bundle b)
	{
		super.onCreate(b);
		msr(this);
	}
}
