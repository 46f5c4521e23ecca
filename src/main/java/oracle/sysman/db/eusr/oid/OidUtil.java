package oracle.sysman.db.eusr.oid;

import java.util.Hashtable;
import java.util.Map;

/**
 * Common helper functionality for the OID pages.
 *
 */
public class OidUtil implements OidConstants
{

    /**
     * Provides the properties of a target
     *
     * @param   sTgtName  The name of the target
     * @param   sTgtType  The type of the target
     * @return  Hashtable with properties
     */
  public static Map
  getTargetProp (String sTgtName, String sTgtType)
  {
    // Returns a new map on every call, so callers may add their own entries; as a Hashtable it
    // rejects null keys and values, so a null name or type throws.
    Map targetProps = new Hashtable ();
    targetProps.put ("target", sTgtName);
    targetProps.put ("type", sTgtType);
    // Each map gets the same fixed context type.
    targetProps.put ("ctxType", "All Targets");

    return targetProps;
  }
}
