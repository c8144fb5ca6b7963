package com.RalveRix.content;

import android.content.Context;
import android.os.Environment;

import com.RalveRix.Logger;
import com.RalveRix.cache.CacheFileManager;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 反序列化和序列化数据文件
 */
public class BufferStore<T extends Serializable> {
	 private String fileName = "";
	 private Context context ;
	 /**
	  * The constructor
	  * @param fileName Data file path and name
	  * @param context Context used to set up the cache file manager
	  */
	 public BufferStore(String fileName,Context context) {
		 this.fileName = fileName;
		 this.context = context;
		 CacheFileManager.getInstance().init(this.context);
	 }
	 private static final String TAG="BufferStore";
	 
	 /**
	  * Internal write list
	  */
	 private void writeList(List<T> list) {
 
		 Logger.d(TAG, "开始存入....."+Environment.getExternalStorageDirectory()+"/"+this.fileName+".txt");
		 try{
			 FileOutputStream fos = CacheFileManager.getInstance().openOutputStream(fileName);
			 ObjectOutputStream oos = new ObjectOutputStream(fos);
			 // Each element is written as its own object with no count or header, so readList
			 // reads until a null element or end of file.
			 for(Serializable temp:list) {
				 oos.writeObject(temp);
			 }
			 oos.close();
			 fos.close();
		 }catch(FileNotFoundException e) {
			 e.printStackTrace();
		 }catch(IOException e) {
			 e.printStackTrace();
		 }
	 }
	 /**
	  * Internal read list
	  */
	 @SuppressWarnings("unchecked")
	 private List<T> readList() {
		  List<T> list = new ArrayList<T>();
		  try{
			  
			  // When external storage is not mounted nothing is read and an empty list is
			  // returned.
			  if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				  Logger.d(TAG, "开始读取....."+Environment.getExternalStorageDirectory()+"/"+this.fileName+".txt");
				  FileInputStream fis = CacheFileManager.getInstance().openInputStream(fileName);
				  Logger.d(TAG,this.fileName);
				  if(fis!=null){
					  ObjectInputStream ois = new ObjectInputStream(fis);
					  try {
					  // A null element ends the loop, so any elements stored after it are never
					  // returned.
					  while(true) {
						  Serializable temp = (Serializable)ois.readObject();
						  if(temp!=null) {
							  list.add((T)temp);
						  }else {
							  break; 
						  }
					  }
					  } catch(EOFException e) {
					  }
					  ois.close();
					  fis.close();
					  return list;
					  
				  }else{
					  Logger.d(TAG, (fis==null)+"");
				  }
			  }
		  }catch(FileNotFoundException e) {
			  Logger.e(TAG, "开始读取.....1", e);
			  e.printStackTrace();
		  }catch(IOException e) {
			  Logger.e(TAG, "开始读取.....2", e);
			  e.printStackTrace();
		  }catch(ClassNotFoundException e) {
			  Logger.e(TAG, "开始读取.....3", e);
			  e.printStackTrace();
		  }
		  // Errors are only logged, never thrown; after a failure mid-stream the elements read so
		  // far are returned.
		  return list;
	 } 
	 /**
	  * Public read
	  */
	 public synchronized List<T> load() {
		 return readList();
	 }

	 /**
	  * Adds a single element after those already in the data file
	  * @param item the element to be written
	  */
	 public synchronized void append(T item) {
		 // The whole file is rewritten on each append: read all, add one, write all.
		 List<T> list = readList();
		 list.add(item);
		 writeList(list);
	 }
	 /**
	  * Public write
	  * @param items the elements to be written
	  * @param writeResult the list is written only when this is positive
	  */
	 public synchronized void save(List<T> items,int writeResult) {
	  
		 // A null list or a writeResult of zero or less leaves the file untouched.
		 if(items!=null&&writeResult>0){
			 
			 Logger.d(TAG, "写入本地："+fileName+items.size());
			 writeList(items);
			 Logger.d(TAG, "缓存完成！");
		 }
	 }
}
