package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * View ids of the wizard screen: the id its root view takes, and the tag key under which the root
 * view keeps the wizard's fragment host.
 */
public final class ViewIds {
    public static final int CONTAINER_ID = R.id.wizard_container;
    public static final int NAVIGATOR_TAG_KEY = R.id.wizard_navigator_tag;
}
