/*
 * Pairs a string resource id with a label; toString resolves the id to text, getLabel returns the
 * fixed label, and chooseOne is a shared static instance.
 */
package unnamed;

public class ChoiceItem {
  public int titleRes;
  public String label;

  public static ChoiceItem chooseOne =
      new ChoiceItem(ResourceIds5.chooseOneTitle, "ChooseOne");

  public ChoiceItem(int title, String label) {
    this.titleRes = title;
    this.label = label;
  }

  public static ChoiceItem getChooseOne() { return chooseOne; }

  @Override
  public String toString() {
    return ResourceUtils.getString(this.titleRes);
  }

  public String getLabel() {
    return label;
  }
}
