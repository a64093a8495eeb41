/*
 * Client-only entry point whose initializer currently does nothing.
 */
package com.welnerix.bricks_menu_lib.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class InWorldMenuLibClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {

	}
}
