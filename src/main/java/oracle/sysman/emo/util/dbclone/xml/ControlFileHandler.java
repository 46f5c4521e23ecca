/*
 * Converts control file rows between a header-prefixed ArrayList and a ControlFiles element that
 * holds a MaxInfo block followed by one Name element per file. The two-argument constructor turns
 * the caller's list and max values into tag arrays for createElement. The no-argument constructor
 * sets up an empty result list that startElement, characters and endElement fill during a parse.
 * The text in m_name and the status in m_status are shared between these callbacks and are reset
 * on closing tags.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.ArrayList;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

/** Control file handler*/

public class ControlFileHandler extends ElementHandler    {

    private static final Category m_logger =
    Category.getInstance("em.jobs.dbclone");

    /**
     * Used for parsing; max values start at the ControlFileMaxInfo defaults and change only for
     * attr entries actually read.
     */
    public ControlFileHandler()
    {
        m_maxInfo = new ControlFileMaxInfo ();
        m_newFiles = new ArrayList ();
        // Header entries of the list: label, column names and column types
        String fakeLabelId = "ControlFiles";
        // Rows that endElement appends follow these columns: file name, file name again and
        // status, each typed 0.
        String[] fakeName = new String[]
                            {"NAME", "NAME", "STATUS"}; int[] types = new int[] {0, 0, 0};
        m_newFiles.add (fakeLabelId); m_newFiles.add (fakeName); m_newFiles.add
        (types);
    }

    /**
     * tableList must start with the same three header entries; a list of size 5 thus yields two
     * Name tags, built from indexes 3 and 4.
     */
    public ControlFileHandler (ControlFileMaxInfo maxInfo, ArrayList tableList)  {
        if (maxInfo != null) { m_maxInfo = maxInfo; }
        if (tableList != null)
        {
            final int NUM_HEADER = 3;  // need to take care of extra tag elements
            // in tableList
            int length = tableList.size () - NUM_HEADER;
            m_fileAttrArrays = new Tag[length][]; m_fileTagList = new Tag[length];
            for (int i = 0; i < length; i++) {
                m_fileAttrArrays[i] = new Tag[1]; String[] keyValue = (String[])
                tableList.get (i + NUM_HEADER);
                // A null status column is replaced with "NULL" in the caller's row array; the file
                // tag itself uses columns 0 and 2. The name text is prefixed with a newline and
                // three tabs for indentation, so a reader must trim it.
                if (keyValue[2] == null) keyValue[2] = "NULL"; m_fileAttrArrays[i]
                [0] = new Tag ("Status", keyValue[2]); m_fileTagList[i] = new Tag
                ("Name", new StringBuffer ("\n\t\t\t").append (keyValue[0]).toString
                ()); // add XML indentation
            }
        }
    }
    public void createElement (XMLDocument xmlDoc, XMLElement xmlElm)
    {
        // MaxInfo is written first, then one Name element per row with the indented name as its
        // text and Status as its attribute.
        XMLAttr attr; XMLElement el = (XMLElement) xmlDoc.createElement
        ("ControlFiles");
        {
            {
                XMLElement attrElem = (XMLElement) xmlDoc.createElement ("MaxInfo");
                createOptionElem(xmlDoc, attrElem, m_maxInfo.maxDatafiles,
                "maxDatafiles"); createOptionElem(xmlDoc, attrElem,
                m_maxInfo.maxLogfiles, "maxLogFiles"); createOptionElem(xmlDoc,
                attrElem, m_maxInfo.maxLogmembers, "maxLogMembers");
                // maxArchlogs goes out under the key maxLogHistory, and startElement maps that key
                // back to maxArchlogs.
                createOptionElem(xmlDoc, attrElem, m_maxInfo.maxArchlogs,
                "maxLogHistory"); createOptionElem(xmlDoc, attrElem,
                m_maxInfo.maxInstances, "maxInstances");
                createOptionElem(xmlDoc, attrElem, m_maxInfo.characterSet,
                "characterSet"); el.appendChild (attrElem);
            }
            // This is the start tag of each item of the array
            for (int i = 0; i < m_fileTagList.length; i++) {
                {
                    XMLElement dfEl; dfEl = (XMLElement) xmlDoc.createElement
                    (m_fileTagList[i].getName()); dfEl.appendChild
                    (xmlDoc.createTextNode(m_fileTagList[i].getValue()));
                    // Build attributes
                    for (int j = 0; j < m_fileAttrArrays[i].length; j++) { attr =
                    (XMLAttr)xmlDoc.createAttribute(m_fileAttrArrays[i][j].getName());

                    attr.setNodeValue(m_fileAttrArrays[i][j].getValue());
                    dfEl.setAttributeNode(attr); }
                    el.appendChild(dfEl);
                }
            }
        }
        xmlElm.appendChild (el);
    }

    private void createOptionElem (XMLDocument xdoc, XMLElement child, String
    value, String objName){
        XMLElement el = (XMLElement) xdoc.createElement ("attr");
        Tag[] tagList = new Tag[1];
        tagList[0] = new Tag (objName, value);
        setAttribute(xdoc, el, tagList);
        child.appendChild (el);
    }

    public void startElement (String name, Attributes att)
    {
        // Each start tag drops the text gathered so far, so only characters after the latest start
        // tag reach endElement.
        m_name.setLength(0);
        if (name.equalsIgnoreCase("attr")) {
            // Keys are read by position, index 0 as the key and index 1 as the value, and matched
            // ignoring case; an unknown key leaves every default unchanged.
            if (att.getValue (0).equalsIgnoreCase("maxDatafiles"))
            m_maxInfo.maxDatafiles = att.getValue (1); else if
            (att.getValue (0).equalsIgnoreCase("maxLogFiles"))
            m_maxInfo.maxLogfiles = att.getValue (1); else if (att.getValue
            (0).equalsIgnoreCase("maxLogMembers"))
            m_maxInfo.maxLogmembers = att.getValue (1); else if (att.getValue
            (0).equalsIgnoreCase("maxLogHistory"))
            m_maxInfo.maxArchlogs = att.getValue (1); else if (att.getValue
            (0).equalsIgnoreCase("maxInstances"))
            m_maxInfo.maxInstances = att.getValue (1); else if (att.getValue
            (0).equalsIgnoreCase("characterSet"))
            m_maxInfo.characterSet = att.getValue (1);
        }
        else if (name.equalsIgnoreCase("Name")) {
            // Status is found by attribute name, not by position; without it m_status stays null
            // from the last endElement.
            for (int i = 0; i < att.getLength (); i++) {
                if (att.getQName (i).equalsIgnoreCase ("Status"))
                m_status = att.getValue (i);
            }
        }
    }
    /**
     * Any closing tag other than Name, such as attr or MaxInfo, only resets the gathered text and
     * status.
     */
    public void endElement (String name)
    {
        if (name.equalsIgnoreCase ("Name"))
        {
            String[] keyValue = new String[3]; keyValue[0] = m_name.toString ().trim();

            // The string "NULL" written for a missing status is turned back into null. Both name
            // columns get the trimmed text, without the indentation whitespace written on output.
            if ("NULL".equals(m_status)) m_status = null; keyValue[1] =
            m_name.toString ().trim(); keyValue[2] = m_status; m_newFiles.add (keyValue);
        }
        // Clear temp values
        m_status = null; m_name.setLength(0);
    }
    /**
     * SAX may split one text node across several calls, so the pieces are appended.
     */
    public void characters (char []c, int start, int length)  {
        m_name.append (new String(c, start, length));
    }
    /**
     * Holds the three header entries and then one String[3] row per parsed Name element, in
     * document order.
     */
    public Object getAttributes () {
        return m_newFiles;
    }

    public ControlFileMaxInfo getMaxInfo() {
        return m_maxInfo;
    }



    /**
     * Write-side parallel arrays indexed by row: the Name tag and its attribute tags.
     */
    private Tag [] m_fileTagList; private Tag [][] m_fileAttrArrays;
    private ArrayList m_newFiles; private StringBuffer m_name = new StringBuffer();
    private String m_status;
    private ControlFileMaxInfo m_maxInfo;
}
