/*
 * Exposes the native methods of ViewProxy to Rhino JavaScript as the prototype functions
 * isAdAvailable, display and refresh. The first instance of exactly this class becomes a shared
 * static prototype, which chains to the Titanium view prototype, and later instances chain to that
 * shared one. Rhino resolves a name with findPrototypeId and builds the function with
 * initPrototypeId. On a call, execIdCall walks thisObj up to a ViewProxyPrototype, unwraps the
 * native ViewProxy and forwards the call, rethrowing any Java exception as a script runtime error.
 */
package ti.millennialmedia;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.appcelerator.titanium.proxy.TiViewProxyPrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class ViewProxyPrototype extends TiViewProxyPrototype {
	private static final String TAG = "ViewProxyPrototype";
	private static final String CLASS_TAG = "ViewProxy";
	public static final int MAX_INSTANCE_ID = -1;
	
	/**
	 * The constructor sets this only while it is null, so after dispose the next instance of
	 * exactly this class takes the slot.
	 */
	private static ViewProxyPrototype viewProxyPrototype = null;
	
	public static ViewProxyPrototype getProxyPrototype() {
		return viewProxyPrototype;
	}
	
	public static void dispose() {
		Log.d(TAG, "dispose()", Log.DEBUG_MODE);
		
		viewProxyPrototype = null;
	}
	
	public ViewProxyPrototype()
	{
		// The class check keeps subclass instances out of the shared slot and out of registration.
		if(viewProxyPrototype == null && this.getClass().equals(ViewProxyPrototype.class))
		{
			viewProxyPrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(this.getClass());
		}
	}
	
	@Override
	public Scriptable getPrototype() {
		// The chain is instance, then shared prototype, then Titanium view prototype; the shared
		// one skips itself to avoid a self-loop.
		return (this == viewProxyPrototype) ? TiViewProxyPrototype.getProxyPrototype() : viewProxyPrototype; 
	}
	
	@Override
	protected Class<? extends Proxy> getParent() {
		return TiViewProxyPrototype.class;
	}
	
	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return KrollProxy.createProxy(ViewProxy.class, getRhinoObject(), args, creationUrl);
	}
	
	public Object isAdAvailable(Context context, Scriptable thisObj, Object[] args)
	{
		Log.d(TAG, "isAdAvailable()", Log.DEBUG_MODE);
		
		Object result;
		try {
			// A thisObj that is not a Proxy wrapping a ViewProxy raises ClassCastException, which
			// the catch turns into a script error.
			ViewProxy proxy = (ViewProxy) ((Proxy) thisObj).getProxy();
			result = TypeConverter.javaObjectToJsObject(proxy.isAdAvailable(), this);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
			// throwAsScriptRuntimeEx throws, so this assignment only gives result a definite value
			// on every path.
			result = Undefined.instance;
		}
		return result;
	}
	
	public void display(Context context, Scriptable thisObj, Object[] args)
	{
		Log.d(TAG, "display()", Log.DEBUG_MODE);
		
		try {
			ViewProxy proxy = (ViewProxy) ((Proxy) thisObj).getProxy();
			proxy.display();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}
	
	public void refresh(Context context, Scriptable thisObj, Object[] args)
	{
		Log.d(TAG, "refresh()", Log.DEBUG_MODE);
		
		try {
			ViewProxy proxy = (ViewProxy) ((Proxy) thisObj).getProxy();
			proxy.refresh();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}
	
	/************************************************************************************
	 ** Prototype id lookup and dispatch for the native methods of this proxy. The		*
	 ** methods below match function names to ids and run the matching function.		*
	 ************************************************************************************/
	
	private static final int Id_constructor = 1;
	private static final int Id_isAdAvailable = 2;
	private static final int Id_display = 3;
	private static final int Id_refresh = 4;
	
	/**
	 * Ids run from 1 to 4, and getMaxPrototypeId reports this bound so ids 1 to 4 are set up for
	 * this prototype.
	 */
	public static final int MAX_PROTOTYPE_ID = Id_refresh;

	protected int getMaxPrototypeId()
	{
		return MAX_PROTOTYPE_ID;
	}
	
	protected int findPrototypeId(String s)
	{
		int id = 0;
		String X = null;

		// Length and then first letter pick a single candidate: "refresh" has length 7 and starts
		// with 'r', giving Id_refresh.
		switch (s.length()) {
		case 7: {
			int c = s.charAt(0);
			if(c == 'd') {
				X = "display";
				id = Id_display;
			} else if(c == 'r') {
				X = "refresh";
				id = Id_refresh;
			}

			break;
		}
		
		case 11:
			X = "constructor";
			id = Id_constructor;
			break;
			
		case 13: {
			X = "isAdAvailable";
			id = Id_isAdAvailable;
			break;
		}
		}
		
		// The candidate is checked in full, so "dynamic" (length 7, starts with 'd') gets 0
		// instead of Id_display; 0 means the name is not one of these functions.
		if (X != null && X != s && !X.equals(s)) {
			id = 0;
		}

		return id;
	}

	protected void initPrototypeId(int id)
	{
		String name;
		int arity;
		switch (id) {
		case Id_constructor: {
			arity = 0;
			name = "constructor";
			break;
		}
		
		case Id_isAdAvailable: {
			arity = 0;
			name = "isAdAvailable";
			break;
		}
		
		case Id_display: {
			arity = 0;
			name = "display";
			break;
		}
		
		case Id_refresh: {
			arity = 0;
			name = "refresh";
			break;
		}
		
		// Ids not handled here go to the Titanium view prototype.
		default: {
			super.initPrototypeId(id);
			return;
		}
		}
		
		// Tagging with CLASS_TAG lets execIdCall tell these functions from inherited ones.
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}
	
	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		Object result = null;
		if (!f.hasTag(CLASS_TAG)) {
			result = super.execIdCall(f, cx, scope, thisObj, args);
		} else {
			// The function may be called on an object that only inherits from this prototype, so
			// the loop climbs to the nearest ViewProxyPrototype, or to null if none exists.
			while(thisObj != null && !(thisObj instanceof ViewProxyPrototype)) {
				thisObj = thisObj.getPrototype();
			}
			
			int id = f.methodId();
			switch (id) {
			case Id_constructor:
				result = jsConstructor(scope, args);
				break;
			
			case Id_isAdAvailable:
				result = isAdAvailable(cx, thisObj, args);
				break;
			
			case Id_display:
				display(cx, thisObj, args);
				// display and refresh return nothing, so script receives undefined.
				result = Undefined.instance;
				break;
				
			case Id_refresh:
				refresh(cx, thisObj, args);
				result = Undefined.instance;
				break;
			
			default:
				throw new IllegalArgumentException(String.valueOf(id));
			}
		}
		
		return result;
	}
	
	public String getClassName()
	{
		return CLASS_TAG;
	}
}
