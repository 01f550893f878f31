package unnamed;

/**
 * Stand-in for the consent/config SDK's process-wide client (not part of this build): it holds
 * the TaskRegistry that answers config lookups. Callers create the one instance under lock.
 */
public final class SingletonHolder {
    public static final Object lock = new Object();
    public static SingletonHolder instance;

    public TaskRegistry registry = new TaskRegistry();
}
