/*
 * Holds the state of one topology grid: its data source, root tree node, selected row, locale and
 * expand-all flag. It also supplies layout and header text for the grid's five detail columns. The
 * constructor runs TopologyHgridHandler.initialize, which writes the source, tree, node value and
 * selected row back through the setters here. expandTreeData and expandAllTreeData pass click and
 * expand-all requests to the same handler. Column formats and headers come in the order of the
 * node fields size, children, desc, type and stripe that the handler fills.
 */
package oracle.sysman.emo.adm.storage;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.stg.TopologyDataSource;
import oracle.sysman.db.util.GenDataObjectList;

public class TopologyHgridObject {

   protected String m_lastMappedTime = "";

   protected TopologyDataSource  m_topologyDataSource;

   protected Locale m_locale = Locale.US;
   protected String m_destination = "";
   protected DataObject m_rootNode = null;
   protected String m_nodeValue = "";
   /**
    * Stays -1 until initialize picks row 1 or row 2 by object type.
    */
   protected int  m_selectedRow = -1;
   /**
    * Only grows, because setMaxNodeCount ignores any count that is not above the current value.
    */
   protected int  m_maxNodeCount = -1;
   protected boolean    m_isExpandedAll = false;
   
  /**
   * Class whose name selects the message bundle; it is looked up on the first call to
   * getColumnHeaderData and cached.
   */
  static Class dbObjectMsgClass;


//============================================================
   public TopologyHgridObject (TopologyDataSource dataSource)
   {
      // The handler may return early for a null or empty source, and then the source and tree stay
      // unset.
      init(dataSource);
   }

//============================================================
   protected void init(TopologyDataSource dataSource)
   {
      TopologyHgridHandler.initialize (this,dataSource);
   }

//============================================================

   public void setTopologyDataSource (TopologyDataSource topologyDataSource)
   {
      // A null source is ignored, so once set the source can be replaced but not cleared.
      if( topologyDataSource != null )
         m_topologyDataSource = topologyDataSource;
   }

   public TopologyDataSource getTopologyDataSource()
   {
      return m_topologyDataSource;
   }

//============================================================

   public void expandTreeData (DataObject node)
   {
      TopologyHgridHandler.expandTreeOnClickNode (node,this);
   }

//============================================================

   public void expandAllTreeData ()
   {
      // Expand-all runs at most once per object. The flag is set after the handler returns, even
      // when the handler returned early without building a tree.
      if( !m_isExpandedAll )
      {
         TopologyHgridHandler.expandTreeOnExpandAll (this);
         m_isExpandedAll = true;
      }
   }

   public boolean isExpandedAll()
   {
      return m_isExpandedAll;
   }


//============================================================

   public void setLocale (Locale locale)
   {
      m_locale = locale;
   }

//============================================================

   void setTreeData (DataObject rootNode)
   {
      m_rootNode = rootNode;
   }

//============================================================

   void setNodeValue (String nodeValue)
   {
      m_nodeValue = nodeValue;
   }

//============================================================
   void setMaxNodeCount (int count)
   {
      if( count > m_maxNodeCount )
         m_maxNodeCount = count;
   }

//============================================================
   public int getMaxNodeCount ()
   {
      return m_maxNodeCount;
   }

//============================================================
   public Locale getLocale ()
   {
      return m_locale;
   }

//============================================================
   public   DataObjectList getColumnFormats()
   {

      // Five plain-text entries, each with a fixed percentage width. Their order must match
      // getColumnHeaderData and the node fields the handler sets.
      GenDataObjectList retList = new GenDataObjectList(false);
      DictionaryData textFormat ;

      // Size Column
      textFormat = new DictionaryData();
      textFormat.put("columnDataFormat", "textFormat");
      textFormat.put("width", "8%");
      retList.addItem(textFormat);

      // Children Column
      textFormat = new DictionaryData();
      textFormat.put("columnDataFormat", "textFormat");
      textFormat.put("width", "8%");
      retList.addItem(textFormat);

      // Description  Column
      textFormat = new DictionaryData();
      textFormat.put("columnDataFormat", "textFormat");
      textFormat.put("width", "14%");
      retList.addItem(textFormat);

      // Type Column
      textFormat = new DictionaryData();
      textFormat.put("columnDataFormat", "textFormat");
      textFormat.put("width", "10%");
      retList.addItem(textFormat);

      // Stripe Size Column
      textFormat = new DictionaryData();
      textFormat.put("columnDataFormat", "textFormat");
      textFormat.put("width", "12%");
      retList.addItem(textFormat);

      return retList;

   }

//============================================================

   public   DataObjectList getColumnHeaderData()
   {
      GenDataObjectList retList = new GenDataObjectList(false);

      DictionaryData tmpNode;

      // The bundle is loaded for the current locale on each call; a missing key makes getString
      // throw MissingResourceException.
      ResourceBundle resMsg = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),m_locale);

      // Size Column
      tmpNode = new DictionaryData();
      tmpNode.put("text", resMsg.getString("SIZE_M"));
      retList.addItem(tmpNode);

      // Children Column
      tmpNode = new DictionaryData();
      tmpNode.put("text", resMsg.getString("TOPO_CHILDREN_COL_HEADER" ));
      retList.addItem(tmpNode);

      // Description Column
      tmpNode = new DictionaryData();
      tmpNode.put("text", resMsg.getString("DESCRIPTION"));
      retList.addItem(tmpNode);

      // Type Column
      tmpNode = new DictionaryData();
      tmpNode.put("text", resMsg.getString("TYPE"));
      retList.addItem(tmpNode);

      // Stripe Size Column
      tmpNode = new DictionaryData();
      tmpNode.put("text", resMsg.getString("TOPO_STRIPE_COL_HEADER" ));
      retList.addItem(tmpNode);


      return retList;
   }

//============================================================
   public   DataObject getTreeData ()
   {
      // Null until initialize has stored a built tree.
      return m_rootNode;
   }


//============================================================
   private   String getNodeValue()
   {
      // Holds "okNode" once initialize has built a tree, and an empty string before that.
      return m_nodeValue;
   }


//============================================================
   public   String getDestination()
   {
      return m_destination;
   }

//============================================================
   public void setDestination(String des)
   {
      // A null destination is ignored and the previous value kept.
      if( des != null )
         m_destination = des;
   }

//============================================================
   public int getSelectedRow()
   {
      return m_selectedRow;
   }
//============================================================
   public void setSelectedRow(int row)
   {
      // No range check is made; initialize writes only 1 or 2 here.
      m_selectedRow = row;
   }
//============================================================
  static Class classForName(String s) {
 // Turns a missing class into an error instead of a checked exception, so getColumnHeaderData need
 // not catch it.
 try {
  return Class.forName(s);
 }
 catch(ClassNotFoundException e) {
  throw new NoClassDefFoundError(e.getMessage());
 }
  }

}
