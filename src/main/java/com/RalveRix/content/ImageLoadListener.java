/*
 * Callback told the url of an image once its bitmap has loaded.
 */
package com.RalveRix.content;

public interface ImageLoadListener
{
	public void onLoaded(String url);
}
