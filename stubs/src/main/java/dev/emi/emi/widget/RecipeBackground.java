/*
 * Fills the whole rectangle with one flat grey.
 */
package dev.emi.emi.widget;

import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for EMI's background widget behind a recipe. */
public class RecipeBackground {
	private final int x, y, width, height;

	public RecipeBackground(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void render(GuiGraphics raw, int mouseX, int mouseY, float delta) {
		raw.fill(x, y, x + width, y + height, 0xff555555);
	}
}
