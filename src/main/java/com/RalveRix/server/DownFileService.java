/*
 * Runs a background queue of APK downloads. Each start intent with a nonzero command extra adds a
 * DownloadTask, and the list is serialized to a cache file so queued tasks are read back in
 * onCreate after a restart. The DownloadThread started in onCreate works through the shared tasks
 * list, and onDestroy sets stopped to end its loop.
 */
package com.RalveRix.server;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.RalveRix.EventTracker;
import com.RalveRix.NetworkUtils;
import com.RalveRix.util.Md5Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownFileService extends Service{
	public static final String ACTION_COMPLETE = "com.RalveRix.server.complete";
	public static final int NETWORK_WIFI = 0;
	public static final int NETWORK_MOBILE = 1;
	public static final int NETWORK_ALWAYS = 2;
	
	/**
	 * Shared with DownloadThread, which reads, downloads and removes entries here; duplicates are
	 * kept out through DownloadTask.equals, which compares url and savePath.
	 */
	List<DownloadTask> tasks = new ArrayList<DownloadTask>();
	
	private List<String> urls = new ArrayList<String>();
	
	volatile boolean stopped = false;

	/**
	 * 下载文件
	 * @param task 下载任务
	 * @return 下载结果码
	 */
	int downloadFile(DownloadTask task) {
		// Result codes read by DownloadThread are 201 when the .apk already exists, 200 when
		// downloaded, 202 when the server status is above 400, 300 on timeout, 400 on other I/O
		// errors, 500 on any other exception and 0 on a malformed URL; 200, 201, 202 and 500 drop
		// the task, while 0, 300 and 400 leave it for another pass.
		if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
			EventTracker.getInstance().category("bgdownload").action("start").param("alertid", task.alertId+"").send(true);

		InputStream is = null;
		FileOutputStream fos = null;
		HttpURLConnection urlConnection = null;

		// Both file names come from the MD5 of the URL, so one URL maps to the same .tmp and .apk
		// pair inside savePath on every attempt.
		String md5 = Md5Utils.md5(task.url);
		File tempRoot = new File(task.savePath);
		if (!tempRoot.exists())
			tempRoot.mkdirs();

		File tempFile = new File(tempRoot, md5 + ".tmp");
		File file = new File(tempRoot, md5 + ".apk");
		int code = 0;
		if(tempFile.exists()){
			tempFile.delete();
		}
		if(file.exists())
			code = 201;
		
		if(code == 0){
			try {
				URL url = new URL(task.url);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(10000);
				urlConnection.setReadTimeout(10000);
				urlConnection.connect();
				
				// 判断返回码
				int statusCode = urlConnection.getResponseCode();
				// Only a status above 400 ends the attempt with 202; any other status goes on to
				// read the body.
				if (statusCode != 200) {
					if (statusCode > 400) {
						return 202;
					}
				}
				is = urlConnection.getInputStream();

				fos = new FileOutputStream(tempFile);
				byte[] buff = new byte[30 * 1024];
				int len;

				while (true) {
					len = is.read(buff);
					if (len == -1)
						break;
					fos.write(buff, 0, len);
				}

				fos.flush();

				// The body goes to the .tmp file first and takes the .apk name only after the copy
				// loop ends, so a partial download never carries the .apk name.
				tempFile.renameTo(file);
				code = 200;
			} catch (MalformedURLException e) {
				code = 0;
				e.printStackTrace();
				return 0;
			} catch (SocketTimeoutException e) {
				e.printStackTrace();
				code = 300;
			} catch (IOException e) {
				e.printStackTrace();
				code = 400;
			} catch (Exception e) {
				e.printStackTrace();
				code = 500;
			} finally {
				if (urlConnection != null)
					urlConnection.disconnect();
				if (fos != null)
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				if (is != null)
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
	
			}
		}
		return code;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		new DownloadThread(this).start();
		List<DownloadTask> cacheTasks = loadTasks();
		if(cacheTasks != null){
			for(DownloadTask task:cacheTasks){
				if(!this.tasks.contains(task))
					this.tasks.add(task);
			}
		}
	}
	
	/**
	 * Rewrites the whole cache file with the given list; failures are only printed and leave the
	 * in-memory list as it was.
	 */
	void saveTasks(List<DownloadTask> tasks){
		ObjectOutputStream os = null;
		try {
			File saveFile = getCacheFile();
			if(saveFile.exists())
				saveFile.delete();
			
			os = new ObjectOutputStream( new FileOutputStream(saveFile));
			os.writeObject(tasks);
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(os != null)
				try {
					os.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	
	private List<DownloadTask> loadTasks(){
		List<DownloadTask> tasks = null;
		ObjectInputStream is = null;
		try {
			File cacheFile = getCacheFile();
			if(cacheFile.exists()){
				is = new ObjectInputStream(new FileInputStream(cacheFile)) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						String name = desc.getName();
						if (!ArrayList.class.getName().equals(name) && !DownloadTask.class.getName().equals(name))
							throw new InvalidClassException(name, "Unexpected class in task cache");
						return super.resolveClass(desc);
					}
				};
				tasks = (List<DownloadTask>) is.readObject();
			}
			return tasks;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return null;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		stopped = true;
	}
	
	/**
	 * Maps networkType to a connection check: 0 needs Wi-Fi, 1 needs mobile data and 2 accepts any
	 * connection. An unknown value or no connection yields false, so the task is skipped on that
	 * pass.
	 */
	final boolean isNetworkAllowed(DownloadTask task){
		int network = task.networkType;
		boolean allowed = false;
		if(NetworkUtils.isNetworkAvailable(getApplicationContext()))
			switch (network) {
			case NETWORK_WIFI:
				allowed = NetworkUtils.isWifiConnected(getApplicationContext());
				break;
			case NETWORK_MOBILE:
				allowed = NetworkUtils.isMobileConnected(getApplicationContext());
				break;
			case NETWORK_ALWAYS:
				allowed = NetworkUtils.isNetworkAvailable(getApplicationContext());
				break;
			default:
				break;
			}
		return allowed;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags,
			int startId) {
		// A null intent or one without a nonzero command extra only goes to the superclass;
		// otherwise the url, file, status (network type, default Wi-Fi) and alertId extras form a
		// task.
		if (intent == null || intent.getIntExtra("command", 0) == 0) {
			return super.onStartCommand(intent, flags, startId);
		}else{
			String url = intent.getStringExtra("url");
			String savePath = intent.getStringExtra("file");
			int networkType = intent.getIntExtra("status", NETWORK_WIFI);
			int alertId = intent.getIntExtra("alertId", -1);
			DownloadTask task = new DownloadTask();
			task.savePath = savePath;
			task.networkType = networkType;
			task.url = url;
			task.alertId = alertId;
			if(tasks == null){
				tasks = new ArrayList<DownloadTask>();
			}
			// A new task is saved to the cache right away; a task with the same url and savePath
			// is ignored even if its network type differs.
			if(!tasks.contains(task)){
				tasks.add(task);
				saveTasks(tasks);
			}
			return super.onStartCommand(intent, flags, startId);
		}
	}
	
	public File getCacheFile(){
		File cacheRoot = new File(Environment.getExternalStorageDirectory(),"meizi_cache");
		if(!cacheRoot.exists())
			cacheRoot.mkdirs();
		return new File(cacheRoot,"cache.data");
	}
}
