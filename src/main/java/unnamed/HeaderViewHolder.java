/*
 * RecyclerView holder for a header row that looks up its icon view once at construction; setting a
 * drawable also starts its animation through AnimationUtils2.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

  public ImageView icon;

  public HeaderViewHolder(View itemView) {
    super(itemView);
    icon = itemView.findViewById(R.id.header_icon);
  }

  public void setIconResource(@DrawableRes int res) {
    icon.setImageResource(res);
    AnimationUtils2.startAnimatedImage(icon);
  }
}
