/*
 * Converts external file rows between a list of String arrays and XML, in either direction. Built
 * with no arguments, it collects SAX events forwarded by ParseManager: each Name element's
 * attributes and text become one five-column row, appended after the title, column names and
 * column types, and getAttributes returns that list. Built from such a list, it turns every row
 * after the header into Tag objects. createElement writes those Tags as an ExternalFiles element
 * holding one Name child per row.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.ArrayList;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class ExternalFileHandler extends ElementHandler
{
    private static final Category m_logger       = Category.getInstance("em.jobs.dbclone");
                                                    

    /**
     * One Name tag per row, holding the file name; set only by the list constructor.
     */
    private Tag                   m_fileTagList[];

    /**
     * Per-row attributes for the matching Name element, in the order DIRECTORY_NAME, SizeKB, Id.
     */
    private Tag                   m_fileAttrArrays[][];

    private ArrayList             m_newFiles;

    /**
     * Element text gathered across characters calls, since a parser may deliver one text node in
     * pieces.
     */
    private StringBuffer        m_name = new StringBuffer();

    private String              m_dir_name;

    private String              m_size;

    private String m_id;

    public ExternalFileHandler()
    {
        // Header entries: title, column names and column types (0 = string, 1 = number)
        m_newFiles = new ArrayList();

        String title = "ExternalFiles";

        String name[] =
                        { "NAME", "DIRECTORY_NAME", "SIZE(KB)", "DIRECTORY_NAME", "Id" };

        int size[] =
                     { 0, 
                     0,
                     1,
                     0,
                     1 };

        m_newFiles.add(title);
        m_newFiles.add(name);
        m_newFiles.add(size);
    }

    public ExternalFileHandler(ArrayList fileList)
    {
        if (fileList != null)
        {
            // skip the header entries: title, column names and column types
            int incr = 3;

            // E.g. three header entries plus two rows give 2; fewer than three entries give a
            // negative count and the array creation throws.
            int fileCount = fileList.size() - incr;
            m_fileAttrArrays = new Tag[fileCount][];
            m_fileTagList = new Tag[fileCount];

            for (int i = 0; i < fileCount; i++)
            {
                m_fileAttrArrays[i] = new Tag[3];

                // Row {"a.dat","D1","12","D1","7"} becomes a Name with DIRECTORY_NAME D1, SizeKB
                // 12, Id 7 and text "a.dat" after a newline and three tabs; column 3 is not
                // written.
                String row[] = (String []) fileList.get(i + incr);

                m_fileAttrArrays[i][0] = new Tag("DIRECTORY_NAME",
                row[1]);
                m_fileAttrArrays[i][1] = new Tag("SizeKB", row[2]);
                m_fileAttrArrays[i][2] = new Tag("Id",row[4]);
                m_fileTagList[i] = new Tag("Name", "\n\t\t\t" + row[0]);
            }
        }
    }

    public void createElement(XMLDocument doc, XMLElement e)
    {
        XMLElement extFileElem = (XMLElement) doc.createElement("ExternalFiles");

        // Only valid after the list constructor with a non-null list, since otherwise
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

            extFileElem.appendChild(ele);
        }

        e.appendChild(extFileElem);
    }

    public void startElement(String name, Attributes attrs)
    {
        // Drops text gathered before this element, such as whitespace between Name elements.
        m_name.setLength(0);

        int att_len;

        att_len = attrs.getLength();

        for(int i = 0; i<att_len; i++)
        {
            if(attrs.getQName(i).equalsIgnoreCase("SizeKB"))
            {
                m_size = attrs.getValue(i);
            }
            if(attrs.getQName(i).equalsIgnoreCase("DIRECTORY_NAME"))
            {
                m_dir_name = attrs.getValue(i);
            }
            if(attrs.getQName(i).equalsIgnoreCase("Id"))
            {
                m_id = attrs.getValue(i);
            }
        }
    }

    public void endElement(String qName)
    {

        if(qName.equalsIgnoreCase("Name")) 
        {
        	
            String file_val[] = new String [5];
	    
	    // Trim removes the newline and tabs that createElement writes, so the example row above
	    // reads back the same; column 3 is refilled from the directory name.
	    file_val[0] = m_name.toString().trim();
            file_val[1] = m_dir_name;
	    file_val[2] = m_size;
	    file_val[3] = m_dir_name;
	    file_val[4] = m_id;
            m_newFiles.add(file_val);
        }
	
        // Cleared after every end tag, including the enclosing ExternalFiles one, so a Name
        // lacking an attribute stores null rather than the previous row's value.
        m_size = null;
        m_dir_name = null;
        m_id =null;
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
