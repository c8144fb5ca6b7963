/*
 * Plain serializable record of one feed or favorite item, written and read only through setters
 * and getters with no checks.
 */
package com.RalveRix.content;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class Joke implements Serializable
{
	/**
	 * JokeManager keys entryMap and its duplicate checks on this id, and containsJoke calls equals
	 * on it, so a null id throws there.
	 */
	private String id;
	/**
	 * After a fresh load, JokeManager keeps the first item's value and sends it back as the
	 * timestamp parameter when appending pages.
	 */
	private String timestamp;
	private String title;
	private String source;
	private String thumbUrl;
	/**
	 * For the favorites header item this holds a line of text with the favorite total, not a url.
	 */
	private String imageUrl;
	private String fullImageUrl;
	private String localPath;
	/**
	 * RangeReporter passes this to the image loader's prefetch unless altMode is set;
	 * loadFavorites fills it from the database row.
	 */
	private String author;
	/**
	 * Prefetched in place of author when JokeManager.altMode is set.
	 */
	private String content;
	private String date;
	private String tag;
	private int upCount;
	private int commentCount;
	private boolean favorite;
	private int rank;
	
	public void setRank(int rankArg)
	{
		rank = rankArg;
	}
	public void setFullImageUrl(String fullImageUrlArg)
	{
		fullImageUrl = fullImageUrlArg;
	}
	public void setFavorite(boolean favoriteArg)
	{
		favorite = favoriteArg;
	}
	
	public void setUpCount(int upCountArg)
	{
		upCount = upCountArg;
	}
	
	public void setLocalPath(String path)
	{
		localPath = path;
	}

	public boolean isFavorite()
	{
		return favorite;
	}
	
	public String getFullImageUrl()
	{
		return fullImageUrl;
	}
	
	public void setCommentCount(int count)
	{
		commentCount = count;
	}
	
	public void setTag(String tagArg)
	{
		tag = tagArg;
	}

	public String getLocalPath()
	{
		return localPath;
	}

	public void setTimestamp(String timestampArg)
	{
		timestamp = timestampArg;
	}
	
	public String getTag()
	{
		return tag;
	}
	
	public void setId(String idArg)
	{
		id = idArg;
	}

	public String getTimestamp()
	{
		return timestamp;
	}
	
	public void setTitle(String titleArg)
	{
		title = titleArg;
	}
	
	public String getId()
	{
		return id;
	}
	
	public void setThumbUrl(String urlArg)
	{
		thumbUrl = urlArg;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setImageUrl(String urlArg)
	{
		imageUrl = urlArg;
	}
	
	public String getThumbUrl()
	{
		return thumbUrl;
	}
	
	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setAuthor(String authorArg)
	{
		author = authorArg;
	}
	
	public String getAuthor()
	{
		return author;
	}

	public void setContent(String contentArg)
	{
		content = contentArg;
	}
	
	public String getContent()
	{
		return content;
	}

	public void setDate(String dateArg)
	{
		date = dateArg;
	}
	
	public String getDate()
	{
		return date;
	}

	public void setSource(String sourceArg)
	{
		source = sourceArg;
	}
	
	public String getSource()
	{
		return source;
	}
	
	public int getUpCount()
	{
		return upCount;
	}
	
	public int getCommentCount()
	{
		return commentCount;
	}
	
	public int getRank()
	{
		return rank;
	}
	/**
	 * Joins id, timestamp, title, thumbUrl, imageUrl and author with colons, e.g.
	 * "7:123:Hi:t.jpg:i.jpg:a.jpg"; null fields print as "null".
	 */
	public String toString()
	{
		return getId()+":"+getTimestamp()+":"+getTitle()+":"+getThumbUrl()+":"+getImageUrl()+":"+getAuthor();
	}
}
