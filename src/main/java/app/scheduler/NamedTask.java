/*
 * Base class for a named schedulable unit: subclasses do their work in nextDelay, and toString
 * returns the name given at construction.
 */
package app.scheduler;

public abstract class NamedTask {
    public final boolean active;
    public final String name;
    public TaskOwner owner;
    public long nextRunTime;

    public NamedTask(String str) {
        str.getClass();
        this.name = str;
        this.active = true;
        this.nextRunTime = -1L;
    }

    public abstract long nextDelay();

    @Override
    public final String toString() {
        return this.name;
    }
}
