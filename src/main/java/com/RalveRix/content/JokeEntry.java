/*
 * Bookkeeping JokeManager keeps per id: the item, a visited flag, and the favorite page and
 * last-access values copied from database rows.
 */
package com.RalveRix.content;

public class JokeEntry
{
	private Joke joke;
	private boolean visited;
	public long lastAccess;
	public int page;
	
	public JokeEntry()
	{
		joke = null;
		page = 0;
		lastAccess = 0;
		visited = false;
	}
	
	public Joke getJoke()
	{
		return joke;
	}
	
	public void setJoke(Joke jokeArg)
	{
		joke = jokeArg;
	}
	
	public void setVisited(boolean isVisited)
	{
	    visited = isVisited;
	}
	
	public boolean isVisited()
	{
	    return visited;
	}
}
