/*
 * Converts between a TABLE element and a TableInfo. Built from an element, it copies the table
 * name, one column per COLUMN inside DESCRIPTION, and one row of cell strings per TR into a new
 * TableInfo. Built from a TableInfo, it only keeps it. Output through buildDoc or XMLOut writes a
 * TABLE element carrying the stored attributes, with no columns or rows.
 */
package oracle.sysman.db.dg.xml;

import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class TableXMLDoc extends StandbyXMLDoc
{
  TableInfo m_tableInfo;
  Element m_element;

  /**
   * Creates a table document for the given table info.
   */
  public TableXMLDoc(TableInfo info)
  {
    super(StandbyXML.DRC.TABLE);

    m_tableInfo = info;
  }

  /**
   * super(element) has already copied the root's attributes, so a parsed table writes them back
   * out unchanged.
   */
  public TableXMLDoc(Element element, ResourceBundle _resb)
  {
    super(element);

    m_element = element;
    m_tableInfo = new TableInfo(_resb);
    convertElementToInfo();
  }

  public TableInfo getInfoObject()
  {
    return (m_tableInfo);
  }

  private void convertElementToInfo()
  {
    int colCount=0;
    int rowCount=0;
    int valueCount=0;
    NamedNodeMap attrs = m_element.getAttributes();
    if (attrs != null)
    {
      String name = getNamedItem(StandbyXML.DRC.name, attrs);
      m_tableInfo.setName(name);
    }
    Node node = m_element.getFirstChild();

    while (node != null)
    {
      if(node.getNodeType() == Node.ELEMENT_NODE)
      {
        String node_name = node.getNodeName();
        if (node_name.equals(StandbyXML.DRC.DESCRIPTION))
        {
          Node descChild = node.getFirstChild();
          while(descChild!=null)
          {
            node_name = descChild.getNodeName();
            if(node_name.equals(StandbyXML.DRC.COLUMN))
            {
              attrs = descChild.getAttributes();
              if(attrs!=null)
              {
                colCount++;
                String name = getNamedItem(StandbyXML.DRC.name, attrs);
                String type = getNamedItem(StandbyXML.DRC.type, attrs);
                String max_length = getNamedItem(StandbyXML.DRC.max_length, attrs);
                boolean sortable = true;
                // The display name is derived from the raw name through StandbyUtil.FormatString,
                // and every column is marked sortable.
                String displayName = StandbyUtil.FormatString(name);
                m_tableInfo.addColumn(name, type, max_length, sortable, displayName);
              }
            }
            descChild = descChild.getNextSibling();
          }
        }
        if(node_name.equals(StandbyXML.DRC.TR))
        {
          // We have a row...get the TD values
          String[] values = new String[colCount];
          int colIndex = 0;
          Node row = node.getFirstChild();
          while(row!=null)
          {
            node_name = row.getNodeName();
            if(node_name.equals(StandbyXML.DRC.TD))
            {
              Node value = row.getFirstChild();
              while(value!=null)
              {
                // Extra TD cells beyond the column count are dropped and missing ones stay null.
                // With three columns, a row of two TDs a and b gives [a, b, null]. If a TD has
                // several child nodes, the last one's value wins.
                if(colIndex < colCount)
                {
                   values[colIndex] = value.getNodeValue();
                }
                value=value.getNextSibling();
              }
              colIndex++;
            }
            row = row.getNextSibling();
          }
          m_tableInfo.addValue(values);
        }
      }
      node = node.getNextSibling();
    }

  }

  public Element buildTableRequest(XMLDocument doc)
  {
    addAttrs();

    Element root = super.XMLOut(doc);

    return(root);
  }

  private void addAttrs()
  {
  }

  public Element buildDoc(XMLDocument doc)
  {
    Element root = buildTableRequest(doc);
    return(root);
  }

  /**
   * XMLOut and buildDoc both end in StandbyXMLObject.XMLOut, so they give the same element.
   */
  public Element XMLOut(XMLDocument newDoc)
  {
    return XMLInternalOut(newDoc);
  }

  public Element XMLInternalOut(XMLDocument newDoc)
  {
    return super.XMLOut(newDoc);
  }
}
