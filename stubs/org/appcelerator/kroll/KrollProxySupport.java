// Stand-in for Titanium's KrollProxySupport: the native side of a JavaScript object.
package org.appcelerator.kroll;

public interface KrollProxySupport {
	Object getProperty(String name);

	void setProperty(String name, Object value);
}
