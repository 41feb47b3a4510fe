package com.zallefen.lib.utilities;

/**
 * Polling helpers for tests that wait on work done by other threads.
 */
public class ThreadTestUtility {

  /**
   * Interface to evaluate whether some condition is true
   */
  public interface Evaluator {
    public boolean evaluate();
  }

  private static final long DEFAULT_DURATION = 10000; // 10 seconds
  private static final long DEFAULT_SLEEP = 50; // 50 milliseconds

  /**
   * Repeatedly evaluates the success of the evaluator within a time limit
   * 
   * @param evaluator
   *          The thing that's being evaluated. Ie, if duration is 10000 (10sec), and sleep is 100 (100ms), then it'll run
   *          100 times after sleeping 100ms inbetween each run.
   * @param sleepInMilliseconds
   *          How many milliseconds to sleep between evaluations
   * @param durationInMilliseconds
   *          The timeout.
   * @return whether it was successful or not (similar to assert)
   */
  public static boolean tryAssertEventuallyTrue(Evaluator evaluator, long sleepInMilliseconds, long durationInMilliseconds) throws Exception {
    // Measures wall-clock time. A duration of 0 still evaluates once, and a negative duration
    // never evaluates and returns false.
    long startTime = System.currentTimeMillis();
    long currentTime = startTime;
    while ((currentTime - startTime) <= durationInMilliseconds) {
      if (evaluator.evaluate()) {
        return true;
      }
      // Total time can exceed the duration by up to one sleep plus one evaluation. A check after
      // the last sleep runs only if it still falls inside the duration.
      Thread.sleep(sleepInMilliseconds);
      currentTime = System.currentTimeMillis();
    }
    return false;
  }

  public static boolean tryAssertEventuallyTrue(Evaluator evaluator, long durationInMilliseconds) throws Exception {
    return tryAssertEventuallyTrue(evaluator, DEFAULT_SLEEP, durationInMilliseconds);
  }

  /**
   * Repeatedly evaluates the success of the evaluator with default params
   */
  public static boolean assertEventuallyTrue(Evaluator evaluator) throws Exception {
    // Defaults to 10 s with 50 ms sleeps, which is about 200 evaluations.
    return tryAssertEventuallyTrue(evaluator, DEFAULT_SLEEP, DEFAULT_DURATION);
  }
}
