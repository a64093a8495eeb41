/*
 * Client-only class whose initialize method has an empty body.
 */
package com.welnerix.bricks_menu_lib.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModTabs {
    public static void initialize() {
    }
}
