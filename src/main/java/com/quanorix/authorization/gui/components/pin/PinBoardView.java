package com.quanorix.authorization.gui.components.pin;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.LayoutIdHolder;
import unnamed.PinBoardItems;
import unnamed.ResourceItem;
import unnamed.TextInputState;

/**
 * A numpad-like PIN image representation. Customizable. Provides its state either in successive calls to {@link
 * PinCodeChangedListener} or in serialized form within {@link #onSaveInstanceState}.
 */
public class PinBoardView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener
{
    /**
     * Notifies about changes in entered PIN code. Updates come on every entered digit or other change in {@link
     * TextInputState}, up to final state (when user enters {@link #STR_ENTER} key).
     */
    public interface PinCodeChangedListener
    {
        /**
         * In successive calls, user input will be streamed here. The concrete implementation is responsible for
         * further validation.
         *
         * @param state current state of user input
         */
        void onPinCodeChanged(TextInputState state);
    }

    /**
     * These strings are matched against an item's summary or description in handleInput. Any other
     * string is appended to the PIN as typed input.
     */
    private static final String STR_CLEAR = "clear";
    private static final String STR_ENTER = "enter";
    private static final String STR_BACKSPACE = "backspace";

    public final List<ResourceItem> items = PinBoardItems.createDefault();
    /**
     * -1 means no limit, and only exactly -1 does. Any other negative value blocks all digit
     * input, because a length is never below it.
     */
    public int maxPinCodeLength = -1;
    public TextInputState pinCode = new TextInputState();
    public PinCodeChangedListener pinCodeListener;
    public int dotColor;
    public int textSize;
    public int dotSize;
    /**
     * When false, clicks and long clicks are ignored. Calling handleInput directly still changes
     * the PIN.
     */
    public boolean touchable = true;

    /**
     * Standard constructor called by layout creator.
     *
     * @param context  context to process
     * @param attrs    attributes from layout
     * @param defStyle style from theme
     */
    public PinBoardView(Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Runs after super so that orientation, resources and addView all act on the constructed
        // layout.
        init(context, attrs, defStyle);
    }

    /**
     * Standard constructor called by layout creator.
     *
     * @param context context to process
     * @param attrs   attributes from layout
     */
    public PinBoardView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * A custom {@link BaseSavedState} to store {@link TextInputState}, allowing it to survive state saving by the
     * system.
     */
    public static class PinCodeSavedState extends BaseSavedState
    {
        public PinCodeSavedState(Parcelable state)
        {
            super(state);
        }

        public PinCodeSavedState(Parcel in)
        {
            super(in);
            // Reads in the order writeToParcel wrote: the super state first, then pinCode.
            pinCode = in.readParcelable(TextInputState.class.getClassLoader());
        }

        /**
         * Stored state of the entered PIN code
         */
        public TextInputState pinCode;

        public TextInputState getPinCode()
        {
            return pinCode;
        }

        public void setPinCode(TextInputState pinCode)
        {
            this.pinCode = pinCode;
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            // Written after the super state. The Parcel constructor reads the two back in this
            // order.
            out.writeParcelable(pinCode, 0);
        }

        public static final Creator<PinCodeSavedState> CREATOR = new Creator<PinCodeSavedState>()
        {
            @Override
            public PinCodeSavedState createFromParcel(Parcel in)
            {
                return new PinCodeSavedState(in);
            }

            @Override
            public PinCodeSavedState[] newArray(int size)
            {
                return new PinCodeSavedState[size];
            }
        };
    }

    /**
     * Creates a new row, filling the remaining space in standard linear layout orientation.
     *
     * @return a new row to populate with cells
     */
    public final LinearLayout createRow()
    {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        // Every row has weight 1, so all rows get an equal share of the board height. For example,
        // 4 rows get a quarter each.
        addView(
                row,
                new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                        1));
        return row;
    }

    /**
     * Adds a single cell, either an image with icon or a simple text
     *
     * @param row   a {@link LinearLayout} to populate with a cell at given index
     * @param index index of added item
     */
    public final void addItemView(LinearLayout row, int index)
    {
        ResourceItem item = items.get(index);
        // A null item adds no cell, so the other cells in that row share its width.
        if (item == null)
        {
            return;
        }

        View itemView;
        int itemIcon = item.getIconRes();
        // Only a positive icon resource makes an image cell. Zero or a negative value falls back
        // to the item title as text.
        if (itemIcon > 0)
        {
            // just an image
            LinearLayout parent = new LinearLayout(getContext());
            parent.setGravity(Gravity.CENTER);
            itemView = parent;

            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Icons take the same colour as text cells, so setColor recolours both kinds.
            imageView.setColorFilter(dotColor);
            imageView.setImageResource(itemIcon);
            parent.addView(
                    imageView,
                    new LinearLayout.LayoutParams(dotSize, dotSize));
        }
        else
        {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(textSize);
            textView.setTextColor(dotColor);
            textView.setText(item.getTitle());
            itemView = textView;
        }

        // The view id must equal the item's resource id. findItemByView and setItemEnabled find
        // items by this id.
        itemView.setId(item.getResourceId());
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        row.addView(
                itemView,
                new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                        1));
    }

    /**
     * Populates the board visualization with items of current configuration
     */
    public final void populateBoard()
    {
        // Rebuilding discards the old cells, so any enabled state or alpha set by setItemEnabled
        // is lost.
        removeAllViews();

        LinearLayout row = null;
        for (int i = 0; i < items.size(); ++i)
        {
            // Three cells per row, so 12 items give 4 rows. A row is always created at index 0, so
            // row is never null below.
            if ((i % 3) == 0)
            {
                row = createRow();
            }
            addItemView(row, i);
        }
    }

    /**
     * Returns an item with the same id as given view
     *
     * @param v a view with item assigned to it
     * @return item from list or null
     */
    @Nullable
    public final ResourceItem findItemByView(View v)
    {
        int viewId = v.getId();
        for (ResourceItem item : items)
        {
            // If two items share a resource id, the first one in the list wins.
            if (item.getResourceId() == viewId)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Setup main properties from current configuration
     *
     * @param context  context from creator
     * @param attrs    a list of attributes passed directly from xml
     * @param defStyle a style to apply directly
     */
    public final void init(Context context, @Nullable AttributeSet attrs, int defStyle)
    {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // default & conversions
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // These are the defaults before styled attributes override them. At density 2.0, 8dp
        // becomes 16 px and 28dp becomes 56 px.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        dotSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, metrics);

        TypedArray arr = context.obtainStyledAttributes(
                attrs,
                LayoutIdHolder.menuIds,
                defStyle,
                0);
        try
        {
            dotColor = arr.getColor(LayoutIdHolder.stateOff, Color.BLACK);
            textSize = arr.getDimensionPixelSize(LayoutIdHolder.stateAuto, textSize);
            dotSize = arr.getDimensionPixelSize(LayoutIdHolder.stateOn, dotSize);
        }
        finally
        {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            arr.recycle();
        }

        // Built after the attributes are read, so the first cells already use the configured
        // colour and sizes.
        populateBoard();
    }

    /**
     * Interprets user interaction with the PIN board by either updating the state or delegating to listener
     *
     * @param interaction a string constant to handle, an item description or a "magic value" (enter, backspace,
     *                    clear)
     */
    public final void handleInput(String interaction)
    {
        if (interaction == null)
        {
            return;
        }

        switch (interaction)
        {
            case STR_CLEAR:
                pinCode.clear();
                break;

            case STR_ENTER:
                pinCode.setDirty(true); // always make it final, PIN code count has no effect
                break;

            case STR_BACKSPACE:
                pinCode.setText(pinCode
                        .getText()
                        .substring(0, Math.max(0, pinCode.getLength() - 1)));
                break;

            default:
                // With a limit of 4 and text "1234", further digits are dropped. The listener is
                // still notified with the unchanged state.
                if ((maxPinCodeLength == -1) || (pinCode.getLength() < maxPinCodeLength))
                {
                    pinCode.setText((pinCode.getText() != null)
                            ? (pinCode.getText() + interaction)
                            : interaction);
                }
                break;
        }

        // Notified after every input, including Enter, Clear and digits dropped by the limit.
        if (pinCodeListener != null)
        {
            pinCodeListener.onPinCodeChanged(pinCode);
        }
    }

    /**
     * Clears currently stored PIN code state value
     */
    public void clearPinCode()
    {
        // Unlike input through handleInput, this does not notify the listener.
        pinCode.clear();
    }

    /**
     * Returns current PIN code state
     *
     * @return state to get
     */
    public TextInputState getPinCode()
    {
        return pinCode;
    }

    /**
     * Enables events on given view and retints itself
     *
     * @param index item index to modify
     * @param value true to enable events on item at index, false to disable it
     */
    public void setItemEnabled(int index, boolean value)
    {
        // Out-of-range indices, null items and cells not yet built are all ignored silently.
        if ((index < 0) || (index >= items.size()))
        {
            return;
        }

        ResourceItem item = items.get(index);
        if (item == null)
        {
            return;
        }

        View itemView = findViewById(item.getResourceId());
        if (itemView == null)
        {
            return;
        }

        itemView.setEnabled(value);
        // Disabled cells are dimmed to 30% opacity.
        itemView.setAlpha(value
                ? 1.f
                : 0.3f);
    }

    //region View.OnClickListener implementation

    @Override
    public void onClick(View v)
    {
        if (!touchable)
        {
            return;
        }

        ResourceItem item = findItemByView(v);
        if (item != null)
        {
            // A short click sends the item's summary and a long click sends its description.
            // Either may be one of the control strings.
            handleInput(item.getSummary());
        }
    }

    //endregion

    //region View.OnLongClickListener implementation

    @Override
    public boolean onLongClick(View v)
    {
        if (touchable)
        {
            ResourceItem item = findItemByView(v);
            if (item != null)
            {
                handleInput(item.getDescription());
                // Returning true consumes the long click. Returning false lets the system handle
                // it as not consumed.
                return true;
            }
        }
        return false;
    }

    //endregion

    //region View overrides

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // make sure own layout is always square
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int edge;
        // Both sizes are 0, so the children are measured first and the smaller measured side
        // becomes the edge.
        if ((widthSize == 0) && (heightSize == 0))
        {
            // prepare immediate values from children
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            edge = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(edge, edge);
            return;
        }
        else
        {
            // A width of 600 and height of 0 gives an edge of 600. A width of 600 and height of
            // 400 gives 400.
            if ((widthSize == 0) || (heightSize == 0))
            {
                // only one value is set, use it
                edge = Math.max(widthSize, heightSize);
            }
            else
            {
                // both values are set, choose one
                edge = Math.min(widthSize, heightSize);
            }
        }

        int squareEdge = MeasureSpec.makeMeasureSpec(edge, MeasureSpec.EXACTLY);
        // Both specs are EXACTLY the same edge, so the rows are laid out inside a square.
        super.onMeasure(squareEdge, squareEdge);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // The cast holds only for state produced by onSaveInstanceState below. Any other
        // Parcelable throws ClassCastException.
        PinCodeSavedState savedState = (PinCodeSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // This replaces the pinCode object, so references obtained earlier from getPinCode no
        // longer track input.
        pinCode = savedState.getPinCode();
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        PinCodeSavedState savedState = new PinCodeSavedState(superState);
        savedState.setPinCode(pinCode);
        return savedState;
    }

    //endregion

    //region Configuration setters

    /**
     * Sets a new color of the board items and redraws itself
     *
     * @param value new color for the board caption
     */
    public void setColor(int value)
    {
        dotColor = value;
        // Colours are applied only when cells are created, so the board must be rebuilt.
        // Rebuilding also resets per-item enabled state.
        populateBoard();
    }

    @Override
    public void setEnabled(boolean value)
    {
        // Only the cells change. super.setEnabled is not called, so this view's own enabled flag
        // stays as it was.
        for (int i = 0; i < items.size(); ++i)
        {
            setItemEnabled(i, value);
        }
    }

    /**
     * Sets limit for the maximum input length
     *
     * @param value new maximum input length
     */
    public void setMaxPinCodeLength(int value)
    {
        // Text already entered is not trimmed to a new, smaller limit.
        maxPinCodeLength = value;
    }

    /**
     * Sets a change listener to handle successive changes in user PIN code input
     *
     * @param listener listener to set
     */
    public void setPinCodeChangedListener(PinCodeChangedListener listener)
    {
        pinCodeListener = listener;
    }

    /**
     * Allows to disable touch support
     *
     * @param value new touchable state
     */
    public void setTouchable(boolean value)
    {
        touchable = value;
    }

    //endregion
}
