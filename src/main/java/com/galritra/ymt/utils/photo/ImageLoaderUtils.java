/*
 * Decides whether a Context may still be used for a request. An Activity, or a ContextWrapper
 * whose base context is an Activity, counts as valid only while that Activity is neither finishing
 * nor destroyed.
 */
package com.galritra.ymt.utils.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
	
	public static boolean assertValidRequest(Context context)
	{
		if (context instanceof Activity)
		{
			return !isDestroy((Activity) context);
		}
		else if (context instanceof ContextWrapper)
		{
			ContextWrapper contextWrapper = (ContextWrapper) context;
			if (contextWrapper.getBaseContext() instanceof Activity)
			{
				return !isDestroy((Activity) contextWrapper.getBaseContext());
			}
		}
		// Any other context passes, including a wrapper around a non-Activity context.
		return true;
	}
	
	private static boolean isDestroy(Activity activity)
	{
		if (activity == null)
		{
			return true;
		}
		
		if ((!activity.isFinishing()) && (!activity.isDestroyed()))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}
