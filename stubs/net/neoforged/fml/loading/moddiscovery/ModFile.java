// Stand-in for NeoForge's ModFile
package net.neoforged.fml.loading.moddiscovery;

import java.nio.file.Path;

public record ModFile(String getFileName, Path getFilePath) {
}
