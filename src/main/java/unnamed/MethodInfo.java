/*
 * Reduces a reflected method with at most one parameter to its name, its parameter type, its
 * return type and whether it is public or protected. Equality and hashing use only the first
 * three.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class MethodInfo {

	public String name;

	public Class<?> parameterType;

	public Class<?> returnType;

	public boolean accessible;

	public boolean isAccessible() {
		return accessible;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof MethodInfo) {
			MethodInfo info = (MethodInfo) o;
			// accessible is left out, so methods that differ only in visibility compare equal.
			return name.equals(info.name) && parameterType.equals(info.parameterType) && returnType.equals(info.returnType);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return name.hashCode() * 1000 + parameterType.hashCode() + returnType.hashCode();
	}

	public static MethodInfo fromMethod(Method method) {
		Class<?>[] types = method.getParameterTypes();
		MethodInfo info = null;
		// Methods with two or more parameters give null.
		if (types.length <= 1) {
			info = new MethodInfo();
			if (types.length == 1) {
				info.parameterType = types[0];
			} else {
				// A method with no parameters gets SharedInstanceHolder as its parameter type. It
				// therefore equals a method with the same name and return type that takes one
				// SharedInstanceHolder parameter.
				info.parameterType = SharedInstanceHolder.class;
			}
			info.returnType = method.getReturnType();
			info.name = method.getName();
			int modifiers = method.getModifiers();
			info.accessible = (modifiers & Modifier.PUBLIC) == Modifier.PUBLIC || (modifiers & Modifier.PROTECTED) == Modifier.PROTECTED;
		}
		return info;
	}
}
