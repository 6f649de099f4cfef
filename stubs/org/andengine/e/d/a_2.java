// Stand-in for AndEngine's Debug log.
package org.andengine.e.d;

import android.util.Log;

public class a_2 {
	public static void a(final Throwable throwable) {
		Log.e("AndEngine", String.valueOf(throwable.getMessage()), throwable);
	}
}
