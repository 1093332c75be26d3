package ti.millennialmedia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

// Does the part of the Titanium runtime that loads this module, and no more: it registers the
// module's bindings, gives the script require('ti.millennialmedia'), runs the script and prints
// the value of its last expression.
public class RunScript
{
	/**
	 * Shared by every run in this JVM; the first require creates it and later requires return the
	 * same object.
	 */
	private static Scriptable module;

	/**
	 * The file is read as UTF-8, and its path is also the source name in script errors.
	 */
	public static void main(String[] args) throws IOException
	{
		String source = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
		System.out.println(run(source, args[0]));
	}

	static String run(String source, String sourceName)
	{
		Context cx = Context.enter();
		try {
			millennialmediaGeneratedBindings.init();
			Scriptable scope = RhinoRuntime.getGlobalScope();
			// Only 'ti.millennialmedia' resolves; any other name, or a call with no argument,
			// throws "Requested module not found".
			ScriptableObject.putProperty(scope, "require", new LambdaFunction(scope, "require", 1, (c, s, thisObj, args) -> {
				if (args.length < 1 || !"ti.millennialmedia".equals(Context.toString(args[0]))) {
					throw Context.reportRuntimeError("Requested module not found: " + (args.length < 1 ? "" : Context.toString(args[0])));
				}
				if (module == null) {
					module = ProxyFactory.createRhinoProxy(c, scope, "ti.millennialmedia.MillennialmediaModule", new Object[0]);
				}
				return module;
			}));
			// The script's last value is turned into text, so a script ending in a statement with
			// no value gives "undefined".
			return Context.toString(cx.evaluateString(scope, source, sourceName, 1, null));
		} finally {
			// Runs even when the script throws, so every enter is matched by an exit.
			Context.exit();
		}
	}
}
