/*
 * Callback that stores each incoming Result in the shared holder and returns that same holder, so
 * a later result overwrites an earlier one.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public final class ResultMapper2 implements ResultTypes.ResultCallback {
    public final ResultHolder resultHolder;

    public ResultMapper2(ResultHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object apply(Result result) {
        this.resultHolder.setResult(result);
        return this.resultHolder;
    }
}
