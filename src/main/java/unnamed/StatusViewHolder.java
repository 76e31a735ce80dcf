/*
 * Fills a status row from its layout. onViewClicked looks up the summary, title and icon views;
 * writeCode fills the summary, writeValue and writeMessage fill the title, and the two finish
 * methods choose the icon. The constructor fixes the row layout to DialogStyle.statusItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds a status row. The text setters assume onViewClicked has already run, because the views are null
 * until then.
 */
public class StatusViewHolder extends ErrorLogger {
    public TextView summaryView;
    public TextView titleView;
    public ImageView iconView;

    public StatusViewHolder() {
        setLayoutResId(DialogStyle.statusItem);
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        summaryView = view.findViewById(Ids0.summary);
        titleView = view.findViewById(Ids0.title);
        iconView = view.findViewById(Ids0.icon);
    }

    @Override
    public void finishMessageEntry() {
        setIconResource(StatusIcons.messageIcon);
    }

    @Override
    public void writeCode(int messageResId) {
        summaryView.setText(messageResId);
    }

    @Override
    public void finishValueEntry() {
        setIconResource(StatusIcons.valueIcon);
    }

    @Override
    public void writeValue(int valueResId) {
        titleView.setText(valueResId);
    }

    @Override
    public void writeMessage(String text) {
        titleView.setText(text);
    }

    /**
     * Sets the image before calling AnimationUtils2, so the animation call receives the view with
     * its new icon; iconView must already have been looked up.
     */
    public void setIconResource(int iconResId) {
        iconView.setImageResource(iconResId);
        AnimationUtils2.startAnimatedImage(iconView);
    }
}
