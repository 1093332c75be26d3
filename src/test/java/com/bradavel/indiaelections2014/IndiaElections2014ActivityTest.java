/*
 * Launches the root activity under Robolectric and checks what starting the app leaves behind. It
 * checks the application's id and the three external modules on the V8 runtime, in this order,
 * with ti.millennialmedia mapped to MillennialmediaBootstrap. It also checks that the same three
 * ids appear in the custom module list.
 */
package com.bradavel.indiaelections2014;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ti.millennialmedia.MillennialmediaBootstrap;

@RunWith(RobolectricTestRunner.class)
public class IndiaElections2014ActivityTest {
	@Test
	public void launcherStartsTheAppWithItsModules() {
		IndiaElections2014Application app = (IndiaElections2014Application) RuntimeEnvironment.getApplication();
		// setup() takes the activity through create, start and resume, so the launch work is
		// finished before any check runs.
		IndiaElections2014Activity activity = Robolectric.buildActivity(IndiaElections2014Activity.class).setup().get();
		assertSame(app, activity.getApplication());

		assertEquals("com.bradavel.indiaelections2014", app.getAppInfo().getId());
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		// Copying the key set into a list makes the check depend on iteration order, not just on
		// which modules are present.
		assertEquals(Arrays.asList("ti.admob", "ti.cloudpush", "ti.millennialmedia"), new ArrayList<>(runtime.getExternalModules().keySet()));
		assertEquals(MillennialmediaBootstrap.class, runtime.getExternalModules().get("ti.millennialmedia"));
		List<String> ids = new ArrayList<>();
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
			ids.add(info.getId());
		}
		assertEquals(Arrays.asList("ti.admob", "ti.cloudpush", "ti.millennialmedia"), ids);
	}
}
