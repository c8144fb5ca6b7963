/*
 * Describes one queued download and is serialized into the service's cache file. Equality and hash
 * use only url and savePath, so two tasks that differ just in networkType or alertId count as the
 * same task.
 */
package com.RalveRix.server;

import java.io.Serializable;

public class DownloadTask implements Serializable {
	public String url;
	public String savePath;
	public int networkType;
	public int alertId = -1;
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DownloadTask that = (DownloadTask) o;

		if (savePath != null ? !savePath.equals(that.savePath) : that.savePath != null) return false;
		if (url != null ? !url.equals(that.url) : that.url != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = savePath != null ? savePath.hashCode() : 0;
		result = 31 * result + (url != null ? url.hashCode() : 0);
		return result;
	}
}
