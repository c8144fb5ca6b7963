/*
 * Background loop started by JokeManager that, every ten seconds, checks whether the picture or
 * favorites range moved since its last pass. For each range that moved, it collects the in-range
 * items' author, or content in altMode, into one set for the ImageLoader's prefetch.
 */
package com.RalveRix.content;

import java.util.HashSet;
import java.util.Set;

class RangeReporter implements Runnable
{
	final JokeManager manager;
	
	RangeReporter(JokeManager owner)
	{
		this.manager = owner;
	}
	
	public void run()
	{
		// Starting at 0 rather than -1 makes the first pass treat the initial -1..-1 ranges as
		// changed; since start is negative, nothing is reported.
		int lastPictureIndex = 0;
		int lastPictureRangeEnd = 0;
		int lastFavoriteIndex = 0;
		int lastFavoriteRangeEnd = 0;
		Set<String> lastReports = new HashSet<String>();
		
		// Every ten seconds, hand the image urls of newly visible ranges to the image loader
		while (!manager.stopped)
		{
			lastReports.clear();
			if (lastPictureIndex != manager.pictureRange.start || lastPictureRangeEnd != manager.pictureRange.end)
			{
				// Requires start below end and not negative; the size check inside the loop stops
				// at the list's end when the widened end runs past it.
				if (manager.pictureRange.start < manager.pictureRange.end && manager.pictureRange.start >= 0)
				{
					for (int i = manager.pictureRange.start; i <= manager.pictureRange.end && i < manager.pictureList.size(); i++)
					{
						lastReports.add(manager.altMode ? manager.pictureList.get(i).getContent() : manager.pictureList.get(i).getAuthor());
					}
				}
				lastPictureIndex = manager.pictureRange.start;
				lastPictureRangeEnd = manager.pictureRange.end;
			}

			if (lastFavoriteIndex != manager.favoriteRange.start || lastFavoriteRangeEnd != manager.favoriteRange.end)
			{
				if (manager.favoriteRange.start < manager.favoriteRange.end && manager.favoriteRange.start >= 0)
				{
					for (int i = manager.favoriteRange.start; i <= manager.favoriteRange.end && i < manager.favoriteList.size(); i++)
					{
						lastReports.add(manager.altMode ? manager.favoriteList.get(i).getContent() : manager.favoriteList.get(i).getAuthor());
					}
				}
				lastFavoriteIndex = manager.favoriteRange.start;
				lastFavoriteRangeEnd = manager.favoriteRange.end;
			}

			// The set drops duplicate urls within a pass; prefetch is skipped when neither range
			// changed or neither yielded items.
			if (lastReports.size() > 0)
				manager.imageManager.prefetch(lastReports);
			
			try
			{
				Thread.sleep(1000 * 10);
			}
			catch (Exception e)
			{
			}
		}
	}
}
