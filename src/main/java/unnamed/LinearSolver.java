/*
 * Builds a table of linear rows over solver variables and solves it by pivoting. Callers create
 * variables (per anchor, slack or error), add rows through the add methods, then call minimize,
 * which substitutes rows into the goal, runs a dual pass to clear negative constants and then a
 * primal pass, and copies each row's constant into its defining variable. Live rows occupy rows up
 * to rowCount, and each defining variable's definitionId holds its row index. Variable ids index
 * cache.messageSlots. reset returns pooled variables and rows to the cache for reuse.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public class LinearSolver {
    /**
     * Static, so a doubling in createVariable also enlarges the variables array of every instance
     * created afterwards.
     */
    public static int maxVariables = 1000;
    public static EmptyHolder metrics;
    /**
     * capacity, maxRows and maxColumns start at 32 and are kept equal by growCapacity, which
     * doubles capacity.
     */
    public int capacity = 32;
    public int maxRows = 32;
    public CountingBase[] rows = null;
    public boolean optimizedMode = false;
    /**
     * Marks variable ids already tried as pivot candidates during one runSimplex pass. It is
     * indexed by id, so its length must exceed the largest id in use.
     */
    public boolean[] inBasisTracker = new boolean[32];
    /**
     * Starts at 1 because nextVariableId is incremented before each id is assigned, so id 0 is
     * never handed out and column scans start at 1.
     */
    public int variableSize = 1;
    public int rowCount = 0;
    public int maxColumns = 32;
    public final CacheHolder2 cache;
    /**
     * Goal row: every error variable is added to it when created, and minimize optimizes it.
     */
    public RowPlanner planner;
    /**
     * Scratch row that addRow fills with a newly inserted row so runSimplex can pivot it.
     */
    public final RowPlanner tempRow;
    public SolverVariable[] variables = new SolverVariable[maxVariables];
    public int variableCount = 0;
    public HashMap<String, SolverVariable> variablesByName = null;
    public int nextVariableId = 0;

    public static EmptyHolder getMetrics() {
        return metrics;
    }

    public void minimize() throws Exception {
        boolean exit;
        // Pivoting is skipped only when every row is a simple definition; values are then copied
        // straight from row constants. With zero rows exit stays true, so only
        // updateVariableValues runs.
        if(this.optimizedMode) {
            exit = true;

            for(int i = 0; i < this.rowCount; ++i) {
                if(!this.rows[i].isSimpleDefinition) {
                    exit = false;
                    break;
                }
            }

            if(!exit) {
                this.optimize(this.planner);
            } else {
                this.updateVariableValues();
            }
        } else {
            this.optimize(this.planner);
        }

    }

    /**
     * The order matters: the goal is first rewritten in terms of current rows, then the dual pass
     * removes negative constants, then runSimplex improves the goal, and only then are values read
     * out. goal must be a CountingBase at run time for the cast.
     */
    public void optimize(RowPlanner goal) throws Exception {
        this.normalizeRow((CountingBase) goal);
        this.dualOptimize(goal);
        this.runSimplex(goal, false);
        this.updateVariableValues();
    }

    /**
     * Returns the number of loop passes. Each pass asks the planner for an unmarked candidate,
     * picks the restricted, non-simple row containing it with a negative coefficient and the
     * smallest ratio of negated constant to coefficient, and pivots that row onto it. It stops
     * when no candidate or row is found, or the candidate was already marked, or the pass cap is
     * reached.
     */
    public final int runSimplex(RowPlanner planner, boolean isTempRow) {
        for(int i = 0; i < this.variableSize; ++i) {
            this.inBasisTracker[i] = false;
        }

        boolean enough = false;

        int pivotCount = 0;
        while(!enough) {
            ++pivotCount;
            // Cap on passes: with variableSize 5, the tenth pass returns before pivoting.
            if(pivotCount >= this.variableSize * 2) {
                return pivotCount;
            }

            // The planner's key variable is marked as excluded before a candidate is requested.
            if(planner.getKey() != null) {
                this.inBasisTracker[planner.getKey().id] = true;
            }

            SolverVariable pivotCandidate = planner.getPivotCandidate(this, this.inBasisTracker);
            if(pivotCandidate != null) {
                // A candidate returned although already marked ends the loop, so the same variable
                // is never pivoted on twice in one run.
                if(this.inBasisTracker[pivotCandidate.id]) {
                    return pivotCount;
                }

                this.inBasisTracker[pivotCandidate.id] = true;
            }

            if(pivotCandidate != null) {
                float smallestMeasure = 3.4028235E38F;
                int dualRow = -1;

                for(int baseRow = 0; baseRow < this.rowCount; ++baseRow) {
                    CountingBase currentRow = this.rows[baseRow];
                    if(currentRow.variable.type != SolverVariable.Type.UNRESTRICTED && !currentRow.isSimpleDefinition && currentRow.hasVariable(pivotCandidate)) {
                        float coefficient = currentRow.variables.getVariableValue(pivotCandidate);
                        if(coefficient < 0.0F) {
                            // Example: constant 4 and coefficient -2 give measure 2. The row with
                            // the smallest measure bounds the pivot.
                            float measure = -currentRow.constantValue / coefficient;
                            if(measure < smallestMeasure) {
                                smallestMeasure = measure;
                                dualRow = baseRow;
                            }
                        }
                    }
                }

                if(dualRow > -1) {
                    CountingBase pivotRow = this.rows[dualRow];
                    // The row's old variable loses its definition before pivot swaps in the
                    // candidate. The row's new variable then records this index and is registered
                    // with the row.
                    pivotRow.variable.definitionId = -1;
                    pivotRow.pivot(pivotCandidate);
                    SolverVariable rowVariable = pivotRow.variable;
                    rowVariable.definitionId = dualRow;
                    rowVariable.addToRow(pivotRow);
                    continue;
                }
            }

            enough = true;
        }

        return pivotCount;
    }

    /**
     * Returns every non-null row to the row pool and nulls every slot in the array, not just the
     * first rowCount.
     */
    public final void clearRows() {
        for(int i = 0; i < this.rows.length; ++i) {
            CountingBase row;
            if((row = this.rows[i]) != null) {
                this.cache.notificationCache.release(row);
            }

            this.rows[i] = null;
        }

    }

    /**
     * Resets each slotted variable, returns the first variableCount variables to the pool, then
     * clears slots, names, the id counter and the goal. Setting variableSize back to 1 makes ids
     * restart at 1. Rows are marked unused and then released by clearRows.
     */
    public void reset() {
        for(int i = 0; i < this.cache.messageSlots.length; ++i) {
            SolverVariable variable;
            if((variable = this.cache.messageSlots[i]) != null) {
                variable.reset();
            }
        }

        this.cache.messageCache.releaseAll(this.variables, this.variableCount);
        this.variableCount = 0;
        Arrays.fill(this.cache.messageSlots, null);
        if(this.variablesByName != null) {
            this.variablesByName.clear();
        }

        this.nextVariableId = 0;
        this.planner.clear();
        this.variableSize = 1;

        for(int i = 0; i < this.rowCount; ++i) {
            this.rows[i].used = false;
        }

        this.clearRows();
        this.rowCount = 0;
    }

    /**
     * Substitutes current rows into this row through updateFromRow; if no variable terms remain,
     * the row becomes a simple definition. With zero rows nothing changes.
     */
    public final void normalizeRow(CountingBase row) {
        if(this.rowCount > 0) {
            row.variables.updateFromRow(row, this.rows);
            if(row.variables.currentSize == 0) {
                row.isSimpleDefinition = true;
            }
        }

    }

    /**
     * Reuses a pooled variable, resetting it first, or builds a new one; either way setType
     * applies type and prefix. No id is assigned here. When the array is full, maxVariables and
     * the array double: for example, 1000 becomes 2000 when the 1001st variable is created.
     */
    public final SolverVariable createVariable(SolverVariable.Type type, String prefix) {
        SolverVariable solverVariable;
        if((solverVariable = this.cache.messageCache.acquire()) == null) {
            solverVariable = new SolverVariable(type, prefix);
            solverVariable.setType(type, prefix);
        } else {
            solverVariable.reset();
            solverVariable.setType(type, prefix);
        }

        if(this.variableCount >= maxVariables) {
            maxVariables *= 2;
            this.variables = Arrays.copyOf(this.variables, maxVariables);
        }

        return this.variables[this.variableCount++] = solverVariable;
    }

    /**
     * Fetches or creates the variables for all four sides of both widgets, then adds two rotation
     * rows. The vertical row is weighted by sin(rotation)·weight and the horizontal row by
     * cos(rotation)·weight, with rotation in radians; rotation 0 and weight 10 give 0 and 10.
     */
    public void addRotation(ConstraintWidget a, ConstraintWidget b, float rotation, int weight) {
        SolverVariable left = this.createVariableForWidget(a.getAnchor(ConstraintAnchor.Side.LEFT));
        SolverVariable top = this.createVariableForWidget(a.getAnchor(ConstraintAnchor.Side.TOP));
        SolverVariable right = this.createVariableForWidget(a.getAnchor(ConstraintAnchor.Side.RIGHT));
        SolverVariable bottom = this.createVariableForWidget(a.getAnchor(ConstraintAnchor.Side.BOTTOM));
        SolverVariable otherLeft = this.createVariableForWidget(b.getAnchor(ConstraintAnchor.Side.LEFT));
        SolverVariable otherTop = this.createVariableForWidget(b.getAnchor(ConstraintAnchor.Side.TOP));
        SolverVariable otherRight = this.createVariableForWidget(b.getAnchor(ConstraintAnchor.Side.RIGHT));
        SolverVariable otherBottom = this.createVariableForWidget(b.getAnchor(ConstraintAnchor.Side.BOTTOM));
        CountingBase row;
        (row = this.newRow()).createRowRotation(top, bottom, otherTop, otherBottom, (float)(Math.sin(rotation) * (double)weight));
        this.addRow(row);
        row = this.newRow();
        row.createRowRotation(left, right, otherLeft, otherRight, (float)(Math.cos(rotation) * (double)weight));
        this.addRow(row);
    }

    public void addRatio(SolverVariable a, SolverVariable b, int margin, float bias, SolverVariable c, SolverVariable d, int otherMargin, int strength) {
        CountingBase row;
        (row = this.newRow()).createRowRatio(a, b, margin, bias, c, d, otherMargin);
        // Strength 6 skips addError, so no error terms are attached. Any other strength is passed
        // through to addError.
        if(strength != 6) {
            row.addError(this, strength);
        }

        this.addRow(row);
    }

    public void addRow(CountingBase row) {
        if(row == null) {
            return;
        } else {
            // Grows before adding when either the next row or the next variable would reach its
            // limit; with capacity 32 this happens once rowCount or variableSize reaches 31.
            if(this.rowCount + 1 >= this.maxColumns || this.variableSize + 1 >= this.maxRows) {
                this.growCapacity();
            }

            boolean added = false;
            // Simple-definition rows skip substitution and fall through to a direct insert.
            if(!row.isSimpleDefinition) {
                this.normalizeRow(row);
                // Rows reported redundant after substitution are dropped without being inserted.
                if(row.isRedundant()) {
                    return;
                }

                row.normalize();
                // When canPivot allows, a fresh slack becomes the row's variable, the row is
                // inserted and copied into tempRow, and runSimplex pivots on that scratch row.
                if(row.canPivot(this)) {
                    SolverVariable slack = this.createSlackVariable();
                    row.variable = slack;
                    this.insertRow(row);
                    this.tempRow.addRowEntry(row);
                    this.runSimplex(this.tempRow, true);
                    // If the slack ended with no defining row, the row is repivoted off the slack
                    // when possible and registered with its variable. rowCount is then
                    // decremented, so the last slot falls outside the live range but keeps its row
                    // until insertRow releases it on reuse.
                    if(slack.definitionId == -1) {
                        if(row.variable == slack) {
                            SolverVariable pivotVariable;
                            if((pivotVariable = row.pickPivot(slack)) != null) {
                                row.pivot(pivotVariable);
                            }
                        }

                        if(!row.isSimpleDefinition) {
                            row.variable.addToRow(row);
                        }

                        --this.rowCount;
                    }
                    // Marks the row as handled so it is not inserted a second time below.
                    added = true;
                }

                // Unfinished rows are dropped here. Only finished rows, or simple definitions,
                // reach the insert below, and only when not already added.
                if(!row.isFinished()) {
                    return;
                }
            }

            if(!added) {
                this.insertRow(row);
            }

        }
    }

    /**
     * Unlike the other adders, this returns the row it built, even when addRow drops it as
     * redundant.
     */
    public CountingBase addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        CountingBase row;
        (row = this.newRow()).createRowEquals(a, b, margin);
        if(strength != 6) {
            row.addError(this, strength);
        }

        this.addRow(row);
        return row;
    }

    /**
     * When the variable already defines a row, that row's constant is overwritten if the row is
     * simple or has no terms left (which makes it simple). Otherwise a new constant row is added.
     * For example, value 5 on a simple row just sets its constant to 5. A variable without a
     * defining row gets a new row from setupVariable.
     */
    public void addConstantValue(SolverVariable variable, int value) {
        if(variable.definitionId != -1) {
            CountingBase row = this.rows[variable.definitionId];
            if(row.isSimpleDefinition) {
                row.constantValue = value;
            } else if(row.variables.currentSize == 0) {
                row.isSimpleDefinition = true;
                row.constantValue = value;
            } else {
                CountingBase constantRow = this.newRow();
                constantRow.setupConstant(variable, value);
                this.addRow(constantRow);
            }
        } else {
            CountingBase row = this.newRow();
            row.setupVariable(variable, value);
            this.addRow(row);
        }

    }

    /**
     * Attaches error terms at strength 0 through the row's addError.
     */
    public final void addSingleRow(CountingBase row) {
        row.addError(this, 0);
    }

    public void addGreaterThan(SolverVariable a, SolverVariable b, boolean withError) {
        CountingBase row = this.newRow();
        SolverVariable slack = this.createSlack();
        // The slack's strength is zeroed before the row uses it. withError adds one error term at
        // strength 1.
        slack.strength = 0;
        row.createRowGreaterThan(a, b, slack, 0);
        if(withError) {
            this.addSingleErrorTerm(row, (int)(row.variables.getVariableValue(slack) * -1.0F), 1);
        }

        this.addRow(row);
    }

    public void addGreaterThanWithMargin(SolverVariable a, SolverVariable b, int margin, int strength) {
        CountingBase row = this.newRow();
        SolverVariable slack = this.createSlack();
        slack.strength = 0;
        row.createRowGreaterThan(a, b, slack, margin);
        if(strength != 6) {
            // The multiplier is the negated slack coefficient read back from the row and truncated
            // to int: a coefficient of 1.0 gives -1.
            this.addSingleErrorTerm(row, (int)(row.variables.getVariableValue(slack) * -1.0F), strength);
        }

        this.addRow(row);
    }

    public void addLowerThan(SolverVariable a, SolverVariable b, boolean withError) {
        CountingBase row = this.newRow();
        SolverVariable slack = this.createSlack();
        slack.strength = 0;
        row.createRowLowerThan(a, b, slack, 0);
        if(withError) {
            this.addSingleErrorTerm(row, (int)(row.variables.getVariableValue(slack) * -1.0F), 1);
        }

        this.addRow(row);
    }

    public void addLowerThanWithMargin(SolverVariable a, SolverVariable b, int margin, int strength) {
        CountingBase row = this.newRow();
        SolverVariable slack = this.createSlack();
        slack.strength = 0;
        row.createRowLowerThan(a, b, slack, margin);
        if(strength != 6) {
            this.addSingleErrorTerm(row, (int)(row.variables.getVariableValue(slack) * -1.0F), strength);
        }

        this.addRow(row);
    }

    public void addRatioConstraint(SolverVariable a, SolverVariable b, SolverVariable c, SolverVariable d, float ratio, int strength) {
        CountingBase row;
        (row = this.newRow()).initRatioConstraint(a, b, c, d, ratio);
        if(strength != 6) {
            row.addError(this, strength);
        }

        this.addRow(row);
    }

    /**
     * Any stale row left past rowCount in this slot goes back to the pool first. The row is then
     * stored, its variable's definitionId set to the index, rowCount advanced, and the row
     * registered with its variable. rowCount must be below rows.length, which addRow ensures
     * through growCapacity.
     */
    public final void insertRow(CountingBase row) {
        if(this.rows[this.rowCount] != null) {
            this.cache.notificationCache.release(this.rows[this.rowCount]);
        }

        this.rows[this.rowCount] = row;
        row.variable.definitionId = this.rowCount;
        ++this.rowCount;
        row.variable.addToRow(row);
    }

    public void addSingleErrorTerm(CountingBase row, int multiplier, int errorStrength) {
        SolverVariable errorVariable = this.createErrorVariable(errorStrength, null);
        row.addErrorTerm(errorVariable, multiplier);
    }

    /**
     * Error variables get the next id, their strength and a slot, and are added to the goal
     * planner, so every error term becomes part of what minimize optimizes.
     */
    public SolverVariable createErrorVariable(int errorStrength, String variableName) {
        if(this.variableSize + 1 >= this.maxRows) {
            this.growCapacity();
        }

        SolverVariable errorVariable = this.createVariable(SolverVariable.Type.ERROR, variableName);
        ++this.nextVariableId;
        ++this.variableSize;
        errorVariable.id = this.nextVariableId;
        errorVariable.strength = errorStrength;
        this.cache.messageSlots[this.nextVariableId] = errorVariable;
        this.planner.addVariable(errorVariable);
        return errorVariable;
    }

    /**
     * Slack variables get an id and slot like error variables, but are not added to the goal
     * planner.
     */
    public SolverVariable createSlackVariable() {
        if(this.variableSize + 1 >= this.maxRows) {
            this.growCapacity();
        }

        SolverVariable slack = this.createVariable(SolverVariable.Type.SLACK, null);
        ++this.nextVariableId;
        ++this.variableSize;
        slack.id = this.nextVariableId;
        this.cache.messageSlots[this.nextVariableId] = slack;
        return slack;
    }

    /**
     * A null anchor, or any object that is not a ConstraintAnchor, yields null. A missing anchor
     * variable is created through the cache. It is registered with a new id as UNRESTRICTED when
     * it has no id, an id beyond nextVariableId, or an empty slot, as happens for every variable
     * after reset.
     */
    public SolverVariable createVariableForWidget(Object anchor) {
        if(anchor == null) {
            return null;
        } else {
            SolverVariable variable = null;
            if(this.variableSize + 1 >= this.maxRows) {
                this.growCapacity();
            }

            if(anchor instanceof ConstraintAnchor) {
                variable = ((ConstraintAnchor)anchor).getSolverVariable();
                if(variable == null) {
                    ((ConstraintAnchor)anchor).createSolverVariable(this.cache);
                    variable = ((ConstraintAnchor)anchor).getSolverVariable();
                }

                if(variable.id == -1 || variable.id > this.nextVariableId || this.cache.messageSlots[variable.id] == null) {
                    // A previously registered variable is reset before it takes its new id.
                    if(variable.id != -1) {
                        variable.reset();
                    }

                    ++this.nextVariableId;
                    ++this.variableSize;
                    variable.id = this.nextVariableId;
                    variable.type = SolverVariable.Type.UNRESTRICTED;
                    this.cache.messageSlots[this.nextVariableId] = variable;
                }
            }

            return variable;
        }
    }

    /**
     * Pooled rows are cleared before reuse, and new rows share the solver's cache.
     * SolverVariable.increaseCounter runs for every row handed out.
     */
    public CountingBase newRow() {
        CountingBase row = this.cache.notificationCache.acquire();
        if(row == null) {
            row = new CountingBase(this.cache);
        } else {
            row.clear();
        }

        SolverVariable.increaseCounter();
        return row;
    }

    /**
     * Same steps as createSlackVariable.
     */
    public SolverVariable createSlack() {
        if(this.variableSize + 1 >= this.maxRows) {
            this.growCapacity();
        }

        SolverVariable slack = this.createVariable(SolverVariable.Type.SLACK, null);
        ++this.nextVariableId;
        ++this.variableSize;
        slack.id = this.nextVariableId;
        this.cache.messageSlots[this.nextVariableId] = slack;
        return slack;
    }

    /**
     * Runs only if some restricted row has a negative constant. Each pass scans restricted,
     * non-simple rows with negative constants and every column with a positive coefficient,
     * dividing each of the seven strength levels by that coefficient. The chosen row is pivoted
     * onto that column's variable. The method returns the pass count once no pivot is found or the
     * pass cap is exceeded.
     */
    public final int dualOptimize(RowPlanner goal) throws Exception {
        boolean needsRecheck = false;

        for(int i = 0; i < this.rowCount; ++i) {
            CountingBase currentRow = this.rows[i];
            if(currentRow.variable.type != SolverVariable.Type.UNRESTRICTED && currentRow.constantValue < 0.0F) {
                needsRecheck = true;
                break;
            }
        }

        int pivotCount = 0;
        if(needsRecheck) {
            boolean done = false;

            while(!done) {
                ++pivotCount;
                float smallestRatio = Float.MAX_VALUE;
                int pivotRowIndex = -1;
                int pivotColumnIndex = -1;
                int strengthLevel = 0;

                for(int i = 0; i < this.rowCount; ++i) {
                    CountingBase currentRow = this.rows[i];
                    if(currentRow.variable.type != SolverVariable.Type.UNRESTRICTED && !currentRow.isSimpleDefinition && currentRow.constantValue < 0.0F) {
                        for(int column = 1; column < this.variableSize; ++column) {
                            SolverVariable candidate = this.cache.messageSlots[column];
                            float coefficient = currentRow.variables.getVariableValue(candidate);
                            if(!(coefficient <= 0.0F)) {
                                // strengths are compared level by level, higher levels taking precedence
                                for(int level = 0; level < 7; ++level) {
                                    float ratio = candidate.strengths[level] / coefficient;
                                    // Example: ratio 0.5 at level 2 replaces a best of 0.1 at
                                    // level 1, because a higher level wins regardless of ratio.
                                    if(ratio < smallestRatio && level == strengthLevel || level > strengthLevel) {
                                        strengthLevel = level;
                                        smallestRatio = ratio;
                                        pivotRowIndex = i;
                                        pivotColumnIndex = column;
                                    }
                                }
                            }
                        }
                    }
                }

                if(pivotRowIndex != -1) {
                    CountingBase pivotRow = this.rows[pivotRowIndex];
                    pivotRow.variable.definitionId = -1;
                    pivotRow.pivot(this.cache.messageSlots[pivotColumnIndex]);
                    SolverVariable rowVariable = pivotRow.variable;
                    rowVariable.definitionId = pivotRowIndex;
                    rowVariable.addToRow(pivotRow);
                } else {
                    done = true;
                }

                // Example: with variableSize 9, the loop ends after pass 5, since 5 > 4.
                if(pivotCount > this.variableSize / 2) {
                    done = true;
                }
            }
        }

        return pivotCount;
    }

    public CacheHolder2 getCache() {
        return this.cache;
    }

    /**
     * Adds 0.5 and truncates: 12.5 gives 13, 12.4 gives 12, and -2.7 gives -2, since truncation
     * goes toward zero. An anchor without a variable reads 0.
     */
    public int getVariableValue(Object anchor) {
        SolverVariable variable;
        return (variable = ((ConstraintAnchor)anchor).getSolverVariable()) != null?(int)(variable.computedValue + 0.5F):0;
    }

    /**
     * Doubles capacity, for example from 32 to 64, extends rows and the slot table with nulls, and
     * sets both limits to the new capacity. inBasisTracker is reallocated rather than copied;
     * runSimplex clears it at the start of each run.
     */
    public final void growCapacity() {
        this.capacity *= 2;
        this.rows = Arrays.copyOf(this.rows, this.capacity);
        this.cache.messageSlots = Arrays.copyOf(this.cache.messageSlots, this.capacity);
        this.inBasisTracker = new boolean[this.capacity];
        this.maxRows = this.capacity;
        this.maxColumns = this.capacity;
    }

    /**
     * Only variables that define a row receive a value, that row's constant; all others keep their
     * previous computedValue.
     */
    public final void updateVariableValues() {
        for (int i = 0; i < rowCount; i++) {
            CountingBase currentRow = rows[i];
            currentRow.variable.computedValue = currentRow.constantValue;
        }
    }

    /**
     * Takes a fresh row, attaches strength-0 error terms when inter is set, and returns whatever
     * createRowDefinition returns. The row is not added to the solver.
     */
    public static CountingBase createRow(LinearSolver solver, SolverVariable a, SolverVariable b, SolverVariable c, float d, boolean inter) {
        CountingBase row = solver.newRow();
            if (inter) solver.addSingleRow(row);
            return row.createRowDefinition(a, b, c, d);
    }

    /**
     * Contract for the goal and scratch rows: the solver reads a key variable, asks for pivot
     * candidates while passing the ids to exclude, and feeds in error variables and whole rows.
     */
    public interface RowPlanner {
        void addRowEntry(RowPlanner row);

        void clear();

        SolverVariable getKey();

        SolverVariable getPivotCandidate(LinearSolver solver, boolean[] excluded);

        void addVariable(SolverVariable variable);
    }

    public LinearSolver() {
        this.rows = new CountingBase[32];
        // clearRows runs before cache is assigned. In a freshly allocated array every slot is
        // null, so release is never reached. cache is then created before planner and tempRow,
        // which both take it.
        this.clearRows();
        this.cache = new CacheHolder2();
        this.planner = new CountingObserver(this.cache);
        this.tempRow = new CountingBase(this.cache);
    }
}
