/*
 * Turns threshold edits on a TSThresholds object into PL/SQL blocks that call
 * DBMS_SERVER_ALERT.SET_THRESHOLD. getEditSQLs first asks spaceUsedChangesMade and
 * freeSpaceChangesMade whether current and original attributes differ. For each kind that differs
 * it builds a ParamList from the chosen option and fills the statement template through
 * doShowSQLText. There is no create SQL, and an edit with nothing to change returns null.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.security.ParamList;

public class TSThresholdsSQLGenerator extends EMObjectSQLGenerator
{
  /**
   * Shared generator, created on the first getInstance call.
   */
  private static TSThresholdsSQLGenerator s_instance = null;

  public static TSThresholdsSQLGenerator getInstance()
  {
    if (s_instance == null)
      s_instance = new TSThresholdsSQLGenerator();
    return s_instance;
  }

  /***************************************************************************/
  /*               The CREATE SQL METHODS for the sub-class                  */
  /***************************************************************************/
  public String getCreateSQL(BaseAdminObject obj)
  {
    // thresholds have no create SQL of their own
    return null;
    
  }
  /***************************************************************************/
  /*                The EDIT SQL METHODS for the sub-class                   */
  /***************************************************************************/
  public Vector getEditSQLs(BaseAdminObject obj)
  {
    Vector result = new Vector();
    String sql = null;

    TSThresholds thresholdsObj = (TSThresholds)obj;
    
    // The change test reads attribute fields directly, while the SQL below reads values through
    // TSThresholds getters.
    if ( spaceUsedChangesMade(thresholdsObj) ) {
        
      sql = getSpaceUsedThresholdsSQL(thresholdsObj);
      if(sql!= null && sql.trim().length()>0)
        result.addElement(sql); 
   }

    if ( freeSpaceChangesMade(thresholdsObj) ) {
        
      sql = getFreeSpaceThresholdsSQL(thresholdsObj);           
      if(sql!= null && sql.trim().length()>0)
        result.addElement(sql);
    }

    // Returns null rather than an empty Vector when nothing changed.
    if(result.size()>0)
        return result;
    else
      return null;
  }


  private String getSpaceUsedThresholdsSQL( TSThresholds thresholdsObj )
  {
    ParamList pl = new ParamList();
        
    String sql = null;

    String tbsThreshSpcUsed = thresholdsObj.getSpaceThresholdsTbspcOption();

    // Each branch adds four items that fill the first four %s placeholders in order: operator,
    // warning value, operator, critical value. The name fills the fifth.
    if(tbsThreshSpcUsed.equals("defaults"))
    {
      pl.addItem("NULL");
      pl.addItem("NULL");
      pl.addItem("NULL");
      pl.addItem("NULL");

    }
    else if(tbsThreshSpcUsed.equals("percent"))
    {
      pl.addItem(TSThresholds.OPERATOR_GE.toString());
      pl.addItem("'"+thresholdsObj.getSpaceThresholdPercWarning()+"'");
      pl.addItem(TSThresholds.OPERATOR_GE.toString());
      pl.addItem("'"+thresholdsObj.getSpaceThresholdPercCritical()+"'");
    }

    else if(tbsThreshSpcUsed.equals("disable"))
    {
      pl.addItem(TSThresholds.OPERATOR_DISABLED.toString());
      pl.addItem("'0'");
      pl.addItem(TSThresholds.OPERATOR_DISABLED.toString());
      pl.addItem("'0'");

    }
    else
    {
       // An unrecognised option returns null, which getEditSQLs skips.
       return sql; 
    }
    
    String name = ((DBObject)thresholdsObj.getParentAdminObject()).getName();
    // the name goes into a string literal, so its quotes are doubled
    pl.addItem(name == null ? null : name.replace("'", "''"));

    String threshold = 
    "BEGIN DBMS_SERVER_ALERT.SET_THRESHOLD"+
    "(9000,%s,%s,%s,%s,1,1,NULL,5,"+
    "'%s'); END;";


   // For example, with "percent", 85 and 97, and a tablespace named USERS, this gives BEGIN
   // DBMS_SERVER_ALERT.SET_THRESHOLD(9000,<GE>,'85',<GE>,'97',1,1,NULL,5,'USERS'); END; where <GE>
   // is the text of OPERATOR_GE.
   sql = doShowSQLText(threshold,pl);
  
   return sql;
 }


 private String getFreeSpaceThresholdsSQL( TSThresholds thresholdsObj )
 {
    ParamList pl = new ParamList();
        
    String sql = null;

    String tbsThreshFreeSpcUsed = thresholdsObj.getFreeSpaceTbspcOption();

    if(tbsThreshFreeSpcUsed.equals("defaults"))
    {
      pl.addItem("NULL");
      pl.addItem("NULL");
      pl.addItem("NULL");
      pl.addItem("NULL");

    }
    else if(tbsThreshFreeSpcUsed.equals("percent"))
    {
      pl.addItem(TSThresholds.OPERATOR_LE.toString());
      pl.addItem("'"+thresholdsObj.getCurrFreeSpaceWarning()+"'");
      pl.addItem(TSThresholds.OPERATOR_LE.toString());
      pl.addItem("'"+thresholdsObj.getCurrFreeSpaceCritical()+"'");
    }

    else if(tbsThreshFreeSpcUsed.equals("disable"))
    {
      // "disable" here sends OPERATOR_LE with zero values for both the warning and the critical
      // setting.
      pl.addItem(TSThresholds.OPERATOR_LE.toString());
      pl.addItem("'0'");
      pl.addItem(TSThresholds.OPERATOR_LE.toString());
      pl.addItem("'0'");

    }
    else
    {
       return sql; 
    }
    
    String name = ((DBObject)thresholdsObj.getParentAdminObject()).getName();
    // the name goes into a string literal, so its quotes are doubled
    pl.addItem(name == null ? null : name.replace("'", "''"));

    String threshold = 
    "BEGIN DBMS_SERVER_ALERT.SET_THRESHOLD(9001,%s"+
    ","+
    "%s,%s,%s"+
    ",1,1,NULL,5,"+
    "'%s'); END;";

   sql = doShowSQLText(threshold,pl);
   return sql;
  }

  private String doShowSQLText(String sql,ParamList paramList)
  {

    String workingSql = new String(sql);

    // With no parameters, the template comes back with its %s markers still in place.
    if(paramList == null || paramList.numParams()<=0)
    {
      return workingSql;
    }

    StringBuffer sb = new StringBuffer();

    String param = new String("");

    int start = 0;
    int placeholderPos = workingSql.indexOf("%s",start);
    int numPrms = 0;

    // Each %s is replaced by the next parameter in turn. Placeholders beyond the parameter count
    // become empty, and extra parameters are ignored.
    while(placeholderPos != -1)
    {

      sb.append(workingSql.substring(start,placeholderPos));

      if(numPrms < paramList.numParams())
        sb.append(paramList.getItem(numPrms));

      // Skips the two characters of the %s marker.
      start = placeholderPos + 2;

      placeholderPos = workingSql.indexOf("%s",start);

      numPrms ++;

    }

    // Appends the text after the last placeholder, such as "'); END;".
    sb.append(workingSql.substring(start));

    workingSql = sb.toString();
    
    return workingSql;

  } //doShowSQLText



  /**
   * Reports a change when the option differs. When both copies are "percent", it compares the
   * warning and critical values; when both are "defaults" or both "disable", it reports no change.
   */
  private boolean spaceUsedChangesMade(TSThresholds thresholdsObj)
  {
    boolean result = true;
    TSThresholdsAttributes currAttr = (TSThresholdsAttributes)thresholdsObj.getCurrentAttributes();
    TSThresholdsAttributes origAttr = (TSThresholdsAttributes)thresholdsObj.getOriginalAttributes();


    String currOption = currAttr.m_spaceUsedOption;
    String origOption = origAttr.m_spaceUsedOption;

    if (currOption.equals(origOption)) {
      if (currOption.equals("percent")) {
        int origSpaceThresholdPercWarning = origAttr.m_spaceThresholdPercWarning;
        int currSpaceThresholdPercWarning = currAttr.m_spaceThresholdPercWarning;
          
        int origSpaceThresholdPercCritical = origAttr.m_spaceThresholdPercCritical;
        int currSpaceThresholdPercCritical = currAttr.m_spaceThresholdPercCritical;
          
        if  ( (currSpaceThresholdPercWarning == origSpaceThresholdPercWarning ) &&
              (currSpaceThresholdPercCritical == origSpaceThresholdPercCritical ) )
          result = false;
      }
      else        // currOption = defaults or disable
        result = false;
    }
    
    return result;
  }

  /**
   * Follows the same rules as spaceUsedChangesMade, using the free-space option and its warning
   * and critical fields.
   */
  private boolean freeSpaceChangesMade(TSThresholds thresholdsObj)
  {
    boolean result = true;
    TSThresholdsAttributes currAttr = (TSThresholdsAttributes)thresholdsObj.getCurrentAttributes();
    TSThresholdsAttributes origAttr = (TSThresholdsAttributes)thresholdsObj.getOriginalAttributes();


    String currFreeSpaceOption = currAttr.m_freeSpaceOption;
    String origFreeSpaceOption = origAttr.m_freeSpaceOption;
    if (currFreeSpaceOption.equals(origFreeSpaceOption) ) {
      if (currFreeSpaceOption.equals("percent")) {
        int origCurrFreeSpaceWarning = origAttr.m_freeSpaceWarning;
        int currCurrFreeSpaceWarning = currAttr.m_freeSpaceWarning;
          
        int origFreeSpaceCritical = origAttr.m_freeSpaceCritical;
        int currFreeSpaceCritical = currAttr.m_freeSpaceCritical;

        if  ( (currCurrFreeSpaceWarning == origCurrFreeSpaceWarning ) &&
              (currFreeSpaceCritical == origFreeSpaceCritical ) )
          result = false;
      }
      else
        result = false;  // must be "defaults" or "disable"
    }

    return result;
  }



} //TSThresholdsSQLGenerator
