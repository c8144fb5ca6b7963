/*
 * Endless background loop that takes tasks from an ImageLoader and polls once a second while none
 * are queued. A url that already has a thumbnail bitmap is skipped. Otherwise the worker claims it
 * with markLoading and loads the cached bitmap. It then hands the bitmap to the loader and tells
 * the active listener, if any.
 */
package com.RalveRix.content;

import android.graphics.Bitmap;

import com.RalveRix.cache.CacheFileManager;
import com.RalveRix.cache.ResourceUtils;

class ImageLoadWorker implements Runnable
{
	final ImageLoader manager;
	
	ImageLoadWorker(ImageLoader owner)
	{
		this.manager = owner;
	}
	
	public void run()
	{
		while (true)
		{
			ImageLoadTask task = manager.nextTask();
			if (null == task)
			{
				try
				{
					Thread.sleep(1000);
				}
				catch (Exception e)
				{
				}
			}
			else if (null == manager.getBitmap(task.url,ImageType.Thumbnail))
			{
				com.RalveRix.Logger.debug("ImageMgr","图片未被缓存:"+task.url);
				
				if (manager.markLoading(task.url))
				{
					Bitmap bitmap = ResourceUtils.loadCachedBitmap(task.url, true, 1024);
					if (null != bitmap)
					{
						manager.putBitmap(task,bitmap);
						
						// The loader may keep its own copy; drop ours if it was not stored
						if (manager.getBitmap(task.url,ImageType.Thumbnail) == bitmap)
							;
						else
							bitmap.recycle();
						
						if (-1 != manager.activeListenerId)
						{
							ImageLoadListener listener = manager.listeners.get(manager.activeListenerId);
							if (null != listener)
								listener.onLoaded(task.url);
						}
					}
					else
						com.RalveRix.Logger.error("图片下载","图片下载失败");
					
					// Runs whether decoding succeeded or failed, so the cached file is deleted and
					// the loading mark cleared in both cases.
					CacheFileManager.getInstance().deleteCachedFile(task.url);
					manager.clearLoading(task.url);
				}
			}
		}
	}
}
