// Stand-in for Brigadier's LiteralArgumentBuilder
package com.mojang.brigadier.builder;

import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.context.CommandContext;

public record LiteralArgumentBuilder<S>(String getLiteral, Predicate<S> getRequirement, ToIntFunction<CommandContext<S>> getCommand) {

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name, source -> true, null);
	}

	/**
	 * Returns a copy, whereas Brigadier's builder sets the requirement and returns itself.
	 */
	public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
		return new LiteralArgumentBuilder<>(getLiteral, requirement, getCommand);
	}

	public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
		return new LiteralArgumentBuilder<>(getLiteral, getRequirement, command);
	}
}
