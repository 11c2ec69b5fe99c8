/*
 * Supplies a shared typeface; getGlobalFace returns null, so callers receive no typeface object.
 */
package com.dalrelia.truthordare.utils;

import android.graphics.Typeface;

public class TypefaceUtils {

	public static Typeface getGlobalFace()
	{
		return null;
	}

}
