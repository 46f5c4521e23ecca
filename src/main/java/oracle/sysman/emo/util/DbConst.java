/*
 * Constant names for database wait classes, plus reserved negative event ids with their display
 * names, declared in an interface so that classes implementing it can use them unqualified.
 */
package oracle.sysman.emo.util;

/**
 * Constants for database wait classes and events
 */
public interface DbConst
{
    /** List of wait classes */
    public final static String CPU_USED = "CPU Used";
    /**
     * Wait class names as plain strings; CPU_USED above is declared with them but appears in
     * neither array below.
     */
    public final static String ADMINISTRATIVE = "Administrative";
    public final static String APPLICATION = "Application";
    public final static String CLUSTER = "Cluster";
    public final static String COMMIT = "Commit";
    public final static String CONCURRENCY = "Concurrency";
    public final static String CONFIGURATION = "Configuration";
    public final static String IDLE = "Idle";
    public final static String NETWORK = "Network";
    public final static String OTHER = "Other";
    public final static String SCHEDULER = "Scheduler";
    public final static String SYSTEM_IO = "System I/O";
    public final static String USER_IO = "User I/O";
    /**
     * Ten classes in a fixed order ending with OTHER; CPU_USED, IDLE and UNKNOWN are not in it,
     * and CLUSTER is added only in the array below.
     */
    public final static String NON_DISCARDED_WAIT_CLASSES_NO_CLUSTER[] = new String[] {
                                                                           SCHEDULER,
                                                                           USER_IO,
                                                                           SYSTEM_IO,
                                                                           CONCURRENCY,
                                                                           APPLICATION,
                                                                           COMMIT,
                                                                           CONFIGURATION,
                                                                           ADMINISTRATIVE,
                                                                           NETWORK,
                                                                           OTHER,
                                                                         };
    /**
     * Same order as the array above with CLUSTER inserted just before OTHER, giving eleven
     * entries, so indexes 0 to 8 agree in both arrays and only the last positions differ.
     */
    public final static String NON_DISCARDED_WAIT_CLASSES_WITH_CLUSTER[] = new String[] {
                                                                           SCHEDULER,
                                                                           USER_IO,
                                                                           SYSTEM_IO,
                                                                           CONCURRENCY,
                                                                           APPLICATION,
                                                                           COMMIT,
                                                                           CONFIGURATION,
                                                                           ADMINISTRATIVE,
                                                                           NETWORK,
                                                                           CLUSTER,
                                                                           OTHER,
                                                                         };
    /**
     * A wait class name that appears in neither array above.
     */
    public final static String UNKNOWN = "Unknown";

    /** Special event IDs and names for CPU, invalid and all events */
    public final static int CPU_EVENT = -1;
    /**
     * Paired with CPU_EVENT -1; DbidValueResolver.getEventNameFromId returns this same text for id
     * -1 without querying.
     */
    public final static String CPU_EVENT_NAME="CPU";
    /**
     * -10 and -11 differ from each other and from CPU_EVENT, so the three special cases can be
     * told apart by id alone, and each one has its own display name.
     */
    public final static int INVALID_EVENT = -10;
    public final static String INVALID_EVENT_NAME="invalid event";
    public final static int ALL_EVENT = -11;
    public final static String ALL_EVENT_NAME = "all event";
}
