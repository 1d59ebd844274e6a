// Stand-in for Minecraft 1.21.1 (not the game's code): a namespaced id, "namespace:path".
package net.minecraft.resources;

public final class ResourceLocation {
	private final String namespace;
	private final String path;

	private ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	/** An id without a namespace is in "minecraft". */
	public static ResourceLocation parse(String id) {
		// Nothing is validated in this stub; Minecraft's parse throws on characters not allowed in
		// an id.
		int colon = id.indexOf(':');
		return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	public String toLanguageKey(String type) {
		return type + "." + namespace + "." + path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation id && namespace.equals(id.namespace) && path.equals(id.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
