package dev.emi.emi.api.recipe;

/** Stand-in for EMI's recipe. */
public interface EmiRecipe {
	int getDisplayWidth();

	int getDisplayHeight();

	boolean supportsRecipeTree();
}
