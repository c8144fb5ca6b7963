/*
 * Holds one queued image request: the url, a thumbnail flag and its loader.
 */
package com.RalveRix.content;

class ImageLoadTask
{
	final ImageLoader	owner;
	
	public String url;
	public boolean thumbnail;
	
	public ImageLoadTask(ImageLoader owner, String url, boolean thumb)
	{
		this.owner = owner;
		this.url = url;
		this.thumbnail = thumb;
	}
}
