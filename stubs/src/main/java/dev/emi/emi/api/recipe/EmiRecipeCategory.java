package dev.emi.emi.api.recipe;

/** Stand-in for EMI's recipe category. */
public class EmiRecipeCategory {}
