package oracle.sysman.db.rsc.osm;

/**
 * The OsmObjectMsg_en class holds the English version of the
 * OsmObjectMsg strings.
 *
 */

public class OsmObjectMsg_en extends oracle.sysman.db.rsc.osm.OsmObjectMsg
{

} // end class
