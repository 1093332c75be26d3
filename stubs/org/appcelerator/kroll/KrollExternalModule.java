// Stand-in for Titanium's KrollExternalModule: a native module that the runtime bootstraps.
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
