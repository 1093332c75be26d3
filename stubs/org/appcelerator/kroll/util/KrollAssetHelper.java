// Stand-in for Titanium's KrollAssetHelper: keeps the app's handler for its encrypted JavaScript.
package org.appcelerator.kroll.util;

public class KrollAssetHelper {
	public interface AssetCrypt {
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}
}
