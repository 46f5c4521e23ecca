/*
 * Adds no members, so all behavior is inherited from DimensionMsg unchanged.
 */
package oracle.sysman.db.rsc.olap;

public class DimensionMsg_en extends DimensionMsg {}
