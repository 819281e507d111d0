/*
 * fill clips to the image after the summed translation, and drawCenteredString only records the
 * text and its shifted position.
 */
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.util.*;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's GUI renderer: fills an image, keeping texts as it has no font. */
public class GuiGraphics {
	public final BufferedImage image;
	public final List<Text> texts = new ArrayList<>();
	private int offsetX;
	private int offsetY;

	public GuiGraphics(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	public void fill(int left, int top, int right, int bottom, int color) {
		for (int y = Math.max(0, top + offsetY); y < Math.min(image.getHeight(), bottom + offsetY); y++) {
			for (int x = Math.max(0, left + offsetX); x < Math.min(image.getWidth(), right + offsetX); x++) {
				image.setRGB(x, y, color);
			}
		}
	}

	public void drawCenteredString(Component text, int x, int y, int color) {
		texts.add(new Text(text.getString(), x + offsetX, y + offsetY));
	}

	public record Text(String text, int x, int y) {}
}
