// Stand-in for NeoForge 21.1 (not its code): the two sides a class can be loaded on.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
