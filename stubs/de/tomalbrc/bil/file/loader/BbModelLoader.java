// Stand-in for the Blockbench Import Library's BbModelLoader: reads /model/<namespace>/<path>.bbmodel
// from the classpath, and fails when it is missing or is not a model.
package de.tomalbrc.bil.file.loader;

import com.google.gson.JsonParser;
import de.tomalbrc.bil.core.model.Model;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.class_2960;

public class BbModelLoader {
    public static Model load(class_2960 id) {
        String path = "/model/" + id.namespace() + "/" + id.path() + ".bbmodel";
        try (InputStream in = BbModelLoader.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("No model at " + path);
            return new Model(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("name").getAsString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
