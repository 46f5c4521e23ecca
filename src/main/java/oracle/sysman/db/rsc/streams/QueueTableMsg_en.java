/*
 * Gives English lookups every QueueTableMsg entry, inherited without any overrides.
 */
package oracle.sysman.db.rsc.streams;

public class QueueTableMsg_en extends QueueTableMsg { }
