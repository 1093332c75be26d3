// Stand-in for Titanium's Log (Kroll runtime): its lines go to standard output.
package org.appcelerator.kroll.common;

public class Log {
	public static final int DEBUG_MODE = 1;

	public static void d(String tag, String msg, int mode) {
		System.out.println("D/" + tag + ": " + msg);
	}

	public static void i(String tag, String msg) {
		System.out.println("I/" + tag + ": " + msg);
	}

	public static void e(String tag, String msg) {
		System.out.println("E/" + tag + ": " + msg);
	}
}
