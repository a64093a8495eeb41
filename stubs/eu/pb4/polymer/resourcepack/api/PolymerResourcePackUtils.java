// Stand-in for Polymer's PolymerResourcePackUtils: records which mods' assets go into the resource
// pack, and whether players must accept it.
package eu.pb4.polymer.resourcepack.api;

import java.util.LinkedHashSet;
import java.util.Set;

public class PolymerResourcePackUtils {
    private static final Set<String> MOD_ASSETS = new LinkedHashSet<>();
    private static boolean required;

    public static boolean addModAssets(String modId) {
        return MOD_ASSETS.add(modId);
    }

    public static void markAsRequired() {
        required = true;
    }

    public static boolean isRequired() {
        return required;
    }

    /** Host hook: the mods whose assets the pack holds. */
    public static Set<String> getModAssets() {
        return MOD_ASSETS;
    }
}
