/*
 * Logs uncaught exceptions and points at likely mod classes in their stack traces. The constructor
 * subscribes setup to the mod event bus, and setup installs a JVM-wide default handler. That
 * handler logs the thread name, then scans one stack trace for class names containing either of
 * two package fragments.
 */
package net.mcreator.enhancedmodcrashhandler;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("enhancedmodcrashhandler")

public class CrashInspector {
    public static final Logger LOGGER = LogManager.getLogger("CrashInspector");

    public CrashInspector() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
    }

    private void setup(FMLCommonSetupEvent event) {
        LOGGER.info("Setting up crash handler");
        setClientCrashHandler();
    }

    @OnlyIn(Dist.CLIENT)
    private void setClientCrashHandler() {
        // Replaces any earlier default handler; only threads with no handler of their own reach
        // this one.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    public static class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            LOGGER.error("A crash occurred on thread: " + t.getName());
            LOGGER.error("Analyzing crash report...");
            analyzeCrash(e);
        }

        private void analyzeCrash(Throwable crash) {
            // Basic crash analysis to identify potential culprits
            Throwable cause = crash.getCause() != null ? crash.getCause() : crash;
            // Only one level is examined: a RuntimeException wrapping a NullPointerException scans
            // the NullPointerException's frames, not the wrapper's or deeper causes.
            for (StackTraceElement element : cause.getStackTrace()) {
                String className = element.getClassName();
                // Identify mod-related classes
                if (className.contains("com.mymod") || className.contains("net.modpackage")) {
                    // Logs once per matching frame, so a class appearing in several frames is
                    // reported repeatedly.
                    LOGGER.error("Potential Mod Culprit: " + className);
                }
            }
            LOGGER.error("Crash analysis complete. Check logs for potential culprits.");
        }
    }
}
