// Stand-in for Titanium's KrollModule: a module proxy, and the list of the app's custom modules.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.common.Log;

public class KrollModule extends KrollProxy {
	private static final String TAG = "KrollModule";
	private static final List<KrollModuleInfo> customModuleInfoList = new ArrayList<>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfoList.add(info);
		Log.i(TAG, "custom module " + info);
	}

	public static List<KrollModuleInfo> getCustomModuleInfoList() {
		return customModuleInfoList;
	}
}
