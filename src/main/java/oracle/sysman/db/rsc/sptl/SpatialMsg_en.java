/*
 * Adds no entries, so the en locale gets SpatialMsg's English text unchanged.
 */
package oracle.sysman.db.rsc.sptl;

public class SpatialMsg_en extends SpatialMsg
{
}
