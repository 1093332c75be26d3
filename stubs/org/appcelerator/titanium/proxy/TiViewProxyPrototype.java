// Stand-in for Titanium's TiViewProxyPrototype: the JavaScript prototype that view prototypes extend.
package org.appcelerator.titanium.proxy;

import org.appcelerator.kroll.runtime.rhino.Proxy;

public class TiViewProxyPrototype extends Proxy {
	private static TiViewProxyPrototype tiViewProxyPrototype;

	public static TiViewProxyPrototype getProxyPrototype() {
		return tiViewProxyPrototype;
	}

	public TiViewProxyPrototype() {
		if (tiViewProxyPrototype == null && getClass().equals(TiViewProxyPrototype.class)) {
			tiViewProxyPrototype = this;
		}
	}

	@Override
	public String getClassName() {
		return "TiViewProxy";
	}
}
