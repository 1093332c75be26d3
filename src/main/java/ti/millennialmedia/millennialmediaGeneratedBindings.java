/*
 * Maps each proxy's Java class name to its Rhino prototype class, so the Kroll runtime can build
 * both proxies for script.
 */
package ti.millennialmedia;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class millennialmediaGeneratedBindings {

	public static void init()
	{
		KrollBindings.addExternalBinding("ti.millennialmedia.MillennialmediaModule", ti.millennialmedia.MillennialmediaModulePrototype.class);
		KrollBindings.addExternalBinding("ti.millennialmedia.ViewProxy", ti.millennialmedia.ViewProxyPrototype.class);
	}
}
