// Stand-in for Titanium's Rhino KrollBindings: the prototype classes of the modules' proxies, by name.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollBindings {
	private static final Map<String, Class<? extends Proxy>> externalBindings = new HashMap<>();
	private static final Map<Class<? extends Proxy>, Proxy> prototypes = new HashMap<>();

	public static void addExternalBinding(String name, Class<? extends Proxy> prototypeClass) {
		externalBindings.put(name, prototypeClass);
	}

	static Class<? extends Proxy> getExternalBinding(String name) {
		return externalBindings.get(name);
	}

	// The binding's constructor: called with new, it makes an object of the prototype's class.
	public static Object getProxyBinding(Context cx, Scriptable scope, String name, Class<? extends Proxy> prototypeClass) {
		Proxy prototype = getPrototype(prototypeClass, scope);
		return prototype.get("constructor", prototype);
	}

	// The class's prototype, made once after its parents; its constructor keeps it as the
	// singleton, and its methods answer once its prototype map is active.
	private static Proxy getPrototype(Class<? extends Proxy> prototypeClass, Scriptable scope) {
		Proxy prototype = prototypes.get(prototypeClass);
		if (prototype == null) {
			try {
				prototype = prototypeClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw Context.throwAsScriptRuntimeEx(e);
			}
			prototypes.put(prototypeClass, prototype);
			if (prototype.getParent() != null) {
				getPrototype(prototype.getParent(), scope);
			}
			prototype.setParentScope(ScriptableObject.getTopLevelScope(scope));
			prototype.setPrototype(ScriptableObject.getObjectPrototype(scope));
			if (prototype.getMaxPrototypeId() > 0) {
				prototype.activatePrototypeMap(prototype.getMaxPrototypeId());
				((IdFunctionObject) prototype.get("constructor", prototype)).markAsConstructor(prototype);
			}
		}
		return prototype;
	}
}
