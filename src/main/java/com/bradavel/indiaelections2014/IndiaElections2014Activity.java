/*
 * Empty TiRootActivity subclass, so the root activity adds nothing to the Titanium base.
 */
package com.bradavel.indiaelections2014;

import org.appcelerator.titanium.TiRootActivity;

public final class IndiaElections2014Activity extends TiRootActivity {
}
