package oracle.sysman.db.dg.xml;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;

/*
 * All the functions to pass requests to PLSQL are here
 *
 */
public class RequestXMLDoc 
{

    /**
     * Builds the xml for DO_CONTROL / GetStatus with the "details" argument
     * @param sObjectId
     * @return the XML String object
     */
    public static XMLDocument buildGetStatusDetails(String sObjectId)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_CONTROL");
        Element pairTag = xmlDOM.createElement("DO_COMMAND");
        pairTag.setAttribute("type", "GetStatus");
        pairTag.setAttribute("object_id", sObjectId);
        pairTag.setAttribute("args", "details");
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }

    /**
     * Builds the xml for DO_CONTROL / GetStatus
     * @param sObjectId
     * @return the XML String object
     */
    public static XMLDocument buildGetStatusRequest(String sObjectId)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_CONTROL");
        Element pairTag = xmlDOM.createElement("DO_COMMAND");
        pairTag.setAttribute("type", "GetStatus");
        pairTag.setAttribute("object_id", sObjectId);
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }


    /**
     * Builds the xml for DO_CONTROL / GoOnline or GoOffline
     * @param sObjectId
     * @param sIntendedState
     * @return the XML String object
     */
    public static XMLDocument buildSetStateRequest(String sObjectId,String sIntendedState, String sArgs)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_CONTROL");
        Element pairTag = xmlDOM.createElement("DO_COMMAND");
        String sType;
        // Only "OFFLINE", in any letter case, maps to GoOffline; every other state, including an
        // empty one, maps to GoOnline.
        if (sIntendedState.equalsIgnoreCase("OFFLINE"))
            sType = "GoOffline";
        else
            sType = "GoOnline";
        pairTag.setAttribute("type", sType);
        pairTag.setAttribute("object_id", sObjectId);
        pairTag.setAttribute("intended_state", sIntendedState);
        // Unlike buildDoCommandRequest, args is always set here, even when it is null.
        pairTag.setAttribute("args", sArgs);
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }


    /**
     * Builds the xml for the set interval command
     * @param sObjectId the object
     * @param sLengthUnits the length units
     * @param sLength the length
     * @return an xml document
     */
    public static XMLDocument buildSetIntervalRequest(String sObjectId, String sLengthUnits, String sLength)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_MONITOR");
        Element pairTag = xmlDOM.createElement("INTERVAL");
        pairTag.setAttribute("object_id", sObjectId);
        pairTag.setAttribute("length", sLength);
        // The units are lower-cased, so "SECONDS" and "seconds" give the same request; a null
        // value throws NullPointerException.
        pairTag.setAttribute("length_units", sLengthUnits.toLowerCase());
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }

    /**
     * Builds the xml for building the verify object command
     * @param sObjectId the object
     * @return an xml document
     */
    public static XMLDocument buildVerifyRequest(String sObjectId)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_MONITOR");
        Element pairTag = xmlDOM.createElement("VERIFY");
        pairTag.setAttribute("object_id", sObjectId);
        // Verification is always requested at the "minor" level.
        pairTag.setAttribute("level", "minor");
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }

    /**
     * The object id is not used; the request always asks for the whole configuration.
     */
    public static XMLDocument buildDRCRequest(String sObjectId)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_CONFIGURE_DRC");
        Element pairTag = xmlDOM.createElement("GET_DRC");
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }

    /**
     * Builds the xml for getting the property command
     * @param sType the property name
     * @param sObjectId the object
     * @return an xml document
     */
    public static XMLDocument buildPropertyRequest(String sType, String sObjectId)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_MONITOR");
        Element pairTag = xmlDOM.createElement("PROPERTY");
        pairTag.setAttribute("name", sType);
        pairTag.setAttribute("object_id", sObjectId);
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }


    /**
     * Builds the xml for DO_COMMAND
     * @param sType the command
     * @param sSiteId
     * @return the XML String object
     */
    public static XMLDocument buildDoCommandRequest(String sType, String sSiteId)
    {
        // Passing null leaves the args attribute off the command.
        return (buildDoCommandRequest(sType, sSiteId, null));
    }

    /**
     * Builds the xml for DO_COMMAND 
     * @param sType the command
     * @param sSiteId
     * @param sArgs arguments
     * @return the XML String object
     */
    public static XMLDocument buildDoCommandRequest(String sType, 
                                                    String sSiteId, 
                                                    String sArgs)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_CONTROL");
        Element pairTag = xmlDOM.createElement("DO_COMMAND");
        pairTag.setAttribute("type", sType);
        pairTag.setAttribute("object_id", sSiteId);
        // When args is null the attribute is left out altogether, not written empty.
        if (sArgs != null)
            pairTag.setAttribute("args", sArgs);
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);

        return xmlDOM;
    }


    /**
     * Builds the xml for getting the instances command
     * @param sSiteId
     * @return an XML String object
     */ 
    public static XMLDocument buildGetSiteRequest(String sSiteId)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_CONFIGURE_SITE");
        Element pairTag = xmlDOM.createElement("GET_SITE");
        pairTag.setAttribute("site_id", sSiteId);
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }

    /**
     * Builds the xml for getting all the instances in the configuration
     * @param sSiteId
     * @return an XML String object
     */ 
    public static XMLDocument buildEnumDRCRequest(String sSiteId)
    {
        XMLDocument xmlDOM = new XMLDocument();
        Element rootTag = xmlDOM.createElement("DO_CONFIGURE_DRC");
        Element pairTag = xmlDOM.createElement("ENUM_DRC");
        xmlDOM.appendChild(rootTag);
        rootTag.appendChild(pairTag);
        return xmlDOM;
    }
}
