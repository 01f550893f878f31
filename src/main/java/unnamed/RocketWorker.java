/*
 * Submits the rocket's Runnable in its constructor, so the sound starts as soon as the worker
 * exists; isFinished reads the Future's state without blocking.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/** A launch under way: the launched rocket's sound, running on that rocket's executor. */
public class RocketWorker {
    public ExecutorService executor;
    private final Future<?> job;

    public RocketWorker(RocketTask rocket) {
        executor = rocket.executor;
        job = executor.submit(rocket);
    }

    public boolean isFinished() {
        return job.isDone();
    }
}
