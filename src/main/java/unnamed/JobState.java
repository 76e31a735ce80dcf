/*
 * Lists the states of a job: pending, running, finished, and finished with an error.
 */
package unnamed;

public enum JobState {
    PENDING,

    RUNNING,

    FINISHED,

    FINISHED_WITH_ERROR
}
