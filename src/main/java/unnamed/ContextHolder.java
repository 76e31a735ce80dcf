/*
 * ProtectionStatusSource that returns the StatusNodes given at construction and always reports not
 * enabled; toString describes that status with the label "New" only when debug is on.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ContextHolder implements ProtectionStatusSource {
    @NotNull
    public final StatusNodes context;

    public ContextHolder(@NotNull StatusNodes context) {
        this.context = context;
    }

    @Override
    @NotNull
    public StatusNodes getStatus() {
        return this.context;
    }

    @Override
    @NotNull
    public String toString() {
        return DebugFlags.isDebugEnabled() ? getStatus().describe("New") : super.toString();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
