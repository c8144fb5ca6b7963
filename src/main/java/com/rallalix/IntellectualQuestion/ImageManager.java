/*
 * A process-wide image cache with three levels. The first is a memory map from URL to a
 * soft-referenced Bitmap. The second is a private file per URL named by the MD5 hex of its bytes.
 * The third is a network download through ImageDownloadTask. init must be called first, because it
 * sets the context and creates the map that every other method uses. getImage checks memory, then
 * the file, and otherwise starts a download and returns null. The downloaded bitmap arrives later
 * through the listener, while cacheSize keeps a running byte total of what was put.
 */
package com.rallalix.IntellectualQuestion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.rallalix.IntellectualQuestion.log.DeviceUtil;
import com.rallalix.IntellectualQuestion.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageManager {
    private static ImageManager instance;
    /**
     * Only putBitmap and clearCache change this total; it is the sum of sizeOf over stored
     * bitmaps.
     */
    private long cacheSize = 0;
    public static final String TAG = "ImageManager";
    /**
     * Null until init runs; init replaces it, so calling init again drops every cached entry.
     */
    public Map<String, SoftReference<Bitmap>> bitmapCache;
    private boolean initialized;
    Context context;
    /**
     * Receives the success and failure callbacks from ImageDownloadTask, so it must be set before
     * downloads finish.
     */
    ImageLoadListener listener;
    
    private ImageManager() {
    }

    /**
     * The method is synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    } 

    /**
     * Deletes only the direct entries of dir; File.delete fails quietly on a subdirectory that is
     * not empty.
     */
    private static void clearDirectory(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        Logger.verbose("filelength", "" + dir.length());
        for (File f : dir.listFiles()) {
            Logger.verbose("deletefilename", f.getName());
            f.delete();
        }
    }

    /**
     * A Handler on the main looper makes r run on the UI thread, whichever thread calls this.
     */
    void runOnMainThread(Runnable r) {
        new Handler(context.getMainLooper()).post(r);
    }

    /**
     * Replacing a URL first subtracts the old bitmap's size if it is still alive. For example,
     * storing 100 bytes and then 300 bytes under one URL leaves 300. The same lock as the
     * synchronized methods is used.
     */
    final void putBitmap(String url, Bitmap bitmap) {
        synchronized (this) {
            try {
                if (bitmapCache.containsKey(url)
                        && bitmapCache.get(url) != null
                        && bitmapCache.get(url).get() != null) {
                    cacheSize -= sizeOf(bitmapCache.get(url).get());
                }
                bitmapCache.put(url, new SoftReference<Bitmap>(bitmap));
                cacheSize += sizeOf(bitmap);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Row bytes times height. For example, a 100 by 50 ARGB_8888 bitmap has 400 row bytes, giving
     * 20000.
     */
    public long sizeOf(Bitmap data) {
        long size = 0;
        if (data == null) {
            return size;
        }
        size = data.getRowBytes() * data.getHeight();
        return size;
    }

    public void init(Context appContext) {
        this.context = appContext;
        bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
        initialized = false;
        new Thread(new NoopRunnable(this)).start();
    }

    public void setListener(ImageLoadListener listener) {
        this.listener = listener;
    }
    
    public void downloadImage(String imageUrl) {
        new ImageDownloadTask(this).execute(imageUrl);
    }

    /**
     * 首先查询是否网络已经下载，如果下载返回；
     * <p>
     * 而后查询本地是否有，如果有，则加载到bitmapCache，并返回；
     * <p>
     * 如果都没有，则从返回NULL。若正常下载完，从listener告知Picture ImageLoadListener
     * @param imageUrl image url, which is ended with jpg or png, or else
     * @return bitmap or null if not loaded
     */
    public synchronized Bitmap getImage(String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        Log.e(TAG, "getImage imageUrl= " + imageUrl);
        Bitmap bitmap = null;
        if(bitmapCache.containsKey(imageUrl) && bitmapCache.get(imageUrl) != null && bitmapCache.get(imageUrl).get() != null) {
            bitmap = bitmapCache.get(imageUrl).get();
        } else if(loadFromCache(imageUrl)) {
            Log.e(TAG, "loadBitmapFromCache##getimageurl=" + bitmapCache.get(imageUrl));
            bitmap = bitmapCache.get(imageUrl).get();
        } else {
            Log.e(TAG, "loadBitmapFromServer##getimageurl=" + bitmapCache.get(imageUrl) + "imageurl=" + imageUrl );
            // The download runs asynchronously, so this call returns null.
            downloadImage(imageUrl);
        }
        return bitmap;
    } 

    /**
     * This wipes the whole app files directory, deleting other private files as well as cached
     * images.
     */
    public synchronized void clearCache() {
        for (Map.Entry<String, SoftReference<Bitmap>> entry : bitmapCache
                .entrySet()) {
            String bitmapKey = entry.getKey();
            Logger.verbose("filenpath", context.getCacheDir().getPath());
        }
        // After the files are gone the map and the byte total are reset together so they stay
        // consistent.
        clearDirectory(context.getFilesDir());
        bitmapCache.clear();
        cacheSize = 0;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    /**
     * Uses the same MD5-hex file name as ImageDownloadTask. A missing file throws
     * FileNotFoundException, an IOException, and yields false. A null URL also yields false.
     */
    public boolean loadFromCache(String imageUrl) {
        InputStream isInputStream = null;
        Boolean flag = false;

        try{
            Logger.debug(TAG, "loadBitmapFromCache url is " + imageUrl);
            Bitmap bitmap = null;
            if(imageUrl != null){
                isInputStream = context.openFileInput(DeviceUtil.md5Hex(imageUrl.getBytes()));
                bitmap = BitmapFactory.decodeStream(isInputStream);
            }
            if (bitmap != null) {
                Logger.debug(TAG, "loadBitmapFromCache()#本地加载图片成功");
                putBitmap(imageUrl, bitmap);
                flag = true;
            }
            else{
                Logger.debug(TAG, "loadBitmapFromCache()#加载图片失败：本地不存在图片");
            }
        }
        catch (IOException e) {
            Log.d(TAG, "loadBitmapFromCache()#本地加载图片失败！");
        }
        finally{
            if(isInputStream != null) {
                try {
                    isInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return flag;
    } 
    
    public void trimMemory() {
    }
     
}
