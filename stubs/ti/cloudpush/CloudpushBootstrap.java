// Stand-in for the ti.cloudpush module (a push service): its bootstrap has no native part here.
package ti.cloudpush;

import org.appcelerator.kroll.KrollExternalModule;

public class CloudpushBootstrap implements KrollExternalModule {
	public void bootstrap() {
	}
}
