// Stand-in for Minecraft's CommandSourceStack
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel) {

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
		// Prints only; broadcastToOps is ignored, unlike Minecraft.
		System.out.println(message.get().getString());
	}
}
