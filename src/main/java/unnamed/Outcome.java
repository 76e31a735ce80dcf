/*
 * Completion check that reports readiness and a Result. A Result counts as success when it holds
 * no error, and SUCCESS is a shared Result with a null error.
 */
package unnamed;

public interface Outcome {
   Outcome.Result SUCCESS = new Outcome.Result((OutcomeMarker) null);

   boolean isReady();

   Outcome.Result result();

   public static class Result {
      public Throwable error;

      public Result() {
      }

      public Result(Throwable error) {
         this.error = error;
      }

      public boolean isSuccess() {
         return this.error == null;
      }

      public Throwable getError() {
         return this.error;
      }

      public Result(OutcomeMarker marker) {
         this();
      }
   }
}
