// Stand-in for Titanium's TiStylesheet: the app's compiled styles; this host applies none.
package org.appcelerator.titanium;

public class TiStylesheet {
}
