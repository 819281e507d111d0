/*
 * Draws into the stub GuiGraphics one pixel at a time. resetColor does nothing, and drawTexture
 * reads the image from the class path, keeping only the last texture, and samples it for each
 * pixel.
 */
package dev.emi.emi.runtime;

import java.awt.image.BufferedImage;
import java.io.*;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Stand-in for EMI's draw context, drawing into the game's renderer. */
public class EmiDrawContext {
	private static ResourceLocation loaded;
	private static BufferedImage image;
	private final GuiGraphics raw;

	private EmiDrawContext(GuiGraphics raw) {
		this.raw = raw;
	}

	public static EmiDrawContext wrap(GuiGraphics raw) {
		return new EmiDrawContext(raw);
	}

	/** Resets the shader colour; this renderer has none. */
	public void resetColor() {}

	/** Stretches a region of a texture from the class path over the rectangle. */
	public void drawTexture(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
			int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
		if (!texture.equals(loaded)) {
			try {
				image = ImageIO.read(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			loaded = texture;
		}
		for (int row = 0; row < height; row++) {
			for (int column = 0; column < width; column++) {
				int texelX = (int) (u + (float) column * regionWidth / width);
				int texelY = (int) (v + (float) row * regionHeight / height);
				raw.fill(x + column, y + row, x + column + 1, y + row + 1, image.getRGB(
						texelX * image.getWidth() / textureWidth, texelY * image.getHeight() / textureHeight));
			}
		}
	}

	public void drawCenteredTextWithShadow(Component text, int x, int y, int color) {
		raw.drawCenteredString(text, x, y, color);
	}
}
