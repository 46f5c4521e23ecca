/*
 * Holds the change history of one initialization parameter across the instances of a cluster
 * database and shapes it into a tree for a hierarchical grid. init hands loading to
 * RACInitParamHistoryInitializer, which fills m_sidHistoryTbl and then calls initHisDataTree. The
 * tree has an "All Instances" root with one child per instance, sorted by id, and each child holds
 * that instance's history rows.
 */
package oracle.sysman.emo.rac.initparam;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.inst.InitParametersMsg;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emo.adm.instance.initparam.InitParamHistoryBean;
import oracle.sysman.util.jdbc.EMConnection;

public class RACInitParamHistoryBean extends InitParamHistoryBean{

  /**
   * Instance id to ArrayList of String[3] arrays holding {time, old value, new value}.
   */
  public Hashtable m_sidHistoryTbl = new Hashtable();
  private DictionaryData m_hisDataTree = null;
  /**
   * Either "*" or one instance id; it only takes effect if set before the tree is built, since the
   * tree is cached.
   */
  private  String m_expandSid = "*";    //by default, expand all items in the initial display
  private GenDataObjectList m_hgridColumnHeaderData = null;

  
  public void init(EMConnection conn) throws SQLException{
    RACInitParamHistoryInitializer.initialize(this, conn);
  }
  
  public void setExpandSid(String sid)
  {
      m_expandSid = sid;
  }
  
  public void initHisDataTree()
  {
    m_hisDataTree  = new DictionaryData();
    m_hisDataTree.put("text", "All Instances");
    Vector v = new Vector();
    v.addAll(m_sidHistoryTbl.keySet());

    // Hashtable key order is unspecified, so sorting gives a stable display order.
    Collections.sort(v);
        
    GenDataObjectList sidGdol = new GenDataObjectList();
    
    boolean initExpandedAll = m_expandSid.equals("*");  //using * indicates that initially we should expand all items

    for (int i = 0; i < v.size(); i++)
    {
       String sid = (String)v.elementAt(i);
       ArrayList list = (ArrayList)m_sidHistoryTbl.get(sid);     
       String expandable = "collapsed";

       // Example: with m_expandSid "inst2", only that child opens and the others stay collapsed.
       if (initExpandedAll || sid.equals(m_expandSid))
         expandable = "expanded";
       
       DictionaryData sidData = getSidDataHis(sid, list, expandable);
       sidGdol.addItem(sidData);
    }

    // The root node is always expanded.
    m_hisDataTree.put("expandable", "expanded");
    m_hisDataTree.put("nodes",sidGdol);
  }

  public DictionaryData getHisDataTree()
  {
    // Builds the tree on first use if the initializer has not already done so.
    if (m_hisDataTree == null) initHisDataTree();
    
    return m_hisDataTree;
  }
  
  /**
   * Each history array needs at least three entries: index 0 becomes the leaf text, 1 becomes
   * "oval" and 2 becomes "nval".
   */
  public DictionaryData getSidDataHis(String sid, ArrayList hisList, String expandable)
  {
    DictionaryData dd = new DictionaryData();
    
    dd.put("text",sid);
    
    GenDataObjectList hisGdol = new GenDataObjectList();
    for (int i = 0; i < hisList.size(); i++)
    {
       String[] his = (String[])hisList.get(i);
       DictionaryData hisDd = new DictionaryData();
       hisDd.put("text",his[0]);
       hisDd.put("oval",his[1]);
       hisDd.put("nval",his[2]);
       hisGdol.addItem(hisDd);
    }

    dd.put("nodes",hisGdol);
    dd.put("expandable",expandable);
    
    return dd;
  }
  
  public GenDataObjectList getHGridColumnHeaderData()
  {
    if(m_hgridColumnHeaderData == null)
    {
          // Built once per bean, so the headers keep the locale of the first call.
          GenDataObjectList gdol = new GenDataObjectList(false);      
    
          // Retrieve localized strings from message bundle
          ResourceBundle bundle = ResourceBundle.getBundle(InitParametersMsg.class.getName(), getLocale());
          
          DictionaryData dd = new DictionaryData();
          dd.put("text", bundle.getString("OLD_VALUE"));

          gdol.addItem(dd);
          dd = new DictionaryData();
          dd.put("text", bundle.getString("NEW_VALUE"));

          gdol.addItem(dd);
    
          m_hgridColumnHeaderData = gdol;
    }

    return m_hgridColumnHeaderData;    
  }
  
  
}
