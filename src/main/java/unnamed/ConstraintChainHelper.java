/*
 * Turns chains of widgets into equations and inequalities for a LinearSolver, one orientation at a
 * time. applyChain selects the horizontal or vertical chain array and an anchor offset of 0 or 2,
 * so that mListAnchors[offset] and mListAnchors[offset + 1] are each widget's begin and end
 * anchors in that orientation. For each chain it tries ConstraintChainHelper2.applyChainSpread
 * when optimizeFor(4) passes, and calls applyChainElement otherwise or when that returns false.
 * applyChainElement adds constraints in phases: linking neighbours, bounding the end, relating
 * weighted widgets, then placing the chain by its style.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintChainHelper {
    public static void applyChain(ConstraintWidgetContainer container, LinearSolver solver, int orientation) {
        int index = 0;
        WidgetChain[] chains;
        int chainCount;
        int offset;
        // Any orientation other than 0 is treated as vertical, using anchors 2 and 3.
        if (orientation == 0) {
            chainCount = container.mHorizontalChainsSize;
            chains = container.mHorizontalChainsArray;
            offset = 0;
        } else {
            offset = 2;
            chainCount = container.mVerticalChainsSize;
            chains = container.mVerticalChainsArray;
        }
        // Only the first chainCount slots of the array are read.
        for (; index < chainCount; index++) {
            WidgetChain chain = chains[index];
            // build runs before either path below reads the chain's fields.
            chain.build();
            if (container.optimizeFor(4)) {
                // Fall back to the solver equations when the chain could not be resolved directly
                if (!ConstraintChainHelper2.applyChainSpread(container, solver, orientation, offset, chain)) {
                    applyChainElement(container, solver, orientation, offset, chain);
                }
            } else {
                applyChainElement(container, solver, orientation, offset, chain);
            }
        }
    }

    /**
     * The widget walk starts at chain.chainHead, style and bias come from chain.headWidget, and
     * chain.currentWidget serves as the last visible widget in every later phase.
     */
    public static void applyChainElement(ConstraintWidgetContainer container, LinearSolver solver, int orientation, int offset, WidgetChain chain) {
        ConstraintWidget first = chain.chainHead;
        ConstraintWidget last = chain.lastWidget;
        ConstraintWidget firstVisible = chain.firstVisible;
        ConstraintWidget lastVisible = chain.currentWidget;
        ConstraintWidget head = chain.headWidget;
        float totalWeight = chain.totalWeight;
        // Wrap content is judged from the container's behaviour, not each widget's; it changes
        // link strengths and adds bounds against the container's anchors.
        boolean isWrapContent = container.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        boolean isPacked;
        boolean isSpread;
        boolean isSpreadInside;
        // Styles 0, 1 and 2 select spread, spread inside and packed; any other value clears all
        // three flags, after which only the single-visible-widget centering among the style phases
        // can run.
        if (orientation == 0) {
            int style = head.mHorizontalChainStyle;
            isSpread = style == 0;
            isSpreadInside = style == 1;
            isPacked = style == 2;
        } else {
            int style = head.mVerticalChainStyle;
            isSpread = style == 0;
            isSpreadInside = style == 1;
            isPacked = style == 2;
        }

        // Connect every widget of the chain to its predecessor
        ConstraintWidget widget = first;
        boolean done = false;
        // The walk moves to the owner of the current end anchor's target only when that owner's
        // begin anchor points back at the current widget, so a one-way link ends the walk.
        while (!done) {
            ConstraintWidget next = null;
            ConstraintAnchor begin = widget.mListAnchors[offset];
            // Base strength is 4, or 1 under wrap content or packed; a packed widget past the
            // first and the first visible rises to 6, and spread under wrap content returns to 4,
            // so the third widget of a packed chain gets 6.
            int strength = !isWrapContent && !isPacked ? 4 : 1;
            int margin = begin.getMargin();
            ConstraintAnchor beginTarget = begin.mTarget;
            // Widgets after the first add their target's margin, so a begin margin of 8 with a
            // target margin of 4 gives 12, while the first widget keeps 8.
            if (beginTarget != null && widget != first) {
                margin += beginTarget.getMargin();
            }
            if (isPacked && widget != first && widget != firstVisible) {
                strength = 6;
            } else if (isSpread && isWrapContent) {
                strength = 4;
            }
            if (begin.mTarget != null) {
                // The begin anchor is kept at least margin past its target, at strength 5 for the
                // first visible widget and 6 for others, and is also pulled toward exactly that
                // distance at the strength computed above.
                if (widget == firstVisible) {
                    solver.addGreaterThanWithMargin(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, 5);
                } else {
                    solver.addGreaterThanWithMargin(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, 6);
                }
                solver.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, strength);
            }
            if (isWrapContent) {
                // Under wrap content a visible match-constraint widget keeps its end at or after
                // its begin, and every widget starts no earlier than the container's begin anchor.
                if (widget.getVisibility() != 8 && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintAnchor[] anchors = widget.mListAnchors;
                    solver.addGreaterThanWithMargin(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 5);
                }
                solver.addGreaterThanWithMargin(widget.mListAnchors[offset].mSolverVariable, container.mListAnchors[offset].mSolverVariable, 0, 6);
            }
            ConstraintAnchor nextTarget = widget.mListAnchors[offset + 1].mTarget;
            if (nextTarget != null) {
                ConstraintWidget owner = nextTarget.mOwner;
                ConstraintAnchor[] ownerAnchors = owner.mListAnchors;
                if (ownerAnchors[offset].mTarget != null && ownerAnchors[offset].mTarget.mOwner == widget) {
                    next = owner;
                }
            }
            if (next != null) {
                widget = next;
            } else {
                done = true;
            }
        }

        // The last visible widget's end stays at least its margin before the target of the last
        // widget's end anchor.
        if (lastVisible != null) {
            ConstraintAnchor[] lastAnchors = last.mListAnchors;
            int endIndex = offset + 1;
            if (lastAnchors[endIndex].mTarget != null) {
                ConstraintAnchor end = lastVisible.mListAnchors[endIndex];
                solver.addLowerThanWithMargin(end.mSolverVariable, lastAnchors[endIndex].mTarget.mSolverVariable, -end.getMargin(), 5);
            }
        }
        // Under wrap content the container's end stays at least the last widget's end margin
        // beyond that widget's end, so the container encloses the chain.
        if (isWrapContent) {
            ConstraintAnchor[] containerAnchors = container.mListAnchors;
            int endIndex = offset + 1;
            SolverVariable containerEnd = containerAnchors[endIndex].mSolverVariable;
            ConstraintAnchor[] lastAnchors = last.mListAnchors;
            solver.addGreaterThanWithMargin(containerEnd, lastAnchors[endIndex].mSolverVariable, lastAnchors[endIndex].getMargin(), 6);
        }

        // Distribute the space between widgets that match constraints by their weights
        ArrayList<ConstraintWidget> matchWidgets = chain.matchWidgets;
        if (matchWidgets != null) {
            int size = matchWidgets.size();
            // With fewer than two match widgets there is no pair to relate, so no ratio rows are
            // added.
            if (size > 1) {
                // When negative weights occur and hasBothMatches is false, each negative weight is
                // later replaced by 1 and the divisor is matchCount instead of totalWeight.
                float totalWeights = chain.hasNegativeMatch && !chain.hasBothMatches ? chain.matchCount : totalWeight;
                ConstraintWidget previous = null;
                float previousWeight = 0.0F;
                for (int index = 0; index < size; index++) {
                    ConstraintWidget match = matchWidgets.get(index);
                    float weight = match.mWeight[orientation];
                    if (weight < 0.0F) {
                        // When hasBothMatches is set, a negative-weight widget is held at zero
                        // size at strength 4 and left out of the ratio links.
                        if (chain.hasBothMatches) {
                            ConstraintAnchor[] anchors = match.mListAnchors;
                            solver.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 4);
                            continue;
                        }
                        weight = 1.0F;
                    }
                    // A zero-weight widget is held at zero size at strength 6 and does not become
                    // the previous link, so the weighted widgets on either side are related to
                    // each other directly.
                    if (weight == 0.0F) {
                        ConstraintAnchor[] anchors = match.mListAnchors;
                        solver.addEquality(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 6);
                    } else {
                        // Each weighted widget after the first is linked to the nearest earlier
                        // weighted widget by a row built from both weights and the divisor.
                        if (previous != null) {
                            ConstraintAnchor[] previousAnchors = previous.mListAnchors;
                            SolverVariable previousBegin = previousAnchors[offset].mSolverVariable;
                            int endIndex = offset + 1;
                            SolverVariable previousEnd = previousAnchors[endIndex].mSolverVariable;
                            ConstraintAnchor[] matchAnchors = match.mListAnchors;
                            SolverVariable matchBegin = matchAnchors[offset].mSolverVariable;
                            SolverVariable matchEnd = matchAnchors[endIndex].mSolverVariable;
                            CountingBase row = solver.createRow();
                            row.createRowDimensionRatio(previousWeight, totalWeights, weight, previousBegin, previousEnd, matchBegin, matchEnd);
                            solver.addConstraint(row);
                        }
                        previousWeight = weight;
                        previous = match;
                    }
                }
            }
        }

        // A single visible widget or a packed chain is centred as one block between the first
        // widget's begin target and the last widget's end target using the head's bias; with one
        // visible widget its own anchors replace the chain ends, and nothing is added unless both
        // targets exist.
        if (firstVisible != null && (firstVisible == lastVisible || isPacked)) {
            ConstraintAnchor[] firstAnchors = first.mListAnchors;
            ConstraintAnchor begin = firstAnchors[offset];
            ConstraintAnchor[] lastAnchors = last.mListAnchors;
            int endIndex = offset + 1;
            ConstraintAnchor end = lastAnchors[endIndex];
            SolverVariable beginTarget;
            if (firstAnchors[offset].mTarget != null) {
                beginTarget = firstAnchors[offset].mTarget.mSolverVariable;
            } else {
                beginTarget = null;
            }
            SolverVariable endTarget;
            if (lastAnchors[endIndex].mTarget != null) {
                endTarget = lastAnchors[endIndex].mTarget.mSolverVariable;
            } else {
                endTarget = null;
            }
            if (firstVisible == lastVisible) {
                ConstraintAnchor[] visibleAnchors = firstVisible.mListAnchors;
                begin = visibleAnchors[offset];
                end = visibleAnchors[endIndex];
            }
            if (beginTarget != null && endTarget != null) {
                float bias = orientation == 0 ? head.mHorizontalBiasPercent : head.mVerticalBiasPercent;
                int beginMargin = begin.getMargin();
                int endMargin = end.getMargin();
                solver.addCentering(begin.mSolverVariable, beginTarget, beginMargin, bias, endTarget, end.mSolverVariable, endMargin, 5);
            }
        } else if (isSpread && firstVisible != null) {
            // Spread places each visible widget at 0.5 between the previous visible widget's end,
            // or the first widget's begin target, and the next visible widget's begin, or the last
            // widget's end target.
            int matchCount = chain.matchCount;
            // When every visible widget is a match widget, for example 3 of 3, the centering uses
            // strength 6 instead of 4.
            boolean applyFixedEquality = matchCount > 0 && chain.visibleCount == matchCount;
            ConstraintWidget current = firstVisible;
            ConstraintWidget previousVisible = current;
            ConstraintWidget next;
            for (; current != null; current = next) {
                // Skip widgets that are gone
                for (next = current.mNextChainWidget[orientation]; next != null && next.getVisibility() == 8; next = next.mNextChainWidget[orientation]) {}
                if (next != null || current == lastVisible) {
                    ConstraintAnchor beginAnchor = current.mListAnchors[offset];
                    SolverVariable begin = beginAnchor.mSolverVariable;
                    ConstraintAnchor beginTargetAnchor = beginAnchor.mTarget;
                    SolverVariable beginTarget;
                    if (beginTargetAnchor != null) {
                        beginTarget = beginTargetAnchor.mSolverVariable;
                    } else {
                        beginTarget = null;
                    }
                    // After the first visible widget the begin target becomes the previous visible
                    // widget's end, so gone widgets in between are bridged.
                    if (previousVisible != current) {
                        beginTarget = previousVisible.mListAnchors[offset + 1].mSolverVariable;
                    } else if (current == firstVisible && previousVisible == current) {
                        ConstraintAnchor[] firstAnchors = first.mListAnchors;
                        if (firstAnchors[offset].mTarget != null) {
                            beginTarget = firstAnchors[offset].mTarget.mSolverVariable;
                        } else {
                            beginTarget = null;
                        }
                    }
                    int beginMargin = beginAnchor.getMargin();
                    ConstraintAnchor[] currentAnchors = current.mListAnchors;
                    int endIndex = offset + 1;
                    int endMargin = currentAnchors[endIndex].getMargin();
                    ConstraintAnchor nextAnchor;
                    SolverVariable end;
                    SolverVariable endTarget;
                    if (next != null) {
                        nextAnchor = next.mListAnchors[offset];
                        endTarget = nextAnchor.mSolverVariable;
                        end = current.mListAnchors[endIndex].mSolverVariable;
                    } else {
                        nextAnchor = last.mListAnchors[endIndex].mTarget;
                        if (nextAnchor != null) {
                            endTarget = nextAnchor.mSolverVariable;
                        } else {
                            endTarget = null;
                        }
                        end = current.mListAnchors[endIndex].mSolverVariable;
                    }
                    // End margin sums the current widget's end margin and the margin of the anchor
                    // it faces, and begin margin adds the previous visible widget's end margin.
                    if (nextAnchor != null) {
                        endMargin += nextAnchor.getMargin();
                    }
                    if (previousVisible != null) {
                        beginMargin += previousVisible.mListAnchors[endIndex].getMargin();
                    }
                    if (begin != null && beginTarget != null && endTarget != null && end != null) {
                        if (current == firstVisible) {
                            // Because previousVisible starts as the first visible widget itself,
                            // that widget's begin margin picked up its own end margin above and is
                            // reset here; the last visible widget likewise uses only its own end
                            // margin.
                            beginMargin = firstVisible.mListAnchors[offset].getMargin();
                        }
                        solver.addCentering(begin, beginTarget, beginMargin, 0.5F, endTarget, end, current == lastVisible ? lastVisible.mListAnchors[endIndex].getMargin() : endMargin, applyFixedEquality ? 6 : 4);
                    }
                }
                // Widgets with visibility 8 never become previousVisible, so the next visible
                // widget links back across them.
                if (current.getVisibility() != 8) {
                    previousVisible = current;
                }
            }
        } else if (isSpreadInside && firstVisible != null) {
            // Spread inside centres only the widgets strictly between the first and last visible
            // ones; those two are pinned to the chain ends after the loop.
            int matchCount = chain.matchCount;
            boolean applyFixedEquality = matchCount > 0 && chain.visibleCount == matchCount;
            ConstraintWidget current = firstVisible;
            ConstraintWidget previousVisible = current;
            ConstraintWidget next;
            for (; current != null; current = next) {
                // Skip widgets that are gone
                for (next = current.mNextChainWidget[orientation]; next != null && next.getVisibility() == 8; next = next.mNextChainWidget[orientation]) {}
                if (current != firstVisible && current != lastVisible && next != null) {
                    // A neighbour that is the last visible widget is treated as absent, so the
                    // current widget's own end target is used, and the null next also ends the
                    // loop because the last visible widget is handled afterwards.
                    if (next == lastVisible) {
                        next = null;
                    }
                    ConstraintAnchor beginAnchor = current.mListAnchors[offset];
                    SolverVariable begin = beginAnchor.mSolverVariable;
                    SolverVariable beginTarget = null;
                    if (beginAnchor.mTarget != null) {
                        beginTarget = beginAnchor.mTarget.mSolverVariable;
                    }
                    ConstraintAnchor[] previousAnchors = previousVisible.mListAnchors;
                    int endIndex = offset + 1;
                    // The begin target always ends up as the previous visible widget's end,
                    // whatever the anchor's own target is.
                    beginTarget = previousAnchors[endIndex].mSolverVariable;
                    int beginMargin = beginAnchor.getMargin();
                    int endMargin = current.mListAnchors[endIndex].getMargin();
                    ConstraintAnchor nextAnchor;
                    SolverVariable endTarget;
                    SolverVariable end;
                    if (next != null) {
                        nextAnchor = next.mListAnchors[offset];
                        endTarget = nextAnchor.mSolverVariable;
                        ConstraintAnchor nextTarget = nextAnchor.mTarget;
                        if (nextTarget != null) {
                            end = nextTarget.mSolverVariable;
                        } else {
                            end = null;
                        }
                    } else {
                        ConstraintAnchor[] currentAnchors = current.mListAnchors;
                        nextAnchor = currentAnchors[endIndex].mTarget;
                        endTarget = nextAnchor != null ? nextAnchor.mSolverVariable : null;
                        end = currentAnchors[endIndex].mSolverVariable;
                    }
                    if (nextAnchor != null) {
                        endMargin += nextAnchor.getMargin();
                    }
                    // As in the spread case, the begin margin includes the previous visible
                    // widget's end margin.
                    int totalBeginMargin = previousVisible.mListAnchors[endIndex].getMargin() + beginMargin;
                    int strength = applyFixedEquality ? 6 : 4;
                    if (begin != null && beginTarget != null && endTarget != null && end != null) {
                        solver.addCentering(begin, beginTarget, totalBeginMargin, 0.5F, endTarget, end, endMargin, strength);
                    }
                }
                // Reassigning current here does not change the iteration, which already holds
                // next; it only keeps a widget with visibility 8 from becoming previousVisible.
                if (current.getVisibility() == 8) {
                    current = previousVisible;
                }
                previousVisible = current;
            }
            ConstraintAnchor begin = firstVisible.mListAnchors[offset];
            ConstraintAnchor firstTarget = first.mListAnchors[offset].mTarget;
            ConstraintAnchor[] lastVisibleAnchors = lastVisible.mListAnchors;
            int endIndex = offset + 1;
            ConstraintAnchor end = lastVisibleAnchors[endIndex];
            ConstraintAnchor lastTarget = last.mListAnchors[endIndex].mTarget;
            // With several visible widgets the outer ones are fixed to the chain ends at strength
            // 5, while a single visible widget is instead centred at 0.5 when both end targets
            // exist.
            if (firstTarget != null) {
                if (firstVisible != lastVisible) {
                    solver.addEquality(begin.mSolverVariable, firstTarget.mSolverVariable, begin.getMargin(), 5);
                } else if (lastTarget != null) {
                    solver.addCentering(begin.mSolverVariable, firstTarget.mSolverVariable, begin.getMargin(), 0.5F, end.mSolverVariable, lastTarget.mSolverVariable, end.getMargin(), 5);
                }
            }
            // The end margin is negated because the last visible widget's end lies before its
            // target.
            if (lastTarget != null && firstVisible != lastVisible) {
                solver.addEquality(end.mSolverVariable, lastTarget.mSolverVariable, -end.getMargin(), 5);
            }
        }

        // For both spread styles the whole visible span is also centred between the first visible
        // widget's begin target and an end target that comes from the last widget whenever it
        // differs from the last visible one.
        if ((isSpread || isSpreadInside) && firstVisible != null) {
            ConstraintAnchor[] firstVisibleAnchors = firstVisible.mListAnchors;
            ConstraintAnchor begin = firstVisibleAnchors[offset];
            ConstraintAnchor[] lastVisibleAnchors = lastVisible.mListAnchors;
            int endIndex = offset + 1;
            ConstraintAnchor end = lastVisibleAnchors[endIndex];
            ConstraintAnchor beginTargetAnchor = begin.mTarget;
            SolverVariable beginTarget;
            if (beginTargetAnchor != null) {
                beginTarget = beginTargetAnchor.mSolverVariable;
            } else {
                beginTarget = null;
            }
            ConstraintAnchor endTargetAnchor = end.mTarget;
            SolverVariable endTarget;
            if (endTargetAnchor != null) {
                endTarget = endTargetAnchor.mSolverVariable;
            } else {
                endTarget = null;
            }
            if (last != lastVisible) {
                ConstraintAnchor lastTarget = last.mListAnchors[endIndex].mTarget;
                endTarget = lastTarget != null ? lastTarget.mSolverVariable : null;
            }
            if (firstVisible == lastVisible) {
                begin = firstVisibleAnchors[offset];
                end = firstVisibleAnchors[endIndex];
            }
            if (beginTarget != null && endTarget != null) {
                int beginMargin = begin.getMargin();
                int endMargin = lastVisible.mListAnchors[endIndex].getMargin();
                solver.addCentering(begin.mSolverVariable, beginTarget, beginMargin, 0.5F, endTarget, end.mSolverVariable, endMargin, 5);
            }
        }
    }
}
