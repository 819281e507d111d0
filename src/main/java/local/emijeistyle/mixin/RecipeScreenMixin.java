/*
 * Makes room for and draws a tab page label on EMI's recipe screen. During init the Math.min
 * height clamp loses 30 pixels when the tabs need more than one row; during render, right after
 * the colour reset, the label is drawn centred 39 pixels above the screen's top. The two hooks
 * test differently: init estimates the row from minimumWidth, render compares the tab list with
 * tabPageSize.
 */
package local.emijeistyle.mixin;

import dev.emi.emi.EmiRenderHelper;
import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.runtime.EmiDrawContext;
import dev.emi.emi.screen.RecipeScreen;
import dev.emi.emi.screen.RecipeTab;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Reserves room for a tab page label when the tabs don't fit in one row, and
 * draws that label above EMI's tab slots.
 */
@Mixin(value = RecipeScreen.class, remap = false)
public abstract class RecipeScreenMixin {
	@Shadow private List<RecipeTab> tabs;
	@Shadow private Map<EmiRecipeCategory, List<EmiRecipe>> recipes;
	@Shadow private int tabPageSize;
	@Shadow private int tabPage;
	@Shadow private int minimumWidth;
	@Shadow int backgroundWidth;
	@Shadow int x;
	@Shadow int y;

	// Count the non-empty categories, or the tabs when no recipe map is set.
	@Redirect(method = "init", at = @At(value = "INVOKE", target = "Ljava/lang/Math;min(II)I"))
	private int emiJeiStyle$reserveTabPageLabel(int maxHeight, int availableHeight) {
		int tabCount = recipes == null ? tabs.size()
				: (int) recipes.values().stream().filter(list -> !list.isEmpty()).count();
		// One tab per 24 pixels after 32 are set aside, never below 1; a minimumWidth of 176 gives
		// 144 / 24 = 6.
		int tabsPerRow = Math.max(1, (minimumWidth - 32) / 24);
		// With 10 tabs and 6 per row, min(200, 180) becomes min(200, 150) = 150.
		return Math.min(maxHeight, availableHeight - (tabCount > tabsPerRow ? 30 : 0));
	}

	@Inject(method = "render", at = @At(value = "INVOKE", target = "Ldev/emi/emi/runtime/EmiDrawContext;resetColor()V", shift = At.Shift.AFTER))
	private void emiJeiStyle$drawTabPageLabel(GuiGraphics raw, int mouseX, int mouseY, float delta, CallbackInfo info) {
		// A page size of zero or less would divide by zero below.
		if (tabPageSize <= 0 || tabs.size() <= tabPageSize) return;

		// Ceiling division: 13 tabs at 6 per page gives 12 / 6 + 1 = 3 pages.
		int pageCount = ((tabs.size() - 1) / tabPageSize) + 1;
		EmiDrawContext.wrap(raw).drawCenteredTextWithShadow(
				EmiRenderHelper.getPageText(tabPage + 1, pageCount, Math.max(1, backgroundWidth - 16)),
				x + backgroundWidth / 2, y - 39, 0xffffff);
	}
}
