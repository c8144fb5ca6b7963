// Stand-in for the youmi video SDK: the player settings the app sets.
package net.slidingmenu.tools.video;

public class VideoAdSetting {
	private String interruptsTips;

	public void setInterruptsTips(String tips) {
		interruptsTips = tips;
	}
}
