/*
 * Static helpers that read assets, raw resources and URLs through AppHelper.context. Failures are
 * swallowed and reported as null, an empty string or false. loadCachedBitmap ties this to
 * CacheFileManager: it downloads a URL into the cache once and decodes the cached file, optionally
 * downsampled to fit a memory budget. It deletes the cache entry whenever reading or decoding
 * fails, so the next call fetches the URL again.
 */
package com.RalveRix.cache;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.RalveRix.AppHelper;
import com.RalveRix.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class ResourceUtils {

    private static final String TAG = "FLFile";

    /**
     * Returns null if the asset cannot be opened.
     */
    public static Bitmap loadAssetBitmap( String fileName ){
        Bitmap bmp = null;
        try {
            // AppHelper.context must already be set.
            AssetManager am = AppHelper.context.getAssets();
            InputStream is = am.open(fileName);
            bmp = BitmapFactory.decodeStream( is );
            is.close();
        } catch (IOException e) {
        }
        return bmp;
    }

    public static String readRawResource(int resourceId) {
        // Uses UTF-8 when no encoding is given.
        return ResourceUtils.readRawResource(resourceId, "UTF-8");
    }

    public static String readRawResource(int resourceId, String encoding) {
        String res = "";

        try {
            InputStream is = AppHelper.context.getResources().openRawResource(resourceId);

            BufferedReader bReader = new BufferedReader(new InputStreamReader(is, encoding));

            StringBuilder sb = new StringBuilder();

            String line;
            while ((line = bReader.readLine()) != null) {
                // Line breaks are rebuilt as "\n", so the result always ends with one, even when
                // the resource does not.
                sb.append(line + "\n");
            }

            bReader.close();
            is.close();
            
            res = sb.toString();
        } catch (Exception e) {
        }

        // An empty string means either an empty resource or a failure; the two cannot be told
        // apart.
        return res;
    }

    public static String readAssetText(String fileName ){
        String res = "";
        try {
            AssetManager am = AppHelper.context.getAssets();
            InputStream is = am.open(fileName);


            BufferedReader bReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            StringBuilder sb = new StringBuilder();

            String line;
            while ((line = bReader.readLine()) != null) {
                sb.append(line + "\n");
            }

            bReader.close();
            is.close();

            res = sb.toString();
        } catch (Exception e){

        }

        return res;
    }

    public static Bitmap loadBitmapFromUrl( String url )
    {
        // Goes through the cache without scaling.
        return loadCachedBitmap( url , false , 0 );
    }

    /**
     * Reads the whole response into memory; returns null on any failure, after logging it.
     */
    public static byte[] downloadBytes( String urlStr ){
        DataInputStream dis = null;
        ByteArrayOutputStream baos = null;
        byte[] res = null;

        try {
            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            conn.connect();
            dis = new DataInputStream(conn.getInputStream());

            // create the byte output stream
            baos = new ByteArrayOutputStream();

            byte[] buff = new byte[4096];
            int readLen;

            while ((readLen = dis.read(buff)) > 0) {
                baos.write(buff, 0, readLen);
            }

            baos.close();
            dis.close();

            res = baos.toByteArray();
        }catch (Exception e) {
            Logger.error( "URL请求" , "异常:" + e);
        } finally {
            // close the data input stream
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException ex) {
                }
            }
            
            if ( baos != null ){
                try{
                    baos.close();
                } catch( IOException ex )
                {}
            }
        }

        return res;
    }

    /**
     * Writes to filePath directly, not through the cache, replacing any existing file; returns
     * true only after the whole body was copied.
     */
    public static boolean downloadFile( String urlStr , String filePath )
    {
        FileOutputStream out = null;
        DataInputStream dis = null;
        boolean resCode = false;
        
        try {
            URL url = new URL(urlStr);
            URLConnection conn = url.openConnection();
            conn.connect();
            dis = new DataInputStream(conn.getInputStream());

            // create the file output stream
            out = new FileOutputStream(filePath);

            byte[] buff = new byte[4096];
            int readLen;

            while ((readLen = dis.read(buff)) > 0) {
                out.write(buff, 0, readLen);
            }
            out.close();

            dis.close();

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

            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                }
            }
        }

        return resCode;
    }

    /**
     * Returns null if the download fails, if the bounds pass fails or if decoding yields nothing.
     */
    public static Bitmap loadCachedBitmap( String url , boolean bScale, int scaleSize )
    {
        Bitmap bmp = null;

        CacheFileManager fileManager = CacheFileManager.getInstance();

        //download file
        if (fileManager.download(url) == false) {
            Logger.warn( "FLFileImgDownload" , "download url failed:" + url );
            return bmp;
        }

        int sampleSize = 1;
        InputStream is = null;

        if ( bScale ) {
            try {
                // 先只读取图片尺寸，用来计算缩放比例
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the size is decoded here, so no pixel memory is allocated in this pass.
                options.inJustDecodeBounds = true;
                is = fileManager.openInputStream(url);
                BitmapFactory.decodeStream(is, null, options);
                is.close();

                int width = options.outWidth, height = options.outHeight;
                // scaleSize is in kilobytes; scaleSize 1024 gives a budget of 1048576 bytes.
                int pixel = scaleSize * 1024; // 解码后允许占用的最大字节数
                // Counts 4 bytes per pixel; an image within the budget keeps sampleSize 1 and
                // decodes at full size.
                if ( width * height * 4 > pixel) {
                    // A sample size shrinks each side by its factor, so it is the square root of the
                    // pixel ratio. For example, 2000x1000 with scaleSize 1024 gives
                    // sqrt(2000000/262144) + 0.5, which is 3.
                    sampleSize = (int) (Math.sqrt(((float) (width * height)) / (pixel / 4)) + 0.5);
                }
            } catch (Exception ex) {
                // An entry that cannot be read or measured is removed, so the next call downloads
                // it again.
                fileManager.deleteCachedFile(url);
                return bmp;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                    }
                }
        
            }
        }

        try{
            is = fileManager.openInputStream(url);
            //图片进行缩小
            if (bScale) {
                BitmapFactory.Options options = new BitmapFactory.Options();

                // A sample size of 1 leaves the default options unchanged.
                if(sampleSize > 1)
                {
                    options.inSampleSize = sampleSize;
                }
                bmp = BitmapFactory.decodeStream( is ,null, options );

            }else {
                bmp = BitmapFactory.decodeStream(is);
            }
        } catch ( Exception ex )
        {

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                }
            }

            // A file that does not decode is removed from the cache, so the next call downloads it
            // again.
            if (bmp == null) {
                fileManager.deleteCachedFile(url);
            }
        }

        return bmp;
    }
}
