/*
 * Static helpers that turn a ConstraintWidget's size and chain settings into LinearSolver terms
 * and positions without running the general solve. applyDimensionConstraints links each axis's two
 * anchor variables by the widget's size or its run. It uses isSimpleMatchConstraint to decide when
 * a match-constraint dimension can be handled that way. applyChainSpread writes final positions
 * for every member of a chain whose two ends are already resolved, and returns false when it
 * cannot. applyMatchParent pins MATCH_PARENT edges to constant values. connectChainAnchors points
 * a widget's start variable at its parent's left variable, and its end variable at the start plus
 * the cached size.
 */
package unnamed;

public class ConstraintChainHelper2 {
    public static boolean[] flags = new boolean[3];

    /**
     * Handles the horizontal axis first, then the vertical one. An axis is skipped entirely when
     * either of its two anchor variables is in state 4. The int parameter flags shadows the static
     * array of the same name. Every solver variable is fetched only after resetAnchors has run.
     */
    public static void applyDimensionConstraints(int flags, ConstraintWidget widget) {

        widget.resetAnchors();

        SolverVariable left = widget.left.getSolverVariable();
        SolverVariable top = widget.top.getSolverVariable();
        SolverVariable right = widget.right.getSolverVariable();
        SolverVariable bottom = widget.bottom.getSolverVariable();

        // The bit with value 8 selects dimension, ratio and target links on the widget's run
        // instead of plain offsets. For example, flags 12 sets it and flags 4 does not.
        boolean optimizeFor = (flags & 8) == 8;
        // True only for a MATCH_CONSTRAINT width with no ratio, default match mode and zero min
        // and max.
        boolean horizontalMatch = widget.behaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && isSimpleMatchConstraint(widget, 0);

        if (left.state != 4 && right.state != 4) {
            // Entered for any non-FIXED width unless it is a simple match constraint at visibility
            // 8. Inside, only simple match widths add terms, so a WRAP_CONTENT width, or a match
            // width with min, max or ratio, gets nothing here. FIXED widths, and simple match
            // widths at visibility 8, go to the else branch.
            if (widget.behaviors[0] != ConstraintWidget.DimensionBehaviour.FIXED && (!horizontalMatch || widget.getVisibility() != 8)) {
                if (horizontalMatch) {
                    int distance = widget.getWidth();
                    left.setState(1);
                    right.setState(1);
                    ConstraintAnchor target = widget.left.target;
                    // No target, or only a left target: the term goes on right and points at left.
                    // Without the bit 8 flag, a width of 50 gives an offset of +50.
                    if (target == null && widget.right.target == null) {
                        if (optimizeFor) {
                            right.addDimensionTerm(left, 1, widget.getHorizontalRun());
                        } else {
                            right.addOffsetTerm(left, distance);
                        }
                    } else if (target != null && widget.right.target == null) {
                        if (optimizeFor) {
                            right.addDimensionTerm(left, 1, widget.getHorizontalRun());
                        } else {
                            right.addOffsetTerm(left, distance);
                        }
                    } else if (target == null && widget.right.target != null) {
                        if (optimizeFor) {
                            left.addDimensionTerm(right, -1, widget.getHorizontalRun());
                        } else {
                            left.addOffsetTerm(right, -distance);
                        }
                    } else if (target != null && widget.right.target != null) {
                        if (optimizeFor) {
                            widget.getHorizontalRun().addTarget(left);
                            widget.getHorizontalRun().addTarget(right);
                        }
                        if (widget.dimensionRatio == 0.0f) {
                            left.setState(3);
                            right.setState(3);
                            left.addEquality(right, 0);
                            right.addEquality(left, 0);
                        } else {
                            left.setState(2);
                            right.setState(2);
                            left.addEquality(right, -distance);
                            right.addEquality(left, distance);
                            widget.setHorizontalOffset(distance);
                        }
                    }
                }
            } else {
                // The same four target cases, here always sized by getWidth(). When both sides are
                // targeted, bit 8 links them by ratio terms on the horizontal run rather than by
                // ±width equalities.
                if (widget.left.target == null && widget.right.target == null) {
                    left.setState(1);
                    right.setState(1);
                    if (optimizeFor) {
                        right.addDimensionTerm(left, 1, widget.getHorizontalRun());
                    } else {
                        right.addOffsetTerm(left, widget.getWidth());
                    }
                } else if (widget.left.target != null && widget.right.target == null) {
                    left.setState(1);
                    right.setState(1);
                    if (optimizeFor) {
                        right.addDimensionTerm(left, 1, widget.getHorizontalRun());
                    } else {
                        right.addOffsetTerm(left, widget.getWidth());
                    }
                } else if (widget.left.target == null && widget.right.target != null) {
                    left.setState(1);
                    right.setState(1);
                    left.addOffsetTerm(right, -widget.getWidth());
                    if (optimizeFor) {
                        left.addDimensionTerm(right, -1, widget.getHorizontalRun());
                    } else {
                        left.addOffsetTerm(right, -widget.getWidth());
                    }
                } else if (widget.left.target != null && widget.right.target != null) {
                    left.setState(2);
                    right.setState(2);
                    if (optimizeFor) {
                        widget.getHorizontalRun().addTarget(left);
                        widget.getHorizontalRun().addTarget(right);
                        left.addRatioTerm(right, -1, widget.getHorizontalRun());
                        right.addRatioTerm(left, 1, widget.getHorizontalRun());
                    } else {
                        left.addEquality(right, -widget.getWidth());
                        right.addEquality(left, widget.getWidth());
                    }
                }
            }
        }

        // Same test as for the width, applied to the height with index 1.
        boolean verticalMatch = widget.behaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && isSimpleMatchConstraint(widget, 1);

        // Mirrors the horizontal block with top/bottom and getHeight(). In most cases it also
        // gives the baseline variable a term from top whenever baselineDistance is positive.
        if (top.state != 4 && bottom.state != 4) {
            if (widget.behaviors[1] != ConstraintWidget.DimensionBehaviour.FIXED && (!verticalMatch || widget.getVisibility() != 8)) {
                if (verticalMatch) {
                    int distance = widget.getHeight();
                    top.setState(1);
                    bottom.setState(1);
                    ConstraintAnchor target = widget.top.target;
                    if (target == null && widget.bottom.target == null) {
                        if (optimizeFor) {
                            bottom.addDimensionTerm(top, 1, widget.getVerticalRun());
                        } else {
                            bottom.addOffsetTerm(top, distance);
                        }
                    } else if (target != null && widget.bottom.target == null) {
                        if (optimizeFor) {
                            bottom.addDimensionTerm(top, 1, widget.getVerticalRun());
                        } else {
                            bottom.addOffsetTerm(top, distance);
                        }
                    } else if (target == null && widget.bottom.target != null) {
                        if (optimizeFor) {
                            top.addDimensionTerm(bottom, -1, widget.getVerticalRun());
                        } else {
                            top.addOffsetTerm(bottom, -distance);
                        }
                    } else if (target != null && widget.bottom.target != null) {
                        if (optimizeFor) {
                            widget.getVerticalRun().addTarget(top);
                            widget.getHorizontalRun().addTarget(bottom);
                        }
                        if (widget.dimensionRatio == 0.0f) {
                            top.setState(3);
                            bottom.setState(3);
                            top.addEquality(bottom, 0);
                            bottom.addEquality(top, 0);
                        } else {
                            top.setState(2);
                            bottom.setState(2);
                            top.addEquality(bottom, -distance);
                            bottom.addEquality(top, distance);
                            widget.setVerticalOffset(distance);
                            // Adds to the baseline variable a weight-1 term on top with
                            // baselineDistance as its offset, e.g. 12 for a distance of 12.
                            if (widget.baselineDistance > 0) {
                                widget.baseline.getSolverVariable().addWeightedTerm(1, top, widget.baselineDistance);
                            }
                        }
                    }
                }
            } else if (widget.top.target == null && widget.bottom.target == null) {
                top.setState(1);
                bottom.setState(1);
                if (optimizeFor) {
                    bottom.addDimensionTerm(top, 1, widget.getVerticalRun());
                } else {
                    bottom.addOffsetTerm(top, widget.getHeight());
                }
                // With neither top nor bottom targeted, a baseline that has its own target is set
                // to state 1, and top gets a term from it offset by -baselineDistance.
                if (widget.baseline.target != null) {
                    widget.baseline.getSolverVariable().setState(1);
                    top.addWeightedTerm(1, widget.baseline.getSolverVariable(), -widget.baselineDistance);
                }
            } else if (widget.top.target != null && widget.bottom.target == null) {
                top.setState(1);
                bottom.setState(1);
                if (optimizeFor) {
                    bottom.addDimensionTerm(top, 1, widget.getVerticalRun());
                } else {
                    bottom.addOffsetTerm(top, widget.getHeight());
                }
                if (widget.baselineDistance > 0) {
                    widget.baseline.getSolverVariable().addWeightedTerm(1, top, widget.baselineDistance);
                }
            } else if (widget.top.target == null && widget.bottom.target != null) {
                top.setState(1);
                bottom.setState(1);
                if (optimizeFor) {
                    top.addDimensionTerm(bottom, -1, widget.getVerticalRun());
                } else {
                    top.addOffsetTerm(bottom, -widget.getHeight());
                }
                if (widget.baselineDistance > 0) {
                    widget.baseline.getSolverVariable().addWeightedTerm(1, top, widget.baselineDistance);
                }
            } else if (widget.top.target != null && widget.bottom.target != null) {
                // Both top and bottom targeted: state 2 in every case, with ratio terms on the
                // vertical run under bit 8 or ±height equalities otherwise.
                top.setState(2);
                bottom.setState(2);
                if (optimizeFor) {
                    top.addRatioTerm(bottom, -1, widget.getVerticalRun());
                    bottom.addRatioTerm(top, 1, widget.getVerticalRun());
                    widget.getVerticalRun().addTarget(top);
                    widget.getHorizontalRun().addTarget(bottom);
                } else {
                    top.addEquality(bottom, -widget.getHeight());
                    bottom.addEquality(top, widget.getHeight());
                }
                if (widget.baselineDistance > 0) {
                    widget.baseline.getSolverVariable().addWeightedTerm(1, top, widget.baselineDistance);
                }
            }
        }
    }

    /**
     * Returns true only after writing positions for the chain's members into system, or when the
     * chain style is none of spread, spreadInside and packed. It returns false in these cases: a
     * visible match-constraint member has a non-default mode, a min or max, or a ratio; visible
     * match and non-match members are mixed; either end is unresolved or has a resolution type
     * other than 1. offset indexes the start anchor, and offset + 1 the end anchor.
     */
    public static boolean applyChainSpread(ConstraintWidgetContainer layout, LinearSolver system,
                                           int orientation, int offset, WidgetChain chain) {

        ConstraintWidget first = chain.chainHead;
        ConstraintWidget last = chain.lastWidget;
        ConstraintWidget firstVisible = chain.firstVisible;
        ConstraintWidget lastVisible = chain.currentWidget;
        ConstraintWidget head = chain.headWidget;
        float totalWeight = chain.totalWeight;
        ConstraintWidget.DimensionBehaviour layoutBehaviour = layout.behaviors[orientation];

        boolean done;
        boolean spread;
        boolean spreadInside;
        boolean packed;

        // Style codes on the head widget: 0 is spread, 1 is spreadInside, 2 is packed.
        if (orientation == 0) {
            spread = (head.horizontalChainStyle == 0);
            spreadInside = (head.horizontalChainStyle == 1);
            packed = (head.horizontalChainStyle == 2);
        } else {
            spread = (head.verticalChainStyle == 0);
            spreadInside = (head.verticalChainStyle == 1);
            packed = (head.verticalChainStyle == 2);
        }

        int start = offset;
        int end = start + 1;
        int count = 0;
        int visibleCount = 0;
        done = false;
        float chainMargin = 0;
        ConstraintWidget widget = first;
        float dimension = 0;
        float margin = 0;
        // Walks forward through end-anchor targets. For visible members, dimension adds sizes plus
        // inner margins and margin adds both margins. Example: widths 40 and 60, every margin 5,
        // gives dimension 40+5+60+5 = 110 and margin 20.
        while (!done) {
            if (widget.getVisibility() != 8) {
                visibleCount++;
                dimension += (orientation == 0 ? widget.getWidth() : widget.getHeight());
                if (widget != firstVisible) {
                    dimension += widget.anchors[start].getMargin();
                }
                if (widget != lastVisible) {
                    dimension += widget.anchors[end].getMargin();
                }
                margin = margin + widget.anchors[start].getMargin() + widget.anchors[end].getMargin();
            }
            ConstraintAnchor companion = widget.anchors[start];

            // count tallies visible MATCH_CONSTRAINT members. Any such member that cannot be split
            // evenly aborts the whole method with false.
            if (widget.getVisibility() != 8
                    && widget.behaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                count++;
                if (orientation == 0) {
                    if (widget.matchWidthDefault != 0) {
                        return false;
                    } else {
                        if (widget.matchMinWidth != 0 || widget.matchMaxWidth != 0) {
                            return false;
                        }
                    }
                } else {
                    if (widget.matchHeightDefault != 0) {
                        return false;
                    } else {
                        if (widget.matchMinHeight != 0 || widget.matchMaxHeight != 0) {
                            return false;
                        }
                    }
                }
                if (widget.dimensionRatio != 0.0f) {
                    return false;
                }
            }

            ConstraintWidget next = null;
            if (widget.anchors[end].target != null) {
                next = widget.anchors[end].target.owner;
                // A neighbour counts only if its start anchor points back at this widget;
                // otherwise the walk ends here.
                if (next.anchors[start].target == null || next.anchors[start].target.owner != widget) {
                    next = null;
                }
            }

            if (next == null) {
                done = true;
            } else {
                widget = next;
            }
        }

        SolverVariable begin = first.anchors[offset].getSolverVariable();
        SolverVariable end1 = last.anchors[end].getSolverVariable();
        if (begin.resolution != null && end1.resolution != null) {
            if (begin.resolution.type == 1
                    && end1.resolution.type == 1) {
                // Goes on only when no visible member is match-constraint or all of them are. A
                // mix falls through to return false.
                if (count <= 0 || count == visibleCount) {
                    chainMargin = 0;
                    // chainMargin is the outer margin pair: the first visible member's start
                    // margin plus the last visible member's end margin.
                    if (packed || spread || spreadInside) {
                        if (firstVisible != null) {
                            chainMargin += firstVisible.anchors[start].getMargin();
                        }
                        if (lastVisible != null) {
                            chainMargin += lastVisible.anchors[end].getMargin();
                        }
                    }
                    float startPoint = begin.resolution.value;
                    float endPoint = end1.resolution.value;
                    // distance is the gap between the resolved ends in either direction. With ends
                    // at 0 and 300 and dimension 110, chainLength is 190.
                    float distance = startPoint < endPoint ? endPoint - startPoint : startPoint - endPoint;
                    float chainLength = distance - dimension;
                    if (count > 0 && count == visibleCount) {
                        // widget is the last member reached by the walk above. If its parent wraps
                        // content on this axis, the method returns false.
                        if (widget.getParent() == null || widget.getParent().behaviors[orientation] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                            // Equals distance minus every visible margin. With distance 300 and
                            // margin 20, padding is 280, so two unweighted members get 140 each.
                            // With totalWeight 3 and weights 1 and 2 they get about 93.3 and
                            // 186.7, and a weight of -1 gets 0.
                            float padding = chainLength + dimension - margin;
                            ConstraintWidget that = first;
                            while (that != null) {
                                EmptyHolder metricsCompanion = LinearSolver.metrics;
                                ConstraintWidget next = that.nextChainMember[orientation];
                                // Follows nextChainMember. A member is positioned when it has a
                                // next member or is the chain's last widget.
                                if (next != null || that == last) {
                                    float splitValue = padding / (float) count;
                                    if (totalWeight > 0) {
                                        if (that.chainWeights[orientation] == -1) {
                                            splitValue = 0;
                                        } else {
                                            splitValue = padding * that.chainWeights[orientation] / totalWeight;
                                        }
                                    }
                                    if (that.getVisibility() == 8) {
                                        splitValue = 0;
                                    }
                                    // Positions are set relative to begin.target. The cursor then
                                    // moves past the member's size and its end margin.
                                    startPoint += that.anchors[start].getMargin();
                                    that.anchors[start].getSolverVariable().setPosition(begin.target, startPoint);
                                    that.anchors[end].getSolverVariable().setPosition(begin.target, startPoint + splitValue);
                                    that.anchors[start].getSolverVariable().addToSolver(system);
                                    that.anchors[end].getSolverVariable().addToSolver(system);
                                    startPoint = startPoint + splitValue + that.anchors[end].getMargin();
                                }
                                that = next;
                            }
                            return true;
                        }
                        return false;
                    }
                    // Negative free space, i.e. members longer than the span, always switches the
                    // chain to packed placement.
                    if (chainLength < 0) {
                        spread = false;
                        spreadInside = false;
                        packed = true;
                    }
                    if (packed) {
                        // Example: chainLength 190 with chainMargin 10 leaves a gap of 180. A bias
                        // of 0.5 starts the block at startPoint + 90, and each member's own start
                        // margin is added as it is placed.
                        float gap = chainLength - chainMargin;
                        float startPos = startPoint + (gap * first.getBias(orientation));
                        widget = first;
                        while (true) {
                            ConstraintWidget that = widget;
                            if (that == null) {
                                break;
                            }
                            EmptyHolder metricsCompanion = LinearSolver.metrics;
                            ConstraintWidget next = that.nextChainMember[orientation];
                            if (next != null || that == last) {
                                float childSize = orientation == 0 ? that.getWidth() : that.getHeight();

                                startPos += that.anchors[start].getMargin();
                                that.anchors[start].getSolverVariable().setPosition(begin.target, startPos);
                                that.anchors[end].getSolverVariable().setPosition(begin.target, startPos + childSize);
                                that.anchors[start].getSolverVariable().addToSolver(system);
                                that.anchors[end].getSolverVariable().addToSolver(system);
                                startPos = startPos + childSize + that.anchors[end].getMargin();
                            }
                            widget = next;
                        }
                    } else if (spread || spreadInside) {
                        if (spread || spreadInside) {
                            chainLength -= chainMargin;
                        }
                        // After chainMargin is removed, 180 of space with 2 visible members gives
                        // spread gaps of 180/3 = 60. spreadInside gives 180/1 = 180, and it
                        // divides by 2 when there are one or no visible members.
                        float gapSize = chainLength / (float) (visibleCount + 1);
                        if (spreadInside) {
                            gapSize = chainLength / (float) (visibleCount > 1 ? visibleCount - 1 : 2);
                        }
                        float startPos = startPoint;
                        // spread starts after one gap plus the first visible start margin.
                        // spreadInside with more than one visible member starts exactly at that
                        // margin, with no leading gap.
                        if (first.getVisibility() != 8) {
                            startPos += gapSize;
                        }
                        if (spreadInside && visibleCount > 1) {
                            startPos = startPoint + firstVisible.anchors[start].getMargin();
                        }
                        if (spread && firstVisible != null) {
                            startPos += firstVisible.anchors[start].getMargin();
                        }
                        // now run through the chain
                        widget = first;
                        while (true) {
                            ConstraintWidget that = widget;
                            if (that == null) {
                                break;
                            }
                            EmptyHolder metricsCompanion = LinearSolver.metrics;
                            ConstraintWidget next = that.nextChainMember[orientation];
                            if (next != null || that == last) {
                                float childSize = orientation == 0 ? that.getWidth() : that.getHeight();
                                // The first visible member's start margin was already counted in
                                // the starting position, so it is not added again.
                                if (that != firstVisible) {
                                    startPos += that.anchors[start].getMargin();
                                }
                                that.anchors[start].getSolverVariable().setPosition(begin.target, startPos);
                                that.anchors[end].getSolverVariable().setPosition(begin.target, startPos + childSize);
                                that.anchors[start].getSolverVariable().addToSolver(system);
                                that.anchors[end].getSolverVariable().addToSolver(system);
                                startPos += childSize + that.anchors[end].getMargin();
                                // A gap is added only when the next member is visible, so members
                                // at visibility 8 add no extra spacing.
                                if (that.nextChainMember[orientation] != null
                                        && that.nextChainMember[orientation].getVisibility() != 8) {
                                    startPos += gapSize;
                                }
                            }
                            widget = next;
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Runs per axis only when the layout does not wrap content on that axis and the widget is
     * MATCH_PARENT on it. Edges become constants. For example, layout width 400 with margins 16
     * gives left 16 and right 384, and the resolution on that axis is set to 2.
     */
    public static void applyMatchParent(ConstraintWidgetContainer layout, LinearSolver system, ConstraintWidget widget) {
        if (layout.behaviors[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && (widget.behaviors[0]) == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // constrain the width
            int left = widget.left.margin;
            int right = layout.getWidth() - widget.right.margin;
            widget.left.solverVariable = system.createVariableForWidget(widget.left);
            widget.right.solverVariable = system.createVariableForWidget(widget.right);
            system.addConstantValue(widget.left.solverVariable, left);
            system.addConstantValue(widget.right.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.setHorizontalFrame(left, right);
        }
        if (layout.behaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && (widget.behaviors[1]) == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            // constrain the height
            int top = widget.top.margin;
            int bottom = layout.getHeight() - widget.bottom.margin;
            widget.top.solverVariable = system.createVariableForWidget(widget.top);
            widget.bottom.solverVariable = system.createVariableForWidget(widget.bottom);
            system.addConstantValue(widget.top.solverVariable, top);
            system.addConstantValue(widget.bottom.solverVariable, bottom);
            // The baseline is pinned at top + baselineDistance when that distance is positive or
            // the widget is at visibility 8.
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createVariableForWidget(widget.baseline);
                system.addConstantValue(widget.baseline.solverVariable, top + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.setVerticalFrame(top, bottom);
        }
    }

    /**
     * True only for MATCH_CONSTRAINT with no dimensionRatio, match default 0, and zero min and max
     * on the given axis. Any ratio returns false.
     */
    public static boolean isSimpleMatchConstraint(ConstraintWidget widget, int orientation) {
        if (widget.behaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (widget.dimensionRatio != 0) {
                ConstraintWidget.DimensionBehaviour otherBehaviour = widget.behaviors[orientation == 0 ? 1 : 0];
                return false;
            } else if (orientation == 0) {
                return widget.matchWidthDefault == 0 && widget.matchMinWidth == 0 && widget.matchMaxWidth == 0;
            } else {
                return widget.matchHeightDefault == 0 && widget.matchMinHeight == 0 && widget.matchMaxHeight == 0;
            }
        }
        return false;
    }


    /**
     * start is orientation * 2 and end is start + 1. getParent() must not be null, or the first
     * assignment throws.
     */
    public static void connectChainAnchors(ConstraintWidget widget, int orientation, int offset) {

        int start = orientation * 2;
        int end = start + 1;

        // Uses the parent's left variable as the reference for both orientations. Both variables
        // get type 1, and the end's offset is the cached dimension.
        widget.anchors[start].getSolverVariable().target = widget.getParent().left.getSolverVariable();
        widget.anchors[start].getSolverVariable().offset = offset;
        widget.anchors[start].getSolverVariable().type = 1;

        widget.anchors[end].getSolverVariable().target = widget.anchors[start].getSolverVariable();
        widget.anchors[end].getSolverVariable().offset = widget.getCachedDimension(orientation);
        widget.anchors[end].getSolverVariable().type = 1;

    }

}
