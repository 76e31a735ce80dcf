/*
 * Reads the coroutine debug system property once, when the class loads, into constants that the
 * static getters expose, along with a shared counter for debug ids.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public final class DebugFlags {

	public static final boolean ASSERTIONS_ENABLED = false;
	public static final boolean DEBUG_MODE;
	public static final boolean STACKTRACE_RECOVERY;

	@NotNull
	public static final AtomicLong debugIdCounter;

	static {
		String value = kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.debug");
		boolean debug;
		if (value == null) {
			debug = false;
		} else {
			// Null, "auto" and "off" turn debug off, while "on" or an empty value turn it on. Any
			// other value makes class initialisation throw, so every later use of this class fails
			// too.
			switch (value) {
				case "auto":
				case "off":
					debug = false;
					break;
				case "on":
				case "":
					debug = true;
					break;
				default:
					throw new IllegalStateException("System property 'kotlinx.coroutines.debug' has unrecognized value '" + value + "'");
			}
		}
		DEBUG_MODE = debug;
		// Stack-trace recovery can only be on in debug mode; there it defaults to true unless its
		// own property sets it otherwise.
		STACKTRACE_RECOVERY = debug && kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.stacktrace.recovery", true);
		debugIdCounter = new AtomicLong(0);
	}


	public static final boolean isAssertionsEnabled() {
		return ASSERTIONS_ENABLED;
	}

	@NotNull
	public static final AtomicLong getDebugIdCounter() {
		return debugIdCounter;
	}

	public static final boolean isDebugEnabled() {
		return DEBUG_MODE;
	}

	public static final boolean isStackTraceRecoveryEnabled() {
		return STACKTRACE_RECOVERY;
	}
}
