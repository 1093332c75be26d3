// Stand-in for Titanium's KrollGeneratedBindings: keeps the prototype classes put to use,
// which a runtime disposes of when it stops.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashSet;
import java.util.Set;

public class KrollGeneratedBindings {
	private static final Set<Class<? extends Proxy>> usedPrototypeClasses = new HashSet<>();

	public static void registerUsedPrototypeClass(Class<? extends Proxy> prototypeClass) {
		usedPrototypeClasses.add(prototypeClass);
	}
}
