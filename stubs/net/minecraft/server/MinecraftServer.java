// Stand-in for Minecraft's server, loading the mods as NeoForge does
package net.minecraft.server;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Scanner;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.CrashReport;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.fml.loading.moddiscovery.ModFile;
import net.neoforged.fml.loading.moddiscovery.ModFileInfo;
import net.neoforged.fml.loading.moddiscovery.ModInfo;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.spongepowered.asm.mixin.injection.Inject;

public record MinecraftServer(Commands getCommands) {

	public static MinecraftServer start() throws Exception {
		for (URL toml : Collections.list(MinecraftServer.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			Path folder = Path.of(toml.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(folder)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
					String name = folder.relativize(file).toString().replace(File.separatorChar, '.');
					Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
					for (Method method : type.getDeclaredMethods()) {
						// Mixin weaves @Inject methods into bytecode; here CrashReport only calls
						// them reflectively.
						if (method.isAnnotationPresent(Inject.class)) {
							CrashReport.addHandler(method);
						}
					}
					Mod mod = type.getAnnotation(Mod.class);
					if (mod != null) {
						ModList.get().getMods().add(new ModInfo(new ModFileInfo(new ModFile(folder)), mod.value(), mod.value()));
						// Built through a no-argument constructor; NeoForge can also pass
						// arguments such as the mod's event bus.
						type.getConstructor().newInstance();
					}
				}
			}
		}
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.post(new FMLCommonSetupEvent());
		// Posted on this server too; NeoForge posts client setup only on the client.
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new FMLLoadCompleteEvent());
		MinecraftServer server = new MinecraftServer(new Commands(new CommandDispatcher<>()));
		NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
		return server;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("org.apache.logging.log4j.level", "INFO");
		MinecraftServer server = start();
		CommandSourceStack source = new CommandSourceStack(args.length > 0 ? Integer.parseInt(args[0]) : 4);
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			try {
				server.getCommands().getDispatcher().execute(console.nextLine(), source);
			} catch (RuntimeException e) {
				System.out.println(new CrashReport("Exception while executing a command", e).getCompleteReport());
				throw e;
			}
		}
	}
}
