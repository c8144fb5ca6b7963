/*
 * Fetches paged joke and picture feeds as XML over HTTP. It keeps four in-memory lists (latest
 * jokes, latest pictures, random jokes, random pictures) plus a favorites list read from
 * JokeDatabase2, and writes each feed list to its BufferStore. Each fetch builds a url with
 * timestamp and page parameters, parses it with JokeXmlHandler, merges the items into the matching
 * list and registers them in entryMap by id. A successful fetch then advances the page counter and
 * commits it to preferences. The UI's visible ranges are read by a RangeReporter thread started in
 * the constructor, which feeds image urls to the ImageLoader.
 */
package com.RalveRix.content;

import android.content.Context;
import android.content.SharedPreferences;

import com.RalveRix.AppHelper;
import com.RalveRix.Logger;

import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class JokeManager
{
	/**
	 * Type codes accepted by loadFromCache; any other value loads nothing.
	 */
	public static final int TYPE_JOKE = 0;
	public static final int TYPE_PICTURE = 1;
	public static final int TYPE_RANDOM_PICTURE = 2;
	public static final int TYPE_RANDOM_JOKE = 3;
	/**
	 * Preference file holding each feed's next page and first-item timestamp under the keys below,
	 * read back by restoreProgress.
	 */
	public static final String PREFS_NAME = "url_store_info";
	public static final String KEY_PAGE_XIAOHUA = "url_store_page_xiaohua";
	public static final String KEY_PAGE_XIAOTU = "url_store_page_xiaotu";
	public static final String KEY_PAGE_RANDOM_XIAOHUA = "url_store_page_R_xiaohua";
	public static final String KEY_PAGE_RANDOM_XIAOTU = "url_store_page_R_xiaotu";
	public static final String KEY_TIMESTAMP_XIAOHUA = "url_store_time_stamp_xiaohua";
	public static final String KEY_TIMESTAMP_XIAOTU = "url_store_time_stamp_xiaotu";
	public static final String KEY_TIMESTAMP_RANDOM_XIAOHUA = "url_store_time_stamp_r_xiaohua";
	public static final String KEY_TIMESTAMP_RANDOM_XIAOTU = "url_store_time_stamp_r_xiaotu";
	public static final int PREFS_MODE = Context.MODE_PRIVATE;
	private static final String TAG = "JokeMgr";
	
	/**
	 * tryNoTabKey and timeStampTabKey name two separate preference files; tryNoKey and
	 * timeStampKey are the keys used inside them.
	 */
	public String tryNoKey = "try_no";
	public String timeStampKey = "time_stamp";
	public String tryNoTabKey = "try_no_tab";
	public String timeStampTabKey = "time_stamp_tab";

	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms (24 hours); once more than this has passed since
	 * tryWindowStart, fetchRandomPage resets tryNo to 1.
	 */
	private long retryWindowMillis = 1000 * 60 * 60 * 24;
	/**
	 * When false, parsed lists are not written to their BufferStore caches.
	 */
	public boolean cacheEnabled = true;

	/**
	 * Request urls currently being fetched by fetchPage; every access synchronizes on the set
	 * itself.
	 */
	private Set<String> inFlightUrls;

	private List<Joke> jokeList;
	/**
	 * Package-private so RangeReporter can read it straight from its own thread, without a lock on
	 * either side.
	 */
	List<Joke> pictureList;
	private List<Joke> randomJokeList;
	private List<Joke> randomPictureList;
	private boolean pending = false;
	List<Joke> favoriteList;
	/**
	 * Maps an id to the JokeEntry of every item registered from any list, including favorites.
	 */
	private Map<String, JokeEntry> entryMap;
	private BufferStore<Joke> jokeCache;
	private BufferStore<Joke> pictureCache;
	private BufferStore<Joke> randomJokeCache;
	private BufferStore<Joke> randomPictureCache;

	/**
	 * Next page to request per feed; a fresh url build resets it to 0, and it is incremented only
	 * after a successful parse.
	 */
	private int jokePage = 0;
	private int picturePage = 0;
	private int randomJokePage = 0;
	private int randomPicturePage = 0;
	private int favoriteLoads = 0;
	/**
	 * Sent as tryno on random requests; incremented on every call, whether the fetch succeeds or
	 * not.
	 */
	private int tryNo = 1;
	/**
	 * Newest item's timestamp from the last fresh load, sent back when appending; stays "0" until
	 * a fresh load or restoreProgress sets it.
	 */
	private String jokeTimestamp = "0";
	
	private String randomJokeTimestamp = "0";

	/**
	 * Start of the current retry window, set when a request goes out with tryNo 1; saveTryWindow
	 * persists it.
	 */
	private long tryWindowStart = 0;
	private String randomPictureTimestamp = "0";
	private String pictureTimestamp = "0";
	private boolean refreshing = false;
	private SharedPreferences prefs;
	ImageLoader imageManager = null;
	/**
	 * Ends the RangeReporter loop when set; the loop checks it only once per ten-second pass.
	 */
	boolean stopped = false;
	/**
	 * Makes RangeReporter prefetch each item's content instead of its author.
	 */
	boolean altMode = false;
	private PageRange jokeRange;
	PageRange pictureRange;
	PageRange favoriteRange;

	/**
	 * AppHelper.context must already be set, since the preferences and all four caches are opened
	 * from it. The reporter thread starts last, after the lists and ranges it reads exist.
	 */
	public JokeManager(ImageLoader manager)
	{
		imageManager = manager;

		prefs = AppHelper.context.getSharedPreferences(PREFS_NAME, PREFS_MODE);
		jokeList = new ArrayList<Joke>();
		pictureList = new ArrayList<Joke>();
		randomJokeList = new ArrayList<Joke>();
		randomPictureList = new ArrayList<Joke>();
		favoriteList = new ArrayList<Joke>();
		entryMap = new HashMap<String, JokeEntry>();
		jokeRange = new PageRange(this);
		pictureRange = new PageRange(this);
		favoriteRange = new PageRange(this);
		jokeCache = new BufferStore<Joke>("xiaohua", AppHelper.context);
		pictureCache = new BufferStore<Joke>("xiaotu", AppHelper.context);
		randomJokeCache = new BufferStore<Joke>("randomxiaohua", AppHelper.context);
		randomPictureCache = new BufferStore<Joke>("randomxiaotu", AppHelper.context);
		inFlightUrls = new HashSet<String>();
		new Thread(new RangeReporter(this)).start();

	}

	private long millisSince(long timeStampMillis)
	{
		return (System.currentTimeMillis() - timeStampMillis);
	}

	/**
	 * A true type targets jokeList and false targets pictureList; append adds at the end,
	 * otherwise at index 0. There is no duplicate check here, so an id received twice is listed
	 * twice while entryMap keeps only the later entry.
	 */
	private void insertJoke(boolean type, Joke joke, boolean append)
	{
		if (type)
		{
			if (append)
				jokeList.add(joke);
			else
				jokeList.add(0, joke);
		}
		else
		{
			if (append)
				pictureList.add(joke);
			else
				pictureList.add(0, joke);
		}
		registerJoke(joke);
	}

	/**
	 * With a list, scans it comparing ids one by one; with a null list it instead reports whether
	 * the id was registered in entryMap from any source.
	 */
	private boolean containsJoke(List<Joke> list, Joke joke)
	{
		boolean isContains = false;
		if (null != list)
		{
			for (int i = 0; i < list.size(); i++)
			{
				if (list.get(i).getId().equals(joke.getId()))
					return true;
			}
			return isContains;
		}
		else
		{
			isContains = entryMap.containsKey(joke.getId());
			return isContains;
		}
	}

	/**
	 * An item already in the chosen random list (same id) is skipped.
	 */
	private void insertRandomJoke(boolean type, Joke joke, boolean append)
	{
		if (type && !containsJoke(randomJokeList, joke))
		{
			if (true == append)
				randomJokeList.add(joke);
			else
				randomJokeList.add(0, joke);
			registerJoke(joke);
		}
		else if (!type)
		{
			if (!containsJoke(randomPictureList, joke))
			{
				if (true == append)
					randomPictureList.add(joke);
				else
					randomPictureList.add(0, joke);
				registerJoke(joke);
			}
		}
	}

	/**
	 * Returns true and records reqStr when no identical request is running, false when one is; the
	 * check and the add happen under one lock.
	 */
	private boolean markInFlight(String reqStr)
	{
		boolean ret = true;
		synchronized (inFlightUrls)
		{
			if (inFlightUrls.contains(reqStr))
			{
				ret = false;
			}
			else
			{
				inFlightUrls.add(reqStr);
			}
		}
		return ret;
	}

	/**
	 * Must follow every successful markInFlight, or that exact url is refused from then on.
	 */
	private void releaseUrl(String reqStr)
	{
		synchronized (inFlightUrls)
		{
			inFlightUrls.remove(reqStr);
		}
	}


	/**
	 * A fresh load (append false) always asks for timestamp 0 and page 0 and resets the page
	 * counter; appending sends the stored timestamp and current page, e.g.
	 * "&timestamp=...&page=3".
	 */
	private String buildUrl(String url, boolean jokeOrPic, boolean append)
	{
		if (!append)
		{
			String temp = url;
			try
			{
				String timeStamp = "0";
				temp = temp + "&timestamp=" + URLEncoder.encode(timeStamp, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
			};
			// Because of this reset, fetchPage's increment after a successful fresh load leaves
			// the counter at 1, so the next append asks for page 1.
			if (jokeOrPic)
				jokePage = 0;
			else
				picturePage = 0;
			temp = temp + "&page=" + 0;
			return temp;
		}
		else
		{
			String compUrl = "";
			String temp = url;
			try
            {
                if (jokeOrPic)
                    compUrl = URLEncoder.encode(jokeTimestamp, "UTF-8");
                else
                    compUrl = URLEncoder.encode(pictureTimestamp, "UTF-8");
                temp = temp + "&timestamp=" + compUrl;
                if (jokeOrPic)
                    temp = temp + "&page=" + jokePage;
                else
                    temp = temp + "&page=" + picturePage;
                Logger.debug(TAG, "最新url为:" + temp);
                return temp;
            }
            catch (UnsupportedEncodingException e)
            {
                // Leaves out both timestamp and page; Java always supports UTF-8, so encode does
                // not throw here in practice.
                return temp;
            }
		}
	}


	/**
	 * Works like buildUrl but with the random feeds' own timestamps and page counters; e.g.
	 * appending random pictures on page 2 gives url + "&timestamp=" + encoded timestamp +
	 * "&page=2". fetchRandomPage adds tryno afterward.
	 */
	private String buildRandomUrl(String url, boolean jokeOrPic, boolean append)
	{
		if (false == append)
		{
			String temp = url;
			try
			{
				String initTimeStamp = "0";
				temp = temp + "&timestamp=" + URLEncoder.encode(initTimeStamp, "UTF-8");
			}
			catch (UnsupportedEncodingException e)
			{
			};
			if (jokeOrPic)
				randomJokePage = 0;
			else
				randomPicturePage = 0;
			temp = temp + "&page=" + 0;
			return temp;
		}
		else
		{
			String compUrl = "";
			String temp = url;
			try
			{
				if (jokeOrPic)
					compUrl = URLEncoder.encode(randomJokeTimestamp, "UTF-8");
				else
					compUrl = URLEncoder.encode(randomPictureTimestamp, "UTF-8");
				temp = temp + "&timestamp=" + compUrl;
				if (jokeOrPic)
					temp = temp + "&page=" + randomJokePage;
				else
					temp = temp + "&page=" + randomPicturePage;
				Logger.debug(TAG, "随机url为:" + temp);
				return temp;
			}
			catch (UnsupportedEncodingException e)
			{
				return temp;
			}
		}
	}


	/**
	 * Null when the id was never registered.
	 */
	public JokeEntry getEntry(String jokeId)
	{
		return entryMap.get(jokeId);
	}

	/**
	 * Appends the cached items after whatever the list already holds, with no clearing or id
	 * check, so a second call for the same type lists every item twice.
	 */
	public void loadFromCache(int type)
	{
		List<Joke> list = null;
		switch (type)
		{
		case TYPE_JOKE:
			list = jokeCache.load();
			Logger.debug("JokeMgr", "JokeMgr缓存的长度为:" + list.size());
			for (Joke joke : list)
			{
				jokeList.add(joke);
				registerJoke(joke);
			}
			Logger.debug("JokeMgr", "JokeMgr笑话长度为:" + jokeList.size());
			break;
		case TYPE_PICTURE:
			list = pictureCache.load();
			Logger.debug("JokeMgr", "JokeMgr缓存的长度为:" + list.size());
			for (Joke joke : list)
			{
				pictureList.add(joke);
				registerJoke(joke);
			}
			Logger.debug("JokeMgr", "JokeMgr笑图的长度为:" + pictureList.size());
			break;
		case TYPE_RANDOM_PICTURE:
			list = randomPictureCache.load();
			Logger.debug("JokeMgr", "JokeMgr缓存的长度为:" + list.size());
			for (Joke joke : list)
			{
				randomPictureList.add(joke);
				registerJoke(joke);
			}
			Logger.debug("JokeMgr", "JokeMgr随机笑图的长度为:" + randomPictureList.size());
			break;
		case TYPE_RANDOM_JOKE:
			list = randomJokeCache.load();
			Logger.debug("JokeMgr", "JokeMgr缓存的长度为:" + list.size());
			for (Joke joke : list)
			{
				randomJokeList.add(joke);
				registerJoke(joke);
			}
			Logger.debug("JokeMgr", "JokeMgr随机笑话的长度为:" + randomJokeList.size());
			break;
		default:
			break;
		}
	}

	/**
	 * Always creates a fresh entry, so registering an id again drops its visited flag, page and
	 * lastAccess.
	 */
	public void registerJoke(Joke joke)
	{
		JokeEntry entry = new JokeEntry();
		entry.setJoke(joke);
		entryMap.put(joke.getId(), entry);
	}


	/**
	 * Widens the visible range by two on each side and clamps only the start at 0. For example,
	 * 0..5 becomes 0..7 and 10..15 becomes 8..17. The end may pass the list size; RangeReporter
	 * bounds it when reading. Categories other than these three are ignored.
	 */
	public void setRange(JokeCategory category, int start, int end)
	{
	    int actualStart = start-2;
	    int actualEnd = end+2;
	    if (actualStart < 0) actualStart = 0;
	    
		switch (category)
		{
		case XIAOHUA:
		    jokeRange.setRange(actualStart, actualEnd);
		    break;
		case XIAOTU:
            pictureRange.setRange(actualStart, actualEnd);
            break;
		case XIAOFAV:
            favoriteRange.setRange(actualStart, actualEnd);
            break;
        default:
            break;
		}
	}

	public void setAltMode(boolean isAltView)
	{
		altMode = isAltView;
	}


	/**
	 * Grows favoriteList five rows at a time. The first call adds a header item with id "1" whose
	 * imageUrl is a text line with the total count, then queries from 0. Later calls take the last
	 * item's database page from entryMap and ask for the five after it. Rows with an existing
	 * entry reuse its Joke; others get a new Joke with id, imageUrl and author. Either way, page
	 * and lastAccess come from the row. Always returns true.
	 */
	public boolean loadFavorites()
	{
		JokeDatabase2 tb = JokeDatabase2.getInstance();
		// The first favorite entry is a header holding the total count
		if (favoriteList != null && favoriteList.size() == 0)
		{
			String countStr = "收藏夹笑话总数" + tb.getCount();
			Joke tmp = new Joke();
			tmp.setId("1");
			tmp.setImageUrl(countStr);
			favoriteList.add(tmp);
		}

		List<JokeRow> newData = null;
		if (favoriteList.size() > 1)
		{
			// Only reached with more than the header listed, and every item added below receives
			// an entryMap entry carrying its database page.
			String lastId = favoriteList.get(favoriteList.size() - 1).getId();
			int page = 0;
			synchronized (entryMap)
			{
				page = entryMap.get(lastId).page;
			}
			newData = tb.queryFavoritesAfter(page, 5);
		}
		else
			newData = tb.queryFavorites(0, 5);

		for (int i = 0; i < newData.size(); i++)
		{
			JokeRow row = newData.get(i);

			Joke joke = null;
			synchronized (entryMap)
			{
				JokeEntry entry = entryMap.get(row.id);
				if (entry == null)
				{
					entry = new JokeEntry();
					joke = new Joke();
					joke.setId(row.id);
					joke.setImageUrl(row.imageUrl);
					joke.setAuthor(row.author);
					entry.setJoke(joke);
					entryMap.put(joke.getId(), entry);
				}
				else
				{
					joke = entry.getJoke();
				}
				entry.page = row.page;
				entry.lastAccess = row.lastAccess;
			}
			favoriteList.add(joke);
		}

		// Counts only calls that returned at least one row.
		if (newData.size() > 0)
			favoriteLoads++;

		return true;
	}


	/**
	 * Inclusive test against the widened range from setRange; before any setRange both ends are
	 * -1, so every index from 0 up is out of range. Unknown categories give false.
	 */
	public boolean isInRange(JokeCategory category, int position)
	{
		boolean isContains = false;
		switch (category)
		{
		case XIAOHUA:
		    isContains = jokeRange.isInRange(position);
		    break;
		case XIAOTU:
            isContains = pictureRange.isInRange(position);
            break;
		case XIAOFAV:
            isContains = favoriteRange.isInRange(position);
            break;
        default:
            break;
		}
		return isContains;
	}
	
	
	/**
	 * Returns true without fetching when the identical url is already in flight, the same result
	 * as a successful load. It uses a 3 s connect and 5 s read timeout. Any exception releases the
	 * url and returns false.
	 */
	public boolean fetchPage(String url, boolean jokeOrPic, boolean append)
	{
		String reqStr = buildUrl(url, jokeOrPic, append);
		// The same request is already running
		if (!markInFlight(reqStr))
		{
			return true;
		}
		try
		{
			URL xmllink = new URL(reqStr);
			Logger.debug(TAG, xmllink.toString());
			URLConnection connection = xmllink.openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(5000);
			InputStream in = connection.getInputStream();

			boolean parsed = parseJokes(new InputSource(in), jokeOrPic, append);
			// Released before close, so the url is free again even if close throws; that exception
			// is swallowed.
			releaseUrl(reqStr);
			try
			{
				in.close();
			}
			catch (Exception e)
			{
			}

			if (parsed)
			{
				if (jokeOrPic)
				{
					jokePage++;
					prefs.edit().putInt(KEY_PAGE_XIAOHUA, jokePage).commit();
				}
				else
				{
					picturePage++;
					prefs.edit().putInt(KEY_PAGE_XIAOTU, picturePage).commit();
				}
			}
			return parsed;
		}
		catch (Exception e)
		{
			releaseUrl(reqStr);
			return false;
		}
	}


	/**
	 * Parses into a temporary list, then merges it. Appending adds the items in order at the end.
	 * A fresh load clears the target list and inserts from last to first at index 0, so A, B, C go
	 * in as C, B, A and end as A, B, C. Any exception returns false.
	 */
	public boolean parseJokes(InputSource input, boolean jokeOrPic, boolean append)
	{
		try
		{
			JokeXmlHandler handler = new JokeXmlHandler();
			List<Joke> list = new ArrayList<Joke>();
			handler.setJokeList(list);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLReader xf = parser.getXMLReader();
			// External entities are never loaded
			xf.setEntityResolver(new EntityResolver()
			{
				public InputSource resolveEntity(String publicId, String systemId)
				{
					return new InputSource(new StringReader(""));
				}
			});
			xf.setContentHandler(handler);
			xf.parse(input);
			if (append)
			{
				for (int i = 0; i < list.size(); i++)
					insertJoke(jokeOrPic, list.get(i), true);
			}
			else
			{
				if (jokeOrPic)
					jokeList.clear();
				else
					pictureList.clear();
				for (int i = list.size(); i > 0; i--)
				{
					insertJoke(jokeOrPic, list.get(i - 1), false);
				}
				Logger.debug("JokeMgr", "笑话长度：" + jokeList.size() + "   笑图长度：" + pictureList.size());
				if (jokeOrPic)
				{
					// With zero parsed items the list is already cleared, and get(0) throws, so a
					// fresh load of an empty response returns false with the list empty and the
					// timestamp unchanged.
					jokeTimestamp = list.get(0).getTimestamp();
					prefs.edit().putString(KEY_TIMESTAMP_XIAOHUA, jokeTimestamp).commit();
				}
				else
				{
					pictureTimestamp = list.get(0).getTimestamp();
					prefs.edit().putString(KEY_TIMESTAMP_XIAOTU, pictureTimestamp).commit();
				}
			}
			// Saves the whole target list after each successful merge, not just the new batch.
			if (cacheEnabled)
			{
				if (jokeOrPic)
					jokeCache.save(jokeList, 1000);
				else
					pictureCache.save(pictureList, 1000);
			}
			return true;
		}
		catch (Exception e)
		{
			return false;
		} 
	}

	/**
	 * Reloads the four page counters and timestamps that fetching commits, defaulting to page 0
	 * and timestamp "0"; tryNo and tryWindowStart have their own restore methods.
	 */
	public void restoreProgress()
	{
		SharedPreferences prefs = AppHelper.context.getSharedPreferences(PREFS_NAME, PREFS_MODE);
		jokePage = prefs.getInt(KEY_PAGE_XIAOHUA, 0);
		picturePage = prefs.getInt(KEY_PAGE_XIAOTU, 0);
		randomJokePage = prefs.getInt(KEY_PAGE_RANDOM_XIAOHUA, 0);
		randomPicturePage = prefs.getInt(KEY_PAGE_RANDOM_XIAOTU, 0);
		jokeTimestamp = prefs.getString(KEY_TIMESTAMP_XIAOHUA, "0");
		pictureTimestamp = prefs.getString(KEY_TIMESTAMP_XIAOTU, "0");
		randomJokeTimestamp = prefs.getString(KEY_TIMESTAMP_RANDOM_XIAOHUA, "0");
		randomPictureTimestamp = prefs.getString(KEY_TIMESTAMP_RANDOM_XIAOTU, "0");
	}


	public void setRefreshing(boolean refresh)
	{
		refreshing = refresh;
	}

	/**
	 * Unlike fetchPage, it has no in-flight check and sets no timeouts. tryno is appended before
	 * the increment. Calls at hours 0, 1 and 25 send tryno 1, 2 and 3. The third call finds more
	 * than 24 h since the window start and resets tryNo to 1, so the next request opens a new
	 * window.
	 */
	public boolean fetchRandomPage(String url, boolean jokeOrNot, boolean append)
	{
		String reqStr = buildRandomUrl(url, jokeOrNot, append);
		reqStr = reqStr + "&tryno=" + tryNo;
		if (1 == tryNo)
			tryWindowStart = System.currentTimeMillis();

		tryNo++;

		// Start counting tries again once the window has passed
		if (retryWindowMillis < millisSince(tryWindowStart))
			tryNo = 1;

		try
		{
			URL xmllink = new URL(reqStr);
			Logger.debug(TAG, "随机一批" + xmllink.toString());

			InputStream in = xmllink.openStream();
			boolean parsed = parseRandomJokes(new InputSource(in), jokeOrNot, append);
			in.close();
			if (parsed)
			{
				if (jokeOrNot)
				{
					randomJokePage++;
					prefs.edit().putInt(KEY_PAGE_RANDOM_XIAOHUA, randomJokePage).commit();
				}
				else
				{
					randomPicturePage++;
					prefs.edit().putInt(KEY_PAGE_RANDOM_XIAOTU, randomPicturePage).commit();
				}
			}
			return parsed;
		}
		catch (Exception e)
		{
			Logger.debug("读取笑话出现异常", e.toString());
			return false;
		}
	}


	/**
	 * Same flow as parseJokes, but insertRandomJoke skips ids already in the target list. An
	 * append of known items therefore adds nothing, while fetchRandomPage still advances the page.
	 */
	public boolean parseRandomJokes(InputSource input, boolean jokeOrNot, boolean append)
	{
		try
		{
			JokeXmlHandler handler = new JokeXmlHandler();
			List<Joke> list = new ArrayList<Joke>();
			handler.setJokeList(list);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLReader xf = parser.getXMLReader();
			// External entities are never loaded
			xf.setEntityResolver(new EntityResolver()
			{
				public InputSource resolveEntity(String publicId, String systemId)
				{
					return new InputSource(new StringReader(""));
				}
			});
			xf.setContentHandler(handler);
			xf.parse(input);
			if (append)
			{
				for (int i = 0; i < list.size(); i++)
					insertRandomJoke(jokeOrNot, list.get(i), true);
			}
			else
			{
				if (jokeOrNot)
					randomJokeList.clear();
				else
					randomPictureList.clear();
				for (int i = list.size(); i > 0; i--)
					insertRandomJoke(jokeOrNot, list.get(i - 1), false);
				Logger.debug("JokeMgr", "随机笑话长度：" + randomJokeList.size() + "   随机笑图长度：" + randomPictureList.size());

				if (jokeOrNot)
				{
					randomJokeTimestamp = list.get(0).getTimestamp();
					prefs.edit().putString(KEY_TIMESTAMP_RANDOM_XIAOHUA, randomJokeTimestamp).commit();
				}
				else
				{
					randomPictureTimestamp = list.get(0).getTimestamp();
					prefs.edit().putString(KEY_TIMESTAMP_RANDOM_XIAOTU, randomPictureTimestamp).commit();
				}
			}
			if (cacheEnabled)
			{
				if (jokeOrNot)
					randomJokeCache.save(randomJokeList, 1000);
				else
					randomPictureCache.save(randomPictureList, 1000);
			}
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * The getters return the manager's live lists, so changes by callers alter its state directly.
	 */
	public List<Joke> getJokeList()
	{
		return jokeList;
	}

	public List<Joke> getPictureList()
	{
		return pictureList;
	}

	public List<Joke> getRandomJokeList()
	{
		return randomJokeList;
	}

	public List<Joke> getRandomPictureList()
	{
		return randomPictureList;
	}

	public List<Joke> getFavoriteList()
	{
		return favoriteList;
	}

	public boolean isRefreshing()
	{
		return refreshing;
	}


	/**
	 * Paired with restoreTryWindow; together with saveTryNo and restoreTryNo it carries the retry
	 * window across restarts.
	 */
	public void saveTryWindow()
	{
		SharedPreferences.Editor editor;
		SharedPreferences shared = AppHelper.context.getSharedPreferences(timeStampTabKey, Context.MODE_PRIVATE);
		editor = shared.edit();
		editor.putLong(timeStampKey, tryWindowStart);
		editor.commit();
	}

	public int getTryNo()
	{
		return tryNo;
	}


	/**
	 * Milliseconds since tryWindowStart as a decimal string; while tryWindowStart is still 0 this
	 * is the full current epoch time.
	 */
	public String getElapsedSinceStart()
	{
		return ("" + millisSince(tryWindowStart));
	}

	public void saveTryNo()
	{
		SharedPreferences.Editor editor;
		SharedPreferences shared = AppHelper.context.getSharedPreferences(tryNoTabKey, Context.MODE_PRIVATE);
		editor = shared.edit();
		editor.putInt(tryNoKey, tryNo);
		editor.commit();
	}

	/**
	 * Defaults to the current time when nothing was saved, so a first run starts a fresh window.
	 */
	public void restoreTryWindow()
	{
		SharedPreferences shared = AppHelper.context.getSharedPreferences(timeStampTabKey, Context.MODE_PRIVATE);
		tryWindowStart = shared.getLong(timeStampKey, System.currentTimeMillis());
	}


	/**
	 * Defaults to 1, which makes the next fetchRandomPage start a new window.
	 */
	public void restoreTryNo()
	{
		SharedPreferences shared = AppHelper.context.getSharedPreferences(tryNoTabKey, Context.MODE_PRIVATE);
		tryNo = shared.getInt(tryNoKey, 1);
	}

}
