/*
 * Positions a widget on one axis of its parent by a single anchor, using a start margin, an end
 * margin or a ratio, whichever was set last. Orientation picks the anchor field and the parent
 * anchors used, and setOrientation rebuilds the anchor list and array to match. addToSolver states
 * the rule to the linear solver, d links anchor nodes to the parent's with pixel offsets, and G0
 * copies the solved position back.
 */
package unnamed;

import java.util.ArrayList;

public class DimensionConstraintWidget extends ConstraintWidget {

    /**
     * All three positioning fields use -1 for unset, and each setter clears the other two;
     * addToSolver and d test start margin, then end margin, then ratio.
     */
    public float dimensionRatio = -1;
    public int startMargin = -1;
    public int endMargin = -1;
    /**
     * Starts as t, the anchor for orientation 0; setOrientation swaps it between t and s.
     */
    public ConstraintAnchor anchor = t;
    public int orientation = 0;
    public boolean inverted = false;

    public DimensionConstraintWidget() {
        new Placeholder2();
        // The list and every slot of A refer to the one anchor, so any lookup through them finds
        // it.
        B.clear();
        B.add(anchor);
        int count = A.length;
        for (int i = 0; i < count; i++) {
        	A[i] = anchor;
        }
    }

    @Override
    public void G0(LinearSolver linearSystem) {
        ConstraintWidget parent = u();
        if (parent == null) {
            return;
        }
        int value = linearSystem.getVariableValue(anchor);
        // Orientation 1 sends the solved value to C0 and the parent's r() to b0; orientation 0
        // sends it to D0 and the parent's D() to y0, and the other pair is zeroed.
        if (orientation == 1) {
            this.C0(value);
            this.D0(0);
            this.b0(u().r());
            this.y0(0);
        } else {
            this.C0(0);
            this.D0(value);
            this.y0(u().D());
            this.b0(0);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Set the start margin in pixels from left or top depending
     *
     * @param margin in pixels
     */
    public void setStartMargin(int margin) {
        // Negative margins are ignored and keep the current rule; 0 or more replaces any ratio or
        // end margin.
        if (margin > -1) {
            dimensionRatio = -1;
            startMargin = margin;
            endMargin = -1;
        }
    }

    /**
     * Set the end margin in pixels from right or bottom depending
     *
     * @param margin in pixels
     */
    public void setEndMargin(int margin) {
        if (margin > -1) {
            dimensionRatio = -1;
            startMargin = -1;
            endMargin = margin;
        }
    }

    /**
     * Set the ratio position, clearing both margins
     *
     * @param ratio position ratio
     */
    public void setDimensionRatio(float ratio) {
        // Any ratio above -1 is accepted, including 0 and values such as -0.5.
        if (ratio > -1) {
            dimensionRatio = ratio;
            startMargin = -1;
            endMargin = -1;
        }
    }

    public void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        B.clear();
        if (this.orientation == 1) {
            this.anchor = s;
        } else {
            this.anchor = t;
        }
        B.add(this.anchor);
        int count = A.length;
        for (int i = 0; i < count; i++) {
        	A[i] = this.anchor;
        }
    }

    @Override
    public void addToSolver(LinearSolver solver) {
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) u();
        if (parent == null) {
            return;
        }
        // Defaults to the parent's LEFT/RIGHT anchors and D.C[0]; orientation 0 swaps in
        // TOP/BOTTOM and D.C[1].
        ConstraintAnchor parentStart = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor parentEnd = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        boolean wrapContent = D != null && D.C[0] == DimensionBehaviour.WRAP_CONTENT;

        if (orientation == 0) {
            parentStart = parent.getAnchor(ConstraintAnchor.Type.TOP);
            parentEnd = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            wrapContent = D != null && D.C[1] == DimensionBehaviour.WRAP_CONTENT;
        }

        if (startMargin != -1) {
            SolverVariable begin = solver.createVariableForWidget(anchor);
            SolverVariable parentBegin = solver.createVariableForWidget(parentStart);
            // Pins the anchor at the parent's start plus startMargin, so a margin of 16 places it
            // 16 after the start.
            solver.addEquality(begin, parentBegin,
                    startMargin, 6);
            // Under WRAP_CONTENT the parent's end must also stay at or after the anchor.
            if (wrapContent) {
                SolverVariable end = solver.createVariableForWidget(parentEnd);
                solver.addGreaterThanWithMargin(end,begin,0,5);
            }
        } else if (endMargin != -1) {
            SolverVariable begin = solver.createVariableForWidget(anchor);
            SolverVariable end = solver.createVariableForWidget(parentEnd);
            // The margin is negated so the anchor sits before the parent's end: endMargin 20 gives
            // anchor = end - 20.
            solver.addEquality(begin, end, -endMargin,
                    6);
            if (wrapContent) {
                SolverVariable beginParent = solver.createVariableForWidget(parentStart);
                // Under WRAP_CONTENT the anchor is bounded on both sides, at or after the parent's
                // start and at or before its end.
                solver.addGreaterThanWithMargin(begin,beginParent,0,5);
                solver.addGreaterThanWithMargin(end,begin,0,5);
            }
        } else if (dimensionRatio != -1) {
            // A ratio row over the anchor and both parent anchors is added, with inverted passed
            // through.
            ArrayRow row = LinearSolver.createRow(solver,
                    solver.createVariableForWidget(anchor),
                    solver.createVariableForWidget(parentStart),
                    solver.createVariableForWidget(parentEnd),
                    dimensionRatio,
                    inverted);
            solver.addRow(row);
        }
    }

    @Override
    public void d(int level) {
        ConstraintWidget parent = u();
        if (parent == null) {
            return;
        }
        // Despite its name, this holds the pixel offset, not a ratio.
        int ratio = 0;
        if (getOrientation() == 1) {
            // In orientation 1, t and v follow the parent's t at offset 0, while the chosen rule
            // places s and u.
            t.f().h(1, parent.t.f(), 0);
            v.f().h(1, parent.t.f(), 0);
            if (startMargin != -1) {
                ratio = startMargin;
                s.f().h(1, parent.s.f(), ratio);
                u.f().h(1, parent.s.f(), ratio);
            } else if (endMargin != -1) {
                ratio = endMargin;
                s.f().h(1, parent.u.f(), -ratio);
                u.f().h(1, parent.u.f(), -ratio);
            } else if (dimensionRatio != -1
                    && parent.s() == DimensionBehaviour.FIXED) {
                // The product is truncated: parent.E of 300 with ratio 0.333 gives 99.9, stored as
                // 99.
                ratio = (int) (parent.E * dimensionRatio);
                s.f().h(1, parent.s.f(), ratio);
                u.f().h(1, parent.s.f(), ratio);
            }
        } else {
            // Orientation 0 mirrors this: s and u follow the parent's s, and the rule places t and
            // v using parent.v, parent.F and B().
            s.f().h(1, parent.s.f(), 0);
            u.f().h(1, parent.s.f(), 0);

            if (startMargin != -1) {
                ratio = startMargin;
                t.f().h(1, parent.t.f(), ratio);
                v.f().h(1, parent.t.f(), ratio);
            } else if (endMargin != -1) {
                ratio = endMargin;
                t.f().h(1, parent.v.f(), -ratio);
                v.f().h(1, parent.v.f(), -ratio);
            } else if (dimensionRatio != -1
                    && parent.B() == DimensionBehaviour.FIXED) {
                ratio = (int) (parent.F * dimensionRatio);
                t.f().h(1, parent.t.f(), ratio);
                v.f().h(1, parent.t.f(), ratio);
            }
        }
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Only this axis's pair returns the anchor; the other axis's pair breaks out and reaches
        // the AssertionError, while center, baseline and NONE return null.
        switch (anchorType) {
            case LEFT:
            case RIGHT: {
                if (orientation == 1) {
                    return anchor;
                }
            }
            break;

            case TOP:
            case BOTTOM: {
                if (orientation == 0) {
                    return anchor;
                }
            }
            break;

            case CENTER_X:
            case CENTER_Y:
            case CENTER:
            case BASELINE:
            case NONE: {
                return null;
            }
        }
        throw new AssertionError(anchorType.name());
    }

    @Override
    public ArrayList<ConstraintAnchor> getAnchors() {
        return B;
    }

    @Override
    public boolean c() {
        return true;
    }
}
