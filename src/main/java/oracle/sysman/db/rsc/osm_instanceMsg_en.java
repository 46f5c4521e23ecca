/*
 * Supplies the English bundle by inheriting every entry from osm_instanceMsg unchanged.
 */
package oracle.sysman.db.rsc;

public class osm_instanceMsg_en extends osm_instanceMsg
{
  public osm_instanceMsg_en()
  {
  }
}
