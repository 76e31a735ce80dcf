/*
 * Captures a scheduler service and job parameters so that the static method a on
 * JobInfoSchedulerService can be called later as a Runnable.
 */
package unnamed;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobSchedulerRunnable implements Runnable {
  public final JobInfoSchedulerService service;
  public final JobParameters parameters;

  public JobSchedulerRunnable(JobInfoSchedulerService service, JobParameters parameters) {
    this.service = service;
    this.parameters = parameters;
  }

  public static Runnable create(JobInfoSchedulerService service, JobParameters parameters) {
    return new JobSchedulerRunnable(service, parameters);
  }

  @Override
  public void run() {
    // Nothing runs until run is called; create only builds the wrapper.
    JobInfoSchedulerService.a(this.service, this.parameters);
  }
}
