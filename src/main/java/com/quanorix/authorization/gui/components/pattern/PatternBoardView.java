/*
 * Draws a gridSize by gridSize board of dots and turns a touch gesture into an ordered list of
 * selected cells. Touch events go from onTouchEvent to startTouch, moveTouch, endTouch or
 * cancelTouch. Each point is resolved by rowAt and columnAt, and selectCellAt adds the hit cell
 * plus any cells lying exactly on the straight line from the previous one. Each addition starts a
 * dot pulse and a path animation and notifies the PatternChangeListener, while onDraw reads cells,
 * selectedCells and lastX/lastY to paint dots, segments and a fading line to the finger. Cell
 * sizes stay zero until onSizeChanged sets them.
 */
package com.quanorix.authorization.gui.components.pattern;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.FloatRange;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import unnamed.EaseInInterpolator;
import unnamed.LayoutIdHolder;

/**
 * Pattern board view for pattern lock
 */
public class PatternBoardView extends View {
    /**
     * Fraction of a cell width from the last selected cell's center at which the trailing line
     * starts to become visible; see getPathAlpha.
     */
    private static final float PATH_THICKNESS_SCALE = 0.3f;
    /**
     * Fraction of a cell's width and height that forms the centered touch target used by rowAt and
     * columnAt.
     */
    private static final float PATH_RADIUS_SCALE = 0.4f;

    /**
     * Fill paint for the dots; its color and alpha are set again for every dot in onDraw.
     */
    public final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    /**
     * Reused for every segment drawn in onDraw and rewound before each one.
     */
    public final Path path = new Path();

    /**
     * Unioned with tempRect in moveTouch so that the trailing line from the previous move is
     * erased as well.
     */
    public final Rect dirtyRect = new Rect(); //area invalidated on the previous move
    public final Rect tempRect = new Rect(); //area of the path changed during the current move

    public int normalColor;
    public int activeColor;
    public int gridSize;
    /**
     * Used both as the stroke width of the path and as padding around each path rectangle
     * invalidated in moveTouch.
     */
    public int touchSlop;
    /**
     * Resting dot size; onDraw halves it, so a 12dp value draws a circle with a 6dp radius.
     */
    public int dotRadius;
    /**
     * Peak size reached by the pulse in animateDotActivation, also halved when drawn.
     */
    public int dotActiveRadius;
    /**
     * Indexed as [row][column]; resetCells replaces every element with a new object.
     */
    public PatternCell[][] cells; //two dimensions array grid of cells
    /**
     * Membership checks rely on PatternCell.equals, which compares row and column, so cells passed
     * to setPattern match grid cells at the same position.
     */
    public List<PatternCell> selectedCells; //list of actually selected cells (pattern)
    public PatternChangeListener listener;
    public float cellWidth;
    public float cellHeight;
    /**
     * Last touch position, -1 before the first touch; it is the end of the trailing line and the
     * start of animatePathToCell.
     */
    public float lastX = -1.0f;
    public float lastY = -1.0f;
    /**
     * True while a finger is down and at least one cell is selected; it gates the trailing line in
     * onDraw and the rectangle tracking in moveTouch.
     */
    public boolean drawingInProgress = false;
    public boolean touchable = true;

    public PatternBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Set color of cells that are not selected
     *
     * @param color non fully transparent
     */
    public void setColor(int color) {
        this.normalColor = color;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Any pattern in progress or on display is discarded when the enabled state changes; while
        // disabled, onDraw also draws every dot at 30% alpha.
        resetCells();
    }

    /**
     * Set pattern that must be drawn on the screen
     *
     * @param pattern given pattern (cells) for drawing
     */
    public void setPattern(List<PatternCell> pattern) {
        // The view keeps its own list, so later changes to the given list do not show; cells
        // without a path point are joined center to center by onDraw.
        selectedCells.clear();
        selectedCells.addAll(pattern);
        invalidate();
    }

    /**
     * Set change listener
     *
     * @param patternChangedListener listener that should be called on pattern changing
     */
    public void setPatternChangedListener(PatternChangeListener patternChangedListener) {
        listener = patternChangedListener;
    }

    /**
     * Set color for selected cells
     *
     * @param color non fully transparent
     */
    public void setPatternColor(int color) {
        activeColor = color;
        invalidate();
    }

    /**
     * Allows or disallows drawing a pattern by touch and resets the current pattern
     *
     * @param touchable false to ignore touches
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
        resetCells();
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Defaults in dp are converted to pixels here and may be overridden by XML attributes
        // below.
        dotRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, metrics);
        dotActiveRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, metrics);
        touchSlop = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics);

        TypedArray a = context.obtainStyledAttributes(attrs, LayoutIdHolder.PatternBoardView, defStyleAttr, 0);
        try {
            // The grid size is fixed after construction because cells and selectedCells are sized
            // from it here.
            gridSize = a.getInt(LayoutIdHolder.PatternBoardView_mp_gridSize, 3);
            dotRadius = a.getDimensionPixelSize(LayoutIdHolder.PatternBoardView_mp_dotRadius, dotRadius);
            dotActiveRadius = a.getDimensionPixelSize(LayoutIdHolder.PatternBoardView_mp_dotActiveRadius, dotActiveRadius);
            touchSlop = a.getDimensionPixelSize(LayoutIdHolder.PatternBoardView_mp_dotActiveRadius, touchSlop);
            normalColor = a.getColor(LayoutIdHolder.PatternBoardView_mp_color, Color.BLACK);
            activeColor = a.getColor(LayoutIdHolder.PatternBoardView_mp_patternColor, Color.BLACK);
        } finally {
            a.recycle();
        }
        // The cells are built here and rebuilt in resetCells with the same dimensions.
        cells = new PatternCell[gridSize][gridSize];
        for (int i = 0; i < gridSize; i++) {
            for (int j = 0; j < gridSize; j++) {
                PatternCell cell = new PatternCell(i, j);
                cell.setRadius(dotRadius);
                cells[i][j] = cell;
            }
        }
        // Capacity gridSize squared is the most a pattern can hold, since addToPattern rejects
        // duplicates.
        selectedCells = new ArrayList<>(gridSize * gridSize);
        cellPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(touchSlop);
    }

    /**
     * Resets pattern that should be drawn and recreates all cells
     */
    public void resetCells() {
        // New PatternCell objects replace the old ones, dropping their radius and path point;
        // animators started earlier keep updating the old objects, which are no longer drawn.
        drawingInProgress = false;
        selectedCells.clear();
        for (int i = 0; i < gridSize; i++) {
            for (int j = 0; j < gridSize; j++) {
                PatternCell cell = new PatternCell(i, j);
                cell.setRadius(dotRadius);
                cells[i][j] = cell;
            }
        }
        invalidate();
    }

    /**
     * Return the x coordinate of the center of the specific column
     */
    public final float cellCenterX(int column) {
        // Example: left padding 10 and cellWidth 100 give 10 + 200 + 50 = 260 for column 2.
        return getPaddingLeft() + column * cellWidth + cellWidth / 2;
    }

    /**
     * Return the y coordinate of the center of the specific row
     */
    public final float cellCenterY(int row) {
        // Same layout as cellCenterX, using the top padding and cellHeight.
        return getPaddingTop() + row * cellHeight + cellHeight / 2;
    }

    /**
     * Cancels current pattern
     */
    public final void cancelTouch() {
        resetCells();
    }

    public final void addToPattern(final PatternCell cell) {
        // An already selected cell is ignored, so each cell appears at most once and the listener
        // hears only about real additions.
        if (!selectedCells.contains(cell)) {
            selectedCells.add(cell);
            onCellAdded(cell);
            if (listener != null) {
                // The listener receives selectedCells itself, so later changes to the selection
                // show through that reference.
                listener.onPatternChanged(selectedCells);
            }
        }
    }

    /**
     * Method for ending current pattern (when touch event ends)
     */
    public final void endTouch() {
        // A gesture that never hit a cell gives no completion callback; the selection is kept, so
        // the finished pattern stays drawn without the trailing line.
        if (!selectedCells.isEmpty()) {
            drawingInProgress = false;
            invalidate();
            if (listener != null) {
                listener.onPatternCompleted(selectedCells);
            }
        }
    }

    /**
     * @return column at the given point, -1 means missed
     */
    public final int columnAt(float x) {
        // Example: cellWidth 100 gives a 40 pixel target, and column 0 is hit for x between
        // padding + 30 and padding + 70; touches in the gaps return -1.
        float width = cellWidth * PATH_RADIUS_SCALE;
        float leftOffset = getPaddingLeft() + (cellWidth - width) / 2;
        for (int col = 0; col < gridSize; col++) {
            float cellStart = leftOffset + col * cellWidth;
            if (x >= cellStart && x <= cellStart + width) {
                return col;
            }
        }
        return -1;
    }

    /**
     * Returns null when either axis misses or when the cell at that position is already selected.
     */
    public final PatternCell findCellAt(float x, float y) {
        int row = rowAt(y);
        if (row >= 0) {
            int col = columnAt(x);
            if (col >= 0 && !selectedCells.contains(cells[row][col])) {
                return cells[row][col];
            }
        }
        return null;
    }

    public final PatternCell findSelectableCellAt(float x, float y) {
        PatternCell cell = findCellAt(x, y);
        // A null from findCellAt is not contained in the list, so null passes straight through.
        return selectedCells.contains(cell) ? null : cell;
    }

    /**
     * Example: a distance of 0.3 cell widths gives alpha 0, 0.425 gives 0.5, and anything from
     * 0.55 upward is clamped to 1.
     */
    public final float getPathAlpha(float x, float y) {
        final float dx = lastX - x;
        final float dy = lastY - y;
        final float relativeDist = (float) (Math.sqrt(dx * dx + dy * dy) / cellWidth);
        return Math.min(1f, Math.max(0f, (relativeDist - PATH_THICKNESS_SCALE) * 4f));
    }

    /**
     * @return row at the given point, -1 means missed
     */
    public final int rowAt(float y) {
        float height = cellHeight * PATH_RADIUS_SCALE;
        float topOffset = getPaddingTop() + (cellHeight - height) / 2;
        for (int row = 0; row < gridSize; row++) {
            float cellTop = topOffset + row * cellHeight;
            if (y >= cellTop && y <= cellTop + height) {
                return row;
            }
        }
        return -1;
    }

    /**
     * BigInteger.gcd is never negative and gcd(0, n) is n, so a move of two steps along one row
     * gives 2.
     */
    public final int gcd2(int x, int y) {
        return BigInteger.valueOf(x).gcd(BigInteger.valueOf(y)).intValue();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int row = 0; row < gridSize; row++) {
            float centerY = cellCenterY(row);
            for (int col = 0; col < gridSize; col++) {
                float centerX = cellCenterX(col);
                PatternCell cell = cells[row][col];
                // contains uses position equality, so cells set through setPattern also light up.
                cellPaint.setColor(selectedCells.contains(cell) ? activeColor : normalColor);
                // A disabled board draws every dot at 30% opacity, ignoring each cell's own alpha.
                cellPaint.setAlpha((int)((isEnabled() ? cell.getAlpha() : 0.3f) * 255));
                canvas.drawCircle(centerX, centerY, cell.getRadius() / 2, cellPaint);
            }
        }
        float lastCenterX = 0;
        float lastCenterY = 0;
        for (int i = 0; i < selectedCells.size(); i++) {
            PatternCell cell = selectedCells.get(i);
            float centerX = cellCenterX(cell.getColumn());
            float centerY = cellCenterY(cell.getRow());
            // The first selected cell has no incoming segment; each later cell gets a line from
            // the previous cell's center.
            if (i != 0) {
                path.rewind();
                path.moveTo(lastCenterX, lastCenterY);
                // While animatePathToCell runs, this point travels from the touch position to the
                // cell's center, so the segment grows; at t = 1 it rests on the center.
                PointF point = cell.getPathPoint();
                if (point != null) {
                    path.lineTo(point.x, point.y);
                } else {
                    path.lineTo(centerX, centerY);
                }
                pathPaint.setColor(activeColor);
                // Segments are drawn opaque whatever alpha activeColor carries.
                pathPaint.setAlpha(255);
                canvas.drawPath(path, pathPaint);
            }
            lastCenterX = centerX;
            lastCenterY = centerY;
        }
        // Trailing line from the last selected cell to the finger, present only during a gesture.
        if (drawingInProgress) {
            path.rewind();
            path.moveTo(lastCenterX, lastCenterY);
            path.lineTo(lastX, lastY);
            pathPaint.setColor(activeColor);
            // The line is invisible close to the last cell's center and fades in as the finger
            // moves away.
            pathPaint.setAlpha((int)(255 * getPathAlpha(lastCenterX, lastCenterY)));
            canvas.drawPath(path, pathPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //has unspecified size (zero)
        if (width == 0 && height == 0) {
            // The base class picks a size, which is then made square using the smaller side.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(minSize, minSize);
            return;
        }
        // Example: 1080 by 600 gives 600; 0 by 600 gives 600 because the nonzero side is used.
        int measuredWidth = width == 0 || height == 0 ? Math.max(width, height) : Math.min(width, height);
        // Both dimensions receive the same exact spec, so the view is measured square.
        measuredWidth = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        super.onMeasure(measuredWidth, measuredWidth);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The padded content area is split evenly; a 300 pixel width with 10 padding on each side
        // and gridSize 3 gives 93.33 per cell.
        cellWidth = (float)(w - getPaddingLeft() - getPaddingRight()) / gridSize;
        cellHeight = (float)(h - getPaddingTop() - getPaddingBottom()) / gridSize;
        // A size change discards the current pattern, since stored path points refer to the old
        // layout.
        resetCells();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled or untouchable leaves the event to other handlers.
        if (!isEnabled() || !touchable) {
            return false;
        }
        // The action is compared unmasked, so multi-pointer actions reach the default branch and
        // return false.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_UP:
                endTouch();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTouch(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelTouch();
                return true;
        }
        return false;
    }

    public final void onCellAdded(final PatternCell cell) {
        animateDotActivation(cell);
        animatePathToCell(cell);
    }

    public final void animateDotActivation(final PatternCell cell) {
        // Grows from dotRadius to dotActiveRadius and back: REVERSE with one repeat plays the 60
        // ms animation twice.
        ValueAnimator animator = ValueAnimator.ofFloat(dotRadius, dotActiveRadius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animateDot(cell, animation);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the exact resting size whatever the last animated frame set.
                cell.setRadius(dotRadius);
            }
        });
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(60);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(1);
        animator.start();
    }

    public final void animatePathToCell(final PatternCell cell) {
        // Captured at call time; during moveTouch lastX and lastY still hold the previous event's
        // position.
        final float fromX = lastX;
        final float toX = cellCenterX(cell.getColumn());
        final float fromY = lastY;
        final float toY = cellCenterY(cell.getRow());
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatePath(cell, fromX, toX, fromY, toY, animation);
            }
        });
        animator.setInterpolator(new EaseInInterpolator());
        animator.setDuration(60);
        animator.start();
    }

    private void animateDot(PatternCell cell, ValueAnimator animation) {
        // Each frame stores the animated size and redraws the whole view.
        cell.setRadius((Float)animation.getAnimatedValue());
        invalidate();
    }

    private void animatePath(
            PatternCell cell, float fromX, float toX, float fromY, float toY, ValueAnimator animation
    ) {
        float t = (Float)animation.getAnimatedValue();
        // Linear interpolation; for example, t = 0.5 between x 40 and 260 gives 150.
        cell.setPathPoint((1 - t) * fromX + t * toX, (1 - t) * fromY + t * toY);
        invalidate();
    }

    /**
     * Invoked when pattern starts
     */
    public final void startTouch(MotionEvent event) {
        // Every gesture begins with an empty selection and fresh cells.
        resetCells();
        final float x = event.getX();
        final float y = event.getY();
        final PatternCell cell = selectCellAt(x, y);
        if (cell != null) {
            // Set only when the touch lands on a cell; otherwise moveTouch sets it once the first
            // cell is selected.
            drawingInProgress = true;
            float centerX = cellCenterX(cell.getColumn());
            float centerY = cellCenterY(cell.getRow());
            float halfWidth = cellWidth / 2;
            float halfHeight = cellHeight / 2;
            // Only the area of one cell around the hit is redrawn.
            invalidate((int)(centerX - halfWidth), (int)(centerY - halfHeight), (int)(centerX + halfWidth), (int)(centerY + halfHeight));
            if (listener != null) {
                listener.onPatternStarted();
            }
        }
        lastX = x;
        lastY = y;
    }

    /**
     * Selects the cell at the given point together with the cells lying between it and the last selected cell
     */
    public final PatternCell selectCellAt(float x, float y) {
        PatternCell cell = findSelectableCellAt(x, y);
        if (cell != null) {
            if (!selectedCells.isEmpty()) {
                final PatternCell lastCell = selectedCells.get(selectedCells.size() - 1);
                int rowDelta = cell.getRow() - lastCell.getRow();
                int colDelta = cell.getColumn() - lastCell.getColumn();
                // Example: from (0,0) to (2,2) the delta is (2,2) and the gcd is 2, so the unit
                // step (1,1) adds (1,1) first; from (0,0) to (1,2) the gcd is 1 and nothing lies
                // between.
                int gcd = gcd2(Math.abs(rowDelta), Math.abs(colDelta));
                if (gcd > 0) {
                    int rowUnit = rowDelta / gcd;
                    int colUnit = colDelta / gcd;
                    int row = lastCell.getRow();
                    int col = lastCell.getColumn();
                    // The loop stops before reaching the target, which is added below; cells
                    // already in the pattern are skipped by addToPattern.
                    for (int i = 1; i < gcd; i++) {
                        row += rowUnit;
                        col += colUnit;
                        addToPattern(cells[row][col]);
                    }
                }
            }
            addToPattern(cell);
            // FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the system setting for
            // haptic feedback is off.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        return cell;
    }

    /**
     * Invoked when pattern continues
     */
    public final void moveTouch(MotionEvent event) {
        float x, y;
        boolean invalidate = false;
        tempRect.setEmpty();
        final int historySize = event.getHistorySize();
        // Historical samples are processed before the current position, so a fast swipe does not
        // skip cells between events.
        for (int u = 0; u < historySize + 1; u++) {
            x = u < historySize ? event.getHistoricalX(u) : event.getX();
            y = u < historySize ? event.getHistoricalY(u) : event.getY();
            PatternCell cell = selectCellAt(x, y);
            // A selection size of one means this sample picked the gesture's first cell, so the
            // pattern starts here instead of in startTouch.
            if (cell != null && selectedCells.size() == 1) {
                drawingInProgress = true;
                if (listener != null) {
                    listener.onPatternStarted();
                }
            }
            // need to know if we moved
            float dx = Math.abs(x - lastX);
            float dy = Math.abs(y - lastY);
            // lastX and lastY change only after the loop, so every sample is compared with the
            // previous event's position.
            if (dx > 0 || dy > 0) {
                invalidate = true;
            }
            // tempRect contains rectangles of changing path
            if (drawingInProgress) {
                // Safe to index because drawingInProgress is only true once a cell is selected.
                PatternCell lastCell = selectedCells.get(selectedCells.size() - 1);
                // bounds of the path from the last cell to the touch point
                float lastCellX = cellCenterX(lastCell.getColumn());
                float lastCellY = cellCenterY(lastCell.getRow());
                // Padding by touchSlop covers the stroke width on each side of the line.
                float left = Math.min(lastCellX, x) - touchSlop;
                float right = Math.max(lastCellX, x) + touchSlop;
                float top = Math.min(lastCellY, y) - touchSlop;
                float bottom = Math.max(lastCellY, y) + touchSlop;
                // extend the bounds to the newly selected cell
                if (cell != null) {
                    final float centerX = cellCenterX(cell.getColumn());
                    final float centerY = cellCenterY(cell.getRow());
                    final float halfWidth = cellWidth / 2;
                    final float halfHeight = cellHeight / 2;
                    left = Math.min(centerX - halfWidth, left);
                    right = Math.max(centerX + halfWidth, right);
                    top = Math.min(centerY - halfHeight, top);
                    bottom = Math.max(centerY + halfHeight, bottom);
                }
                // Rectangles from all samples of this event are merged into one area.
                tempRect.union((int)left, (int)top, (int)right, (int)bottom);
            }
        }
        // Updated only after all samples, which is why animatePathToCell and the movement test
        // above see the previous event.
        lastX = event.getX();
        lastY = event.getY();
        // redraw particular rectangle
        if (invalidate) {
            // Invalidating the union of the previous and current areas erases the old trailing
            // line and draws the new one; the current area is then kept for the next move.
            dirtyRect.union(tempRect);
            invalidate(dirtyRect);
            dirtyRect.set(tempRect);
        }
    }

    /**
     * Interface for listeners that are notified of pattern changes.
     */
    public interface PatternChangeListener {

        /**
         * On current pattern completed.
         */
        void onPatternCompleted(List<PatternCell> pattern);

        /**
         * On pattern changed.
         */
        void onPatternChanged(List<PatternCell> list);

        /**
         * On pattern started.
         */
        void onPatternStarted();

    }

    /**
     * Matrix cell for grid of pattern board
     */
    public static class PatternCell {

        public final int column;
        public final int row;
        /**
         * Read by onDraw as the dot's opacity while enabled; it starts fully opaque.
         */
        public float alpha = 1f;
        /**
         * Set from dotRadius when created, then driven by the activation pulse.
         */
        public float radius;
        /**
         * Null until animatePathToCell runs for this cell; onDraw then ends the incoming segment
         * here instead of at the center.
         */
        public PointF pathPoint;

        /**
         * Arguments come as row then column, the reverse of the field order.
         */
        public PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @FloatRange(from = 0, to = 1)
        public float getAlpha() {
            return alpha;
        }

        public int getColumn() {
            return column;
        }

        public int getIndex() {
            return row * 3 + column;
        }

        public PointF getPathPoint() {
            return pathPoint;
        }

        public int getRow() {
            return row;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PatternCell)) {
                return false;
            }
            PatternCell cell = (PatternCell)o;
            // Only position counts, so any two cells at the same row and column match in
            // selectedCells.contains.
            return column == cell.column && row == cell.row;
        }

        public float getRadius() {
            return radius;
        }

        public void setPathPoint(float x, float y) {
            // One PointF per cell is reused, so animation frames allocate only on the first
            // update.
            if (pathPoint == null) {
                pathPoint = new PointF();
            }
            pathPoint.set(x, y);
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

    }

}
