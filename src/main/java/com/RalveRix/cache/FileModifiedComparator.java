/*
 * Compares File objects by last-modified time, oldest first, for trimCache's sort; both arguments
 * are cast to File, so it only suits lists of File.
 */
package com.RalveRix.cache;

import java.io.File;
import java.util.Comparator;

// 按最后修改时间从旧到新排列缓存文件
class FileModifiedComparator implements Comparator
{
	final CacheFileManager cacheManager;
	
	FileModifiedComparator(final CacheFileManager cacheManager){
		this.cacheManager = cacheManager;
	}
	
      @Override
      public int compare( Object o1, Object o2 )
      {
          File f1 = (File) o1, f2 = (File) o2;
          // Uses explicit comparisons instead of subtracting the two long times, and returns 0 for
          // equal times.
          return f1.lastModified() < f2.lastModified() ? -1 : f1
                          .lastModified() > f2.lastModified() ? 1 : 0;
      }
}
