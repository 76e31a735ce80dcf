/*
 * A vertical list of AuraEditText fields backed by EditListAdapter. The adapter keeps a trailing
 * slot after the supplied items that acts as the add field. The view observes the adapter and
 * rebuilds every child whenever notifyDataSetChanged fires. The adapter changes its list when
 * icons are clicked (delete on earlier rows, add on the last) or when items are set or added. It
 * records typed text in place without triggering a rebuild. Listeners receive text changes and
 * removed positions, and getNonEmptyItems returns the entered values without blanks.
 */
package com.quanorix.ems.gui.aura.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ResourceUtils;
import unnamed.AnimationUtils2;
import unnamed.TextChangeListener;

public class AuraEditListView extends LinearLayout {

	/**
	 * Rebuilding on each adapter change keeps the child views, and the positions their listeners
	 * captured, in step with the list.
	 */
	public final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuildViews();
		}
	};

	public EditListAdapter adapter;
	public int itemLimit;
	/**
	 * Item count from the previous rebuild, used to detect that exactly one field was added.
	 */
	public int lastCount;

	private static void showKeyboard(AuraEditText auraEditText) {
		AnimationUtils2.showKeyboard(auraEditText.getEditText());
	}

	public final void rebuildViews() {
		// The InLayout variants skip a layout request for each child; the single requestLayout at
		// the end covers the whole batch.
		this.removeAllViewsInLayout();

		if (this.adapter != null) {
			final int count = this.adapter.getCount();

			for (int i = 0; i < count; i++) {
				LinearLayout.LayoutParams lp = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
				lp.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.aura_form_elements_padding_small);

				// No recycled view is passed, so every rebuild creates new fields.
				AuraEditText childView = (AuraEditText) this.adapter.getView(i, null, this);

				if (i == count - 1) {
					childView.requestFocus();

					// If a new edittext was added, show keyboard when layout has all items
					if (this.lastCount - count == -1) {
						childView.post(() -> AuraEditListView.showKeyboard(childView));
					}
				}

				this.addViewInLayout(childView, i, lp, true);
			}

			this.lastCount = count;
		} else {
			this.lastCount = 0;
		}

		this.requestLayout();
	}

	public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
		TypedArray types = context.obtainStyledAttributes(attrs, com.quanorix.ems2.megafon.R.styleable.AuraEditListView, 0, 0);

		// The styleable's first attribute, default 1, is stored in itemLimit and later handed to
		// the adapter as the EditText input type.
		this.itemLimit = types.getInt(0, 1);

		types.recycle();
	}

	public EditListAdapter getAdapter() {
		return this.adapter;
	}

	public void setAdapter(EditListAdapter adapter) {
		// Unregistering the old adapter stops it from still rebuilding this view after it is
		// replaced.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(this.dataObserver);
		}

		this.adapter = adapter;

		if (adapter != null) {
			adapter.registerDataSetObserver(this.dataObserver);
			// The input type is only pushed here, so it applies to fields built from now on.
			adapter.setInputType2(this.itemLimit);
		}

		this.rebuildViews();
	}

	public AuraEditListView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AuraEditListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		this.readAttributes(context, attrs);

		this.setOrientation(VERTICAL);
		this.setGravity(Gravity.START);
	}

	public interface OnItemTextChangedListener {

		void onItemTextChanged(int index, String text);
	}

	public interface OnItemRemovedListener {

		void onItemRemoved(int index);
	}

	public static class EditListAdapter extends BaseAdapter {
		/**
		 * Never empty: the constructor and setItems append a trailing slot, and removal skips the
		 * last position, so a final entry always exists.
		 */
		public List<String> items = new ArrayList<>();

		@DrawableRes
		public int defaultIcon;

		@Nullable
		public OnItemTextChangedListener textChangedListener;

		@Nullable
		public OnItemRemovedListener removeListener;
		public int inputType;

		public EditListAdapter() {
			this.setItems(null);
		}

		/**
		 * Reports the final text when the field loses focus; gaining focus is ignored.
		 */
		private void onFocusChanged(AuraEditText view, int position, View noname0, boolean hasFocus) {
			if (!hasFocus) {
				String text = view.getText().toString();
				if (this.textChangedListener != null) {
					this.textChangedListener.onItemTextChanged(position, text);
				}
			}
		}

		/**
		 * Clicks on earlier rows delete and clicks on the last row add. For example, with [a, b,
		 * ""], clicking row 0 leaves [b, ""]; clicking row 2 does nothing while that row is empty,
		 * and appends a new "" once it holds "c". The remove listener hears every click, including
		 * the add case.
		 */
		private void onIconClicked(int position, AuraEditText input) {
			if (this.removeListener != null) {
				this.removeListener.onItemRemoved(position);
			}

			if (position < this.items.size() - 1) { // Removal should be only on fields not "fixed" to the last one
				this.items.remove(position);
				this.notifyDataSetChanged();
			} else if (!this.items.get(position).isEmpty()) { // Adding is based on the last field. When last one gets content, another empty should be added
				this.items.add("");
				this.notifyDataSetChanged();
			}
		}

		public void addItems(List<String> items) {
			if (items != null) {
				// Inserts before the trailing slot so the add field stays last; for example, [a,
				// ""] plus [b, c] gives [a, b, c, ""]. A null list still triggers a rebuild.
				this.items.addAll(this.items.size() - 1, items);
			}

			this.notifyDataSetChanged();
		}

		public List<String> getNonEmptyItems() {
			List<String> list = new ArrayList<>(this.items);
			// removeAll drops every empty string, not only the trailing slot: [a, "", b, ""]
			// becomes [a, b].
			list.removeAll(Collections.singletonList(""));
			return list;
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		@Override
		public Object getItem(int position) {
			return this.items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View itemView, ViewGroup parent) {
			if (itemView == null) {
				itemView = new AuraEditText(parent.getContext());
			}

			final AuraEditText inputText = (AuraEditText) itemView;
			inputText.addTextWatcher(new TextChangeListener() {
				@Override
				public void onTextUpdated() {
					String text = inputText.getText().toString();
					// Writes into items without notifyDataSetChanged, so typing does not rebuild
					// the list and the focused field is kept.
					EditListAdapter.this.items.set(position, text);

					// Only the last row's icon depends on its text: it shows the default icon
					// while empty (if one is set) and the plus icon once text is entered.
					if (position == EditListAdapter.this.items.size() - 1) {
						int icon = (EditListAdapter.this.defaultIcon != 0 && text.isEmpty()) ? EditListAdapter.this.defaultIcon : R.drawable.ic_plus_btn;
						inputText.setIcon(icon);
					}

					if (EditListAdapter.this.textChangedListener != null) {
						EditListAdapter.this.textChangedListener.onItemTextChanged(position, text);
					}
				}
			});

			inputText.getEditText().setOnFocusChangeListener((v, hasFocus) -> EditListAdapter.this.onFocusChanged(inputText, position, v, hasFocus));

			// Rows before the last get the delete icon; the last row follows the same rule as the
			// text watcher.
			int icon = (position < this.items.size() - 1) ? R.drawable.icon_delete :
					(this.defaultIcon != 0 && this.items.get(position).isEmpty()) ? this.defaultIcon : R.drawable.ic_plus_btn;
			inputText.setIcon(icon);
			inputText.setIconClickedListener((input) -> EditListAdapter.this.onIconClicked(position, input));

			inputText.getEditText().setInputType(this.inputType);
			inputText.setText(this.items.get(position));

			return itemView;
		}

		public void setDefaultIcon(@DrawableRes int defaultIcon) {
			this.defaultIcon = defaultIcon;
			// Notifies so the list is rebuilt and the last row picks up the new default icon.
			this.notifyDataSetChanged();
		}

		public void setRemoveListener(OnItemRemovedListener removeListener) {
			this.removeListener = removeListener;
		}

		public void setInputType2(int inputType) {
			// Does not notify; existing fields keep their input type until the next rebuild.
			this.inputType = inputType;
		}

		public void setTextChangedListener(OnItemTextChangedListener textChangedListener) {
			this.textChangedListener = textChangedListener;
		}

		public void setItems(List<String> items) {
			this.items.clear();
			if (items != null) {
				this.items.addAll(items);
			}

			// Appends the trailing add slot after the given items; null yields a single empty
			// field.
			this.items.add("");
			this.notifyDataSetChanged();
		}
	}
}
