/*
 * Decides whether an action request may proceed using two request sets. Being in allowed always
 * permits a request, and not being in denied also permits it, so only a request that is in denied
 * but not in allowed is refused.
 */
package unnamed;

public final class AccessRule {
  public ActionRequestSet allowed;
  public ActionRequestSet denied;

  public AccessRule() {
    ActionRequest everyone = ActionRequest.EVERYONE;
    this.allowed = new ActionRequestSet(everyone);
    this.denied = new ActionRequestSet(everyone);
  }

  public AccessRule(ActionRequest actionRequest) {
    ActionRequest everyone = ActionRequest.EVERYONE;
    this.allowed = new ActionRequestSet(everyone);
    this.denied = new ActionRequestSet(everyone);
    this.allowed.add(actionRequest);
    this.denied.add(actionRequest);
  }

  public boolean isAllowed(ActionRequest actionRequest) {
    // Example: a rule built from request R holds R in both sets, so isAllowed(R) is true through
    // the first test.
    return this.allowed.contains(actionRequest) || !this.denied.contains(actionRequest);
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof AccessRule) {
      if (this == object) {
        return true;
      }
      AccessRule accessRule = (AccessRule) object;
      if (accessRule.allowed.equals(this.allowed) && accessRule.denied.equals(this.denied)) {
        return true;
      }
    }
    return false;
  }
}
