/*
 * Loads the change history of the bean's parameter for every instance of the bean's cluster target
 * and stores it on the bean. It first gets the map from instance target name to instance id. If
 * that lookup fails, the error is logged and neither the history nor the tree is built. For each
 * instance it runs the paramRevisionHistory query with the parameter name and target name, and it
 * collects the rows as {time, old value, new value} arrays.
 */
package oracle.sysman.emo.rac.initparam;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RACInitParamHistoryInitializer
{
  
  /**
   * One-based JDBC column positions in the history query's result.
   */
  public static final int COL_TIME = 1;
  public static final int COL_OLD_VALUE = 2;
  public static final int COL_NEW_VALUE = 3;
  public static final int COL_ISDEFAULT = 4;
  public static final int COL_DATATYPE = 5;
  
  public static final int NUM_COLUMNS = 3;
  private static Category s_log = Category.getInstance("em.rac." + RACInitParamHistoryInitializer.class.getSimpleName());

  public static void initialize(RACInitParamHistoryBean bean, EMConnection conn)
  {
    initializeGeneral(bean, conn);
  }
  
  private static void initializeGeneral(RACInitParamHistoryBean bean, EMConnection conn)
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    
    Hashtable instTargetNameSid = null;
    try
    {
      instTargetNameSid = RACInitParametersInitializer.getInstance().getInstTargetNameSid(conn, bean.getTargetName());
    }
    catch(Exception ex)
    {
      s_log.error(ex, ex);
      return;
    }
    
    //go through all instances (of this db)
    for (Enumeration targetNames = instTargetNameSid.keys(); targetNames.hasMoreElements();)
    {      
      String targetName = (String) targetNames.nextElement();
      String sid = (String) instTargetNameSid.get(targetName);
      // Reset for each instance so that the finally block closes only this pass's statement and
      // result set.
      ps = null;
      rs = null;        
      ArrayList rowHistory = new ArrayList();
      String isDefault = "";
      String type = "";
      try
      {
        ps = conn.prepareStatement(InitParamSqlList.getSQLItem("paramRevisionHistory"));
        ps.setString(1, bean.getParamName());  //param name
        ps.setString(2, targetName); //target name (used to associate with instance name)
        rs = ps.executeQuery();
        
        //init one sid's history list
        while (rs.next())
        {
          //one history item
          String[] oneHis = new String[3];
          String tmp = rs.getString(COL_TIME);
          // Null columns become "" so that tree leaves never hold null.
          tmp = tmp == null ? "" : tmp;
          oneHis[0] = tmp;                 
          tmp = rs.getString(COL_OLD_VALUE);
          tmp = tmp == null ? "" : tmp;
          oneHis[1] = tmp;          
          tmp = rs.getString(COL_NEW_VALUE);
          tmp = tmp == null ? "" : tmp;
          oneHis[2] = tmp;          
          // Overwritten on every row, so the last row's values remain.
          isDefault = rs.getString(COL_ISDEFAULT);
          type = rs.getString(COL_DATATYPE);
          
          rowHistory.add(oneHis);          
        }       
      }
      catch (SQLException e)
      {
        s_log.error(e, e);
      }
      finally
      {
        // Inside finally, so every instance gets an entry even when its query fails, possibly an
        // empty list.
        bean.m_sidHistoryTbl.put(sid, rowHistory);
        // Data type and default flag come from the first instance whose pass leaves a non-blank
        // type; later instances do not overwrite them.
        if (bean.m_dataType == null || bean.m_dataType.trim().equals(""))
        {
          bean.m_dataType = type;
          bean.m_isDefault = isDefault;
        }
        JDBCUtil.close(ps, rs);
      }
    }
    
    // Built only after all instances are loaded, so the tree covers every instance.
    bean.initHisDataTree();
  }
  
  
}
