/*
 * Converts tablespace rows between a list of String arrays and XML, in either direction. With no
 * arguments it gathers SAX events: each Name element's SizeMB, Status and Type attributes plus its
 * text make one six-column row {name, size MB, status, type, name, name} after the three header
 * entries, and getAttributes returns the list. Given such a list, it builds Tags per row for
 * createElement, which writes a Tablespaces element holding one Name child per row.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.ArrayList;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class TablespaceHandler extends ElementHandler
{
    private static final Category m_logger       = Category.getInstance("em.jobs.dbclone");
                                                    

    private Tag                 m_fileTagList[];

    /**
     * Per-row attributes for the matching Name element, in the order SizeMB, Status, Type.
     */
    private Tag                 m_fileAttrArrays[][];

    private ArrayList             m_newFiles;

    /**
     * Tablespace name text, gathered across characters calls.
     */
    private StringBuffer        m_name = new StringBuffer();

    private String                m_size;

    private String                m_status;

    private String                m_type;

    public TablespaceHandler()
    {
        // Header entries: title, column names and column types (0 = string, 1 = number)
        m_newFiles = new ArrayList();
        String title = "Tablespaces";
	
        String name[] =
                        { "NAME", "SIZE(MB)", "STATUS", "TYPE", "NAME", "NAME" };
        int size[] =
                     { 0, 1,
                     		0,
                     		0,
                     		0,
                     		0 };
        m_newFiles.add(title);
        m_newFiles.add(name);
        m_newFiles.add(size);
    }

    public TablespaceHandler(ArrayList fileList)
    {
        if (fileList != null)
        {
            // skip the header entries: title, column names and column types
            int incr = 3;

            // Each entry after the header must be a String array of at least four columns, since
            // columns 0 to 3 are read here; columns 4 and 5 are not.
            int fileCount = fileList.size ()- incr;
            m_fileAttrArrays = new Tag[fileCount][];
            m_fileTagList = new Tag[fileCount];

            for (int i = 0; i < fileCount; i++)
            {
                m_fileAttrArrays[i] = new Tag[3];

                String row[] = (String []) fileList.get(i + incr);

                // E.g. {"TS1","100","ONLINE","PERMANENT",...} gives a Name with SizeMB 100, Status
                // ONLINE, Type PERMANENT and text "TS1" behind a newline and three tabs.
                m_fileAttrArrays[i][0] = new Tag("SizeMB", row[1]);
                m_fileAttrArrays[i][1] = new Tag("Status", row[2]);
                m_fileAttrArrays[i][2] = new Tag("Type",row[3]);
                m_fileTagList[i] = new Tag("Name", "\n\t\t\t" + row[0]);
            }
        }
    }

    public void createElement(XMLDocument doc, XMLElement e)
    {
        XMLElement tablespacesElem = (XMLElement) doc.createElement("Tablespaces");

        // Requires the list constructor with a non-null list, else m_fileTagList is null.
        for(int i = 0; i<m_fileTagList.length; i++)
        {
            XMLElement ele;

            ele = (XMLElement) doc.createElement(m_fileTagList[i].getName());
            ele.appendChild(doc.createTextNode(m_fileTagList[i].getValue()));

            for(int j = 0; j<m_fileAttrArrays[i].length; j++)
            {
                XMLAttr attr;

                attr = (XMLAttr)doc.createAttribute(m_fileAttrArrays[i][j].getName());
                attr.setNodeValue(m_fileAttrArrays[i][j].getValue());
                ele.setAttributeNode(attr);
            }

            tablespacesElem.appendChild(ele);
        }

        e.appendChild(tablespacesElem);
    }

    public void startElement(String name, Attributes attrs)
    {
        // Clears text gathered before this element, such as whitespace between Name elements.
        m_name.setLength(0);

        int att_len;

        att_len = attrs.getLength();

        for(int i = 0; i<att_len; i++)
        {
            if(attrs.getQName(i).equalsIgnoreCase("SizeMB"))
            {
                m_size = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("Status"))
            {
                m_status = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("Type"))
            {
                m_type = attrs.getValue(i);
            }
        }
    }

    public void endElement(String qName)
    {
        if(qName.equalsIgnoreCase("Name"))
        {
	    String file_val[]= new String [6];
		// Trim drops the newline and tabs createElement adds; the same trimmed name also fills
		// columns 4 and 5.
		file_val[0] = m_name.toString().trim();
            file_val[1] = m_size;
            file_val[2] = m_status;
	    file_val[3] = m_type;
	    file_val[4] = m_name.toString().trim();
	    file_val[5] = m_name.toString().trim();
            m_newFiles.add(file_val);
        }

        // Reset after every end tag, the Tablespaces one included, so a Name missing an attribute
        // stores null instead of the previous row's value.
        m_size = null;
        m_status = null;
        m_type = null;
        m_name.setLength(0);
    }

    public void characters(char[] ch,
                    int start,
                    int length)
    {
        m_name.append(new String(ch, start, length));
    }

    public Object getAttributes()
    {
        return m_newFiles;
    }
}
