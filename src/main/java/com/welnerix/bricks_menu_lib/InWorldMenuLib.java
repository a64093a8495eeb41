/*
 * Server entry point: adds the mod's assets to Polymer's resource pack, marks that pack as
 * required, then loads the item and entity registrations.
 */
package com.welnerix.bricks_menu_lib;

import com.welnerix.bricks_menu_lib.init.Entities;
import com.welnerix.bricks_menu_lib.init.ModItems;

import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

public class InWorldMenuLib implements ModInitializer {
	public static final String MOD_ID = "bricks_menu_lib";

	@Override
	public void onInitialize() {
		PolymerResourcePackUtils.addModAssets(MOD_ID);
		PolymerResourcePackUtils.markAsRequired();
		ModItems.initialize();
		Entities.initialize();
	}

	/**
	 * Builds an identifier in the MOD_ID namespace, so modLoc("slot") gives bricks_menu_lib:slot.
	 */
	public static class_2960 modLoc(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
