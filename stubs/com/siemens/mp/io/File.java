// Stand-in for the Siemens phone API (com.siemens.mp.io.File), which no registry serves:
// only what renvaRen.Extension calls. Its files are those on the JavaPatch stand-in.
package com.siemens.mp.io;

import sl45i.JavaPatch;

public class File {

	public static boolean exists(String name)
	{
		return ((JavaPatch) System.getProperties()).files.containsKey(name);
	}
}
