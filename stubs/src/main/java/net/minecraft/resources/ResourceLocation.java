package net.minecraft.resources;

/** Stand-in for Minecraft's resource name: a namespace and a path in it. */
public record ResourceLocation(String namespace, String path) {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		// No character check, unlike Minecraft's, which throws on an invalid namespace or path.
		return new ResourceLocation(namespace, path);
	}
}
