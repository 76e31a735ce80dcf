/*
 * Walks one orientation of a chain of layout widgets joined by mutually pointing anchors and
 * records summary data for layout. Along the way it fills each widget's nextInChain and
 * nextMatchInChain links for that orientation, counts walked and match-constraint widgets, sums
 * positive weights, and notes the first and last visible and match widgets. build runs the walk at
 * most once per instance.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Walks a chain of widgets and collects its first, last and match constrained members.
 */
public class WidgetChain {

    /**
     * Set from isRtl in the constructor. In orientation 0 it makes firstWidget the last widget
     * walked rather than the head.
     */
    public boolean spread = false;
    public LayoutWidget firstVisible;

    // widgets for which isMatchConstrained holds
    public ArrayList<LayoutWidget> matchWidgets;

    // the total weights in case of match constrained children
    public float totalWeight = 0;

    // number of widgets walked and of match constrained ones among them
    public int visibleCount = 0;
    public int matchCount = 0;
    public LayoutWidget chainHead;
    public LayoutWidget lastVisibleWidget;
    public LayoutWidget firstWidget;
    public LayoutWidget lastWidget;
    public LayoutWidget firstMatch;
    public LayoutWidget lastMatch;
    // whether the match constrained widgets had negative weights, non-negative weights, or both
    public boolean hasNegativeMatch;
    public boolean hasPositiveMatch;
    public boolean hasBothMatches;
    public int orientation;
    public boolean built;

    /**
     * spread is assigned twice and ends up equal to isRtl.
     */
    public WidgetChain(LayoutWidget widget, int orientation, boolean isRtl) {
        totalWeight = 0;
        spread = false;
        chainHead = widget;
        this.orientation = orientation;
        spread = isRtl;
    }

    /**
     * True only for a widget that is not gone, whose behaviour in this orientation is
     * MATCH_CONSTRAINT and whose default is 0 or 3. Default 2 is counted in matchCount by the walk
     * but is excluded here.
     */
    public static boolean isMatchConstrained(LayoutWidget widget, int orientation) {
        // 8 is the gone visibility
        if (widget.getVisibility() == 8) {
            return false;
        }

        if (widget.dimensionBehaviour[orientation] != LayoutWidget.SizeMode.MATCH_CONSTRAINT) {
            return false;
        }

        int dimension = widget.matchConstraintDefault[orientation];

        if (dimension == 0 || dimension == 3) {
            return true;
        }

        return false;
    }

    /**
     * Builds the chain links once.
     */
    public void build() {
        // The counters and weight use +=, so a second walk would double them. The built flag
        // prevents that.
        if (!built) {
            buildChain();
        }
        built = true;
    }

    public final void buildChain() {
        // Each orientation owns a pair of anchors at offset and offset + 1. For example,
        // orientation 1 uses anchors 2 and 3.
        int offset = orientation * 2;
        LayoutWidget current = chainHead;
        LayoutWidget previous = chainHead;

        boolean done = false;
        LayoutWidget next = chainHead;

        // link each widget to the next one in the chain
        while (!done) {
            visibleCount++;
            // Links are cleared before the walk sets them, so links left from an earlier pass do
            // not survive.
            current.nextInChain[orientation] = null;
            current.nextMatchInChain[orientation] = null;
            if (current.getVisibility() != 8) {
                if (firstVisible == null) {
                    firstVisible = current;
                }
                lastVisibleWidget = current;
                if (current.dimensionBehaviour[orientation] == LayoutWidget.SizeMode.MATCH_CONSTRAINT) {
                    int dimension = current.matchConstraintDefault[orientation];
                    // Defaults 0, 2 and 3 all count toward matchCount, but only positive weights
                    // are summed. For example, weights 2, -1 and 0 give a totalWeight of 2.
                    if (dimension == 0 || dimension == 3 || dimension == 2) {
                        matchCount++;
                        float weight = current.weight[orientation];
                        if (weight > 0) {
                            totalWeight += current.weight[orientation];
                        }
                        if (isMatchConstrained(current, orientation)) {
                            // A weight of exactly 0 counts as positive.
                            if (weight < 0) {
                                hasNegativeMatch = true;
                            } else {
                                hasPositiveMatch = true;
                            }

                            if (matchWidgets == null) {
                                matchWidgets = new ArrayList<>();
                            }
                            matchWidgets.add(current);
                        }
                        if (firstMatch == null) {
                            firstMatch = current;
                        }
                        // Chains match-constraint widgets to each other in walk order, skipping
                        // the widgets between them.
                        if (lastMatch != null) {
                            lastMatch.nextMatchInChain[orientation] = current;
                        }
                        lastMatch = current;
                    }
                }
            }
            // On the first pass previous and current are both the head, so no self-link is made.
            if (previous != current) {
                previous.nextInChain[orientation] = current;
            }
            WidgetAnchor targetAnchor = current.anchors[offset + 1].target;
            if (targetAnchor != null) {
                LayoutWidget widgetNext = targetAnchor.owner;
                // The walk follows the next widget only if its opposite anchor points back at the
                // current one. Otherwise the walk stops here.
                if (widgetNext.anchors[offset].target != null && widgetNext.anchors[offset].target.owner == current) {
                    next = widgetNext;
                } else {
                    next = current;
                    done = true;
                }
            } else {
                next = current;
                done = true;
            }
            previous = current;
            current = next;
        }
        lastWidget = current;
        // Only the horizontal orientation with spread set starts the chain from the last widget.
        // Every other case uses the head.
        if (orientation == 0 && spread) {
            firstWidget = current;
        } else {
            firstWidget = chainHead;
        }
        // True only when match widgets of both signs were seen.
        hasBothMatches = hasPositiveMatch && hasNegativeMatch;
    }
}
