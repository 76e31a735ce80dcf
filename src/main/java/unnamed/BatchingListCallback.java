/*
 * Sits in front of another ListChangeCallback and holds back one pending insert, move or change so
 * that neighbouring operations of the same kind reach the wrapped callback as a single call. type
 * records the pending kind (0 none, 1 insert, 2 move, 3 change), and batchItemPosition,
 * mBatchedCount and batchChangePayload describe its range. An operation that cannot join the
 * pending one first flushes it through dispatchBatch, and removals always flush and then pass
 * straight through. Callers must call dispatchBatch when done, or the last batch is never
 * delivered.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 把同类型、相邻区间的列表变更合并后，再通过被包装的回调一次性发出通知。
 */
public class BatchingListCallback implements ListChangeCallback {
    public int mBatchedCount;
    public int batchItemPosition;
    public Object batchChangePayload;
    public final ListChangeCallback wrapped;
    public int type = 0;

    public BatchingListCallback(@NonNull ListChangeCallback callback) {
        // -1 marks no range; these values only matter while type is non-zero.
        this.batchItemPosition = -1;
        this.mBatchedCount = -1;
        this.batchChangePayload = null;
        this.wrapped = callback;
    }

    @Override
    public void onChanged(int position, int count, Object obj) {
        if (this.type == 3) {
            int batchPosition = this.batchItemPosition;
            int batchCount = this.mBatchedCount;
            // Merges when the ranges touch or overlap and the payload is the same object, compared
            // by identity rather than equals. Example: pending (5,3) covers 5..7; onChanged(8,2,p)
            // starts at 5+3=8, so it joins as position 5, count max(8,10)-5=5.
            if (position <= batchPosition + batchCount && position + count >= batchPosition && this.batchChangePayload == obj) {
                this.batchItemPosition = Math.min(position, batchPosition);
                this.mBatchedCount = Math.max(batchPosition + batchCount, position + count) - this.batchItemPosition;
                return;
            }
        }
        dispatchBatch();
        this.batchItemPosition = position;
        this.mBatchedCount = count;
        this.batchChangePayload = obj;
        this.type = 3;
    }

    //只要是数据集移除，就立即发出通知
    @Override
    public void onRemoved(int position, int count) {
        dispatchBatch();
        wrapped.onRemoved(position, count);
    }

    //当前一次保存的同类通知位置落在本次区间内时合并，否则先发出之前的通知
    @Override
    public void onMoved(int position, int count) {
        // Merges only when the pending start lies within [position, position+count]. Example:
        // pending (4,2), then onMoved(3,2): 4 lies in 3..5, so the batch becomes position 3, count
        // 4.
        if (this.type == 2 && this.batchItemPosition >= position && this.batchItemPosition <= position + count) {
            this.mBatchedCount += count;
            this.batchItemPosition = position;
        } else {
            dispatchBatch();
            this.batchItemPosition = position;
            this.mBatchedCount = count;
            this.type = 2;
        }
    }

    /**
     * 数据集在一处插入一项或多项
     * 在一处插入的Item可能是0-n个，要对n的情况进行合并，但是要求插入操作是在连续的一个区间内完成的
     */
    @Override
    public void onInserted(int position, int count) {
        if (this.type == 1) {
            int batchPosition = this.batchItemPosition;
            int batchCount = this.mBatchedCount;
            // Joins an insert that lands anywhere from the pending start to just past its end.
            // Example: pending (10,2), then onInserted(12,3), gives count 5 at position 10; an
            // insert at 9 flushes instead.
            if (position >= batchPosition && position <= batchPosition + batchCount) {
                this.mBatchedCount = batchCount + count;
                this.batchItemPosition = Math.min(position, batchPosition);
                return;
            }
        }
        dispatchBatch();
        this.batchItemPosition = position;
        this.mBatchedCount = count;
        this.type = 1;
    }

    /**
     * 真正发出通知的地方
     */
    public void dispatchBatch() {
        // After a flush type is 0, so a second call sends nothing; position and count are left as
        // they are but are set again by the next operation.
        int currentType = this.type;
        if (currentType != 0) {
            if (currentType == 1) {
                this.wrapped.onInserted(this.batchItemPosition, this.mBatchedCount);
            } else if (currentType == 2) {
                this.wrapped.onMoved(this.batchItemPosition, this.mBatchedCount);
            } else if (currentType == 3) {
                this.wrapped.onChanged(this.batchItemPosition, this.mBatchedCount, this.batchChangePayload);
            }
            this.batchChangePayload = null;
            this.type = 0;
        }
    }
}
