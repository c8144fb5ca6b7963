/*
 * Keeps downloaded files in the app's private files directory. Each file is named with the prefix
 * plus AppHelper.hash of its key (usually a URL), so the same key always maps to the same file.
 * init must supply a Context first. Until then every method returns null or false or does nothing.
 * download fills a cache entry once, openInputStream reads it back, deleteCachedFile drops it, and
 * trimCache keeps the count of prefixed files bounded by deleting the oldest by modification time.
 */
package com.RalveRix.cache;

import android.content.Context;

import com.RalveRix.AppHelper;
import com.RalveRix.Logger;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * CacheFileManager
 * cache file: "img_" + hash(key)
 */
public class CacheFileManager {
    private static CacheFileManager instance = null;
    public static CacheFileManager getInstance()
    {
        if ( instance == null )
        {
            // Double-checked creation: the lock is taken only while no instance exists yet.
            synchronized( CacheFileManager.class )
            {
                if (instance == null )
                    instance = new CacheFileManager();
            }
        }
        return instance;
    }

    private static final String TAG = "CacheFileMgr";

    private Context context;
    private static final String PREFIX = "img_";

    private CacheFileManager() {
        context = null;
    }

    /**
     * Returns false and leaves the manager unusable when given null; otherwise it also trims the
     * cache right away.
     */
    public boolean init( Context context )
    {
        this.context = context;
        if (this.context == null)
            return false;

        trimOldFiles();
        return true;
    }

    public FileInputStream openInputStream( String key )
    {
    	Logger.verbose( TAG , "InputStream" +key);
        if (this.context != null) {
            // create the filename
            String filename = PREFIX + AppHelper.hash(key.getBytes());
            Logger.verbose( TAG , key + ":" +filename);
            try {
                return this.context.openFileInput(filename);
            } catch (FileNotFoundException e) {
                // the file doesn't exist
            }
        }

        return null;
    }

    public FileOutputStream openOutputStream( String key )
    {
        if (this.context != null) {
            // create the filename
            String filename = PREFIX + AppHelper.hash(key.getBytes());
            Logger.verbose( TAG , key + "::::::::::::" +filename);
            try {
                // MODE_PRIVATE overwrites any existing entry for the same key.
                return this.context.openFileOutput(filename,Context.MODE_PRIVATE);
            } catch (FileNotFoundException e) {
                // the file doesn't exist
            }
        }

        return null;
    }

    public void deleteCachedFile( String key )
    {
        if (this.context != null) {
            String filename = PREFIX + AppHelper.hash(key.getBytes());
            File file = this.context.getFileStreamPath(filename);
            if (file != null)
            {
                file.delete();
            }
        }
    }

    public void trimOldFiles()
    {
        trimCache(false);
    }

    // clearAll 为 true 时删除目录下的所有文件，否则只保留最新的缓存文件
    public void trimCache(boolean clearAll) {

        // Keeps at most 80 prefixed files; with 95 present, needRemoveFile is 15 and the 15 oldest
        // are deleted.
        int maxFileCount = 80;

        if (this.context != null) {
            // get all cache files
        	final String filesDirPath = this.context.getFilesDir().getAbsolutePath();
            File filesDir = new File(filesDirPath);
            File[] files = filesDir.listFiles();
            if (files != null) {
                List<File> cacheFiles = new ArrayList<File>();
                for (int i = 0; i < files.length; i++) {
                    String filename = files[i].getName();
                    // With clearAll every file in the files directory is selected, not only those
                    // with the cache prefix.
                    if (clearAll || filename.startsWith(PREFIX)) {
                        cacheFiles.add(files[i]);
                    }
                }

                int needRemoveFile = 0;
                if (clearAll)
                {
                    needRemoveFile = cacheFiles.size();
                }
                else
                {
                    needRemoveFile = cacheFiles.size() - maxFileCount;
                }

                if (needRemoveFile > 0) {
                    // Sorting oldest first makes the first needRemoveFile entries the ones to
                    // delete; a full clear needs no order.
                    if (!clearAll)
                    {
                        // sort the cached files for time
                        Collections.sort(cacheFiles, new FileModifiedComparator(this));
                    }

                    // delete the old files
                    for (int i = 0; i < needRemoveFile; i++) {
                        cacheFiles.get(i).delete();
                    }
                }
            }
        }
    }

    /**
     * Returns true at once if the entry already opens, so the URL is fetched only on a cache miss.
     */
    public boolean download(String urlStr) {
        FileOutputStream out = null;
        DataInputStream dis = null;
        boolean resCode = false;

        if (this.context != null) {
            InputStream is = null;

            is = openInputStream( urlStr );

            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
                return true;
            }

            Logger.debug( TAG ,"start download:" + "[" + urlStr + "]<" +  new Date().getTime()/1000 + ">");

            // Uses the same name as openInputStream, so the written file is what later reads find.
            String filename = PREFIX + AppHelper.hash(urlStr.getBytes());

            try {
                URL url = new URL(urlStr);
                URLConnection conn = url.openConnection();
                conn.connect();
                dis = new DataInputStream(conn.getInputStream());

                // create the file output stream
                out = this.context.openFileOutput(filename, Context.MODE_PRIVATE);

                byte[] buff = new byte[512];
                int readLen;

                while ((readLen = dis.read(buff)) > 0) {
                    out.write(buff, 0, readLen);
                }
                out.close();
                // the file is complete, keep it from here on
                out = null;

                dis.close();

                Logger.debug( TAG ,"finish download:" + "[" + urlStr + "]<" + (new Date().getTime()/1000) + ">");
                resCode = true;
            } catch (Exception e) {
            } finally {
                // close the data input stream
                if (dis != null) {
                    try {
                        dis.close();
                    } catch (IOException ex) {
                    }
                }

                // close the file output stream
                if (resCode == false && (out != null)) {
                    try {
                        out.close();
                    } catch (IOException ex) {
                    }
                    this.deleteCachedFile(urlStr);
                }
            }
        }

        return resCode;
    }

    /**
     * Adds the lengths of all files in the files directory, including those without the cache
     * prefix.
     */
    public long getCacheSize()
    {
        long size = 0;
        if (this.context != null) {

            String filesDirPath = this.context.getFilesDir().getAbsolutePath();
            File filesDir = new File(filesDirPath);
            File[] files = filesDir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    size += files[i].length();
                }
            }
        }
        return size;
    }
}
