/*
 * Stores the nonzero coefficients of one solver row as a linked list threaded through three
 * parallel arrays. Slot i holds a variable id, its coefficient and the index of the next slot,
 * with mHead as the first slot and -1 as the end. Links are kept in ascending id order, and ids
 * map back to variables through mCache.mIndexedVariables. Inserting and removing also adjust each
 * variable's mClientEquationsCount and its client rows. Freed slots are reused before the arrays
 * double. Every traversal stops at -1 or after currentSize links. updateFromRow and
 * updateFromSystem replace a variable by another row's terms, scaled by its coefficient.
 */
package unnamed;

import java.util.Arrays;

/**
 * Sparse row of variable coefficients, kept as a linked list sorted by variable id.
 */
public class LinearSystemRow {
    /**
     * Number of linked entries. Traversals also stop after this many links.
     */
    public int currentSize = 0;
    /**
     * Current array capacity. It starts equal to the arrays' length of 8 and doubles to 16, 32 and
     * so on whenever no free slot is left.
     */
    public int ALLOC = 8;
    /**
     * Cleared by removeVariable when that same variable is removed.
     */
    public SolverVariable pivotCandidate = null;
    /**
     * The three arrays are parallel and indexed by slot. removeVariable marks a freed slot's id
     * with -1, and the next-index array holds the following slot or -1.
     */
    public int[] mArrayIndices = new int[8];
    public int[] mArrayNextIndices = new int[8];
    public float[] mArrayValues = new float[8];
    /**
     * First slot of the list, or -1 when the row is empty.
     */
    public int mHead = -1;
    /**
     * Insertion hint. Until the arrays first fill, it is the highest slot used. After that, it is
     * the slot most recently freed.
     */
    public int mLast = -1;
    /**
     * Set once mLast reaches the array end. From then on, new entries take mLast or a slot found
     * by scanning for id -1 instead of appending. Growing the arrays and clear reset it.
     */
    public boolean mDidFillOnce = false;
    public final ArrayRow mRow;
    public final CacheManager mCache;

    public LinearSystemRow(ArrayRow arrayRow, CacheManager cacheManager) {
        this.mRow = arrayRow;
        this.mCache = cacheManager;
    }

    /**
     * Adds value to the variable's coefficient. A zero value changes nothing. An existing entry is
     * summed and unlinked if the sum is exactly 0. A new variable is linked in id order. Example:
     * the row {x: 2} plus add(x, -2) loses x, and add(y, 3) with y's id above x's links y after x.
     */
    public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        if (value == 0.0F) {
            return;
        }
        int current = this.mHead;
        // Empty list: slot 0 becomes the only entry.
        if (current == -1) {
            this.mHead = 0;
            this.mArrayValues[0] = value;
            this.mArrayIndices[0] = variable.mId;
            this.mArrayNextIndices[0] = -1;
            variable.mClientEquationsCount++;
            variable.appendClient(this.mRow);
            currentSize++;
            if (!mDidFillOnce) {
                ++this.mLast;
                if (this.mLast >= this.mArrayIndices.length) {
                    mDidFillOnce = true;
                    this.mLast = this.mArrayIndices.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        // previous ends as the last entry with a smaller id, which is where a new entry must be
        // linked to keep the id order.
        for (; current != -1 && counter < currentSize; current = this.mArrayNextIndices[current], counter++) {
            int index = this.mArrayIndices[current];
            if (index == variable.mId) {
                this.mArrayValues[current] += value;
                // Only an exact zero unlinks the entry. A tiny nonzero sum stays linked.
                if (this.mArrayValues[current] == 0.0F) {
                    if (current == this.mHead) {
                        this.mHead = this.mArrayNextIndices[current];
                    } else {
                        this.mArrayNextIndices[previous] = this.mArrayNextIndices[current];
                    }
                    if (removeFromDefinition) {
                        variable.removeClient(this.mRow);
                    }
                    // After the first fill, the freed slot becomes the next insertion hint.
                    if (mDidFillOnce) {
                        this.mLast = current;
                    }
                    variable.mClientEquationsCount--;
                    currentSize--;
                }
                return;
            }
            if (this.mArrayIndices[current] < variable.mId) {
                previous = current;
            }
        }
        // Choose a slot. Before the first fill, append after mLast. Afterwards, reuse mLast only
        // if its id is -1.
        int available = this.mLast;
        if (mDidFillOnce) {
            if (this.mArrayIndices[available] != -1) {
                available = this.mArrayIndices.length;
            }
        } else {
            available++;
        }
        // If no slot was found yet and there are fewer entries than slots, scan for a slot marked
        // -1.
        if (available >= this.mArrayIndices.length && currentSize < this.mArrayIndices.length) {
            for (int slot = 0; slot < this.mArrayIndices.length; slot++) {
                if (this.mArrayIndices[slot] == -1) {
                    available = slot;
                    break;
                }
            }
        }
        // No free slot: double the capacity and append at the old length. Example: with 8 full
        // slots, ALLOC becomes 16, the entry goes into slot 8, and mLast is set to 7 and then
        // advanced to 8.
        if (available >= this.mArrayIndices.length) {
            available = this.mArrayIndices.length;
            ALLOC *= 2;
            mDidFillOnce = false;
            this.mLast = available - 1;
            this.mArrayValues = Arrays.copyOf(this.mArrayValues, ALLOC);
            this.mArrayIndices = Arrays.copyOf(this.mArrayIndices, ALLOC);
            this.mArrayNextIndices = Arrays.copyOf(this.mArrayNextIndices, ALLOC);
        }
        this.mArrayIndices[available] = variable.mId;
        this.mArrayValues[available] = value;
        // Link after previous, or at the head when every existing id is larger.
        if (previous != -1) {
            this.mArrayNextIndices[available] = this.mArrayNextIndices[previous];
            this.mArrayNextIndices[previous] = available;
        } else {
            this.mArrayNextIndices[available] = this.mHead;
            this.mHead = available;
        }
        variable.mClientEquationsCount++;
        variable.appendClient(this.mRow);
        currentSize++;
        if (!mDidFillOnce) {
            this.mLast++;
        }
        // Reaching the array end switches later inserts to free-slot reuse.
        if (this.mLast >= this.mArrayIndices.length) {
            mDidFillOnce = true;
            this.mLast = this.mArrayIndices.length - 1;
        }
    }

    /**
     * Picks the variable to solve this row for, preferring any UNRESTRICTED variable. Among those,
     * the smallest signed coefficient wins. Otherwise only negative coefficients count, and again
     * the smallest wins. An equal or larger amount still replaces the pick if the pick is not new
     * and the newcomer is. Coefficients strictly between -0.001 and 0.001 are set to 0 and
     * unhooked from the variable's client rows, but stay linked. Example: UNRESTRICTED a=2 and
     * b=-3 give b; with no UNRESTRICTED, c=-1 and d=-4 give d. Returns null when nothing
     * qualifies.
     */
    public SolverVariable chooseSubject(LinearSystem system) {
        int current = this.mHead;
        SolverVariable restrictedCandidate = null;
        SolverVariable unrestrictedCandidate = null;
        int counter = 0;
        boolean unrestrictedCandidateIsNew = false;
        boolean restrictedCandidateIsNew = false;
        float unrestrictedCandidateAmount = 0.0F;
        float restrictedCandidateAmount = 0.0F;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            float amount = this.mArrayValues[current];
            SolverVariable variable = mCache.mIndexedVariables[this.mArrayIndices[current]];
            // values close to zero are dropped
            if (amount < 0.0F) {
                if (amount > -0.001F) {
                    this.mArrayValues[current] = 0.0F;
                    variable.removeClient(mRow);
                    amount = 0.0F;
                }
            } else if (amount < 0.001F) {
                this.mArrayValues[current] = 0.0F;
                variable.removeClient(mRow);
                amount = 0.0F;
            }
            if (amount != 0.0F) {
                if (variable.mType == SolverVariable.Type.UNRESTRICTED) {
                    if (unrestrictedCandidate == null) {
                        unrestrictedCandidateIsNew = isNew(variable, system);
                    } else {
                        if (!(unrestrictedCandidateAmount > amount)) {
                            if (!unrestrictedCandidateIsNew && isNew(variable, system)) {
                                unrestrictedCandidateAmount = amount;
                                unrestrictedCandidate = variable;
                                unrestrictedCandidateIsNew = true;
                            }
                            continue;
                        }
                        unrestrictedCandidateIsNew = isNew(variable, system);
                    }
                    unrestrictedCandidateAmount = amount;
                    unrestrictedCandidate = variable;
                } else if (unrestrictedCandidate == null && amount < 0.0F) {
                    if (restrictedCandidate == null) {
                        restrictedCandidateIsNew = isNew(variable, system);
                    } else {
                        if (!(restrictedCandidateAmount > amount)) {
                            if (!restrictedCandidateIsNew && isNew(variable, system)) {
                                restrictedCandidateAmount = amount;
                                restrictedCandidate = variable;
                                restrictedCandidateIsNew = true;
                            }
                            continue;
                        }
                        restrictedCandidateIsNew = isNew(variable, system);
                    }
                    restrictedCandidateAmount = amount;
                    restrictedCandidate = variable;
                }
            }
        }
        if (unrestrictedCandidate != null) {
            return unrestrictedCandidate;
        }
        return restrictedCandidate;
    }

    /**
     * Removes this row from the clients of each listed variable and empties the list. Slot
     * contents are left in place, so the next insert starts again at slot 0.
     */
    public final void clear() {
        int current = this.mHead;
        int counter = 0;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            SolverVariable variable = mCache.mIndexedVariables[mArrayIndices[current]];
            if (variable != null) {
                variable.removeClient(mRow);
            }
        }
        this.mHead = -1;
        mLast = -1;
        mDidFillOnce = false;
        currentSize = 0;
    }

    public final boolean contains(SolverVariable variable) {
        int current = this.mHead;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            if (mArrayIndices[current] == variable.mId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Divides each coefficient in place. A zero amount gives infinity or NaN by float division.
     */
    public void divideByAmount(float amount) {
        int current = this.mHead;
        int counter = 0;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            mArrayValues[current] /= amount;
        }
    }

    /**
     * Returns 0 for a variable that is not in the row.
     */
    public final float get(SolverVariable variable) {
        int current = this.mHead;
        int counter = 0;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            if (mArrayIndices[current] == variable.mId) {
                return mArrayValues[current];
            }
        }
        return 0.0F;
    }

    /**
     * Among negative coefficients of SLACK or ERROR variables not flagged in avoid (indexed by
     * variable id) and not equal to exclude, returns the most negative, or null if there is none.
     * Example: slack -1 and error -5 give the error variable.
     */
    public SolverVariable getPivotCandidate(boolean[] avoid, SolverVariable exclude) {
        int current = this.mHead;
        int counter = 0;
        SolverVariable candidate = null;
        float value = 0.0F;
        for (; current != -1 && counter < currentSize; current = this.mArrayNextIndices[current], counter++) {
            if (this.mArrayValues[current] < 0.0F) {
                SolverVariable variable = mCache.mIndexedVariables[this.mArrayIndices[current]];
                if ((avoid == null || !avoid[variable.mId]) && variable != exclude) {
                    SolverVariable.Type type = variable.mType;
                    if (type == SolverVariable.Type.SLACK || type == SolverVariable.Type.ERROR) {
                        float amount = this.mArrayValues[current];
                        if (amount < value) {
                            value = amount;
                            candidate = variable;
                        }
                    }
                }
            }
        }
        return candidate;
    }

    /**
     * index counts positions along the list in id order, not array slots. An index out of range
     * gives null.
     */
    public final SolverVariable getVariable(int index) {
        int current = this.mHead;
        int counter = 0;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            if (counter == index) {
                return mCache.mIndexedVariables[mArrayIndices[current]];
            }
        }
        return null;
    }

    /**
     * Same positional walk as getVariable. An index out of range gives 0.
     */
    public final float getVariableValue(int index) {
        int current = this.mHead;
        int counter = 0;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            if (counter == index) {
                return mArrayValues[current];
            }
        }
        return 0.0F;
    }

    public void invert() {
        int current = this.mHead;
        int counter = 0;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            mArrayValues[current] *= -1.0F;
        }
    }

    /**
     * New means the variable's client count shows it in at most one row.
     */
    public final boolean isNew(SolverVariable variable, LinearSystem system) {
        return variable.mClientEquationsCount <= 1;
    }

    /**
     * Sets rather than adds. A zero value removes the variable and its client link, and an
     * existing entry is overwritten. Otherwise a new entry is inserted and placed the same way as
     * in add.
     */
    public final void updateVariable(SolverVariable variable, float value) {
        if (value == 0.0F) {
            removeVariable(variable, true);
            return;
        }
        int current = this.mHead;
        if (current == -1) {
            this.mHead = 0;
            mArrayValues[0] = value;
            this.mArrayIndices[0] = variable.mId;
            this.mArrayNextIndices[0] = -1;
            variable.mClientEquationsCount++;
            variable.appendClient(this.mRow);
            currentSize++;
            if (!mDidFillOnce) {
                ++this.mLast;
                if (this.mLast >= this.mArrayIndices.length) {
                    mDidFillOnce = true;
                    this.mLast = this.mArrayIndices.length - 1;
                }
            }
            return;
        }
        int counter = 0;
        int previous = -1;
        for (; current != -1 && counter < currentSize; current = this.mArrayNextIndices[current], counter++) {
            int index = this.mArrayIndices[current];
            if (index == variable.mId) {
                mArrayValues[current] = value;
                return;
            }
            if (this.mArrayIndices[current] < variable.mId) {
                previous = current;
            }
        }
        int available = this.mLast;
        if (mDidFillOnce) {
            if (this.mArrayIndices[available] != -1) {
                available = this.mArrayIndices.length;
            }
        } else {
            available++;
        }
        if (available >= this.mArrayIndices.length && currentSize < this.mArrayIndices.length) {
            for (int slot = 0; slot < this.mArrayIndices.length; slot++) {
                if (this.mArrayIndices[slot] == -1) {
                    available = slot;
                    break;
                }
            }
        }
        if (available >= this.mArrayIndices.length) {
            available = this.mArrayIndices.length;
            ALLOC *= 2;
            mDidFillOnce = false;
            this.mLast = available - 1;
            mArrayValues = Arrays.copyOf(mArrayValues, ALLOC);
            this.mArrayIndices = Arrays.copyOf(this.mArrayIndices, ALLOC);
            this.mArrayNextIndices = Arrays.copyOf(this.mArrayNextIndices, ALLOC);
        }
        this.mArrayIndices[available] = variable.mId;
        mArrayValues[available] = value;
        if (previous != -1) {
            this.mArrayNextIndices[available] = this.mArrayNextIndices[previous];
            this.mArrayNextIndices[previous] = available;
        } else {
            this.mArrayNextIndices[available] = this.mHead;
            this.mHead = available;
        }
        variable.mClientEquationsCount++;
        variable.appendClient(this.mRow);
        int size = ++currentSize;
        if (!mDidFillOnce) {
            this.mLast++;
        }
        // Marks the arrays as full once every slot holds an entry, so the next insert looks for a
        // freed slot.
        if (size >= this.mArrayIndices.length) {
            mDidFillOnce = true;
        }
        if (this.mLast >= this.mArrayIndices.length) {
            mDidFillOnce = true;
            this.mLast = this.mArrayIndices.length - 1;
        }
    }

    /**
     * Unlinks the variable and returns its coefficient, or 0 when it is absent.
     * removeFromDefinition decides whether the variable drops this row from its client rows. The
     * client count is lowered either way.
     */
    public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
        if (pivotCandidate == variable) {
            pivotCandidate = null;
        }
        int current = this.mHead;
        if (current == -1) {
            return 0.0F;
        }
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < currentSize) {
            if (mArrayIndices[current] == variable.mId) {
                if (current == this.mHead) {
                    this.mHead = this.mArrayNextIndices[current];
                } else {
                    this.mArrayNextIndices[previous] = this.mArrayNextIndices[current];
                }
                if (removeFromDefinition) {
                    variable.removeClient(mRow);
                }
                variable.mClientEquationsCount--;
                currentSize--;
                // Marking the id -1 lets the free-slot scan and the mLast check reuse this slot.
                mArrayIndices[current] = -1;
                if (mDidFillOnce) {
                    mLast = current;
                }
                return mArrayValues[current];
            }
            previous = current;
            current = this.mArrayNextIndices[current];
            counter++;
        }
        return 0.0F;
    }

    /**
     * If definition's pivot is in this row with coefficient v, the pivot is removed and each
     * definition term is added scaled by v. Then row's constant rises by the definition constant
     * times v. Example: 2p with definition terms {x: 3} and constant 1 becomes 6x, and the
     * constant rises by 2. Because add may relink or unlink entries, the walk resumes from the
     * head.
     */
    public final void updateFromRow(ArrayRow row, ArrayRow definition, boolean removeFromDefinition) {
        int current = this.mHead;
        restart:
        while (true) {
            int counter = 0;
            for (; current != -1 && counter < this.currentSize; current = mArrayNextIndices[current], counter++) {
                int index = this.mArrayIndices[current];
                SolverVariable pivot = definition.pivotVariable;
                if (index == pivot.mId) {
                    float value = this.mArrayValues[current];
                    removeVariable(pivot, removeFromDefinition);
                    LinearSystemRow definitionVariables = definition.variables;
                    int definitionCurrent = definitionVariables.mHead;
                    int definitionCounter = 0;
                    for (; definitionCurrent != -1 && definitionCounter < definitionVariables.currentSize;
                            definitionCurrent = definitionVariables.mArrayNextIndices[definitionCurrent], definitionCounter++) {
                        add(mCache.mIndexedVariables[definitionVariables.mArrayIndices[definitionCurrent]],
                                definitionVariables.mArrayValues[definitionCurrent] * value, removeFromDefinition);
                    }
                    row.constantValue += definition.constantValue * value;
                    if (removeFromDefinition) {
                        definition.pivotVariable.removeClient(row);
                    }
                    // the list changed, start again from the head
                    current = this.mHead;
                    continue restart;
                }
            }
            return;
        }
    }

    /**
     * Applies the same substitution to every variable whose definitionId is not -1, taking its
     * definition from definitions by that id. It repeats from the head until no defined variable
     * remains, always removing client links.
     */
    public void updateFromSystem(ArrayRow row, ArrayRow[] definitions) {
        int current = this.mHead;
        restart:
        while (true) {
            int counter = 0;
            for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
                SolverVariable variable = mCache.mIndexedVariables[this.mArrayIndices[current]];
                if (variable.definitionId != -1) {
                    float value = this.mArrayValues[current];
                    removeVariable(variable, true);
                    ArrayRow definition = definitions[variable.definitionId];
                    // A simple definition contributes only its constant, not its terms.
                    if (!definition.isSimpleDefinition) {
                        LinearSystemRow definitionVariables = definition.variables;
                        int definitionCurrent = definitionVariables.mHead;
                        int definitionCounter = 0;
                        for (; definitionCurrent != -1 && definitionCounter < definitionVariables.currentSize;
                                definitionCurrent = definitionVariables.mArrayNextIndices[definitionCurrent], definitionCounter++) {
                            add(mCache.mIndexedVariables[definitionVariables.mArrayIndices[definitionCurrent]],
                                    definitionVariables.mArrayValues[definitionCurrent] * value, true);
                        }
                    }
                    row.constantValue += definition.constantValue * value;
                    definition.pivotVariable.removeClient(row);
                    // the list changed, start again from the head
                    current = this.mHead;
                    continue restart;
                }
            }
            return;
        }
    }

    /**
     * Lists entries in link order as " -> value : variable". An empty row gives an empty string.
     */
    @Override
    public String toString() {
        String result = "";
        int current = this.mHead;
        int counter = 0;
        for (; current != -1 && counter < currentSize; current = mArrayNextIndices[current], counter++) {
            result = result + " -> ";
            result = result + mArrayValues[current] + " : ";
            result = result + mCache.mIndexedVariables[mArrayIndices[current]];
        }
        return result;
    }
}
