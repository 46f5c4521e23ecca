package oracle.sysman.emo.rac.recovery;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.instance.initparam.InitParametersSQLGenerator;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.recovery.Recovery;
import oracle.sysman.util.jdbc.EMConnection;

/**
 *  RAC Recovery Model Object extending Recovery object and providing extra
 *  RAC functions
 */
public class RacRecovery extends Recovery
{

  // 32010  incorrect parameter in RESET clause
  private static int RESET_ERR_NOT_FOUND_CODE = 32010;  
  /**
   * The current and original attributes are separate RAC attribute objects; the getters below cast
   * curAtt and rely on this type.
   */
  public RacRecovery()
  {
    curAtt  = new RacRecoveryAttributes();
    setCurrentAttributes(curAtt);
    setOriginalAttributes(new RacRecoveryAttributes());

    // RAC recovery properties always apply to both modes
    setApplyToBothModes(true);
  }

  public EMObjectInitializer getInitializer()
  {
    return RacRecoveryInitializer.getInstance();
  }
  public boolean getLAFValuesDif()
  {
    return ((RacRecoveryAttributes) curAtt).LAFValuesDif;
  }

  public boolean getFSMTValuesDif()
  {
    return ((RacRecoveryAttributes) curAtt).FSMTValuesDif;
  }

  public boolean getAAMValuesDif()
  {
    return ((RacRecoveryAttributes) curAtt).AAMValuesDif;
  }

  public boolean[] getLADValuesDifAry()
  {
    return ((RacRecoveryAttributes) curAtt).LADValuesDifAry;
  }

  public boolean[] getLADQuotaDifAry()
  {
    return ((RacRecoveryAttributes) curAtt).LADQuotaDifAry;
  }

  public boolean getDRFDSValuesDif()
  {
    return ((RacRecoveryAttributes) curAtt).DRFDSValuesDif;
  }

  public boolean getDRFDValuesDif()
  {
    return ((RacRecoveryAttributes) curAtt).DRFDValuesDif;
  }

  /**
   * generate SQLs to reset instance properties for the parameters that
   * are applied to the SP file. Nothing is reset without an SP file.
   */
  private Vector getResetSQLs()
  {
    // An empty vector is returned when no SP file is used.
    Vector sqls = new Vector();

    if (curAtt.useSPFile)
    {
      Vector spAttributes = new Vector();
      // Only the changed-parameter attributes are wanted here; passing null skips generating the
      // set SQLs.
      InitParametersSQLGenerator.getInstance().getApplySPParamsSqls(null,  // DISK mode SQLs not needed
                                                                    spAttributes, // attributes of the changed params
                                                                    null,
                                                                    this);

      // get related init.ora params for LASP
      Vector originParams = new Vector();
      for (int i = 0; i < spAttributes.size(); i++)
        originParams.addElement(((OneInitParameterAttribute)spAttributes.elementAt(i)).name);
      sqls = RacRecoverySQLGenerator.getInstance().getResetSQLs(originParams,this);   
    }
    return sqls;
  }

  /**
   * generate SQLs to apply values to both SP file and DISK mode. 
   */
  protected Vector getInitParameterSqls()
  {
    Vector sqls = null;

    // get SP SQLs
    if (curAtt.useSPFile)
    {
      Vector spSqls = new Vector();
      Vector spAttributes = new Vector();
      InitParametersSQLGenerator.getInstance().getApplySPParamsSqls(
          spSqls, // SQLs to set params in DISK mode
          spAttributes, // attributes corresponding to DISK mode SQLs
          null, // No need for SQLs to set params in SP file
          this);

      // get related init.ora params for LASP
      Vector originParams = new Vector();
      for (int i = 0; i < spAttributes.size(); i++)
        originParams.addElement(((OneInitParameterAttribute)spAttributes.elementAt(i)).name);

      // reset SQLs come first, followed by the SQLs setting the values
      sqls = RacRecoverySQLGenerator.getInstance().getResetSQLs(originParams, this);
      // Reset statements come before the set statements, so a value set after a reset is not
      // cleared by it.
      sqls.addAll(spSqls);
    }
    else
      sqls = super.getInitParameterSqls();

    return sqls;
  }

  /**
   * commit user changes: the reset SQLs are executed first, then the
   * changes are committed by the parent class.
   */
  public boolean commitChanges(Vector sqlsOK, Vector values, Vector sqlsFailed, Vector exceptions,
                               Vector sqls, int mode)
  {
    // reset SP file values
    Vector sqlRecovery = getResetSQLs();
    
    EMConnection emConn = getEMConnection();
    // Each reset is run on its own; one failure does not stop the rest or the parent commit.
    for (int i = 0; i < sqlRecovery.size(); i ++)
    {
      String sql = (String) sqlRecovery.elementAt(i);
      try
      {
        emConn.executeDDL(sql);
        if (sqlsOK != null)
          sqlsOK.addElement(sql);
        if (values != null)
          values.addElement(null);
      }
      catch (SQLException e)
      {
        // Ignore Error of reset INCORRECT Parameter
        if (RESET_ERR_NOT_FOUND_CODE != e.getErrorCode())
        {
          if (sqlsFailed != null)
            sqlsFailed.addElement(sql);
          if (sqls != null)
            sqls.addElement(sql);
          if (exceptions != null)
            exceptions.addElement(e.getMessage());
        }
      } 
    }
    
    return super.commitChanges(sqlsOK, values, sqlsFailed, exceptions, sqls, mode);
  }

  /**
   * get method for RAC Auto Archive Mode UI field.
   */
  public boolean getAutoArchiveMode()
  {
    boolean ret;
    if (((RacRecoveryAttributes)curAtt).racAutoArchiveMode == 
           RacRecoveryAttributes.AUTO_ARCHIVE_ENABLED)
      ret = true;
    else 
      ret = false;

    return ret;
  }

  public void setAutoArchiveMode (boolean enable)
  {
    ((RacRecoveryAttributes)curAtt).setRacAutoArchiveMode(enable);
  }
  /**
   * indicate if RAC Auto Archive Mode is enabled
   */
  public boolean isAutoArchiveModeEnabled()
  {
    return ((RacRecoveryAttributes)curAtt).racAutoArchiveMode == 
                 RacRecoveryAttributes.AUTO_ARCHIVE_ENABLED;
  }

  public boolean isRacAutoArchiveModeStatic()
  {
    return ((RacRecoveryAttributes)curAtt).isLogArchiveStartStatic();
  }

  /**
   * indicate if RAC Auto Archive Mode is disabled
   */
  public boolean isAutoArchiveModeDisabled()
  {
    return ((RacRecoveryAttributes)curAtt).racAutoArchiveMode == 
                 RacRecoveryAttributes.AUTO_ARCHIVE_DISABLED;
  }

  /**
   * populate RAC Auto Archive Mode property value
   */
  public void populateChanges(Hashtable params)
  {
    super.populateChanges(params);
    // Auto archive mode is written only when no other change parameters were supplied and the
    // field is editable.
    if (params.size() == 0 && !getIsAutoArchiveModeReadOnly()) 
      ((RacRecoveryAttributes)curAtt).populateRacAutoArchiveMode();
  }

  public boolean isNotRacInstanceLevel()
  {
    return true;
  }

  /**
   * overriding default getIsArchiveLogModeReadOnly.
   * The value is read-only unless the database uses an SPFile
   * and is version 10 or later; in that case the super method
   * decides.
   */
  public boolean getIsArchiveLogModeReadOnly()
  {
    // Read-only by default; only with an SP file on version 10 or later does the parent's rule
    // apply.
    boolean ret = true;

    // it is allowed to change value if using SPFile on version 10 or later
    if (curAtt.useSPFile &&
        getDBVer10OrUp())
      ret = super.getIsArchiveLogModeReadOnly();

    return ret;
  }

  /**
   *  overriding default getIsFlashbackOnReadOnly. If a 
   *  database is not using SPFile, it is not allowed to 
   *  change its value.
   *  
   */
  public boolean getIsFlashbackOnReadOnly()
  {
    // Read-only unless an SP file is used.
    boolean ret = true;

    // it is allowed to change value if using SPFile
    if (curAtt.useSPFile)
      ret = super.getIsFlashbackOnReadOnly();

    return ret;
  }

  public boolean isMountExclusive()
  {
    return false;
  }
}
