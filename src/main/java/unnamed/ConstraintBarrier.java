/*
 * Groups the widgets in items behind one of its own anchors, s, u, t or v, chosen by barrierType
 * 0, 1, 2 or 3, and uses the same-index anchor on each member. Only members with allowsGoneWidgets
 * set or c() true take part. d() links the members' anchor results to the barrier and records them
 * in referencedWidgets. U() reads those records to pick the smallest or largest g and push it onto
 * the barrier, so d() must run before U(), and S() empties the records. b() instead adds the
 * barrier's relations to a LinearSolver.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintBarrier extends NodeList2 {
    /**
     * Selects the anchors used everywhere below: 0 is s, 1 is u, 2 is t and 3 is v. Any other
     * value makes d() and U() return at once, and makes b() stop after its first loop.
     */
    public int barrierType = 0;
    /**
     * Filled by d() from each member's chosen anchor and read back by U().
     */
    public ArrayList<SolverVariable> referencedWidgets = new ArrayList<>(4);
    /**
     * When false, members whose c() is false are left out of every pass.
     */
    public boolean allowsGoneWidgets = true;

    public boolean isAllowsGoneWidgets() {
        return allowsGoneWidgets;
    }

    public void setAllowsGoneWidgets(boolean allowsGoneWidgets) {
        this.allowsGoneWidgets = allowsGoneWidgets;
    }

    public void setBarrierType(int barrierType) {
        this.barrierType = barrierType;
    }

    @Override
    public void d(int optimizationLevel) {
        ConstraintWidget parent = D;
        // Does nothing without a parent or when the parent's X0(2) is false; a parent that is not
        // a ConstraintWidgetContainer makes the cast throw.
        if (parent == null || !((ConstraintWidgetContainer) parent).X0(2)) {
            return;
        }
        SolverVariable resolution;
        switch (this.barrierType) {
            case 0:
                resolution = this.s.f();
                break;
            case 1:
                resolution = this.u.f();
                break;
            case 2:
                resolution = this.t.f();
                break;
            case 3:
                resolution = this.v.f();
                break;
            default:
                return;
        }
        resolution.p(5);
        // Resets the other pair: types 0 and 1 reset t and v, and types 2 and 3 reset s and u.
        if (this.barrierType == 0 || this.barrierType == 1) {
            this.t.f().l(null, 0.0f);
            this.v.f().l(null, 0.0f);
        } else {
            this.s.f().l(null, 0.0f);
            this.u.f().l(null, 0.0f);
        }
        // Rebuilt from scratch on each pass, so U() sees only the current members.
        this.referencedWidgets.clear();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = items[i];
            if (allowsGoneWidgets || widget.c()) {
                ResolutionDimension resolutionDimension = null;
                switch (this.barrierType) {
                    case 0:
                        resolutionDimension = widget.s.f();
                        break;
                    case 1:
                        resolutionDimension = widget.u.f();
                        break;
                    case 2:
                        resolutionDimension = widget.t.f();
                        break;
                    case 3:
                        resolutionDimension = widget.v.f();
                        break;
                }
                if (resolutionDimension != null) {
                    ((ArrayList) this.referencedWidgets).add(resolutionDimension);
                    resolutionDimension.a(resolution);
                }
            }
        }
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public void S() {
        // Clears the records after the inherited reset, so a later U() cannot reuse entries from
        // an earlier d().
        super.S();
        this.referencedWidgets.clear();
    }

    @Override
    public void U() {
        SolverVariable opVariable;
        float max;
        float f;
        switch (this.barrierType) {
            case 0:
                opVariable = s.f();
                max = Float.MAX_VALUE;
                break;
            case 1:
                opVariable = u.f();
                max = 0.0f;
                break;
            case 2:
                opVariable = t.f();
                max = Float.MAX_VALUE;
                break;
            case 3:
                opVariable = v.f();
                max = 0.0f;
                break;
            default:
                return;
        }
        // Scans the records for the smallest g for types 0 and 2, starting at Float.MAX_VALUE, or
        // for the largest g for types 1 and 3, starting at 0. For type 0 with g values 10, 4 and
        // 7, min ends at 4 and minVariable is that record's f; for type 1 it ends at 10.
        int count = referencedWidgets.size();
        SolverVariable minVariable = null;
        float min = max;
        for (int i = 0; i < count; i++) {
            SolverVariable variable = referencedWidgets.get(i);
            // A single record whose b is not 1 abandons the whole update and leaves the barrier
            // unchanged.
            if (variable.b == 1) {
                switch (this.barrierType) {
                    case 0:
                    case 2:
                        if (variable.g < min) {
                            min = variable.g;
                            f = min;
                            minVariable = variable.f;
                            min = f;
                            break;
                        } else {
                            break;
                        }
                    case 1:
                    case 3:
                        // For types 1 and 3, a g at or below 0 never wins; if no g exceeds 0,
                        // minVariable stays null and min stays 0.
                        if (variable.g > min) {
                            min = variable.g;
                            f = min;
                            minVariable = variable.f;
                            min = f;
                            break;
                        } else {
                            break;
                        }
                }
            } else {
                return;
            }
        }
        LinearSolver.x();
        opVariable.f = minVariable;
        opVariable.g = min;
        opVariable.b();
        // Copies the result onto the other anchor of the same pair: 0 goes to u, 1 to s, 2 to v
        // and 3 to t.
        switch (this.barrierType) {
            case 0:
                u.f().l(minVariable, min);
                return;
            case 1:
                s.f().l(minVariable, min);
                return;
            case 2:
                v.f().l(minVariable, min);
                return;
            case 3:
                t.f().l(minVariable, min);
                return;
            default:
                return;
        }
    }

    @Override
    public void b(LinearSolver system) {
        boolean used;
        // Stores the anchors so that A's index matches barrierType: s at 0, u at 1, t at 2 and v
        // at 3.
        this.A[0] = this.s;
        this.A[2] = this.t;
        this.A[1] = this.u;
        this.A[3] = this.v;
        for (int i = 0; i < this.A.length; i++) {
            this.A[i].i = system.r(this.A[i]);
        }
        if (this.barrierType >= 0 && this.barrierType < 4) {
            ConstraintAnchor anchor = this.A[this.barrierType];
            int i2 = 0;
            // Sets used when any included member reports MATCH_CONSTRAINT, read through s() for
            // types 0 and 1 and through B() for types 2 and 3.
            while (true) {
                if (i2 >= count) {
                    used = false;
                    break;
                }
                ConstraintWidget widget = items[i2];
                if (this.allowsGoneWidgets || widget.c()) {
                    if ((this.barrierType == 0 || this.barrierType == 1) && widget.s() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        used = true;
                        break;
                    }
                    if ((this.barrierType == 2 || this.barrierType == 3) && widget.B() == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        used = true;
                        break;
                    }
                }
                i2++;
            }
            // A WRAP_CONTENT result from u() in the same pairing forces used back to false.
            if (((this.barrierType == 0 || this.barrierType == 1) ? u().s() : u().B()) == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                used = false;
            }
            for (int i3 = 0; i3 < count; i3++) {
                ConstraintWidget widget2 = items[i3];
                if (this.allowsGoneWidgets || widget2.c()) {
                    Subscriber variable = system.r(widget2.A[this.barrierType]);
                    widget2.A[this.barrierType].i = variable;
                    // Types 0 and 2 relate each member through system.j, and types 1 and 3 through
                    // system.h, both passing used.
                    if (this.barrierType == 0 || this.barrierType == 2) {
                        system.j(anchor.i, variable, used);
                    } else {
                        system.h(anchor.i, variable, used);
                    }
                }
            }
            // Each branch calls e on the barrier's own pair with final argument 6. Only when used
            // is false does it also tie an anchor to one of D's anchors, with final argument 5.
            if (this.barrierType == 0) {
                system.e(u.i, s.i, 0, 6);
                if (!used) {
                    system.e(s.i, this.D.u.i, 0, 5);
                }
            } else if (this.barrierType == 1) {
                system.e(s.i, u.i, 0, 6);
                if (!used) {
                    system.e(s.i, this.D.s.i, 0, 5);
                }
            } else if (this.barrierType == 2) {
                system.e(v.i, t.i, 0, 6);
                if (!used) {
                    system.e(t.i, this.D.v.i, 0, 5);
                }
            } else if (this.barrierType == 3) {
                system.e(t.i, v.i, 0, 6);
                if (!used) {
                    system.e(t.i, this.D.t.i, 0, 5);
                }
            }
        }
    }
}
