/*
 * Bootstrap for the ti.millennialmedia module registered at startup, which forwards straight to a
 * native method.
 */
package ti.millennialmedia;

import org.appcelerator.kroll.KrollExternalModule;

public class MillennialmediaBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}

	native private void nativeBootstrap();
}
