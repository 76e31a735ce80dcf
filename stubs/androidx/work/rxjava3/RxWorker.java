/*
 * Small working replacement for androidx.work.rxjava3.RxWorker (work-rxjava3 is not served by any
 * registry the build reaches): a ListenableWorker whose work is the RxJava 3 Single returned by
 * createWork(), run on the worker's background executor. Only the members the app uses.
 */
package androidx.work.rxjava3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    private Disposable running;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work to run; its success value is the worker's result. */
    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    @Override
    public final ListenableFuture<Result> startWork() {
        final SettableFuture<Result> future = SettableFuture.create();
        running = createWork()
                .subscribeOn(Schedulers.from(getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        return future;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Disposable work = running;
        if (work != null) {
            work.dispose();
        }
    }
}
