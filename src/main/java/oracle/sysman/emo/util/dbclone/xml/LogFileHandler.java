/*
 * Converts log file rows between a list of String arrays and XML, in either direction. With no
 * arguments it gathers SAX events: each Member element's Group, Status and SizeKB attributes plus
 * its text become one five-column row {group, member, size KB, member, status} after the three
 * header entries, and getAttributes returns the list. Given such a list, it builds Tag objects per
 * row, which createElement writes as a LogFiles element with one Member child each.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.ArrayList;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class LogFileHandler extends ElementHandler
{
    private static final Category m_logger       = Category.getInstance("em.jobs.dbclone");
    

    private Tag                   m_fileTagList[];

    /**
     * Per-row attributes for the matching Member element, in the order Group, Status, SizeKB.
     */
    private Tag                   m_fileAttrArrays[][];

    private ArrayList             m_newFiles;

    private String                m_group;

    /**
     * Member name text, appended by characters until the Member element ends.
     */
    private StringBuffer        m_name = new StringBuffer();

    private String                m_size;

    private String                m_status;

    public LogFileHandler()
    {
        // Header entries: title, column names and column types (0 = string, 1 = number)
        m_newFiles = new ArrayList();

        String title = "LogFiles";

        String name[] =
                        { "GROUP", "MEMBER", "SIZE(KB)", "MEMBER", "STATUS" };

        int size[] =
                     { 1, 0,
                     1, 0,
                     0 };

        m_newFiles.add(title);
        m_newFiles.add(name);
        m_newFiles.add(size);
    }

    public LogFileHandler(ArrayList fileList)
    {
        if (fileList != null)
        {
            // skip the header entries: title, column names and column types
            int incr = 3;

            // Every entry after the first three must be a String array of at least five columns;
            // e.g. five entries give two rows.
            int fileCount = fileList.size() - incr;
            m_fileAttrArrays = new Tag[fileCount][];
            m_fileTagList = new Tag[fileCount];

            for (int i = 0; i < fileCount; i++)
            {
                m_fileAttrArrays[i] = new Tag[3];

                String row[] = (String []) fileList.get(i + incr);

                // E.g. {"2","m1.log","512","m1.log","INACTIVE"} gives a Member with Group 2,
                // Status INACTIVE, SizeKB 512 and text "m1.log" behind a newline and three tabs;
                // column 3 is not written.
                m_fileAttrArrays[i][0] = new Tag("Group", row[0]);
                m_fileAttrArrays[i][1] = new Tag("Status", row[4]);
                m_fileAttrArrays[i][2] = new Tag("SizeKB", row[2]);
                m_fileTagList[i] = new Tag("Member", "\n\t\t\t" + row[1]);
            }
        }
    }

    public void createElement(XMLDocument doc, XMLElement e)
    {
        XMLElement logFileElem = (XMLElement) doc.createElement("LogFiles");

        // Requires the list constructor with a non-null list; with the no-argument constructor
        // m_fileTagList is null.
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

            logFileElem.appendChild(ele);
        }

        e.appendChild(logFileElem);
    }

    public void startElement(String name, Attributes attrs)
    {
        // Starts this element's text afresh, dropping whitespace gathered between Member elements.
        m_name.setLength(0);

        int att_len;

        att_len = attrs.getLength();

        for(int i = 0; i<att_len; i++)
        {
            if(attrs.getQName(i).equalsIgnoreCase("Group"))
            {
                m_group = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("Status"))
            {
                m_status = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("SizeKB"))
            {
                m_size = attrs.getValue(i);
            }
        }
    }

    public void endElement(String qName)
    {
        // Only a Member end tag adds a row; the LogFiles end tag only resets the fields below.
        if(qName.equalsIgnoreCase("Member"))
        {
            String file_val[] = new String [5];
	    
                file_val[0] = m_group;
	    // Trimmed, so any whitespace around the member name in the XML, such as the
	    // indentation added on output, is dropped from columns 1 and 3.
	    file_val[1] = m_name.toString().trim();
	    file_val[2] = m_size;
	    file_val[3] = m_name.toString().trim();
	    file_val[4] = m_status;
            m_newFiles.add(file_val);
        }

        // Reset after every end tag so an attribute missing on the next Member yields null, not a
        // stale value.
        m_group = null;
        m_status = null;
        m_size = null;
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
