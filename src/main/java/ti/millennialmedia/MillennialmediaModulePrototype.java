/*
 * Exposes a native module to the Rhino JavaScript runtime as a shared prototype object, and
 * forwards script calls and property accesses to a MillennialmediaModule proxy. Script method
 * names are resolved to numeric ids by findPrototypeId, registered with their arity by
 * initPrototypeId, and dispatched by execIdCall to wrapper methods. Each wrapper unwraps the
 * backing proxy from the script object, converts the arguments with TypeConverter and rethrows any
 * Java failure as a script error. Named properties follow a parallel path: findInstanceIdInfo maps
 * a name to an id, then getInstanceIdValue and setInstanceIdValue walk the prototype chain to the
 * nearest instance of this class before reading or writing. One instance per runtime is kept in a
 * static field, which the prototype chain and getProxyPrototype rely on until dispose clears it.
 */
package ti.millennialmedia;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class MillennialmediaModulePrototype extends KrollModulePrototype
{
	/**
	 * Name passed to initPrototypeMethod and checked with hasTag in execIdCall; it must match
	 * getClassName so that calls from this class's functions are not handed to the parent.
	 */
	private static final String CLASS_TAG = "MillennialmediaModule";

	private static final String TAG = "MillennialmediaModulePrototype";

	/**
	 * Base for the prototype method ids, so the ids run from ISTART + 1 to MAX_PROTOTYPE_ID.
	 */
	private static final int ISTART = 0;


	/**
	 * Singleton set by the first constructor call on this exact class and cleared by dispose;
	 * getPrototype reads it to build the prototype chain.
	 */
	private static MillennialmediaModulePrototype millennialmediaModulePrototype;
	public static MillennialmediaModulePrototype getProxyPrototype()
	{
		return MillennialmediaModulePrototype.millennialmediaModulePrototype;
	}

	/**
	 * After this call, the next construction of this exact class becomes the new shared prototype.
	 */
	public static void dispose()
	{
		Log.d(TAG, "dispose()", Log.DEBUG_MODE);

		MillennialmediaModulePrototype.millennialmediaModulePrototype = null;
	}

	public MillennialmediaModulePrototype(){
		// Only the first instance of this exact class registers, and subclasses never do, so later
		// instances leave the shared prototype in place.
		if (MillennialmediaModulePrototype.millennialmediaModulePrototype == null
				&& getClass().equals(MillennialmediaModulePrototype.class)) {
			MillennialmediaModulePrototype.millennialmediaModulePrototype = this; // the instance can be reached through getProxyPrototype()
			KrollGeneratedBindings.registerUsedPrototypeClass(getClass());
		}


		// Marks this prototype as a module binding rather than an ordinary proxy prototype.
		isModule = true;

		// Registers the constants script code reads from the module; the log levels run from
		// LOG_LEVEL_ERROR = 0 to LOG_LEVEL_VERBOSE = 3.
		putConst("LOG_LEVEL_DEBUG", this, 1);
		putConst("EDUCATION_OTHER", this, "other");
		putConst("SEXUAL_ORIENTATION_BISEXUAL", this, "bisexual");
		putConst("LOG_LEVEL_ERROR", this, 0);
		putConst("EDUCATION_BACHELORS", this, "bachelors");
		putConst("SEXUAL_ORIENTATION_GAY", this, "gay");
		putConst("GENDER_MALE", this, "male");
		putConst("ETHNICITY_WHITE", this, "white");
		putConst("MARITAL_DIVORCED", this, "divorced");
		putConst("ETHNICITY_OTHER", this, "other");
		putConst("EDUCATION_HIGH_SCHOOL", this, "highschool");
		putConst("ETHNICITY_INDIAN", this, "indian");
		putConst("EDUCATION_DOCTORATE", this, "doctorate");
		putConst("LOG_LEVEL_VERBOSE", this, 3);
		putConst("EDUCATION_IN_COLLEGE", this, "incollege");
		putConst("SEXUAL_ORIENTATION_OTHER", this, "other");
		putConst("ETHNICITY_HISPANIC", this, "hispanic");
		putConst("MARITAL_SINGLE", this, "single");
		putConst("EDUCATION_SOME_COLLEGE", this, "somecollege");
		putConst("MARITAL_RELATIONSHIP", this, "relationship");
		putConst("GENDER_OTHER", this, "other");
		putConst("EDUCATION_MASTERS", this, "masters");
		putConst("ETHNICITY_NATIVE_AMERICAN", this, "nativeamerican");
		putConst("ETHNICITY_PACIFIC_ISLANDER", this, "pacificislander");
		putConst("ETHNICITY_BLACK", this, "black");
		putConst("MARITAL_ENGAGED", this, "engaged");
		putConst("EDUCATION_ASSOCIATES", this, "associates");
		putConst("SEXUAL_ORIENTATION_STRAIGHT", this, "straight");
		// Unlike the literal constants here, this value is read from MillennialmediaModule so it
		// stays equal to the native field.
		putConst("TYPE_INTERSTITIAL", this, MillennialmediaModule.TYPE_INTERSTITIAL);
		putConst("ETHNICITY_MIDDLE_EASTERN", this, "middleeastern");
		putConst("MARITAL_MARRIED", this, "married");
		putConst("TYPE_BANNER", this, 0);
		putConst("MARITAL_OTHER", this, "other");
		putConst("ETHNICITY_ASIAN", this, "asian");
		putConst("GENDER_FEMALE", this, "female");
		putConst("LOG_LEVEL_INFO", this, 2);
	}

	/**
	 * Builds a two-step chain: ordinary instances point to the shared singleton, and the singleton
	 * points to the generic Kroll module prototype, so lookups fall through to inherited members.
	 */
	@Override
	public Scriptable getPrototype()
	{
		// this can be the proxy prototype instance
		if (this == getProxyPrototype()) {
			return KrollModulePrototype.getProxyPrototype();
		}

		return getProxyPrototype();
	}


	/**
	 * Declares the generic module prototype as the parent binding class.
	 */
	@Override
	protected Class<? extends Proxy> getParent()
	{
		return KrollModulePrototype.class;
	}

	/**
	 * Called when script constructs the module; the backing proxy is always a
	 * MillennialmediaModule, which every wrapper below casts to.
	 */
	@Override
	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArguments)
	{
		return KrollProxy.createProxy(MillennialmediaModule.class, getRhinoObject(), creationArguments, creationUrl);
	}

	/************************************************************
	 ************************************************************
	 *                        Methods                           *
	 ************************************************************
	 ************************************************************/
	public void trackConversion(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Log.d(TAG, "trackConversion()", Log.DEBUG_MODE);

		try
		{
			// If thisObj is not a Proxy, or execIdCall found no prototype and passed null, the
			// cast or call fails here; the catch turns that into a script exception.
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			// A missing required argument raises an error instead of passing null on; the optional
			// setters below treat no argument as null.
			if (args.length < 1) {
				throw new IllegalArgumentException("trackConversion: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			final Object javaArg0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			proxy.trackConversion(javaArg0);
		}
		catch (final Throwable err)
		{
			// Converts any Java exception, including argument errors, into a Rhino script runtime
			// exception so that script code can catch it.
			Context.throwAsScriptRuntimeEx(err);
		}

	}

	/**
	 * Returns the module's version string directly as the script value, with no conversion.
	 */
	public Object getVersion(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Object jsResult;

		Log.d(TAG, "getVersion()", Log.DEBUG_MODE);

		try
		{
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			jsResult = proxy.getVersion();
		}
		catch (final Throwable err)
		{
			// Rhino's throwAsScriptRuntimeEx always throws, so the assignment after it only
			// satisfies definite assignment of jsResult.
			Context.throwAsScriptRuntimeEx(err);
			jsResult = Undefined.instance;
		}

		return jsResult;
	}

	/**
	 * Calling with no argument passes null to the module, so for example setKeywords() reaches
	 * proxy.setKeywords(null).
	 */
	public void setKeywords(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Log.d(TAG, "setKeywords()", Log.DEBUG_MODE);

		try
		{
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			String[] javaArg0;
			if (args.length <= 0) {
				javaArg0 = null;
			} else {
				// The cast to Scriptable throws ClassCastException for a non-object argument such
				// as a string, and that becomes a script error in the catch.
				javaArg0 = TypeConverter.jsArrayToJavaStringArray((Scriptable) args[0], thisObj);
			}
			proxy.setKeywords(javaArg0);
		}
		catch (final Throwable err)
		{
			Context.throwAsScriptRuntimeEx(err);
		}

	}

	/**
	 * Optional argument: with none, the module receives null; otherwise the script value is
	 * converted to a plain Java object.
	 */
	public void setDemographics(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Log.d(TAG, "setDemographics()", Log.DEBUG_MODE);

		try
		{
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			Object javaArg0;
			if (args.length <= 0) {
				javaArg0 = null;
			} else {
				javaArg0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			}
			proxy.setDemographics(javaArg0);
		}
		catch (final Throwable err)
		{
			Context.throwAsScriptRuntimeEx(err);
		}

	}

	/**
	 * Needs exactly one usable argument; any further arguments are ignored.
	 */
	public void trackEvent(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Log.d(TAG, "trackEvent()", Log.DEBUG_MODE);

		try
		{
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("trackEvent: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			final Object javaArg0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			proxy.trackEvent(javaArg0);
		}
		catch (final Throwable err)
		{
			Context.throwAsScriptRuntimeEx(err);
		}

	}

	/**
	 * Same optional-argument handling as setDemographics: no argument means null reaches the
	 * module.
	 */
	public void setCustom(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Log.d(TAG, "setCustom()", Log.DEBUG_MODE);

		try
		{
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			Object javaArg0;
			if (args.length <= 0) {
				javaArg0 = null;
			} else {
				javaArg0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			}
			proxy.setCustom(javaArg0);
		}
		catch (final Throwable err)
		{
			Context.throwAsScriptRuntimeEx(err);
		}

	}

	/**
	 * Optional argument; the converted value reaches the module without further checks here.
	 */
	public void setGeolocation(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Log.d(TAG, "setGeolocation()", Log.DEBUG_MODE);

		try
		{
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			Object javaArg0;
			if (args.length <= 0) {
				javaArg0 = null;
			} else {
				javaArg0 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			}
			proxy.setGeolocation(javaArg0);
		}
		catch (final Throwable err)
		{
			Context.throwAsScriptRuntimeEx(err);
		}

	}

	/**
	 * Takes no arguments; any that are passed are ignored.
	 */
	public void resetCache(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Log.d(TAG, "resetCache()", Log.DEBUG_MODE);

		try
		{
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			proxy.resetCache();
		}
		catch (final Throwable err)
		{
			Context.throwAsScriptRuntimeEx(err);
		}

	}

	/**
	 * Required argument, converted to a Java int; for example a script value of 2 arrives as int
	 * 2, matching LOG_LEVEL_INFO.
	 */
	public void setLogLevel(final Context cx, final Scriptable thisObj, final Object[] args)
	{
		Log.d(TAG, "setLogLevel()", Log.DEBUG_MODE);

		try
		{
			final MillennialmediaModule proxy = (MillennialmediaModule) ((Proxy)thisObj).getProxy();
			if (args.length < 1) {
				throw new IllegalArgumentException("setLogLevel: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			final int javaArg0 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			proxy.setLogLevel(javaArg0);
		}
		catch (final Throwable err)
		{
			Context.throwAsScriptRuntimeEx(err);
		}

	}



	/**
	 * Runs when script assigns module.keywords = [...]; setInstanceIdValue reaches it through the
	 * keywords id, not through execIdCall.
	 */
	public void setter_keywords(final Object jsArg0)
	{
		Log.d(TAG, "set keywords", Log.DEBUG_MODE);

		final MillennialmediaModule proxy = (MillennialmediaModule) getProxy();

		String[] javaArg0;
		// Only arrays, other script objects or null get past this check; a string or number is
		// logged and raised as a script error.
		if (!(jsArg0 instanceof Scriptable) && jsArg0 != null) {
			final String error ="Invalid value, expected type Scriptable, got: " + jsArg0;
			Log.e(TAG, error);
			throw Context.throwAsScriptRuntimeEx(new IllegalArgumentException(error));
		}
		// A null value passes the check above and is handed straight to the converter.
		javaArg0 = TypeConverter.jsArrayToJavaStringArray((Scriptable) jsArg0, this);

		proxy.setKeywords(javaArg0);
	}

	/**
	 * Property-assignment form of setGeolocation; unlike the method form it has no try/catch, so
	 * converter errors propagate unchanged.
	 */
	public void setter_geolocation(final Object jsArg0)
	{
		Log.d(TAG, "set geolocation", Log.DEBUG_MODE);

		final MillennialmediaModule proxy = (MillennialmediaModule) getProxy();

		final Object javaArg0 = TypeConverter.jsObjectToJavaObject(jsArg0, this);

		proxy.setGeolocation(javaArg0);
	}

	/**
	 * Property form of setLogLevel; the assigned value is coerced to an int before it reaches the
	 * module.
	 */
	public void setter_logLevel(final Object jsArg0)
	{
		Log.d(TAG, "set logLevel", Log.DEBUG_MODE);

		final MillennialmediaModule proxy = (MillennialmediaModule) getProxy();

		final int javaArg0 = TypeConverter.jsObjectToJavaInt(jsArg0, this);

		proxy.setLogLevel(javaArg0);
	}

	/**
	 * Property form of setDemographics, converting the assigned value to a Java object.
	 */
	public void setter_demographics(final Object jsArg0)
	{
		Log.d(TAG, "set demographics", Log.DEBUG_MODE);

		final MillennialmediaModule proxy = (MillennialmediaModule) getProxy();

		final Object javaArg0 = TypeConverter.jsObjectToJavaObject(jsArg0, this);

		proxy.setDemographics(javaArg0);
	}

	/**
	 * Property form of setCustom, converting the assigned value to a Java object.
	 */
	public void setter_custom(final Object jsArg0)
	{
		Log.d(TAG, "set custom", Log.DEBUG_MODE);

		final MillennialmediaModule proxy = (MillennialmediaModule) getProxy();

		final Object javaArg0 = TypeConverter.jsObjectToJavaObject(jsArg0, this);

		proxy.setCustom(javaArg0);
	}

	/**
	 * Backs reads of module.version; getInstanceIdValue returns its result directly, so the value
	 * is not cached.
	 */
	public String getter_version()
	{
		Log.d(TAG, "get version", Log.DEBUG_MODE);

		final MillennialmediaModule proxy = (MillennialmediaModule) getProxy();

		return proxy.getVersion();
	}


	/************************************************************
	 ************************************************************
	 *                   Prototype Methods Ids                  *
	 ************************************************************
	 ************************************************************/
	private static final int Id_constructor = ISTART + 1;
	private static final int Id_trackConversion = ISTART + 2;
	private static final int Id_getVersion = ISTART + 3;
	private static final int Id_setKeywords = ISTART + 4;
	private static final int Id_setDemographics = ISTART + 5;
	private static final int Id_trackEvent = ISTART + 6;
	private static final int Id_setCustom = ISTART + 7;
	private static final int Id_setGeolocation = ISTART + 8;
	private static final int Id_resetCache = ISTART + 9;
	private static final int Id_setLogLevel = ISTART + 10;
	private static final int Id_createView = ISTART + 11;
	/**
	 * Upper bound for prototype ids; initPrototypeId is asked for each id up to this value.
	 */
	public static final int MAX_PROTOTYPE_ID = Id_createView;

	@Override
	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	/**
	 * Looks up candidates by length and then by one distinguishing character, so most names need
	 * only one full string comparison at the end.
	 */
	@Override
	protected int findPrototypeId(String part) 
	{
		int id = 0;
		String X = null;

		switch(part.length())
		{
		case 9:
			X="setCustom"; id=Id_setCustom;
			break;

		case 10:
			switch(part.charAt(0)) 
			{
			case 'c': X="createView"; id=Id_createView; break;
			case 'g': X="getVersion"; id=Id_getVersion; break;
			case 'r': X="resetCache"; id=Id_resetCache; break;
			case 't': X="trackEvent"; id=Id_trackEvent; break;
			}
			break;
		case 11:
			// The three 11-character names differ at index 3: setKeywords has 'K', setLogLevel has
			// 'L' and constructor has 's'.
			switch (part.charAt(3)) {
			case 'K': X="setKeywords"; id=Id_setKeywords; break;
			case 'L': X="setLogLevel"; id=Id_setLogLevel; break;
			case 's': X="constructor"; id=Id_constructor; break;
			}
			break;
		case 14:
			X="setGeolocation"; id=Id_setGeolocation;
			break;

		case 15:
			switch(part.charAt(0)) 
			{
			case 's': X="setDemographics"; id=Id_setDemographics; break;
			case 't': X="trackConversion"; id=Id_trackConversion; break;
			}
			break;
		default:
			break;
		}

		// The exact match check rejects names that share a length and key character; for example
		// "setcustom" has length 9 and selects setCustom, but equals fails, so id becomes 0.
		if (X != null && X != part && !X.equals(part)) 
		{
			id = 0;
		}

		return id;
	}

	/**
	 * The arity given here is the function's declared length in script; execIdCall still passes
	 * every argument through as given.
	 */
	protected void initPrototypeId(int id) 
	{
		String s;
		int arity;
		switch (id) {

		case Id_constructor: arity=0; s="constructor"; break;
		case Id_trackConversion: arity=1; s="trackConversion"; break;
		case Id_getVersion: arity=0; s="getVersion"; break;
		case Id_setKeywords: arity=1; s="setKeywords"; break;
		case Id_setDemographics: arity=1; s="setDemographics"; break;
		case Id_trackEvent: arity=1; s="trackEvent"; break;
		case Id_setCustom: arity=1; s="setCustom"; break;
		case Id_setGeolocation: arity=1; s="setGeolocation"; break;
		case Id_resetCache: arity=0; s="resetCache"; break;
		case Id_setLogLevel: arity=1; s="setLogLevel"; break;
		case Id_createView: arity=1; s="createView"; break;

		// Ids not defined here go to the parent class.
		default: super.initPrototypeId(id); return;
		}
		// Tags each function with the class name, which execIdCall later checks before
		// dispatching.
		initPrototypeMethod("MillennialmediaModule", id, s, arity);
	}

	/**
	 * Entry point for every prototype function call; the id chosen in findPrototypeId selects the
	 * wrapper, and void wrappers return Undefined to script.
	 */
	@Override
	public Object execIdCall(final IdFunctionObject f,
							 final Context cx,
							 final Scriptable scope,
							 Scriptable thisObj,
							 final Object[] args)
	{
		// Functions registered by a parent class carry a different tag and are handled by the
		// parent.
		if (!f.hasTag("MillennialmediaModule")) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}

		// Find the referenced prototype object in the prototype hierarchy
		while (thisObj != null && !(thisObj instanceof MillennialmediaModulePrototype)) {
			thisObj = thisObj.getPrototype();
		}
		// The prototype walk above can end at null when thisObj has no instance of this class in
		// its chain; the wrappers then fail inside their try blocks.
		final int id = f.methodId();

		switch(id)
		{

		case Id_constructor: return jsConstructor(scope, args);
		case Id_trackConversion: trackConversion(cx, thisObj, args); return Undefined.instance;
		case Id_getVersion: return getVersion(cx, thisObj, args);
		case Id_setKeywords: setKeywords(cx, thisObj, args); return Undefined.instance;
		case Id_setDemographics: setDemographics(cx, thisObj, args); return Undefined.instance;
		case Id_trackEvent: trackEvent(cx, thisObj, args); return Undefined.instance;
		case Id_setCustom: setCustom(cx, thisObj, args); return Undefined.instance;
		case Id_setGeolocation: setGeolocation(cx, thisObj, args); return Undefined.instance;
		case Id_resetCache: resetCache(cx, thisObj, args); return Undefined.instance;
		case Id_setLogLevel: setLogLevel(cx, thisObj, args); return Undefined.instance;
		// createView builds a new ViewProxy from the call arguments rather than going through the
		// module proxy.
		case Id_createView: return ProxyFactory.createRhinoProxy(cx, scope, "ti.millennialmedia.ViewProxy", args);
		// Reached only for an id carrying this class's tag that has no case here.
		default: throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	/************************************************************
	 ************************************************************
	 *                     Instance methods Ids                 *
	 ************************************************************
	 ************************************************************/

	private static final int Id_keywords = 1,
			Id_geolocation = 2,
			Id_logLevel = 3,
			Id_demographics = 4,
			Id_custom = 5,
			Id_version = 6,
			Id_View = 7;
	/**
	 * Instance property ids run from 1 to this value and are separate from the prototype method
	 * ids.
	 */
	public static final int MAX_INSTANCE_ID = Id_View;

	protected int getMaxInstanceId() {
		return Id_View;
	}

	/**
	 * Resolves a property name to its id with the same length, key character and exact match steps
	 * as findPrototypeId.
	 */
	@Override
	protected int findInstanceIdInfo(String part) 
	{
		int id = 0;

		String X= null;

		switch(part.length())
		{

		case 4: X = "View"; id = Id_View; break;
		case 6: X = "custom"; id = Id_custom; break;
		case 7: X = "version"; id = Id_version; break;
		case 8:
			switch (part.charAt(0)) 
			{
			case 'k': X = "keywords"; id = Id_keywords; break;
			case 'l': X = "logLevel"; id = Id_logLevel; break;
			}
			break;
		case 11: X = "geolocation"; id = Id_geolocation; break;
		case 12: X = "demographics"; id = Id_demographics; break;
		default: break;
		}

		// For example "loglevel" has length 8 and starts with 'l', so it selects logLevel, fails
		// equals and yields 0.
		if (X != null && X != part && !X.equals(part)) 
		{
			id = 0;
		}

		// Found ids are combined with the PERMANENT attribute, so these properties cannot be
		// deleted from script; 0 means the name is not handled here.
		if (id != 0) {
			id = instanceIdInfo(PERMANENT, id);
		}
		return id;
	}

	/**
	 * Inverse of findInstanceIdInfo; any id outside 1 to 7 raises an error.
	 */
	protected String getInstanceIdName(final int id)
	{
		switch(id)
		{
		case Id_keywords: return "keywords";
		case Id_geolocation: return "geolocation";
		case Id_logLevel: return "logLevel";
		case Id_demographics: return "demographics";
		case Id_custom: return "custom";
		case Id_version: return "version";
		case Id_View: return "View";
		}
		throw new IllegalArgumentException(String.valueOf(id));
	}

	/**
	 * Cached binding for the View constructor, filled on first read and replaced when a Proxy is
	 * assigned to View.
	 */
	private Object API_View = null;

	/**
	 * Resolves reads against the nearest instance of this class in the chain starting at start; if
	 * none is found, this prototype itself is used.
	 */
	protected Object getInstanceIdValue(final int id, final Scriptable start)
	{
		Scriptable proto = start;

		// Find the referenced prototype object in the prototype hierarchy
		while (proto != null && !(proto instanceof MillennialmediaModulePrototype)) {
			proto = proto.getPrototype();
		}

		MillennialmediaModulePrototype thisObj = this;
		if (proto instanceof MillennialmediaModulePrototype) {
			thisObj = (MillennialmediaModulePrototype) proto;
		}

		Object jsResult = null;

		switch(id)
		{
		// These five properties are read from stored property values, while their writes go
		// through the setter_ methods to the module.
		case Id_keywords: jsResult = thisObj.getProperty("keywords"); break;
		case Id_geolocation: jsResult = thisObj.getProperty("geolocation"); break;
		case Id_logLevel: jsResult = thisObj.getProperty("logLevel"); break;
		case Id_demographics: jsResult = thisObj.getProperty("demographics"); break;
		case Id_custom: jsResult = thisObj.getProperty("custom"); break;
		case Id_version: return thisObj.getter_version();
		case Id_View: 
		{
			// The ViewProxy binding is looked up once per prototype object through the global
			// scope; later reads return the same cached object.
			if(thisObj.API_View == null)	{
				Context cx = Context.getCurrentContext();
				Scriptable scope = RhinoRuntime.getGlobalScope();
				Class<? extends Proxy> protoClass = ViewProxyPrototype.class;
				thisObj.API_View = KrollBindings.getProxyBinding(cx, scope, "ti.millennialmedia.ViewProxy", protoClass);
			}
			return thisObj.API_View;
		}
		default: throw new IllegalArgumentException(String.valueOf(id));
		}

		return jsResult;
	}

	/**
	 * Writes go to the nearest instance of this class in the chain starting at scope, or to this
	 * prototype if none is found.
	 */
	protected void setInstanceIdValue(final int id, final Scriptable scope, final Object jsResult)
	{
		Scriptable proto = scope;

		// Find the referenced prototype object in the prototype hierarchy
		while (proto != null && !(proto instanceof MillennialmediaModulePrototype)) {
			proto = proto.getPrototype();
		}

		MillennialmediaModulePrototype thisObj = this;
		if (proto instanceof MillennialmediaModulePrototype) {
			thisObj = (MillennialmediaModulePrototype) proto;
		}

		switch(id)
		{
		case Id_keywords: thisObj.setter_keywords(jsResult); break;
		case Id_geolocation: thisObj.setter_geolocation(jsResult); break;
		case Id_logLevel: thisObj.setter_logLevel(jsResult); break;
		case Id_demographics: thisObj.setter_demographics(jsResult); break;
		case Id_custom: thisObj.setter_custom(jsResult); break;
		// version has no module setter, so an assignment only updates the stored property and
		// reports the change; later reads still call getter_version.
		case Id_version: {
			thisObj.setProperty("version", jsResult);
			thisObj.onPropertyChanged("version", jsResult);
			break;
		}
		case Id_View: {
			// A Proxy replaces the cached View binding; any other value is defined on the scope
			// object itself as an ordinary View property with no attributes, leaving the cache
			// alone.
			if(jsResult instanceof Proxy ){
				thisObj.API_View = jsResult;
			} else {
				defineProperty(scope, "View", jsResult, 0);
			}
			break;
		}
		default: throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	/**
	 * Must equal the tag used in initPrototypeMethod and execIdCall.
	 */
	@Override
	public String getClassName() {
		return "MillennialmediaModule";
	}

}
