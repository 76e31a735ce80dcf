/*
 * Binds either a bare EditText or a container holding a label and an input, attaches an optional
 * text watcher, and shows or hides the root view. The constructor binds the views first, because
 * setVisible and every accessor rely on the fields filled in there.
 */
package unnamed;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanorix.commongui.gui.common.fragments.GuiPresenter;

public class TextFieldHolder extends GuiPresenter implements ViewClickListener {

    public TextWatcher textListener;
    public TextView titleView;
    public EditText editText;
    public View rootView;

    public TextFieldHolder(TextWatcher textListener, View view, boolean isVisible) {
        this.textListener = textListener;

        // This must run before setVisible, since it sets rootView.
        onViewClicked(view);
        setVisible(isVisible);
    }

    public String getText(){
        return editText.getText().toString();
    }

    /**
     * When a label view exists, the text goes into the label, and otherwise it becomes the input's
     * hint.
     */
    public void setHint(String text) {
        if (titleView != null) {
            titleView.setText(text);
        } else {
            editText.setHint(text);
        }
    }

    public void setText(String text) {
        editText.setText(text);
    }





    @Override
    public void onViewClicked(View view) {
        rootView = view;
        rootView.setOnClickListener(this);

        // A bare EditText has no label, so titleView stays null and setHint falls back to the
        // hint.
        if (rootView instanceof EditText) {
            editText = (EditText) rootView;
        } else {
            titleView = (TextView) view.findViewById(ResourceIds.label);
            editText = (EditText) view.findViewById(ResourceIds.input);
        }

        if (textListener != null) {
            editText.addTextChangedListener(textListener);
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


}
