/*
 * A scheduler task with two behaviours chosen by the constructor. Kind 0 invokes a ValueProvider
 * once and asks for no rerun. Kind 1 evicts idle entries from the pool held by a
 * FetchChallengeContinuation. nextDelay returns the nanoseconds until the next run, 0 for an
 * immediate rerun, or -1 for no further run.
 */
package app.scheduler;

import pool.FetchChallengeContinuation;
import pool.SolvePowContinuation;

import java.util.Iterator;

import functions.ValueProvider;
import util.Closeables;

public final class ScheduledTask extends NamedTask {
    public final int kind;
    public final Object target;

    public ScheduledTask(String str, ValueProvider valueProvider) {
        super(str);
        this.kind = 0;
        this.target = valueProvider;
    }

    public ScheduledTask(FetchChallengeContinuation fetchChallengeContinuation, String str) {
        super(str);
        this.kind = 1;
        this.target = fetchChallengeContinuation;
    }

    @Override
    public final long nextDelay() {
        switch (this.kind) {
            case 0:
                ((ValueProvider) this.target).invoke();
                return -1L;
            default:
                // Evicts the entry idle the longest, or returns how long to wait before the next check.
                FetchChallengeContinuation scheduler = (FetchChallengeContinuation) this.target;
                long now = System.nanoTime();
                // An entry qualifies once idleSince <= now - idleTimeoutNanos, and the +1 turns
                // this into the strict < used below; with a 300 s timeout, an entry idle for 300 s
                // qualifies and one idle for 299 s does not.
                long garbageFinish = now - scheduler.idleTimeoutNanos + 1;
                Iterator eligible = scheduler.entries.iterator();
                eligible.getClass();
                int eligibleCount = 0;
                SolvePowContinuation bestSolver = null;
                long next = Long.MAX_VALUE;
                SolvePowContinuation garbagePick = null;
                int blockedCount = 0;
                while (eligible.hasNext()) {
                    SolvePowContinuation solver = (SolvePowContinuation) eligible.next();
                    solver.getClass();
                    // Each entry is locked while it is inspected, so its use count and idleSince
                    // are read together.
                    synchronized (solver) {
                        // Entries still in use are only counted; the count sets the wait when no
                        // entry is idle.
                        if (scheduler.inUseCount(solver, now) > 0) {
                            blockedCount++;
                        } else {
                            long finish = solver.idleSince;
                            if (finish < garbageFinish) {
                                garbagePick = solver;
                                garbageFinish = finish;
                            }
                            eligibleCount++;
                            if (finish < next) {
                                bestSolver = solver;
                                next = finish;
                            }
                        }
                    }
                }
                if (garbagePick == null) {
                    // If no entry has passed the timeout but more than five are idle, the
                    // longest-idle one is evicted anyway, which caps the idle entries at five.
                    if (eligibleCount > 5) {
                        garbagePick = bestSolver;
                        garbageFinish = next;
                    } else {
                        garbageFinish = -1;
                        garbagePick = null;
                    }
                }
                long wait = -1;
                if (garbagePick != null) {
                    synchronized (garbagePick) {
                        wait = 0;
                        // The entry may have been reused since the scan, so if it gained
                        // references or its idleSince changed, it is kept and 0 asks for an
                        // immediate rescan.
                        if (!garbagePick.references.isEmpty() || garbagePick.idleSince != garbageFinish) {
                            return wait;
                        }
                        garbagePick.retired = true;
                        scheduler.entries.remove(garbagePick);
                    }
                    // By now the entry is marked retired and removed from entries, and its
                    // resource is closed outside the lock.
                    Closeables.closeQuietly(garbagePick.resource);
                    if (scheduler.entries.isEmpty()) {
                        scheduler.cleanupQueue.cancelAll();
                    }
                } else if (bestSolver != null) {
                    // The task waits until the oldest idle entry reaches the timeout: an entry
                    // idle since 100 s ago with a 300 s timeout gives a 200 s wait.
                    wait = next + scheduler.idleTimeoutNanos - now;
                } else if (blockedCount > 0) {
                    // When only busy entries remain, the task checks again after one full timeout;
                    // with no entries at all, wait stays -1.
                    wait = scheduler.idleTimeoutNanos;
                }
                return wait;
        }
    }
}
