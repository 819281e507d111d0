package dev.emi.emi.screen;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.widget.RecipeBackground;

import java.util.List;

/** Stand-in for EMI's widgets of one recipe, drawn relative to x and y. */
public class WidgetGroup {
	public final int x, y, width, height;
	public final List<RecipeBackground> widgets;

	public WidgetGroup(EmiRecipe recipe, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		widgets = List.of(new RecipeBackground(-4, -4, width + 8, height + 8));
	}
}
