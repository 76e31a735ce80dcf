/*
 * Holds a ConditionList that the constructor seeds with one SelectableCode(1). getItems returns a
 * LinkedList copy of its rules, and updateItem toggles a rule in the store.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class ItemHolder2 {

  public ConditionList store;

  public ItemHolder2() {
    initStore();
  }

  public List<SelectableCode> getItems() {
    return new LinkedList<>(store.getRules());
  }

  public ConditionList getStore() {
    return store;
  }

  /**
   * Each call replaces the store, discarding any enabled changes made earlier.
   */
  public final void initStore() {
    List<SelectableCode> ruleList = new LinkedList<>();
    ruleList.add(new SelectableCode(1));
    store = new ConditionList(ruleList);
  }

  public void updateItem(SelectableCode item, boolean enabled) {
    store.setRuleEnabled(item, enabled);
  }
}
