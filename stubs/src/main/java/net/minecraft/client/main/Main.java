/*
 * Takes the screen size as WIDTHxHEIGHT, then one category per argument of comma-separated
 * WIDTHxHEIGHT recipes with dashes dropped. It prints labels, page counts and frames, and writes
 * recipe-screen.png.
 */
package net.minecraft.client.main;

import dev.emi.emi.api.recipe.*;
import dev.emi.emi.screen.*;

import java.io.File;
import java.util.*;

import javax.imageio.ImageIO;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.fml.ModLoader;

/** Stand-in for the game: loads the mod, then opens and renders EMI's recipe screen once (see README). */
public final class Main {
	public static void main(String[] args) throws Exception {
		ModLoader.construct("local.emijeistyle.EmiJeiStyle");
		Map<EmiRecipeCategory, List<EmiRecipe>> recipes = new LinkedHashMap<>();
		for (int index = 1; index < args.length; index++) {
			List<EmiRecipe> category = new ArrayList<>();
			for (String size : args[index].replace("-", "").split(",")) {
				if (!size.isEmpty()) category.add(new Recipe(size(size, 0), size(size, 1)));
			}
			recipes.put(new EmiRecipeCategory(), category);
		}
		RecipeScreen screen = new RecipeScreen(recipes);
		screen.init(size(args[0], 0), size(args[0], 1));
		GuiGraphics graphics = new GuiGraphics(screen.width, screen.height);
		screen.render(graphics, 0, 0, 0);
		graphics.texts.forEach(text -> System.out.println("tab page label: " + text));
		for (RecipeTab tab : screen.getTabs()) System.out.println("tab pages: " + tab.getPageCount());
		for (WidgetGroup group : screen.getCurrentPage()) {
			System.out.printf("frame: x=%d, y=%d, width=%d, height=%d%n", group.x - 4, group.y - 4, group.width + 8, group.height + 8);
		}
		ImageIO.write(graphics.image, "png", new File("recipe-screen.png"));
	}

	private static int size(String size, int index) {
		return Integer.parseInt(size.split("x")[index]);
	}

	/** A recipe of the given size, with a recipe tree button. */
	private record Recipe(int getDisplayWidth, int getDisplayHeight) implements EmiRecipe {
		public boolean supportsRecipeTree() {
			return true;
		}
	}
}
