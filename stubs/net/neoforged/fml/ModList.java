// Stand-in for NeoForge's ModList
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforgespi.language.IModInfo;

public record ModList(List<IModInfo> getMods) {
	private static final ModList INSTANCE = new ModList(new ArrayList<>());

	/**
	 * Always empty here, unlike NeoForge's loaded mod list.
	 */
	public static ModList get() {
		return INSTANCE;
	}
}
