/*
 * Builds a table's column list and XMLType details from an XML table description. The first
 * initialize selects every COL_LIST_ITEM node under /TABLE/COL_LIST and turns each one into a
 * OneTableColumnAttributes through a column accessor. It appends each result to the columns object
 * held by the TableAttributes passed in. Size fields arrive as strings and are mapped onto length
 * and precision according to the data type. The second initialize reads the schema URL, owner and
 * element through a table accessor and returns them as an XmlTypeTableAttributes.
 */
package oracle.sysman.emo.adm.schema.table;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableColumnsAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The initializer for TableColumnsAttributes
 *
 */
public class DBTableColumnsXmlInitializer extends EMObjectXmlInitializer
{

  /**
   * Shared instance, created on the first call to instance() and returned by every later call.
   */
  private static DBTableColumnsXmlInitializer s_instance = null;

  public static DBTableColumnsXmlInitializer instance()
  {
    if (s_instance == null)
    {
      s_instance = new DBTableColumnsXmlInitializer();
    }
    return s_instance;
  }

  private DBTableColumnsXmlInitializer()
  {
  }

  /**
   * Initialize the TableColumnsAttributes object.
   * @param attr an instance of TableAttributes
   * @param xmlNode the table XML node
   */
  public void initialize(Attributes attr, org.w3c.dom.Node xmlNode)
  throws AdminObjectException
  {    
    // A null node is rejected before any cast, so callers get an AdminObjectException rather than
    // a NullPointerException.
    if (xmlNode==null)
    {
      throw new AdminObjectException("Invalid xml initialize for table columns");
    }
    // attr must be a TableAttributes; the parsed columns are added to the columns object it
    // already holds.
    TableColumnsAttributes colsAttrs = ((TableAttributes)attr).getTableColumnsAttr();
    
    NodeList nl = null;

    int length = 0;

    try
    {
	// Any Throwable here, including a node that is not an XMLNode, is reported as an
	// AdminObjectException.
	nl = ((oracle.xml.parser.v2.XMLNode)xmlNode).selectNodes(X_COL_LIST_ITEM);
    }
    catch (Throwable ex)
    {
      throw new AdminObjectException("Unable to obtain column list from xml.");
    }
    
    // A null node list is treated like an empty one, so no columns are added.
    if (nl!=null)
    {
      length = nl.getLength();
    }
   
    if(length > 0)
    {
      for (int i = 0; i < length; i++)
      {
        // Columns are appended in document order, one per COL_LIST_ITEM node.
        colsAttrs.addColumn( initializeColumnAttributes( nl.item(i) ) );
      }
    }

  } 
    
  private OneTableColumnAttributes initializeColumnAttributes(Node xmlNode)
  throws AdminObjectException
  {
    OneTableColumnAttributes colAttrs = new OneTableColumnAttributes();
    
    // A null accessor means none could be made for this node, and it is reported as an error.
    XMLAccessor acc = XMLAccessor.getXMLAccessorForType(100, (XMLNode)xmlNode);
    if (acc==null)
    {
      throw new AdminObjectException("Invalid Table Column Accessor.");
    }

    initializeGeneral( colAttrs, acc );

    return colAttrs;   
  }

  private void initializeGeneral(OneTableColumnAttributes colAttrs, XMLAccessor xmlAccessor)
  throws AdminObjectException
  {
    XMLTableColumnsAccessor acc = (XMLTableColumnsAccessor)xmlAccessor;
    colAttrs.setColumnName(acc.getDestColumnName());
    colAttrs.setDatatype(acc.getDestDataType());
    // Unlike the size fields below, the column id is parsed without a guard, so a missing,
    // non-numeric or out-of-range value throws NumberFormatException.
    colAttrs.setColID(Short.parseShort(acc.getDestColID()));
    
    short length = 0;
    // A missing or non-numeric size leaves 0, and so do precision and scale below; the branches
    // that follow treat 0 as "not given".
    try
    {  
      length = Short.parseShort(acc.getDestLength());
    }
    catch (NumberFormatException nfe)
    {
    }
    
    short precision = 0;
    try
    {  
      precision = Short.parseShort(acc.getDestPrecision());
    }
    catch (NumberFormatException nfe)
    {
    }
    
    short scale = 0;
    try
    {  
      scale = Short.parseShort(acc.getDestScale());
    }
    catch (NumberFormatException nfe)
    {
    }

    // The data type must be non-null here. For NUMBER, precision becomes the length and scale
    // becomes the precision, so precision 10 and scale 2 give length 10, precision 2, and zeros
    // are not set.
    if (colAttrs.getDatatype().equals("NUMBER"))
    {
      if (precision > 0)
      {
        colAttrs.setLength( precision );
      }
      if (scale > 0)
      {
        colAttrs.setPrecision(scale);
      }
    }
    else if (colAttrs.getDatatype().equals("FLOAT"))
    {
      // FLOAT takes its precision as the length, even when it is 0.
      colAttrs.setLength( precision );
    }
    else if ( colAttrs.getDatatype().equals("VARCHAR2") || 
              colAttrs.getDatatype().equals("CHAR") )
    {
      colAttrs.setLength(length);
    }
    else if (colAttrs.getDatatype().startsWith("TIMESTAMP"))
    {
      // For any TIMESTAMP variant, the scale becomes the length.
      colAttrs.setLength(scale);
    }
    else if ( colAttrs.getDatatype().equals("BLOB") || 
              colAttrs.getDatatype().equals("CLOB") || 
              colAttrs.getDatatype().equals("NCLOB")|| 
              colAttrs.getDatatype().equals("LONG_RAW") || 
              colAttrs.getDatatype().equals("ROWID") || 
              colAttrs.getDatatype().equals("LONG") || 
              colAttrs.getDatatype().equals("DATE") || 
              colAttrs.getDatatype().equals("BFILE")|| 
              colAttrs.getColumnType() == 5)
    {
      // Do nothing - no length 
    }
    else
    {  
      // For every other type, the raw length is used, and a positive precision is copied as is.
      colAttrs.setLength(length);
      if (precision>0)
      {
        colAttrs.setPrecision( precision );
      }
    }
    colAttrs.setDefaultValue(acc.getDestDefault());
    colAttrs.setAllowNull( acc.getAllowNull() );
    // A NOT NULL column is marked as not carrying a new constraint.
    if (!colAttrs.getAllowNull())
    {
      colAttrs.setNewConstraint(false);
    }
    // Marks the column as already existing rather than newly added.
    colAttrs.setNew(false);

    colAttrs.setSchemaName(acc.getDestSchema());

  }

  public XmlTypeTableAttributes initialize(Node xmlNode, String schemaName, String tabName)
  throws AdminObjectException
  {
    // On a normal return, list 0 holds exactly one entry, because processXmlTypeDetailResult
    // either throws or adds to it.
    List[] lists = getXmlTypeDetails(xmlNode, schemaName, tabName, false);
    if (lists[0]!=null)
    {
      return (XmlTypeTableAttributes)lists[0].get(0);
    }
    else
    {
      return null;
    }
  }

  private List[] getXmlTypeDetails(Node xmlNode, String schemaName, String tabName, boolean showUseQueryViewOption)
  throws AdminObjectException
  {
    // Slot 0 collects table details; slot 1 collects "col" markers only when
    // showUseQueryViewOption is true, which is never the case from initialize.
    ArrayList[] returnList = new ArrayList[2];

    processXmlTypeDetailResult(xmlNode,returnList, showUseQueryViewOption);

    return returnList;
  }

  private void processXmlTypeDetailResult(Node xmlNode, List[] tabDetails, boolean showUseQueryViewOption)
  throws AdminObjectException
  {
    XmlTypeTableAttributes xmlTypeDetail = null;

    XMLAccessor acc = XMLAccessor.getXMLAccessorForType(0, (XMLNode)xmlNode);

    if (acc==null)
    {
      throw new AdminObjectException("Invalid Table Accessor.");
    }
    XMLTableAccessor tblAcc = (XMLTableAccessor)acc;
        
    xmlTypeDetail = new XmlTypeTableAttributes();
    xmlTypeDetail.setSchemaURL(tblAcc.getSchemaURL());
    xmlTypeDetail.setSchemaOwner(tblAcc.getSchemaOwner());
    xmlTypeDetail.setSchemaElement(tblAcc.getSchemaElement());

        // Stays false, so a schema-based table is always marked as not stored as CLOB.
        boolean isXMLStoredAsClob=false;

  /******************************************************************/
  // *****Setting storage options if it is schema based*************//
  /******************************************************************/
      String schemaURL = xmlTypeDetail.getSchemaURL();
      // A null or all-blank URL marks the table as not schema-based, and the storage toggle is
      // left unset.
      if(schemaURL != null && !schemaURL.trim().equals(""))
      {
        xmlTypeDetail.setSchemaBased(true);
        xmlTypeDetail.setShowStorageOptionsToggle("yes");
        if(isXMLStoredAsClob)
        {
          xmlTypeDetail.setStoreAsClob(true);
        }
        else
        {
          xmlTypeDetail.setStoreAsClob(false);
        }
      }
      else
      {
        xmlTypeDetail.setSchemaBased(false);
      }

    xmlTypeDetail.setInitialized(true);

    if (tabDetails[0]==null)
    {
      tabDetails[0] = new ArrayList();
    }
    tabDetails[0].add(xmlTypeDetail);

    if (showUseQueryViewOption)
    {
      if (tabDetails[1]==null)
      {
        tabDetails[1] = new ArrayList();
      }
      tabDetails[1].add("col");
    }
  }

  /**
   * An absolute path, so selection starts at the document root, not at the node passed in.
   */
  private static final String X_COL_LIST_ITEM = "/TABLE/COL_LIST/COL_LIST_ITEM";

}
