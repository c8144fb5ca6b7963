// Stand-in for the youmi video SDK: the listener of a video ad request.
package net.slidingmenu.tools.video;

public interface VideoAdRequestListener {
	void onRequestSucceed();

	void onRequestFail(int errorCode);
}
