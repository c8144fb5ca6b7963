// Stand-in for the youmi video SDK: the play listener (a() failed, a(boolean) complete effect, b() complete, c() interrupted).
package net.slidingmenu.tools.video;

public interface VideoAdListener {
	void a();

	void a(boolean complete);

	void b();

	void c();
}
