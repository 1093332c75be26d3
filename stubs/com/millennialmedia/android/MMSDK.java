// Stand-in for the Millennial Media ad SDK: an ad service, not rebuilt here. It logs what it is
// handed, serves no real ads and uses no network; a fetched interstitial waits until it is
// displayed or the cache is reset.
package com.millennialmedia.android;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MMSDK {
	private static final Map<String, Object> targeting = new LinkedHashMap<>();
	private static final Set<Object> interstitials = new HashSet<>();

	public static String getVersion() {
		return "stand-in 1.0";
	}

	public static void setLogLevel(int level) {
		log("log level " + level);
	}

	// Every ad request carries the targeting set here.
	public static void setTargeting(String name, Object value) {
		targeting.put(name, value instanceof Object[] ? Arrays.deepToString((Object[]) value) : value);
		log("targeting " + name + " = " + targeting.get(name));
	}

	public static void trackConversion(Object goal) {
		log("conversion " + goal);
	}

	public static void trackEvent(Object event) {
		log("event " + event);
	}

	public static void resetCache() {
		interstitials.clear();
		log("cache reset");
	}

	public static void requestAd(Object view, boolean interstitial) {
		log("request " + (interstitial ? "interstitial" : "banner") + " with " + targeting);
		if (interstitial) {
			interstitials.add(view);
		}
	}

	public static boolean isAdAvailable(Object view) {
		return interstitials.contains(view);
	}

	public static void display(Object view) {
		log(interstitials.remove(view) ? "interstitial displayed" : "no interstitial to display");
	}

	private static void log(String msg) {
		System.out.println("MMSDK: " + msg);
	}
}
