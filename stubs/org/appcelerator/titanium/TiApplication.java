// Stand-in for Titanium's TiApplication: the Android application that hosts the app's runtime.
package org.appcelerator.titanium;

import android.app.Application;

import org.appcelerator.kroll.common.Log;

public abstract class TiApplication extends Application {
	private static final String TAG = "TiApplication";

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;

	public ITiAppInfo getAppInfo() {
		return appInfo;
	}

	protected void postAppInfo() {
		Log.i(TAG, "app info: " + appInfo.getName() + " (" + appInfo.getId() + ") " + appInfo.getVersion() + ", " + appInfo.getDeployType());
	}

	protected void postOnCreate() {
		Log.i(TAG, "created, stylesheet " + stylesheet.getClass().getSimpleName());
	}

	// The root activity hands itself here when it is created.
	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
