/*
 * Job that attaches to an optional parent and records at construction whether some ancestor
 * handles failures. It reports that flag as its own handlesFailure, and it always completes on
 * cancel.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public class ParentChainScope extends BaseJob implements MarkerInterface {
    public final boolean detachedFromRoot;

    @Override
    public boolean handlesFailure() {
        return this.detachedFromRoot;
    }

    @Override
    public boolean completesOnCancel() {
        return true;
    }

    public ParentChainScope(@Nullable CoroutineJob parent) {
        super(true);
        this.attachToParent(parent);
        // Computed once, after attaching, because isRootChain reads the parent handle that
        // attachToParent sets. Later changes in the chain are not reflected.
        this.detachedFromRoot = this.isRootChain();
    }

    // walks up the parent chain until a job that handles failures is found
    public final boolean isRootChain() {
        ParentHandle handle = this.getParentHandle();
        // A handle that is not a ChildLinkNode, including the handle from a null parent, counts as
        // no parent and gives false.
        JobOwnerNode node = (ChildLinkNode) (!(handle instanceof ChildLinkNode) ? null : handle);
        if (node == null) {
            return false;
        } else {
            BaseJob job = (BaseJob) node.job;
            if (job != null) {
                // Example: parent A does not handle failures but A's parent B does, so the loop
                // moves from A to B and returns true. Reaching a job whose parent handle is not a
                // ChildLinkNode returns false.
                while (true) {
                    if (!job.handlesFailure()) {
                        handle = job.getParentHandle();
                        if (!(handle instanceof ChildLinkNode)) {
                            handle = null;
                        }

                        node = (ChildLinkNode) handle;
                        if (node == null) {
                            return false;
                        }

                        job = (BaseJob) node.job;
                        if (job != null) {
                            continue;
                        }

                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }
}
