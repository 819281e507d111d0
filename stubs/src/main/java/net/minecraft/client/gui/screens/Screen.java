package net.minecraft.client.gui.screens;

/** Stand-in for Minecraft's screen: the game sets its size when it opens it. */
public abstract class Screen {
	public int width;
	public int height;

	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {}
}
