// Stand-in for Minecraft's command source, with the permission level it runs at
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel) {

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
		System.out.println(message.get().getString());
	}
}
