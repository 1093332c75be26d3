package com.bradavel.indiaelections2014;

import org.appcelerator.kroll.util.KrollAssetHelper;

// Hands the runtime the app's encrypted JavaScript; this project ships none.
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
}
