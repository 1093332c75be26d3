// Stand-in for Titanium's Rhino Proxy: a JavaScript object of the real Rhino engine whose
// native side is a KrollProxy. The generated prototypes extend it.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public abstract class Proxy extends IdScriptableObject {
	protected boolean isModule;
	private KrollProxySupport proxy;

	// The class of the prototype that this one extends, none at the root.
	protected Class<? extends Proxy> getParent() {
		return null;
	}

	protected int getMaxPrototypeId() {
		return 0;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArguments) {
		return KrollProxy.createProxy(KrollProxy.class, getRhinoObject(), creationArguments, creationUrl);
	}

	public Scriptable getRhinoObject() {
		return this;
	}

	public KrollProxySupport getProxy() {
		return proxy;
	}

	// A new object of this prototype's class, with a native proxy made from the arguments.
	protected Scriptable jsConstructor(Scriptable scope, Object[] args) {
		Proxy instance;
		try {
			instance = getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
		instance.setParentScope(ScriptableObject.getTopLevelScope(scope));
		Object[] creationArguments = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			creationArguments[i] = TypeConverter.jsObjectToJavaObject(args[i], scope);
		}
		instance.proxy = instance.createProxy(null, creationArguments);
		return instance;
	}

	public Object getProperty(String name) {
		return TypeConverter.javaObjectToJsObject(proxy.getProperty(name), this);
	}

	public void setProperty(String name, Object value) {
		proxy.setProperty(name, TypeConverter.jsObjectToJavaObject(value, this));
	}

	// Nothing in this host listens for property changes.
	public void onPropertyChanged(String name, Object value) {
	}

	// Stock Rhino asks for instance values without the start object, which the prototypes take.
	@Override
	protected Object getInstanceIdValue(int id) {
		return getInstanceIdValue(id, this);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value) {
		setInstanceIdValue(id, this, value);
	}

	protected Object getInstanceIdValue(int id, Scriptable start) {
		return super.getInstanceIdValue(id);
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		super.setInstanceIdValue(id, value);
	}
}
