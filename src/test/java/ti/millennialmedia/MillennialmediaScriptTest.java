/*
 * Runs short scripts through RunScript with the module already required as mm, then checks both
 * the script's last value and the "MMSDK: " lines printed while it ran. Standard output is swapped
 * for an in-memory buffer before each test and put back after it. RunScript caches the module
 * object in a static field, so properties set by one test can still be read by the next in the
 * same JVM.
 */
package ti.millennialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.millennialmedia.android.MMSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Each job of the module's JavaScript API, run from a script as RunScript loads the module.
public class MillennialmediaScriptTest
{
	/**
	 * JUnit makes a new test instance for each method, so each buffer holds only one test's
	 * output.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private PrintStream stdout;

	@Before
	public void captureOutput()
	{
		stdout = System.out;
		// Autoflush puts each println into the buffer at once, before the assertions read it.
		System.setOut(new PrintStream(output, true));
	}

	@After
	public void restoreOutput()
	{
		System.setOut(stdout);
	}

	private static String run(String script)
	{
		return RunScript.run("var mm = require('ti.millennialmedia');\n" + script, "test.js");
	}

	@Test
	public void constants()
	{
		assertEquals("0 1 3 female indian masters married gay", run("[mm.TYPE_BANNER, mm.TYPE_INTERSTITIAL, mm.LOG_LEVEL_VERBOSE, mm.GENDER_FEMALE, mm.ETHNICITY_INDIAN,"
				+ " mm.EDUCATION_MASTERS, mm.MARITAL_MARRIED, mm.SEXUAL_ORIENTATION_GAY].join(' ')"));
	}

	@Test
	public void targetingIsReadBackAndCarriedByEveryAdRequest()
	{
		// Keywords and custom go through setter methods, demographics and geolocation through
		// assignment, and the read-back expects both routes to store under the same names.
		assertEquals("election,india male 30 Kerala 28.5", run("mm.setKeywords(['election', 'india']);"
				+ " mm.demographics = { gender: mm.GENDER_MALE, age: 30 };"
				+ " mm.setCustom({ state: 'Kerala' });"
				+ " mm.geolocation = { latitude: 28.5, longitude: 77.25 };"
				+ " mm.createView({ type: mm.TYPE_BANNER }).refresh();"
				+ " [mm.keywords.join(), mm.demographics.gender, mm.demographics.age, mm.custom.state, mm.geolocation.latitude].join(' ')"));
		// Searching from the banner request skips the earlier targeting lines; if no request was
		// printed, indexOf gives -1 and substring throws.
		String request = output.toString().substring(output.toString().indexOf("MMSDK: request banner"));
		assertTrue(request, request.contains("keywords=[election, india]") && request.contains("custom={state=Kerala}")
				&& request.contains("age=30") && request.contains("latitude=28.5"));
	}

	@Test
	public void versionAndLogLevel()
	{
		assertEquals("true," + MMSDK.getVersion() + ",3,0", run("mm.setLogLevel(mm.LOG_LEVEL_VERBOSE); var set = mm.logLevel;"
				+ " mm.logLevel = mm.LOG_LEVEL_ERROR; [mm.getVersion() == mm.version, mm.version, set, mm.logLevel].join()"));
		assertTrue(output.toString().contains("MMSDK: log level 0"));
	}

	@Test
	public void conversionsAndEventsReachTheSdk()
	{
		run("mm.trackConversion('goal-1'); mm.trackEvent('opened');");
		assertTrue(output.toString().contains("MMSDK: conversion goal-1\n") && output.toString().contains("MMSDK: event opened\n"));
	}

	@Test
	public void trackConversionWithNoArgumentIsRejected()
	{
		String error = run("try { mm.trackConversion(); 'accepted' } catch (e) { String(e) }");
		assertTrue(error, error.contains("trackConversion: Invalid number of arguments. Expected 1 but got 0"));
		assertFalse(output.toString().contains("MMSDK: conversion"));
	}

	@Test
	public void interstitialWaitsUntilDisplayedOrCacheReset()
	{
		// Expected trace: nothing before refresh, available after it, gone once displayed, gone
		// after resetCache, and a banner never waits.
		assertEquals("false,true,false,false,false", run("var ad = new mm.View({ type: mm.TYPE_INTERSTITIAL }); var seen = [ad.isAdAvailable()];"
				+ " ad.refresh(); seen.push(ad.isAdAvailable());"
				+ " ad.display(); seen.push(ad.isAdAvailable());"
				+ " ad.refresh(); mm.resetCache(); seen.push(ad.isAdAvailable());"
				+ " var banner = mm.createView({ type: mm.TYPE_BANNER }); banner.refresh(); seen.push(banner.isAdAvailable());"
				+ " seen.join()"));
		assertTrue(output.toString().contains("MMSDK: interstitial displayed"));
	}
}
