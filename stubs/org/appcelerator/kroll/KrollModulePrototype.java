// Stand-in for Titanium's KrollModulePrototype: the JavaScript prototype that module prototypes extend.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;

public class KrollModulePrototype extends Proxy {
	private static KrollModulePrototype krollModulePrototype;

	public static KrollModulePrototype getProxyPrototype() {
		return krollModulePrototype;
	}

	public KrollModulePrototype() {
		if (krollModulePrototype == null && getClass().equals(KrollModulePrototype.class)) {
			krollModulePrototype = this;
		}
	}

	@Override
	public String getClassName() {
		return "KrollModule";
	}
}
