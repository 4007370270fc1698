// Stand-in for NeoForge's ModFile
package net.neoforged.fml.loading.moddiscovery;

import java.nio.file.Path;

public record ModFile(Path getFilePath) {
	public Path findResource(String path) {
		return getFilePath.resolve(path);
	}
}
