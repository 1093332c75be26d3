// Stand-in for Titanium's Rhino ProxyFactory: makes a proxy object by its binding's name.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

public class ProxyFactory {
	public static Scriptable createRhinoProxy(Context cx, Scriptable scope, String name, Object[] args) {
		Function constructor = (Function) KrollBindings.getProxyBinding(cx, scope, name, KrollBindings.getExternalBinding(name));
		return constructor.construct(cx, scope, args);
	}
}
