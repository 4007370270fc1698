// Stand-in for Minecraft's CrashReport, running the mixin handlers
package net.minecraft;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public record CrashReport(String title, Throwable exception) {
	private static final List<Method> HANDLERS = new ArrayList<>();

	public static void addHandler(Method handler) {
		handler.setAccessible(true);
		HANDLERS.add(handler);
	}

	public String getCompleteReport() throws ReflectiveOperationException {
		StringWriter trace = new StringWriter();
		exception.printStackTrace(new PrintWriter(trace));
		// Only title and trace; Minecraft's report also holds the time and system details.
		CallbackInfoReturnable<String> cir = new CallbackInfoReturnable<>("getCompleteReport", true,
				"---- Minecraft Crash Report ----\nDescription: " + title + "\n\n" + trace);
		for (Method handler : HANDLERS) {
			Object mixin = handler.getDeclaringClass().getDeclaredConstructor().newInstance();
			for (Field shadow : mixin.getClass().getDeclaredFields()) {
				shadow.setAccessible(true);
				shadow.set(mixin, getClass().getDeclaredField(shadow.getName()).get(this));
			}
			handler.invoke(mixin, cir);
		}
		return cir.getReturnValue();
	}
}
