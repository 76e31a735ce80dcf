/*
 * Wraps a d object as a Runnable so that running it calls that object's p method; the constructor
 * and create only store the object.
 */
package unnamed;

public final /* synthetic */ class AssetPackTaskRunnable implements Runnable {
    public final com.google.android.play.core.assetpacks.d task;

    public AssetPackTaskRunnable(com.google.android.play.core.assetpacks.d task2) {
        this.task = task2;
    }

    public static Runnable create(com.google.android.play.core.assetpacks.d task2) {
        return new AssetPackTaskRunnable(task2);
    }

    @Override
    public final void run() {
        this.task.p();
    }
}
