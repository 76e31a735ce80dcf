/*
 * Builds a Typeface from one font family object on API 28 by calling Typeface's declared
 * createFromFamiliesWithDefault method through reflection. findCreateMethod looks up that method
 * with an array-of-family parameter and makes it accessible, and createTypeface wraps its argument
 * in a one-element array of fontFamilyClass and invokes the method statically.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(28)
@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public class TypefaceCreatorApi28 extends TypefaceCreatorApi26 {
    @Override
    public Typeface createTypeface(Object obj) {
        try {
            Object newInstance = Array.newInstance(fontFamilyClass, 1);
            Array.set(newInstance, 0, obj);
            // The receiver is null because the method is static; the arguments follow the
            // parameter order given in findCreateMethod.
            return (Typeface) createFromFamiliesMethod.invoke(null, new Object[]{newInstance, "sans-serif", Integer.valueOf(-1), Integer.valueOf(-1)});
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers see them as a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findCreateMethod(Class<?> cls) throws NoSuchMethodException {
        Object newInstance = Array.newInstance(cls, 1);
        // The array class comes from a one-element instance, so the first parameter type is
        // exactly cls[].
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", new Class[]{newInstance.getClass(), String.class, Integer.TYPE, Integer.TYPE});
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
