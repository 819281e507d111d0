/*
 * Replaces EMI's pagination and page layout so each recipe display gets a 4-pixel frame margin on
 * every side. getWidth grows by 8, bakePages splits displays with PageLayout.pageEnds, and
 * constructWidgets places them with distributedOffsets and horizontalOffset; both use
 * getVerticalRecipeSpace of the same maxHeight, so page split and vertical spread agree.
 */
package local.emijeistyle.mixin;

import dev.emi.emi.screen.RecipeDisplay;
import dev.emi.emi.screen.RecipeTab;
import dev.emi.emi.screen.WidgetGroup;

import java.util.ArrayList;
import java.util.List;

import local.emijeistyle.PageLayout;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Gives every rendered recipe frame enough breathing room for its soft border. */
@Mixin(value = RecipeTab.class, remap = false)
public abstract class RecipeTabMixin {
	@Shadow @Final private List<RecipeDisplay> displays;
	@Shadow private List<List<RecipeDisplay>> pages;

	@Shadow
	public abstract List<RecipeDisplay> getPage(int page);

	@Shadow
	private int getVerticalRecipeSpace(int emiAvailableHeight) {
		throw new AssertionError("Mixin shadow");
	}

	@Inject(method = "getWidth", at = @At("RETURN"), cancellable = true)
	private void emiJeiStyle$includeFrameWidth(CallbackInfoReturnable<Integer> info) {
		info.setReturnValue(info.getReturnValue() + 8);
	}

	@Inject(method = "bakePages", at = @At("HEAD"), cancellable = true)
	private void emiJeiStyle$paginateFrames(int maxHeight, CallbackInfo info) {
		int[] heights = displays.stream().mapToInt(RecipeDisplay::getHeight).toArray();

		// Rebuilt in place; the cancel below skips EMI's own page baking.
		pages.clear();
		int start = 0;
		// pageEnds returns exclusive end indices, so ends [2, 5] yield pages [0, 2) and [2, 5),
		// and no displays yields no pages; each sublist is copied so a page is not a view over
		// displays.
		for (int end : PageLayout.pageEnds(getVerticalRecipeSpace(maxHeight), heights)) {
			pages.add(new ArrayList<>(displays.subList(start, end)));
			start = end;
		}

		info.cancel();
	}

	@Inject(method = "constructWidgets", at = @At("HEAD"), cancellable = true)
	private void emiJeiStyle$distributePage(int pageNum, int x, int y, int backgroundWidth, int maxHeight,
			CallbackInfoReturnable<List<WidgetGroup>> info) {
		int verticalRecipeSpace = getVerticalRecipeSpace(maxHeight);
		List<RecipeDisplay> page = getPage(pageNum);
		int[] offsets = PageLayout.distributedOffsets(
				verticalRecipeSpace, page.stream().mapToInt(RecipeDisplay::getHeight).toArray());
		List<WidgetGroup> groups = new ArrayList<>(page.size());
		for (int index = 0; index < page.size(); index++) {
			RecipeDisplay display = page.get(index);
			// For a 176-wide background, a 100-wide body with sides 10 and 20 fits centred:
			// horizontalOffset(168, 100, 10, 20) = (168 - 108) / 2 + 4 = 34.
			int leftWidth = display.getLeftWidth();
			int rightWidth = display.getRightWidth();
			// Subtracting leftWidth converts the body offset back to the display's own left edge; 37
			// clears the header above the recipe area.
			groups.add(display.getWidgets(
					x + 4 + PageLayout.horizontalOffset(backgroundWidth - 8,
							display.getWidth() - leftWidth - rightWidth, leftWidth, rightWidth) - leftWidth,
					y + 37 + offsets[index], display.getWidth(), verticalRecipeSpace));
		}
		// Setting the return value ends the injected method, so EMI's own widget building never
		// runs.
		info.setReturnValue(groups);
	}
}
