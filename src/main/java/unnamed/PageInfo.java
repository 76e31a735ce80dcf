package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * A result that arrives later: either a value or an exception, announced to the listeners added
 * here. Task3 is the implementation.
 */
public abstract class PageInfo<ResultT> {

    public abstract PageInfo<ResultT> addOnSuccessListener(ResultCallback8<ResultT> onSuccessListener);

    public abstract PageInfo<ResultT> addOnCompleteListener(Executor executor, OnCompleteCallback onCompleteListener);

    public abstract PageInfo<ResultT> addOnFailureListener(Executor executor, ResultCallback15<? super ResultT> onFailureListener);

    @Nullable
    public abstract Exception getException();

    public abstract ResultT getResult();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
