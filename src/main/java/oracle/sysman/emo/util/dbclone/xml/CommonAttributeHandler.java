/*
 * Keeps one CommonAttributes object in m_attr and moves its values in both directions.
 * createElement writes each of its eighteen fields as an attr child through createOptionElem and
 * the inherited setAttribute. startElement matches the first attribute of each attr element
 * against the same eighteen keys and stores the second attribute in the matching field.
 * getAttributes returns that same object, so its values are complete only after the parse has
 * ended, and an object passed to the constructor is filled in place.
 */
package oracle.sysman.emo.util.dbclone.xml;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

/**
 * Writes the common database attributes as a CommonAttributes element of
 * name/value attr entries and reads them back while parsing.
 */

public class CommonAttributeHandler extends ElementHandler {

    private static final Category m_logger =
    Category.getInstance("em.jobs.dbclone");

    /**
     * Fields start as empty strings, so keys missing from the parsed XML read back as empty.
     */
    public CommonAttributeHandler () {
        m_attr = new CommonAttributes();
    }

    /**
     * Keeps the caller's object itself, so startElement writes parsed values straight into it.
     */
    public CommonAttributeHandler (CommonAttributes attr) {
        if (attr != null) {
            m_attr = attr;
        }
    }

    /**
     * Fields are written in the fixed order below; for example an osName of abc becomes an attr
     * element with name OS_name and value abc.
     */
    public void createElement (XMLDocument xdoc, XMLElement child) {
        XMLElement subchild = (XMLElement) xdoc.createElement ("CommonAttributes");

        createOptionElem(xdoc, subchild, m_attr.osName, "OS_name");
        createOptionElem(xdoc, subchild, m_attr.osVersion, "OS_version");
        createOptionElem(xdoc, subchild, m_attr.os, "OS");
        createOptionElem (xdoc, subchild, m_attr.hostName, "host_name");
        createOptionElem (xdoc, subchild, m_attr.oracleHome, "oracle_home");
        createOptionElem (xdoc, subchild, m_attr.oracleSid, "oracle_sid");
        createOptionElem (xdoc, subchild, m_attr.dbVersion, "DB_version");
        createOptionElem (xdoc, subchild, m_attr.archLogMode, "archivelog_mode");
        createOptionElem (xdoc, subchild, m_attr.maxLogSequence,
             "max_log_sequence");
        createOptionElem (xdoc, subchild, m_attr.initFile, "init_file");
        createOptionElem (xdoc, subchild, m_attr.spFile, "sp_file");
        createOptionElem (xdoc, subchild, m_attr.tempSpace, "temp_space_MB");
        createOptionElem (xdoc, subchild, m_attr.totalSpace, "total_space_MB");
        createOptionElem (xdoc, subchild, m_attr.dbName, "DB_name");
        createOptionElem (xdoc, subchild, m_attr.dbID, "DB_ID");
        createOptionElem (xdoc, subchild, m_attr.backupType, "backup_type");
        createOptionElem (xdoc, subchild, m_attr.passwordFile, "password_file");
        createOptionElem (xdoc, subchild, m_attr.maxStamp, "max_stamp");

        child.appendChild(subchild);
    }

    /**
     * A one-element Tag array makes setAttribute write exactly one name attribute and one value
     * attribute.
     */
    private void createOptionElem (XMLDocument xdoc, XMLElement child,
                                       String value, String objName) {
        XMLElement el = (XMLElement) xdoc.createElement ("attr");
        Tag[] tagList      = new Tag[1];
        tagList[0]         = new Tag (objName, value);

        setAttribute(xdoc, el, tagList);
        child.appendChild (el);
    }

    /**
     * Attributes are read by position, index 0 as the key and index 1 as the value, which is the
     * order setAttribute adds them; keys match ignoring case, and unknown keys or elements other
     * than attr are ignored.
     */
    public void startElement (String name, Attributes att)  {
        if (name.equals ("attr")) {
            // If an attr element has only one attribute, SAX getValue(1) returns null and the
            // field becomes null instead of staying empty.
            if (att.getValue (0).equalsIgnoreCase ("OS_name")) {
                m_attr.osName = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("OS_version")) {
                m_attr.osVersion = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("OS")) {
                m_attr.os = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("host_name")) {
                m_attr.hostName = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("oracle_home")) {
                m_attr.oracleHome = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("oracle_sid")) {
                m_attr.oracleSid = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("DB_version")) {
                m_attr.dbVersion = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("archivelog_mode")) {
                m_attr.archLogMode = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("max_log_sequence")) {
                m_attr.maxLogSequence = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("init_file")) {
                m_attr.initFile = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("sp_file")) {
                m_attr.spFile = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("temp_space_MB")) {
                m_attr.tempSpace = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("total_space_MB")) {
                m_attr.totalSpace = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("DB_name")) {
                m_attr.dbName = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("DB_ID")) {
                m_attr.dbID = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("backup_type")) {
                m_attr.backupType = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("password_file")) {
                m_attr.passwordFile = att.getValue (1);
            } else if (att.getValue (0).equalsIgnoreCase ("max_stamp")) {
                m_attr.maxStamp = att.getValue (1);
            }
        }
    }


    /**
     * Closing tags and text carry nothing here, since every value arrives as an attribute.
     */
    public void endElement (String name) {
        // do nothing
    }

    public void characters (char []c, int start, int length) {
        // do nothing
    }

    /**
     * Returns the same object that startElement fills, typed as Object to match the base class.
     */
    public Object getAttributes () {
        return m_attr;
    }


    private CommonAttributes m_attr;
}
