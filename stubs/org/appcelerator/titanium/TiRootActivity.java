// Stand-in for Titanium's TiRootActivity: the launcher activity; it hands itself to its application.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.common.Log;

public class TiRootActivity extends Activity {
	private static final String TAG = "TiRootActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TiApplication) getApplication()).verifyCustomModules(this);
		Log.i(TAG, "started " + getClass().getSimpleName());
	}
}
