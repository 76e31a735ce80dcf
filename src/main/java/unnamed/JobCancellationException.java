/*
 * Cancellation exception that carries the job it came from, with stack trace and copy support
 * switched by a debug flag. With debugging off, createCopy returns null and fillInStackTrace
 * leaves an empty trace. With debugging on, a copy wraps the original as its cause. equals and
 * hashCode both use message, job and cause, so the two stay consistent.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JobCancellationException extends CancellationException implements CopyableException<JobCancellationException> {
   @JvmField
   @NotNull
   public final JobNode job;

   public JobCancellationException(@NotNull String message, @Nullable Throwable cause, @NotNull JobNode job) {
      super(message);
      this.job = job;
      // Skipping a null cause leaves the cause uninitialized, so initCause can still be called
      // once later.
      if (cause != null) {
         this.initCause(cause);
      }

   }

   @Override
   @Nullable
   public JobCancellationException createCopy() {
      if (!DebugFlags.isDebugEnabled()) {
         return null;
      } else {
         String message = this.getMessage();
         NullSafeEquals.checkNotNull(message);
         // The copy takes this exception as its cause, so its trace chains back to the original.
         return new JobCancellationException(message, this, this.job);
      }
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      if (other != this) {
         sameContent: {
            if (other instanceof JobCancellationException) {
               JobCancellationException other2 = (JobCancellationException)other;
               if (NullSafeEquals.areEqual(other2.getMessage(), this.getMessage())
                  && NullSafeEquals.areEqual(other2.job, this.job)
                  && NullSafeEquals.areEqual(other2.getCause(), this.getCause())) {
                  break sameContent;
               }
            }

            return false;
         }
      }

      result = true;
      return result;
   }

   @Override
   @NotNull
   public Throwable fillInStackTrace() {
      Throwable result;
      if (DebugFlags.isDebugEnabled()) {
         result = super.fillInStackTrace();
      } else {
         this.setStackTrace(new StackTraceElement[0]);
         result = this;
      }

      return result;
   }

   @Override
   public int hashCode() {
      boolean causeIsNull = true;
      String message = this.getMessage();
      NullSafeEquals.checkNotNull(message);
      // Worked example: a message hash of 1, a job hash of 2 and no cause give (1*31+2)*31 = 1023;
      // a non-null cause adds its own hash on top.
      int hash = (message.hashCode() * 31 + this.job.hashCode()) * 31;
      Throwable cause = this.getCause();
      if (cause != null) {
         causeIsNull = false;
      }

      if (!causeIsNull) {
         hash += cause.hashCode();
      }

      return hash;
   }

   @Override
   @NotNull
   public String toString() {
      return super.toString() + "; job=" + this.job;
   }
}
