/*
 * Schedules delayed tasks held in task queues onto worker threads from a thread-pool executor.
 * Queues whose head task is waiting sit in `waitingQueues`. `nextTask()` hands out a due head
 * task, moves its queue to `executingQueues`, and otherwise lets one thread wait on the runner
 * until the earliest due time. Workers are `TaskDispatcher` kind-0 runnables: `startWorker`
 * submits them, and `finishTask` returns a queue to waiting after its task ends. The
 * `wait()`/`notify()` calls require the runner's monitor, so callers hold it around `nextTask`,
 * `finishTask` and `updateQueue`.
 */
package app.scheduler;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import app.common.Errors;

import app.internal.NamedThreadFactory;
import app.internal.ThreadUtil;
import app.internal.ByteArrays;

import app.animation.ExecutorBackend;

import app.format.StringFormat;
import app.text.Strings;

public final class TaskRunner {

  public static final Logger LOGGER;

  public static final TaskRunner SHARED;

  public final ExecutorBackend backend;
  public final Logger logger;
  /**
   * Counter for queue names, starting at 10000.
   */
  public int nextId;
  /**
   * True while one thread is blocked in `nextTask`'s timed wait. Other threads then return null
   * instead of also waiting.
   */
  public boolean busy;
  public final ArrayList<TaskQueue> executingQueues;
  public final ArrayList<TaskQueue> waitingQueues;
  public final TaskDispatcher dispatcher;
  /**
   * The `System.nanoTime()` value at which the waiting thread's timed wait ends.
   */
  public long waitDeadline;
  /**
   * `startWorker` launches only when this does not exceed `wakeCount`. Example: 1 launched worker
   * that has not yet started (`wakeCount` 0) blocks further launches until it starts.
   */
  public int runningWorkers;
  public int wakeCount;

  static {
    Logger logger = Logger.getLogger(TaskRunner.class.getName());
    logger.getClass();
    LOGGER = logger;
    String prefix = Strings.concat(new StringBuilder(), ThreadUtil.namePrefix, " TaskRunner");
    NamedThreadFactory threadFactory = new NamedThreadFactory(prefix, true);
    ExecutorBackend runnableExecutor = new ExecutorBackend(threadFactory);
    SHARED = new TaskRunner(runnableExecutor);
  }

  public TaskRunner(ExecutorBackend backend) {
    Logger logger = LOGGER;
    logger.getClass();
    this.backend = backend;
    this.logger = logger;
    this.nextId = 10000;
    this.executingQueues = new ArrayList<>();
    this.waitingQueues = new ArrayList<>();
    this.dispatcher = new TaskDispatcher(0, this);
  }

  public static final void finishTask(TaskRunner taskRunner, NamedTask task, long delayNanos, boolean cancelActiveWorkers) {
    TimeZone timeZone = ThreadUtil.timeZone;
    TaskQueue queue = task.queue;
    queue.getClass();
    // The task must be its queue's active task. On a mismatch `Errors.fail` is called and nothing
    // is changed.
    if (queue.activeTask != task) {
      Errors.fail("Check failed.");
      return;
    }
    boolean cancelScheduledTasks = queue.restartPending;
    queue.restartPending = false;
    queue.activeTask = null;
    taskRunner.executingQueues.remove(queue);

    // A pending restart or a shut-down queue drops the reschedule, even when the task asked to run
    // again.
    if (delayNanos != -1L && !cancelScheduledTasks && !queue.shutdown) {
      queue.reschedule(task, delayNanos, true);
    }
    if (!queue.tasks.isEmpty()) {
      taskRunner.waitingQueues.add(queue);
      if (!cancelActiveWorkers) {
        taskRunner.startWorker();
      }
    }
  }

  public final NamedTask nextTask() {
    TimeZone timeZone = ThreadUtil.timeZone;
    while (true) {
      ArrayList<TaskQueue> waitingQueues = this.waitingQueues;
      if (waitingQueues.isEmpty()) {
        return null;
      }

      long now = System.nanoTime();
      long minDelayNanos = Long.MAX_VALUE;
      NamedTask readyTask = null;
      boolean multipleReadyTasks = false;

      // Only each queue's head task is considered. Example: heads due now and in 5 ms give a ready
      // task and `minDelayNanos` = 5 ms. A second due head ends the scan early and flags that
      // another worker is needed.
      for (TaskQueue queue : waitingQueues) {
        NamedTask candidate = (NamedTask) queue.tasks.get(0);
        long candidateDelay = Math.max(0L, candidate.nextRunTime - now);
        if (candidateDelay > 0L) {
          minDelayNanos = Math.min(candidateDelay, minDelayNanos);
        } else if (readyTask != null) {
          multipleReadyTasks = true;
          break;
        } else {
          readyTask = candidate;
        }
      }

      ArrayList<TaskQueue> executingQueues = this.executingQueues;

      if (readyTask != null) {
        TimeZone timeZone2 = ThreadUtil.timeZone;
        // -1 marks the task as no longer scheduled while it runs.
        readyTask.nextRunTime = -1L;

        TaskQueue queue = readyTask.queue;
        queue.getClass();

        queue.tasks.remove(readyTask);
        waitingQueues.remove(queue);

        queue.activeTask = readyTask;
        executingQueues.add(queue);

        // Another worker is started if more tasks are due, or if nobody is waiting while queues
        // remain, so some thread will wake for them.
        if (multipleReadyTasks || (!this.busy && !waitingQueues.isEmpty())) {
          startWorker();
        }
        return readyTask;
      }

      if (this.busy) {
        // An existing waiter is woken only when this thread found an earlier due time than its
        // deadline, so it can recompute. This thread then exits.
        if (minDelayNanos < this.waitDeadline - now) {
          notify();
        }
        return null;
      }

      this.busy = true;
      this.waitDeadline = now + minDelayNanos;
      try {
        TimeZone timeZone3 = ThreadUtil.timeZone;
        if (minDelayNanos > 0L) {
          long millis = minDelayNanos / 1_000_000L;
          // The wait is split into millis plus a nanosecond remainder. Example: 2,500,000 ns gives
          // `wait(2, 500000)`.
          long nanos = minDelayNanos - (1_000_000L * millis);
          if (millis > 0L || minDelayNanos > 0L) {
            wait(millis, (int) nanos);
          }
        }
      } catch (InterruptedException interrupted) {
        // interrupted while waiting: cancel what can be cancelled
        TimeZone timeZone4 = ThreadUtil.timeZone;
        ArrayList<TaskQueue> executing = executingQueues;
        // Both loops walk backward, so removing by index does not skip entries. Waiting queues
        // left empty after `cancelAll` are dropped.
        for (int i = executing.size() - 1; -1 < i; i--) {
          executing.get(i).cancelAll();
        }

        ArrayList<TaskQueue> toRemove = waitingQueues;
        for (int i = toRemove.size() - 1; -1 < i; i--) {
          TaskQueue queue = toRemove.get(i);
          queue.cancelAll();
          if (queue.tasks.isEmpty()) {
            toRemove.remove(i);
          }
        }
      } finally {
        this.busy = false;
      }
    }
  }

  /**
   * A queue with an active task is left alone, because `finishTask` re-adds it afterwards.
   * Otherwise membership in `waitingQueues` is made to match whether it holds tasks, and
   * `contains` prevents duplicates.
   */
  public final void updateQueue(TaskQueue queue) {
    queue.getClass();
    TimeZone timeZone = ThreadUtil.timeZone;
    if (queue.activeTask == null) {
      if (!queue.tasks.isEmpty()) {
        byte[] byteArray = ByteArrays.EMPTY;
        this.waitingQueues.getClass();
        if (!this.waitingQueues.contains(queue)) {
          this.waitingQueues.add(queue);
        }
      } else {
        this.waitingQueues.remove(queue);
      }
    }
    // A blocked waiter is notified so it rescans with the new state. With no waiter, a worker is
    // started instead.
    if (this.busy) {
      notify();
    } else {
      startWorker();
    }
  }

  public final TaskQueue newQueue() {
    int queueNumber;
    synchronized (this) {
      queueNumber = this.nextId;
      this.nextId++;
    }
    // Only the counter bump is synchronized. The queue is built outside the lock from "Q" and the
    // number.
    return new TaskQueue(this, StringFormat.withPrefix(queueNumber, "Q"));
  }

  public final void startWorker() {
    TimeZone timeZone = ThreadUtil.timeZone;
    int desiredWorkerCount = this.runningWorkers;
    if (desiredWorkerCount > this.wakeCount) {
      return;
    }
    this.runningWorkers++;

    TaskDispatcher dispatcher = this.dispatcher;
    dispatcher.getClass();
    ((ThreadPoolExecutor) this.backend.executor).execute(dispatcher);
  }
}
