// Stand-in for the fw.bn banner SDK: its listener (a loaded, b failed).
package com.fw.bn;

public interface RecevieAdListener {
	void a(AdBanner banner);

	void b(AdBanner banner);
}
