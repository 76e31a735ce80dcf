package unnamed;

import java.util.List;

/**
 * Checks on the bindings the handler table already holds for a command.
 */
@Deprecated
public final class BindingLists {
    /**
     * A binding may be added unless the same method of the same target is already bound.
     */
    public static boolean canRegister(List<MethodBinding> bindings, MethodBinding binding) {
        if (bindings != null) {
            for (MethodBinding existing : bindings) {
                if (existing.getTarget() == binding.getTarget() && existing.getMethod().equals(binding.getMethod())) {
                    return false;
                }
            }
        }
        return true;
    }
}
