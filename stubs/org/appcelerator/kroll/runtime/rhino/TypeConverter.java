// Stand-in for Titanium's Rhino TypeConverter: JavaScript objects become maps, arrays become
// arrays and numbers stay Java numbers; and back.
package org.appcelerator.kroll.runtime.rhino;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class TypeConverter {
	public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
		if (value instanceof NativeArray) {
			Object[] array = ((NativeArray) value).toArray();
			for (int i = 0; i < array.length; i++) {
				array[i] = jsObjectToJavaObject(array[i], scope);
			}
			return array;
		}
		if (value instanceof NativeObject) {
			Scriptable object = (Scriptable) value;
			Map<String, Object> map = new HashMap<>();
			for (Object id : object.getIds()) {
				String key = String.valueOf(id);
				map.put(key, jsObjectToJavaObject(ScriptableObject.getProperty(object, key), scope));
			}
			return map;
		}
		if (value instanceof CharSequence) {
			return value.toString();
		}
		return value == Undefined.instance ? null : value;
	}

	public static int jsObjectToJavaInt(Object value, Scriptable scope) {
		return ScriptRuntime.toInt32(value);
	}

	public static String[] jsArrayToJavaStringArray(Scriptable array, Scriptable scope) {
		if (array == null) {
			return null;
		}
		Object[] values = ((NativeArray) array).toArray();
		String[] strings = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			strings[i] = Context.toString(values[i]);
		}
		return strings;
	}

	public static Object javaObjectToJsObject(Object value, Scriptable scope) {
		Context cx = Context.getCurrentContext();
		if (value instanceof Object[]) {
			Object[] values = (Object[]) value;
			Object[] array = new Object[values.length];
			for (int i = 0; i < values.length; i++) {
				array[i] = javaObjectToJsObject(values[i], scope);
			}
			return cx.newArray(scope, array);
		}
		if (value instanceof Map) {
			Scriptable object = cx.newObject(scope);
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				object.put(String.valueOf(entry.getKey()), object, javaObjectToJsObject(entry.getValue(), scope));
			}
			return object;
		}
		return value;
	}
}
