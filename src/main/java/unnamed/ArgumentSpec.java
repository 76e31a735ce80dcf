/*
 * Pairs one parameter type with the names it accepts.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * Params spec
 */
public class ArgumentSpec {

  public Class<?> paramType;
  public String[] paramNames;

  public ArgumentSpec(Class<?> paramType, String... paramNames) {
    this.paramType = paramType;
    this.paramNames = paramNames;
  }

  /**
   * Creates a LinkedList when given null, appends the spec and returns the list, so callers must
   * keep the returned reference.
   */
  public static List<ArgumentSpec> addSpec(List<ArgumentSpec> specs, ArgumentSpec spec) {
    if (specs == null) {
      specs = new LinkedList<>();
    }

    specs.add(spec);
    return specs;
  }

  public String[] getParamNames() {
    return paramNames;
  }

  public Class<?> getParamType() {
    return paramType;
  }

}
