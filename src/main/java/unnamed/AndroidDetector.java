/*
 * Loads android.os.Build once, when the class is initialised, and caches whether that succeeded in
 * a static flag that isAndroid() returns.
 */
package unnamed;

public final class AndroidDetector {
    public static final boolean isAndroid;

    static {
        Object result;
        try {
            Result3.Companion companion = Result3.Companion;
            result = Result3.box(Class.forName("android.os.Build"));
        } catch (Throwable e) {
            Result3.Companion companion = Result3.Companion;
            result = Result3.box(ResultKt.createFailure(e));
        }

        isAndroid = Result3.isSuccess(result);
    }

    public static final boolean isAndroid() {
        return isAndroid;
    }
}
