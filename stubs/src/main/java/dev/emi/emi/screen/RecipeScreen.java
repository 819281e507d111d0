/*
 * Makes a tab for each non-empty category, sizes and centres the background, and bakes every tab,
 * but builds only the first tab's first page. render fills a flat panel and draws no tabs or
 * label.
 */
package dev.emi.emi.screen;

import dev.emi.emi.api.recipe.*;
import dev.emi.emi.runtime.EmiDrawContext;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

/** Stand-in for EMI's recipe screen: a tab a non-empty category; shows the first tab's first page. */
public class RecipeScreen extends Screen {
	private Map<EmiRecipeCategory, List<EmiRecipe>> recipes;
	private List<RecipeTab> tabs;
	private int tabPageSize;
	private int tabPage;
	private int minimumWidth;
	private List<WidgetGroup> currentPage;
	int backgroundWidth, backgroundHeight, x, y;

	public RecipeScreen(Map<EmiRecipeCategory, List<EmiRecipe>> recipes) {
		this.recipes = recipes;
	}

	@Override
	protected void init() {
		tabs = recipes.entrySet().stream().filter(entry -> !entry.getValue().isEmpty())
				.map(entry -> new RecipeTab(entry.getKey(), entry.getValue())).toList();
		minimumWidth = Math.max(176, tabs.stream().mapToInt(RecipeTab::getWidth).max().orElse(0) + 16);
		backgroundWidth = minimumWidth;
		backgroundHeight = Math.min(256, height - 56);
		x = (width - backgroundWidth) / 2;
		y = (height - backgroundHeight) / 2;
		// Tab slots are 24 pixels wide, after a 16-pixel margin on each side.
		tabPageSize = (backgroundWidth - 32) / 24;
		tabs.forEach(tab -> tab.bakePages(backgroundHeight));
		currentPage = tabs.isEmpty() ? List.of() : tabs.get(0).constructWidgets(0, x, y, backgroundWidth, backgroundHeight);
	}

	public void render(GuiGraphics raw, int mouseX, int mouseY, float delta) {
		EmiDrawContext.wrap(raw).resetColor();
		raw.fill(x, y, x + backgroundWidth, y + backgroundHeight, 0xffc6c6c6);
		for (WidgetGroup group : currentPage) {
			raw.translate(group.x, group.y);
			group.widgets.forEach(widget -> widget.render(raw, mouseX - group.x, mouseY - group.y, delta));
			raw.translate(-group.x, -group.y);
		}
	}

	public List<RecipeTab> getTabs() {
		return tabs;
	}

	public List<WidgetGroup> getCurrentPage() {
		return currentPage;
	}
}
