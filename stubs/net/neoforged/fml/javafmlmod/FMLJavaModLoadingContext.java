// Stand-in for NeoForge's FMLJavaModLoadingContext
package net.neoforged.fml.javafmlmod;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
	/**
	 * One bus for all mods, unlike NeoForge.
	 */
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext(BusBuilder.builder().build());

	public static FMLJavaModLoadingContext get() {
		return INSTANCE;
	}
}
