package oracle.sysman.emo.rac.recovery;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.instance.recovery.RecoveryAttributes;

public class RacRecoveryAttributes extends RecoveryAttributes
{

  /* The RAC and non-RAC instance names for Reset are stored here. */
  public Vector        LAFResetInsts  = null;
  public Vector        FSMTResetInsts = null;
  public Vector []     LADResetInstsAry= null;
  public Vector        LADResetInsts  = null;
  public Vector        LADDResetInsts = null;
  public Vector        LASResetInsts  = null;
  public Vector        DRFDSResetInsts = null;
  public Vector        DRFDResetInsts = null;

  /* This flag is to indicate whether a set of values are
   * different among instances.
   */
  public boolean       LAFValuesDif   = false;
  public boolean       FSMTValuesDif  = false;
  public boolean       AAMValuesDif   = false;
  public boolean []    LADValuesDifAry= null;
  public boolean []    LADQuotaDifAry = null;
  public boolean       DRFDSValuesDif = false;
  public boolean       DRFDValuesDif  = false;

  /**
   * racAutoArchiveMode starts at -1, which is none of these constants, so it counts as neither
   * enabled nor disabled until set.
   */
  public static short  AUTO_ARCHIVE_DIF = 0;
  public static short  AUTO_ARCHIVE_ENABLED = 1;
  public static short  AUTO_ARCHIVE_DISABLED = 2;
  public        short  racAutoArchiveMode = -1;

  /* LOG_ARCHIVE_START Parameter Name*/
  public static String LOG_ARCHIVE_START = "log_archive_start";

  /* LOG_ARCHIVE_START Parameter Index*/
  public int logArchiveStartIndex = -1;
  
  public RacRecoveryAttributes()
  {
    // clear the default desiredMTTR
    desiredMTTR    = "";
  }

  public void copy(Attributes sourceAtt)
  {
    super.copy(sourceAtt);
    this.racAutoArchiveMode
        = ((RacRecoveryAttributes) sourceAtt).racAutoArchiveMode;
  }

  public void initRacAutoArchiveMode()
  {
    // get the index of log_archive_start parameter
    logArchiveStartIndex = getRecoveryInitParameterIndex(LOG_ARCHIVE_START);
  }

  public boolean isLogArchiveStartStatic()
  {
    return isRecoveryInitParameterStatic(logArchiveStartIndex);   
  }


  public void populateRacAutoArchiveMode()
  {
    // Any mode other than enabled or disabled, including -1 or AUTO_ARCHIVE_DIF, leaves the
    // parameter unchanged.
    if (racAutoArchiveMode == AUTO_ARCHIVE_ENABLED)
      setRecoveryInitParameter("TRUE", logArchiveStartIndex);
    else if (racAutoArchiveMode == AUTO_ARCHIVE_DISABLED)
      setRecoveryInitParameter("FALSE", logArchiveStartIndex);
  }

  public void setRacAutoArchiveMode(boolean enabled)
  { 
    if (enabled == true) 
      racAutoArchiveMode = AUTO_ARCHIVE_ENABLED;
    else
      racAutoArchiveMode = AUTO_ARCHIVE_DISABLED;
  }

  /* overwriting the parent method. If FSMT values differ among instances
   * and the current value is blank, the blank value is kept. Otherwise,
   * populate the parameter as usual
   */
  public void populateDesiredMTTR()
  {
    if (!isDesiredMTTRReadOnly())
    {
      // A blank value when instances differ keeps the per-instance values instead of forcing one
      // value on all.
      if (FSMTValuesDif && desiredMTTR.equals(""))
        setRecoveryInitParameter(desiredMTTR, desiredMTTRIndex);
      else
      {
        // Otherwise the value must be numeric; Long.parseLong throws on blank or non-numeric text,
        // which validateDesiredMTTR is expected to catch first.
        long FSMTValue = getOriginalValue(Long.parseLong(desiredMTTR), desiredMTTRUnit);
        setRecoveryInitParameter(String.valueOf(FSMTValue), desiredMTTRIndex);
      }
    }
  }

  /* overwriting the parent method. If FSMT values differ among instances
   * and the current value is blank, pass the validation
   */
  public void validateDesiredMTTR(Hashtable errors)
  {
    // Validation is skipped only for the blank value allowed when instances differ.
    if(!(FSMTValuesDif && desiredMTTR.equals("")))
      super.validateDesiredMTTR(errors);
  }  

  /* overwriting the parent method. If DRFDS values differ among instances
   * and the current value is blank, the blank value is kept. Otherwise,
   * populate the parameter as usual
   */
  public void populateDBRecoveryFileDestSize()
  {
    if (!isDBRecoveryFileDestSizeReadOnly())
    {
      // Same rule as desired MTTR: blank with differing values is kept as blank.
      if (DRFDSValuesDif && dbRecoveryFileDestSize.equals(""))
        setRecoveryInitParameter(dbRecoveryFileDestSize, dbRecoveryFileDestSizeIndex);
      else
        super.populateDBRecoveryFileDestSize();
    }
  }

  /* overwriting the parent method. If DRFDS values differ among instances
   * and the current value is blank, pass the validation
   */
  public void validateDBRecoveryFileDestSize(Hashtable errors)
  {
    if(!(DRFDSValuesDif && dbRecoveryFileDestSize.equals("")))
      super.validateDBRecoveryFileDestSize(errors);
  }  
}
