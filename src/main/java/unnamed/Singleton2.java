/*
 * One eagerly created instance behind a private constructor; getInstance returns the public
 * INSTANCE field, which is not final.
 */
package unnamed;

public final class Singleton2 extends LegacyServiceHost {
   public static Singleton2 INSTANCE = new Singleton2();

   private Singleton2() {
   }

   public static Singleton2 getInstance() {
      return INSTANCE;
   }
}
