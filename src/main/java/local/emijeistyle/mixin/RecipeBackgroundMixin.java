/*
 * Takes over EMI's recipe background: at the start of render it draws the soft frame over the
 * background's bounds and cancels, so EMI's own background is never drawn. Each rectangle from the
 * frame geometry is painted by stretching one texel of a three-pixel-wide palette texture, chosen
 * by the rectangle's colour.
 */
package local.emijeistyle.mixin;

import dev.emi.emi.runtime.EmiDrawContext;
import dev.emi.emi.widget.RecipeBackground;

import local.emijeistyle.SoftRecipePanel;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces EMI's recipe background with the soft frame, drawing each shade
 * from a three-pixel palette texture.
 */
@Mixin(value = RecipeBackground.class, remap = false)
public abstract class RecipeBackgroundMixin {
	@Unique
	private static final ResourceLocation emiJeiStyle$palette =
			ResourceLocation.fromNamespaceAndPath("emi_jei_style", "textures/gui/recipe_palette.png");

	@Shadow @Final private int x;
	@Shadow @Final private int y;
	@Shadow @Final private int width;
	@Shadow @Final private int height;

	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	private void emiJeiStyle$drawSoftFrame(GuiGraphics raw, int mouseX, int mouseY, float delta, CallbackInfo info) {
		EmiDrawContext context = EmiDrawContext.wrap(raw);
		context.resetColor();
		SoftRecipePanel.draw(x, y, width, height, (left, top, right, bottom, color) -> {
			// The shadow colour maps to column 0, the outline to 1, and any other colour, the
			// interior, to 2.
			int column = color == 0xff8e8e8e ? 0 : color == 0xffa3a3a3 ? 1 : 2;
			// Samples a 1x1 region at that column of the 3x1 texture and stretches it over the
			// whole rectangle.
			context.drawTexture(emiJeiStyle$palette, left, top, right - left, bottom - top,
					column, 0.0f, 1, 1, 3, 1);
		});
		info.cancel();
	}
}
