// Stand-in for Minecraft 1.21.1 (not the game's code): English text from assets/<namespace>/lang/en_us.json
// on the classpath, the namespace being the key's second part ("block.<namespace>.<path>"); an unknown
// key shows as itself.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, Map<String, String>> byNamespace = new ConcurrentHashMap<>();

	public static Language getInstance() {
		return INSTANCE;
	}

	public String getOrDefault(String key) {
		String[] parts = key.split("\\.");
		Map<String, String> lang = parts.length < 2 ? Map.of() : byNamespace.computeIfAbsent(parts[1], Language::load);
		return lang.getOrDefault(key, key);
	}

	private static Map<String, String> load(String namespace) {
		InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		if (in == null)
			return Map.of();
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {
			}.getType());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
