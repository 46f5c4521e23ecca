/*
 * Builds page URLs and reads the monitored target's name and type from a page's properties.
 * Enterprise mode means both the "target" and "type" properties are set; otherwise the target name
 * comes from a session-level meta connection.
 */
package oracle.sysman.emo.adm.osm;

import java.util.Map;

import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 *  OSM Utility class
 */
public class OsmUtil
{
    /**
     * Same as the four-argument form, with relpath always true.
     */
    public static String getURL(String bodyurl,
                                Map props,
                                Map parms)
    {
      return (getURL(bodyurl,props,parms,true));

    } // getURL()

    public static String getURL(String bodyurl,
                                Map props,
                                Map parms,
                                boolean relpath)
    {
      return (URLUtil.getURL(bodyurl,props,parms,relpath));

    } // getURL()

    public static String getTargetName(PageInfo pi){
        String target  = (String)pi.getProperties().get("target");
        String type = (String)pi.getProperties().get("type");
        // Any missing property, even only "type", leads here; the descriptor of the session meta
        // connection for this type replaces the target property.
        if(!isEnterpriseMode(pi))
          target = DBMetaConnectionMgr.getMetaConnectionMgr(pi.getServletRequest().getSession()).getMetaConnection("", type).getDescriptor();
        return target;
    }

    public static String getTargetType(PageInfo pi){
        return (String)pi.getProperties().get("type");
    }

    public static boolean isEnterpriseMode(PageInfo pi){
        return (pi.getProperties().get("target")!=null && pi.getProperties().get("type")!=null);
    }

}
