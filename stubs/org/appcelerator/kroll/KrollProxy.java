// Stand-in for Titanium's KrollProxy: a native object whose properties a script reads and sets.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

public class KrollProxy implements KrollProxySupport {
	private final Map<String, Object> properties = new HashMap<>();

	// The creation dict, if the script passed one, becomes the proxy's properties.
	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Object rhinoObject, Object[] creationArguments, String creationUrl) {
		try {
			KrollProxy proxy = proxyClass.getDeclaredConstructor().newInstance();
			if (creationArguments.length > 0 && creationArguments[0] instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) creationArguments[0]).entrySet()) {
					proxy.setProperty(String.valueOf(entry.getKey()), entry.getValue());
				}
			}
			return proxy;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}
}
