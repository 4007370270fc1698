/*
 * Adds a "Mod Information" section to the end of the full crash report text. After
 * getCompleteReport has built its usual text, this walks each stack frame of the report's
 * exception. For each frame it finds the first loaded mod whose file holds that frame's class, and
 * lists that mod's name, id and file path.
 */
package net.mcreator.enhancedmodcrashhandler.mixins;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.CrashReport;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.moddiscovery.ModFileInfo;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforgespi.language.IModInfo;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CrashReport.class)
public class CrashReportMixin {
	/**
	 * Binds to CrashReport's own exception field, so the code reads the throwable this report
	 * describes.
	 */
	@Shadow
	@Final
	private Throwable exception;

	/**
	 * Injecting at RETURN lets the normal report be built first, and cancellable allows
	 * setReturnValue to replace it.
	 */
	@Inject(method = "getCompleteReport", at = @At("RETURN"), cancellable = true)
	private void onGetCompleteReport(CallbackInfoReturnable<String> cir) {
		StringBuilder modInfoBuilder = new StringBuilder();
		modInfoBuilder.append("\n\n--- Mod Information ---\n");

		List<? extends IModInfo> mods = ModList.get().getMods();
		// A mod with several frames on the stack is listed once for each frame, and frames from no
		// mod file add nothing.
		for (StackTraceElement element : exception.getStackTrace()) {
			for (IModInfo mod : mods) {
				ModInfo modInfo = (ModInfo) mod;
				ModFileInfo modFileInfo = modInfo.getOwningFile();
				// A frame class such as a.b.C becomes the resource path a/b/C.class, which is then
				// looked up inside the mod's file.
				if (Files.exists(modFileInfo.getFile().findResource(element.getClassName().replace(".", "/") + ".class"))) {
					modInfoBuilder.append("Mod causing crash: ").append(modInfo.getDisplayName()).append("\n");
					modInfoBuilder.append("Mod ID: ").append(modInfo.getModId()).append("\n");
					modInfoBuilder.append("Mod File: ").append(modFileInfo.getFile().getFilePath()).append("\n");
					break;
				}
			}
		}

		String originalReport = cir.getReturnValue();
		cir.setReturnValue(originalReport + modInfoBuilder.toString());
	}
}
