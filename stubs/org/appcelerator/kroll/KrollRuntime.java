// Stand-in for Titanium's KrollRuntime: keeps the runtime that the application starts.
package org.appcelerator.kroll;

import android.content.Context;

import org.appcelerator.kroll.common.Log;

public abstract class KrollRuntime {
	private static final String TAG = "KrollRuntime";
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime) {
		instance = runtime;
		Log.i(TAG, "started " + runtime);
	}

	public static KrollRuntime getInstance() {
		return instance;
	}
}
