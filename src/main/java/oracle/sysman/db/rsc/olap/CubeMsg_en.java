/*
 * Adds no entries, so English lookups get CubeMsg's inherited contents.
 */
package oracle.sysman.db.rsc.olap;

public class CubeMsg_en extends CubeMsg
{
}
