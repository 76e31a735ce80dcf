/*
 * Chooses one reflection factory when the class is initialized: it tries to load the full
 * implementation by class name and falls back to the plain ReflectionFactory if that fails. The
 * static methods forward to whichever factory was chosen.
 */
package unnamed;

import kotlin.SinceKotlin;

public class ReflectionKt {
  public static final ReflectionFactory factory;
  
  public static final Tag[] emptyKClassArray;
  
  static {
    ReflectionFactory instance;
    try {
      // Only these four exception types are swallowed; anything else thrown here makes class
      // initialization fail.
      instance = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    } catch (ClassCastException|ClassNotFoundException|InstantiationException|IllegalAccessException ignored) {
      instance = null;
    } 
    if (instance == null)
      instance = new ReflectionFactory(); 
    factory = instance;
    // One shared zero-length array that callers can reuse.
    emptyKClassArray = new Tag[0];
  }
  
  public static Tag getOrCreateKotlinClass(Class javaClass) {
    return factory.getOrCreateKotlinClass(javaClass);
  }
  
  @SinceKotlin(version = "1.3")
  public static String renderType(IntProvider type) {
    return factory.renderType(type);
  }
  
  @SinceKotlin(version = "1.1")
  public static String renderLambda(FunctionObject function) {
    return factory.renderLambda(function);
  }
}
