/*
 * Index constants for two attribute arrays: INDEX_* are positions in ATTRS_ALL and ALT_INDEX_*
 * positions in ATTRS_NAME_TAG, so reordering an array requires changing its indices.
 */
package unnamed;

/**
 * Class, which holds resources attributes indices
 */
public final class ViewAttributes {

  public static final int INDEX_NAME = 0;
  public static final int INDEX_ID = 1;
  public static final int INDEX_TAG = 2;

  public static final int ALT_INDEX_NAME = 0;
  public static final int ALT_INDEX_TAG = 1;

  public static final int[] ATTRS_ALL = {
    android.R.attr.name,
    android.R.attr.id,
    android.R.attr.tag,
  };

  public static final int[] ATTRS_NAME_TAG = {
    android.R.attr.name,
    android.R.attr.tag,
  };

}
