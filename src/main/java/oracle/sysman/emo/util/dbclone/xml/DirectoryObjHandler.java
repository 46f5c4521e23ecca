/*
 * Converts directory object rows between a header-prefixed ArrayList and a DirectoryObjs element
 * with one Name element per object, whose path is held in a DIRECTORY_PATH attribute. The
 * one-argument constructor prepares rows for createElement. The no-argument constructor sets up
 * the list that the parse callbacks fill, and each closing Name tag adds one row.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.ArrayList;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

/** Directory object handler*/

public class DirectoryObjHandler extends ElementHandler    {

    private static final Category m_logger =
    Category.getInstance("em.jobs.dbclone");

    public DirectoryObjHandler()
    {
        m_newFiles = new ArrayList ();
        // Header entries of the list: label, column names and column types
        String fakeLabelId = "DirectoryObjs";
        // Rows added by endElement are String[3] arrays of name, path and path again, all typed 0.
        String[] fakeName = new String[]
                            {"NAME", "DIRECTORY_PATH", "DIRECTORY_PATH"}; int[] types = new int[] {0, 0, 0};
        m_newFiles.add (fakeLabelId); m_newFiles.add (fakeName); m_newFiles.add
        (types);
    }

    /**
     * expTableList must begin with three header entries; each later String[] row supplies the name
     * at index 0 and the path at index 1, so a list of size 4 yields one Name element.
     */
    public DirectoryObjHandler (ArrayList expTableList)  {
        if (expTableList != null)
        {
            final int NUM_HEADER = 3;  // need to take care of extra tag elements
            // in expTableList
            int length = expTableList.size () - NUM_HEADER; m_fileAttrArrays = new
            Tag[length][]; m_fileTagList = new Tag[length];
            for (int i = 0; i < length; i++) {
                m_fileAttrArrays[i] = new Tag[1]; String[] keyValue = (String[])
                expTableList.get (i + NUM_HEADER); m_fileAttrArrays[i][0]
                = new Tag ("DIRECTORY_PATH", keyValue[1]); m_fileTagList[i] = new Tag
                ("Name", new StringBuffer ("\n\t\t\t").append (keyValue[0]).toString
                ()); // add XML indentation
            }
        }
    }
    public void createElement (XMLDocument xmlDoc, XMLElement xmlElm)
    {
        // Writes each row as a Name element whose text is the indented name and whose only
        // attribute is DIRECTORY_PATH.
        XMLAttr attr; XMLElement el = (XMLElement) xmlDoc.createElement
        ("DirectoryObjs");
        // This is the starting tag of each item of the array
        for (int i = 0; i < m_fileTagList.length; i++) {
            XMLElement dfEl; dfEl = (XMLElement) xmlDoc.createElement
            (m_fileTagList[i].getName()); dfEl.appendChild
            (xmlDoc.createTextNode(m_fileTagList[i].getValue()));
            for (int j = 0; j < m_fileAttrArrays[i].length; j++) { attr =
            (XMLAttr)xmlDoc.createAttribute(m_fileAttrArrays[i][j].getName());
            attr.setNodeValue(m_fileAttrArrays[i][j].getValue());
            dfEl.setAttributeNode(attr);
            }
            el.appendChild(dfEl);
        }
        xmlElm.appendChild (el);
    }
    public void startElement (String name, Attributes att)
    {
        // Clears gathered text on each start tag; DIRECTORY_PATH is taken from whatever element
        // carries it, matched ignoring case.
        m_name.setLength(0);
        for (int i = 0; i < att.getLength (); i++) {
            if (att.getQName (i).equalsIgnoreCase ("DIRECTORY_PATH"))
            m_dir_path = att.getValue (i);
        }
    }
    /**
     * The name is trimmed here, removing the indentation written by the constructor.
     */
    public void endElement (String name)
    {
        if (name.equalsIgnoreCase ("Name"))
        {
            String[] keyValue = new String[3]; keyValue[0] = m_name.toString ().trim();
            // The path fills both path columns; if the Name element had no DIRECTORY_PATH
            // attribute both are null, because the field is cleared after every closing tag.
            keyValue[1] = m_dir_path; keyValue[2] = m_dir_path; m_newFiles.add
            (keyValue);
        }
        // Clear temp values
        m_dir_path = null; m_name.setLength(0);
    }
    /**
     * Appends because SAX may split one text node across several calls.
     */
    public void characters (char []c, int start, int length)  {
        m_name.append (new String(c, start, length));
    }
    public Object getAttributes () {
        return m_newFiles;
    }

    private Tag [] m_fileTagList; private Tag [][] m_fileAttrArrays;
    private ArrayList m_newFiles; private StringBuffer m_name = new
    StringBuffer(); private String m_dir_path;
                                   }
