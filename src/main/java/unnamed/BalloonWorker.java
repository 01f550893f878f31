/*
 * Submits the popped balloon's task to that balloon's executor as soon as it is constructed, so
 * balloon.executor must already be set. isFinished reports whether the job has completed.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** A pop under way: the popped balloon's sound, running on that balloon's executor. */
public class BalloonWorker {
    public ExecutorService executor;
    private final Future<?> job;

    public BalloonWorker(BalloonTask balloon) {
        executor = balloon.executor;
        job = executor.submit(balloon);
    }

    public boolean isFinished() {
        return job.isDone();
    }
}
