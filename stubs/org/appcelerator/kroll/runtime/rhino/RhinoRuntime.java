// Stand-in for Titanium's Rhino runtime: holds the global scope, made with Rhino's standard objects.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class RhinoRuntime {
	private static Scriptable globalScope;

	public static Scriptable getGlobalScope() {
		if (globalScope == null) {
			globalScope = Context.getCurrentContext().initStandardObjects();
		}
		return globalScope;
	}
}
