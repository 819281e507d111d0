package dev.emi.emi;

import net.minecraft.network.chat.Component;

/** Stand-in for EMI's render helper. */
public class EmiRenderHelper {
	/** Short enough for any width. */
	public static Component getPageText(int page, int total, int maxWidth) {
		return Component.literal(page + "/" + total);
	}
}
