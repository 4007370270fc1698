/*
 * Adds startup logging for this mod and puts the crash_debug command on each server as it starts.
 * The constructor subscribes three setup handlers to the mod event bus, and each of them only logs
 * a line. It also registers this instance on the NeoForge game bus, so onServerStarting runs when
 * a server starts. That method hands the server's command dispatcher to ControlledCrashCommand,
 * which registers the command.
 */
package net.mcreator.enhancedmodcrashhandler;

import net.mcreator.enhancedmodcrashhandler.commands.ControlledCrashCommand;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("enhanced_mod_crash_handler")
public class MainModClass {

	public MainModClass() {

		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);

		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onLoadComplete);

		// Subscribes this instance's @SubscribeEvent methods to the game bus; without it
		// onServerStarting is never called.
		NeoForge.EVENT_BUS.register(this);

	}

	private void commonSetup(final FMLCommonSetupEvent event) {
		LOGGER.info("Common setup complete");
	}

	private void clientSetup(final FMLClientSetupEvent event) {
		LOGGER.info("Client setup complete");
	}

	private void onLoadComplete(FMLLoadCompleteEvent event) {
		LOGGER.info("Load Complete Event");
	}

	/**
	 * Runs on the game bus, not the mod bus, once for each server that starts.
	 */
	@SubscribeEvent
	public void onServerStarting(ServerStartingEvent event) {
		// Register the controlled crash command with the EnhancedModCrashHandler
		ControlledCrashCommand.register(event.getServer().getCommands().getDispatcher());
		LOGGER.info("Server starting setup complete,");
	}

	public static final String MOD_ID = "wilderness_oddesy_api";
	/**
	 * With no argument, the logger takes its name from the calling class, MainModClass.
	 */
	private static final Logger LOGGER = LogManager.getLogger();

}
