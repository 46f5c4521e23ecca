/*
 * Declares an English-suffixed subclass of StatsMsg with no members of its own, so it inherits
 * everything.
 */
package oracle.sysman.db.rsc.stats;

public class StatsMsg_en extends StatsMsg {}
