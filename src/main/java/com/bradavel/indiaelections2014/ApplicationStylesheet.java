/*
 * Empty TiStylesheet subclass that the application installs as its stylesheet during startup.
 */
package com.bradavel.indiaelections2014;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
