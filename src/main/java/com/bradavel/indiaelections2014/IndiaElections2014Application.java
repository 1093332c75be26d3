/*
 * Boots the Titanium application. onCreate runs the startup steps in a fixed order: it publishes
 * app metadata, installs asset decryption, builds a V8 runtime with three external native modules,
 * initializes Kroll with that runtime, sets the stylesheet, and then records descriptive info for
 * the same three modules.
 */
package com.bradavel.indiaelections2014;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.admob.AdmobBootstrap;
import ti.cloudpush.CloudpushBootstrap;
import ti.millennialmedia.MillennialmediaBootstrap;

public final class IndiaElections2014Application extends TiApplication {
	private static final String TAG = "IndiaElections2014Application";

	@Override
	public void onCreate() {
		super.onCreate();
		// appInfo must be assigned before postAppInfo so the framework receives this instance.
		appInfo = new IndiaElections2014AppInfo(this);
		postAppInfo();
		// The asset decryptor is set before the runtime is created and initialized.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8Runtime = new V8Runtime();
		// External modules are added to the runtime before KrollRuntime.init passes it to the
		// framework.
		v8Runtime.addExternalModule("ti.admob", AdmobBootstrap.class);
		v8Runtime.addExternalModule("ti.cloudpush", CloudpushBootstrap.class);
		v8Runtime.addExternalModule("ti.millennialmedia", MillennialmediaBootstrap.class);
		KrollRuntime.init(this, v8Runtime);
		this.stylesheet = new ApplicationStylesheet();
		postOnCreate();
		// Each entry repeats a module id registered above, with its version, description and
		// license text.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("admob","ti.admob","0d005e93-9980-4739-9e41-fd1129c8ff32","2.1.0","Titanium Admob module for Android","Ray Holt","Apache License, Version 2.0","Copyright (c) 2011 by Studio Classics"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("cloudpush","ti.cloudpush","2d542783-c83c-4597-bd61-1073aa16ece2","3.2.1","ACS Push notifications for Android","Sam Porter, Lee Carver, Max Ruiz and Kim Hale","Appcelerator Commercial License","Copyright (c) 2012-2013 by Appcelerator, Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("millennialmedia","ti.millennialmedia","72599f01-03dc-4c82-b474-6f18054d94a5","3.0.0","Mobile Advertising with Millennial Media","Sam Porter & Kim Hale","Appcelerator Commercial License","Copyright (c) 2010-2013 by Appcelerator, Inc."));
	}

	/**
	 * Overriding without calling super skips the base class's custom-module verification entirely.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}

}
