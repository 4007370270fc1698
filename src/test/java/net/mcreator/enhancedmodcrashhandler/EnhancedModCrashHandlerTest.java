/*
 * Exercises the crash handler against a simulated server that startGame builds once and keeps in a
 * static field shared by every test. The tests cover the crash_debug command's permission check,
 * the Mod Information section added to crash reports, and the culprit line the default uncaught
 * exception handler logs. A mod added to the global ModList stays there for the tests that run
 * after it.
 */
package net.mcreator.enhancedmodcrashhandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.CrashReport;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.moddiscovery.ModFile;
import net.neoforged.fml.loading.moddiscovery.ModFileInfo;
import net.neoforged.fml.loading.moddiscovery.ModInfo;

import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class EnhancedModCrashHandlerTest {
	private static MinecraftServer server;

	@BeforeAll
	public static void startGame() throws Exception {
		server = MinecraftServer.start();
	}

	@Test
	public void crashDebugCrashesForOperatorsAndIsRefusedBelowLevelTwo() {
		CommandDispatcher<CommandSourceStack> dispatcher = server.getCommands().getDispatcher();
		// Level 2 meets the command's requirement, so the command runs and its exception
		// propagates out of execute.
		RuntimeException crash = assertThrows(RuntimeException.class, () -> dispatcher.execute("crash_debug", new CommandSourceStack(2)));
		assertEquals("This is a controlled crash triggered by command.", crash.getMessage());
		// At level 1 the requirement fails, and the dispatcher returns 0 without running the
		// command.
		assertEquals(0, dispatcher.execute("crash_debug", new CommandSourceStack(1)));
	}

	@Test
	public void crashReportListsModsOnTheStack() throws Exception {
		// The mod's file is the test output folder, which holds this test class, so frames of this
		// test on the stack can be matched to it.
		ModList.get().getMods().add(new ModInfo(new ModFileInfo(new ModFile(Path.of("target/test-classes"))), "tests", "Tests"));
		String report = new CrashReport("Test", new RuntimeException()).getCompleteReport();
		// The mod section must be the very end of the report, so any text appended after it fails
		// this check.
		assertTrue(report.endsWith("\n--- Mod Information ---\nMod causing crash: Tests\nMod ID: tests\nMod File: target/test-classes\n"), report);
	}

	@Test
	public void crashHandlerLogsModCulpritsOfTheCause() {
		StringWriter log = new StringWriter();
		Appender appender = WriterAppender.createAppender(null, null, log, "test", false, true);
		appender.start();
		((Logger) CrashInspector.LOGGER).addAppender(appender);
		Exception cause = new Exception();
		// The stack trace is set by hand so that its only frame names com.mymod.Culprit.
		cause.setStackTrace(new StackTraceElement[] { new StackTraceElement("com.mymod.Culprit", "run", null, 1) });
		// The default handler is called directly, with the culprit only in the cause, so this
		// checks that causes are inspected.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException(cause));
		assertTrue(log.toString().contains("Potential Mod Culprit: com.mymod.Culprit"), log.toString());
	}
}
