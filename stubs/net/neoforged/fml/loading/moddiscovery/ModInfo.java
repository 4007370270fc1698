// Stand-in for NeoForge's ModInfo
package net.neoforged.fml.loading.moddiscovery;

import net.neoforged.neoforgespi.language.IModInfo;

public record ModInfo(ModFileInfo getOwningFile, String getModId, String getDisplayName) implements IModInfo {
}
