/*
 * Exposes check() as a command handler; the base check returns false, and subclasses may override
 * it.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

public class BooleanCommandHandler extends BaseComponent2
{
	@Handler(declaredIn = PropertyKeys.class, key = "${919}")
	public boolean runCheck() {
		return check();
	}

	public boolean check() {
		return false;
	}
}
