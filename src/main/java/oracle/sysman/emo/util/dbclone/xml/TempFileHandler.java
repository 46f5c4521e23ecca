/*
 * Converts temp file rows between a list of String arrays and XML, in either direction. With no
 * arguments it gathers SAX events: each Name element's seven attributes plus its text make one
 * nine-column row {name, tablespace, status, size KB, name, file number, auto extend, next size,
 * max size} after the three header entries, and getAttributes returns the list. Given such a list,
 * it turns each row into a Name Tag and seven attribute Tags. createElement writes those as a
 * TempFiles element with one Name child per row.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.ArrayList;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class TempFileHandler extends ElementHandler
{
    private static final Category m_logger       = Category.getInstance("em.jobs.dbclone");
                                                    

    private Tag                   m_fileTagList[];

    /**
     * Per-row attributes in write order: Id, Status, SizeKB, TableSpace, AutoExtend, NextSizeKB,
     * MaxSizeKB.
     */
    private Tag                   m_fileAttrArrays[][];

    private ArrayList             m_newFiles;

    private String                m_id;

    /**
     * Temp file name text, appended by characters until the Name element ends.
     */
    private StringBuffer        m_name = new StringBuffer();

    private String                m_size;

    private String                m_status;
    
    private String                m_tablespace;

    private String                m_autoExtend;
    
    private String                m_nextSize;

    private String                m_maxSize;

    public TempFileHandler()
    {
        // Header entries: title, column names and column types (0 = string, 1 = number)
        m_newFiles = new ArrayList();

        String title = "TempFiles";
	
        String name[] =
                        { "NAME", "TABLESPACE", "STATUS", "SIZE(KB)", "NAME", "TEMP_FILE#", "AUTO_EXTEND", "NEXT_SIZE", "MAX_SIZE" };
        int size[] =
                     { 0, 0, 0,
                     		1, 0, 1,
                     		0, 1, 1 };
        m_newFiles.add(title);
        m_newFiles.add(name);
        m_newFiles.add(size);
    }

    public TempFileHandler(ArrayList fileList)
    {
        if (fileList != null)
        {
            // skip the header entries: title, column names and column types
            int incr = 3;

            // Entries after the header must be String arrays of at least nine columns, as column 8
            // is read; e.g. four entries give one row.
            int fileCount = fileList.size() - incr;
            m_fileAttrArrays = new Tag[fileCount][];
            m_fileTagList = new Tag[fileCount];

            for (int i = 0; i < fileCount; i++)
            {
                m_fileAttrArrays[i] = new Tag[7];

                String row[] = (String []) fileList.get(i + incr);

                // Attributes take columns 5, 2, 3, 1, 6, 7 and 8 in that order; column 4 is not
                // written, and parsing refills it from the name.
                m_fileAttrArrays[i][0] = new Tag("Id", row[5]);
                m_fileAttrArrays[i][1] = new Tag("Status", row[2]);
                m_fileAttrArrays[i][2] = new Tag("SizeKB", row[3]);
                m_fileAttrArrays[i][3] = new Tag("TableSpace", row[1]);
                m_fileAttrArrays[i][4] = new Tag("AutoExtend", row[6]);
                m_fileAttrArrays[i][5] = new Tag("NextSizeKB", row[7]);
                m_fileAttrArrays[i][6] = new Tag("MaxSizeKB", row[8]);
                // E.g. name "t1.dbf" is written as text "\n\t\t\tt1.dbf", which endElement trims
                // back to "t1.dbf".
                m_fileTagList[i] = new Tag("Name", "\n\t\t\t" + row[0]);
            }
        }
    }

    public void createElement(XMLDocument doc, XMLElement e)
    {
        XMLElement tempFileElem = (XMLElement) doc.createElement("TempFiles");

        // Needs the list constructor with a non-null list; otherwise m_fileTagList is null.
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

            tempFileElem.appendChild(ele);
        }

        e.appendChild(tempFileElem);
    }

    public void startElement(String name, Attributes attrs)
    {
        // Clears whitespace gathered between Name elements so only this element's text is kept.
        m_name.setLength(0);

        int att_len;

        att_len = attrs.getLength();

        // Attribute names match ignoring case, so TABLESPACE fills m_tablespace just as TableSpace
        // does; attributes not listed are ignored.
        for(int i = 0; i<att_len; i++)
        {
            if(attrs.getQName(i).equalsIgnoreCase("Id"))
            {
                m_id = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("Status"))
            {
                m_status = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("SizeKB"))
            {
                m_size = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("TableSpace"))
            {
                m_tablespace = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("AutoExtend"))
            {
                m_autoExtend = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("NextSizeKB"))
            {
                m_nextSize = attrs.getValue(i);
            }

            if(attrs.getQName(i).equalsIgnoreCase("MaxSizeKB"))
            {
                m_maxSize = attrs.getValue(i);
            }
        }
    }

    public void endElement(String qName)
    {
        // Only Name adds a row; the TempFiles end tag just resets the fields below.
        if(qName.equalsIgnoreCase("Name"))
        {
            String file_val[] = new String [9];
		
	    // Trimmed, like ExternalFileHandler and TablespaceHandler, so the indentation
	    // written by the list constructor does not come back in the name.
	    file_val[0] = m_name.toString().trim();
            // Column order here must match the header names and the indexes the list constructor
            // reads.
            file_val[1] = m_tablespace;
	    file_val[2] = m_status;
	    file_val[3] = m_size;
	    file_val[4] = m_name.toString().trim();
	    file_val[5] = m_id;
	    file_val[6] = m_autoExtend;
	    file_val[7] = m_nextSize;
	    file_val[8] = m_maxSize;
	    
	    m_newFiles.add(file_val);
        }

        // Every field is cleared after each end tag so a Name missing an attribute stores null
        // rather than the previous file's value.
        m_status = null;
        m_id = null;
        m_size = null;
        m_tablespace = null;
        m_autoExtend = null;
        m_nextSize = null;
        m_maxSize = null;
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
