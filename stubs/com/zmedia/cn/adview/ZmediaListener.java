// Stand-in for the zmedia banner SDK: its listener (a request started, b success, c failure, d click).
package com.zmedia.cn.adview;

public interface ZmediaListener {
	void a();

	void b();

	void c();

	void d();
}
