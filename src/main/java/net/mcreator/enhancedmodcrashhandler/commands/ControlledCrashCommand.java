package net.mcreator.enhancedmodcrashhandler.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@EventBusSubscriber(modid = "yourmodid")
public class ControlledCrashCommand {

	// Registers the command when the server starts
	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		register(event.getServer().getCommands().getDispatcher());
	}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("crash_debug").requires(source -> source.hasPermission(2)) // Only ops can
																										// use this
																										// command
				.executes(context -> {
					triggerCrash(context.getSource());
					// triggerCrash always throws, so this return is never reached; it only gives
					// the executes lambda the int result it must return.
					return 1;
				}));
	}

	/**
	 * Always throws after the notice is sent; the true flag also broadcasts the notice to other
	 * operators.
	 */
	private static void triggerCrash(CommandSourceStack source) {
		// First, notify the user that a crash is about to happen
		source.sendSuccess(() -> Component.literal("Triggering controlled crash..."), true);

		// Then trigger the crash
		throw new RuntimeException("This is a controlled crash triggered by command.");
	}
}
