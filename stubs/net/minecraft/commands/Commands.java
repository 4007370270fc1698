// Stand-in for Minecraft's Commands, holding the server's command dispatcher
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public record Commands(CommandDispatcher<CommandSourceStack> getDispatcher) {

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}
}
