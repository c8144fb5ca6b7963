/*
 * Inclusive index range, -1 to -1 until set, that JokeManager widens and RangeReporter reads to
 * decide what to prefetch.
 */
package com.RalveRix.content;

class PageRange
{
	final Object manager; // JokeManager, which stays out of the build
	
	public int start;
	public int end;
	
	PageRange(Object owner)
	{
		manager = owner;
		start = -1;
		end = -1;
	}
	
	public void setRange(int start,int end)
	{
		this.start = start;
		this.end = end;
	}
	
	public boolean isInRange(int index)
	{
		return (index >= start && index <= end);
	}
}
