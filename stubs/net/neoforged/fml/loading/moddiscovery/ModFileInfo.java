// Stand-in for NeoForge's ModFileInfo
package net.neoforged.fml.loading.moddiscovery;

public record ModFileInfo(ModFile getFile) {
}
