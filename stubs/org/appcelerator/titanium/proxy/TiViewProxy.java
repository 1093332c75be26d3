// Stand-in for Titanium's TiViewProxy: the native side of a view; this host draws no UI.
package org.appcelerator.titanium.proxy;

import org.appcelerator.kroll.KrollProxy;

public abstract class TiViewProxy extends KrollProxy {
}
