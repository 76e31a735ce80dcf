package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Holds a list of items together with its owner.
 */
public class ListHolder {
  /**
   * Starts as an immutable empty list, so adding to it before setItems throws.
   */
  public List<ListItem> items = Collections.emptyList();

  public ListOwner owner;

  /**
   * Create list holder with defined owner.
   * @param owner owner of the items.
   */
  public ListHolder(ListOwner owner) {
    this.owner = owner;
  }

  public List<ListItem> getItems() {
    return items;
  }

  public ListOwner getOwner() {
    return owner;
  }

  public void setItems(List<ListItem> folders) {
    // The given list is stored as is, without copying.
    this.items = folders;
  }
}
