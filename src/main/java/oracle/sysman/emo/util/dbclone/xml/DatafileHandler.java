package oracle.sysman.emo.util.dbclone.xml;

import java.util.ArrayList;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

/** Datafile handler*/

public class DatafileHandler extends ElementHandler    {

    private static final Category m_logger =
    Category.getInstance("em.jobs.dbclone");

    /**
     * Header entries match those of the other handlers; the types mark SIZE(KB) and FILE# as
     * numeric (1) and the rest as strings (0). Rows are String[6]: name, tablespace, status, size,
     * name, file number.
     */
    public DatafileHandler()
    {
        m_newFiles = new ArrayList ();
        // Header entries of the list: label, column names and column types
        String fakeLabelId = "DataFiles";
        String[] fakeName = new String[]
                            {"NAME", "TABLESPACE", "STATUS", "SIZE(KB)", "NAME", "FILE#"};
        int[] types = new int[]
                      {0, 0, 0, 1, 0, 1}; // 0 - String 1- Number
        m_newFiles.add (fakeLabelId); m_newFiles.add (fakeName); m_newFiles.add
        (types);
    }


    /**
     * Skips the three header entries. Each row becomes a Name tag with four attributes taken from
     * columns 5, 2, 3 and 1; column 4 is not written. A list shorter than three throws; a null
     * list leaves the arrays null.
     */
    public DatafileHandler (ArrayList datafileList)  {
        if (datafileList != null)
        {
            m_fileTagList = new Tag[datafileList.size () - 3]; // need to take care
            // of extra tag
            // elements in
            // datafileList
            m_fileAttrArrays = new Tag[datafileList.size () - 3][]; for (int i = 0; i <
            datafileList.size()-3; i++) {
                m_fileAttrArrays[i] = new Tag[4]; // four attributes per subtag
                String[] keyValue = (String[]) datafileList.get (i + 3);
                m_fileAttrArrays[i][0] = new Tag ("Id", keyValue[5]);
                m_fileAttrArrays[i][1] = new Tag ("Status", keyValue[2]);
                m_fileAttrArrays[i][2] = new Tag ("SizeKB", keyValue[3]);
                m_fileAttrArrays[i][3] = new Tag ("TableSpace", keyValue[1]);
                m_fileTagList[i] = new Tag ("Name", new StringBuffer ("\n\t\t\t").append
                (keyValue[0]).toString()); // add XML indentation
            }
        }
    }
    public void createElement (XMLDocument xmlDoc, XMLElement xmlElm)
    {
        XMLAttr attr; XMLElement el = (XMLElement) xmlDoc.createElement
        ("DataFiles");
        // This is the starting tag of each item of the array
        for (int i = 0; i < m_fileTagList.length; i++) {
            XMLElement dfEl; dfEl = (XMLElement) xmlDoc.createElement
            (m_fileTagList[i].getName()); dfEl.appendChild
            (xmlDoc.createTextNode(m_fileTagList[i].getValue()));
            // Build attributes
            for (int j = 0; j < m_fileAttrArrays[i].length; j++) { attr =
            (XMLAttr)xmlDoc.createAttribute(m_fileAttrArrays[i][j].getName());
            attr.setNodeValue(m_fileAttrArrays[i][j].getValue());
            dfEl.setAttributeNode(attr);
            }
            el.appendChild(dfEl); // add this element node to parent/ancestral node
        }
        xmlElm.appendChild (el); // add this element to xml document
    }
    /**
     * Attributes are captured from whatever element starts, not only Name; a later start tag
     * before the closing Name could overwrite them only if it carries the same attribute names.
     */
    public void startElement (String name, Attributes att)
    {
        m_name.setLength(0);
        for (int i = 0; i < att.getLength (); i++) {
            if (att.getQName (i).equalsIgnoreCase ("Id")) m_id = att.getValue
            (i);
            if (att.getQName (i).equalsIgnoreCase ("Status")) m_status =
            att.getValue (i); if (att.getQName (i).equalsIgnoreCase ("SizeKB"))
            m_size = att.getValue (i);
            if (att.getQName (i).equalsIgnoreCase ("TableSpace")) m_tbs =
            att.getValue (i);

        }
    }
    /**
     * Name text is stored trimmed in both name columns. All captured values are cleared after
     * any closing tag, so a missing attribute yields null in the next row.
     */
    public void endElement (String name)
    {
        if (name.equalsIgnoreCase ("Name"))
        {
            String[] keyValue = new String[6]; keyValue[0] = m_name.toString ().trim();
            keyValue[1] = m_tbs; keyValue[2] = m_status; keyValue[3] = m_size;
            keyValue[4] = m_name.toString ().trim(); keyValue[5] = m_id; m_newFiles.add
            (keyValue);
        }
        // Clear temp values
        m_status = null; m_id = null; m_size = null; m_tbs = null;
        m_name.setLength(0);
    }
    public void characters (char []c, int start, int length)  {
        m_name.append (new String(c, start, length));
    }
    public Object getAttributes () {
        return m_newFiles;
    }


    private Tag [] m_fileTagList; private Tag [][] m_fileAttrArrays;
    private ArrayList m_newFiles; private StringBuffer m_name = new StringBuffer();
    private String m_id, m_status, m_size, m_tbs;
                                   }
