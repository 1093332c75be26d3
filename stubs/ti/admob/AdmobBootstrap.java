// Stand-in for the ti.admob module (an ad service): its bootstrap has no native part here.
package ti.admob;

import org.appcelerator.kroll.KrollExternalModule;

public class AdmobBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
