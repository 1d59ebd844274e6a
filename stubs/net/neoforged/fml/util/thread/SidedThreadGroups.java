// Stand-in for NeoForge 21.1 (not its code): the thread group that the server's threads run in.
package net.neoforged.fml.util.thread;

public final class SidedThreadGroups {
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
}
