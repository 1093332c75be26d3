/*
 * Fixed application metadata for the Titanium framework, supplied through ITiAppInfo. Every getter
 * returns a compiled-in literal, so changing the app's identity, version or display flags means
 * editing these returns. The application creates one instance at startup and hands it on through
 * postAppInfo.
 */
package com.bradavel.indiaelections2014;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class IndiaElections2014AppInfo implements ITiAppInfo {
	private final static String LCAT = "AppInfo";

	/**
	 * The TiApplication argument is accepted but not stored or used.
	 */
	public IndiaElections2014AppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "com.bradavel.indiaelections2014";
	}

	public String getName() {
		return "India Elections 2014";
	}

	public String getVersion() {
		return "1.0.0";
	}

	public String getPublisher() {
		return "Sample Apps LLC";
	}

	public String getUrl() {
		return "http://www.sampleapps.example";
	}

	public String getCopyright() {
		return "2014 by Sample Apps";
	}

	public String getDescription() {
		return "not specified";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return true;
	}

	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	/**
	 * Both display flags are true, asking for full-screen mode with the navigation bar hidden.
	 */
	public boolean isFullscreen() {
		return true;
	}

	public boolean isNavBarHidden() {
		return true;
	}

}
