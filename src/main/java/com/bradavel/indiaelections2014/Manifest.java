/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.bradavel.indiaelections2014;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.bradavel.indiaelections2014.permission.C2D_MESSAGE";
	}
}
