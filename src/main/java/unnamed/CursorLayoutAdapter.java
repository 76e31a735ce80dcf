/*
 * Abstract cursor adapter that creates list rows and drop-down rows by inflating layout resources,
 * with the layout id and inflater fixed at construction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class CursorLayoutAdapter extends BaseCursorAdapter {
    public LayoutInflater inflater;
    public int layoutId;
    public int viewLayoutId;

    @Deprecated
    public CursorLayoutAdapter(Context context, int i, Cursor cursor, boolean z) {
        super(context, cursor, z);
        this.layoutId = i;
        // Both ids start as the same layout; newDropDownView reads viewLayoutId, so changing only
        // that field gives drop-downs a different layout.
        this.viewLayoutId = i;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // attachToRoot is false: the parent only supplies layout params, and the adapter machinery
        // adds the view itself.
        return this.inflater.inflate(this.layoutId, viewGroup, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.inflater.inflate(this.viewLayoutId, viewGroup, false);
    }
}
