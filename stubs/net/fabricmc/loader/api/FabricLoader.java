// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath and creates the classes named
// under one entrypoint key, as the loader does before it calls them.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    public static <T> List<T> getEntrypoints(String key, Class<T> type) throws Exception {
        try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            List<T> entrypoints = new ArrayList<>();
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(Class.forName(name.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
            }
            return entrypoints;
        }
    }
}
