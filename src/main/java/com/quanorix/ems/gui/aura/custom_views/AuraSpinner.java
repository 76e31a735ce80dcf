/*
 * Wraps a Spinner and a dropdown icon, inflated from one layout, into a single view, and passes
 * the spinner's item selections on to any number of typed listeners. The constructor calls
 * initViews, which binds the child views and registers this object as the spinner's selection
 * listener, so every public method assumes those fields are set. Callers give the items through
 * setAdapter, after which setSelectedItem can find items by value. Selections, whether made by the
 * user or through setSelection, arrive in onItemSelected and go to each registered listener in the
 * order it was added.
 */
package com.quanorix.ems.gui.aura.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.List;

public class AuraSpinner<T> extends FrameLayout implements AdapterView.OnItemSelectedListener {

    public View containerLayout;
    public Spinner spinner;
    public ImageView icon;
    public ArrayAdapter<T> adapter;
    /**
     * Stays null until the first addSelectionListener call, which is why onItemSelected checks for
     * null before looping.
     */
    public List<SelectionListener<T>> listeners;

    public AuraSpinner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuraSpinner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * A tap on the icon opens the dropdown as if the spinner itself had been tapped; the clicked
     * view argument is not used.
     */
    private void openSpinner(View iconView){
        spinner.performClick();
    }

    public interface SelectionListener<T>{
        void onSelected(T selectedObject);
    }

    public void addSelectionListener(SelectionListener<T> listener){
        if(listeners == null){
            listeners = new ArrayList<>();
        }

        listeners.add(listener);
    }

    public final void initViews() {
        inflate(getContext(), R.layout.aura_spinner, this);
        containerLayout = findViewById(R.id.container_layout);
        spinner = findViewById(R.id.spinner);
        icon = findViewById(R.id.icon);
        icon.setOnClickListener(this::openSpinner);
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * The item is found by value through the adapter, so this does nothing until setAdapter has
     * been called.
     */
    public void setSelectedItem(T item) {
        if (adapter != null) {
            int position = adapter.getPosition(item);
            if(position > 0){
                spinner.setSelection(position);
            }
        }
    }

    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (listeners != null) {
            for (SelectionListener<T> listener : listeners) {
                // The item is read back from the adapter view and cast unchecked to T, so it is a
                // T only while the spinner holds the adapter passed to setAdapter.
                listener.onSelected((T) parent.getItemAtPosition(position));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public void setAdapter(ArrayAdapter<T> adapter) {
        this.adapter = adapter;
        spinner.setAdapter(adapter);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // FrameLayout does not pass its enabled state on to its children, so each bound child is
        // set explicitly.
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
        icon.setEnabled(enabled);
        containerLayout.setEnabled(enabled);
    }
}
