package oracle.sysman.db.rsc.inst;

/**
 * Key holder for the database instance messages. Classes that look texts up in DBMsg implement
 * it; the DBMsg keys themselves are plain strings (numbers or names) that callers pass directly.
 */
public interface DBMsgID
{
}
