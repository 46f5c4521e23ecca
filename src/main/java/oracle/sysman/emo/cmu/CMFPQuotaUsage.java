package oracle.sysman.emo.cmu;

import java.util.ArrayList;

import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBResultSet;
import oracle.sysman.emo.trb.adap.TRDBStatement;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 *  This class is used to enforce quota limitations.
 */
public class CMFPQuotaUsage extends CMFPRoot 
{

  private class CMFPQuotaItem
  {
    protected CMFPQuotaItem( String p_tsName)
    { 
      m_tsName = p_tsName;

      m_allocated = 0;
      m_charged = 0;
      m_maxCharged = 0;
      m_state = NORMAL;
    }


    protected void updateQuotaInfo( int p_allocated, int p_charged)
    {
      m_allocated = p_allocated;

      // The charge read from the database also seeds the high-water mark, so the theoretical limit
      // is never below the existing usage.
      m_maxCharged = p_charged;
      m_charged = p_charged;
    }


    protected boolean equals( String p_tsName)
    { return m_tsName.equals( p_tsName); }

    // instance members
    protected String m_tsName;
    protected int m_allocated;     // allocated quota; -1 means unlimited
    protected int m_charged;       // incremented/decremented during 
               //    constraints faking
    protected int m_maxCharged;    // to cope with objects being reorged
               //    multiple times
    protected int m_state;       // NORMAL/FAILED -> this
               // information will be used to log useful
               // information in case of failed 
               // quota limitation
  }

  protected static final int NORMAL = 0;
  protected static final int FAILED = 1;

  /**
     Constructor; initializes tablespaces quota limitations for
     the passed in user
  */

  public CMFPQuotaUsage( String p_userName, TREngTurboReorg p_turboReorg)
    throws TRDBAccessException
  { 
    super( p_turboReorg);
    m_userName = p_userName;
    m_failed = false;
    m_tbspNotFound = false;

    init();
  }


  /**
     Determines whether there is an UNLIMITED tablespace allocated to this user.
  */
  
  private void init() 
    throws TRDBAccessException
  {
    TRDBStatement stmt = null;
    TRDBResultSet rs = null;

    try {

      stmt = getTargetDBAccess().createStatement( CMFPSQLList.m_unlimitedTbspSql);

      stmt.bindParameter( m_userName);

      rs = getTargetDBAccess().executeQuery( stmt);

      // Any row at all means unlimited quota somewhere; the per-tablespace list is then never
      // built and stays null.
      m_bUnlimited = rs.next();

      // If user has unlimited quota in some tablespace allocated to him
      //   then no need for following initialization; unlimited flag is
      //   sufficient
      if ( !m_bUnlimited )
        {
          initQuotaArrayList();
        }
    }

    catch (TRDBAccessException e)
      {
        if ( e.getExceptionType() == 1 )
	  {
	    if (s_log.isEnabledFor(Priority.INFO)) 
	      s_log.info("CMFPQuotaUsage.init: " + e.getReason() + " : " + 
			 e.getSQLStatement());
	  }

        throw e;
      }

    finally 
      {
        if (rs != null) { rs.close(); rs = null; }
        if (stmt != null) { stmt.close(); stmt = null; }
      }

    return;
  }


  private void initQuotaArrayList()
    throws TRDBAccessException
  {
    TRDBStatement stmt = null;
    TRDBResultSet rs = null;

    // When m_bUnlimited is true this list is never created, so findQuotaItem must not be reached;
    // every caller returns early on m_bUnlimited except setFailed, which runs only after quotaTest
    // passed the unlimited check.
    m_quotaItemArrayList = new ArrayList();

    try {

      stmt = getTargetDBAccess().createStatement( CMFPSQLList.m_tbspSql);

      rs = getTargetDBAccess().executeQuery( stmt);
      
      while (rs.next())
        {
          String tsName = rs.getString( 1);

          CMFPQuotaItem qItem = new CMFPQuotaItem( tsName);
          m_quotaItemArrayList.add( qItem);
        }

      // take care of interim TS

      String interimTSName = getInterimTSName();
      String targetTSName = getTargetTSName();

      if (interimTSName != null)
      {
        m_quotaItemArrayList.add(new CMFPQuotaItem(interimTSName));
      }

      // get quota information for each of the tablespaces
      rs.close();
      stmt.close();

      stmt = getTargetDBAccess().createStatement( 
          CMFPSQLList.m_tbspQuotaSql);
      stmt.clearParameters();
      stmt.bindParameter( m_userName);

      rs = getTargetDBAccess().executeQuery( stmt);

      while (rs.next())
        {
          String tsName = rs.getString( 1);

          int maxcharged = rs.getInt( 2);
          int allocated = rs.getInt( 3);

          CMFPQuotaItem qItem = findQuotaItem( tsName);

          qItem.updateQuotaInfo( allocated, maxcharged);

          // the interim TS gets the quota of the target TS
          if (interimTSName != null && targetTSName.equals(tsName))
          {
            qItem = findQuotaItem( interimTSName);
            qItem.updateQuotaInfo( allocated, 0);
          }
        }
    }

    catch (TRDBAccessException e)
      {
        if ( e.getExceptionType() == 1 )
	  {
	    if (s_log.isEnabledFor(Priority.INFO)) 
	      s_log.info("CMFPQuotaUsage.initQuotaArrayList: " + e.getReason() + " : " + 
			 e.getSQLStatement());
	  }

        throw e;
      }

    finally 
      {
        if (rs != null) { rs.close(); rs = null; }
        if (stmt != null) { stmt.close(); stmt = null; }
      }

    return;
  }
  


  /**
     Internaly used method to set failed flag for the 
     current user.
  */
  protected void setFailed(String p_tsName)
  { 
    m_failed = true; 
    CMFPQuotaItem qItem = findQuotaItem( p_tsName);
    qItem.m_state = FAILED;
    return;
  }


  /**
     Logs information about quota problem (if any).
  */
  public void logFailurePredictionSummary()
  {
    if ( m_tbspNotFound )
      {
        // tbsp was not found in dba_ts_quotas -- assume ok.
        return;
      }

    // log summary information on the UNLIMITED message and on the 
    //       exceeded quota messages
    if ( m_failed && !m_bUnlimited)
      {
        CMFPQuotaItem qItem = null;
        for (int ix = 0; ix < m_quotaItemArrayList.size(); ix++ )
          {
            qItem = (CMFPQuotaItem)m_quotaItemArrayList.get( ix);
            // Unlimited items include the ones created by findQuotaItem for unknown tablespaces,
            // so they are never reported as exceeded.
            if ( qItem.m_allocated == -1 ) continue;
            
            if ( qItem.m_state == FAILED )
              {
                // quota exceeded in this tablespace; log information
                getImpactLog().logImpact("0009", "0010", 
			 new CMUtilComment("7012", getName(), qItem.m_tsName),
                         new CMUtilComment("7013", getName(),
			 qItem.m_tsName, String.valueOf(qItem.m_maxCharged),
                         getSizeUnitAsString(2)), 
			 16, getName());
              }
          }
      }
    else
      {
        // quota is not exceeded; log information
        getImpactLog().logImpact("0009", "0004", 
			 new CMUtilComment("7016", getName()), 
			 new CMUtilComment("7017"), 16,
                         getName());
      }

    return;
  }


  /**
     flag is true if this user has UNLIMITED quota for any of tablespces
     allocated to him.

     @return boolean - true if unlimited quota / false otherwise
  */
  protected boolean isUnlimited()
  { return m_bUnlimited; }


  /**
     Flag is true if this user has UNLIMITED quota on this particular
     tablespace.

     @return boolean - true if unlimited quota / false otherwise
  */
  protected boolean isUnlimitedInTS( String p_tsName)
  { 
    // return true if user has unlimited quota in any tablespace
    //    or user has unlimited quota in this particular tablespace
    if (m_bUnlimited) return true;

    CMFPQuotaItem qItem = findQuotaItem( p_tsName);
    if ( qItem.m_allocated == -1 )
      {
        // unlimited space allocated to this user in this ts
        return true;
      }
    
    return false; 
  }

  /**
     Return the remaining quota available in the passed in p_tsName
     tablespace for this user. Return value includes any exceeded quota
     available. If any UNLIMITED quota is allocated to this user, the method
     will return -1.

     @return int - number of kilobytes available/-1 (if unlimited)
  */

  protected int getAvailableQuotaTheoretical( String p_tsName)
  {
    if ( m_bUnlimited ) return -1;

    CMFPQuotaItem qItem = findQuotaItem( p_tsName);

    if ( qItem.m_allocated == -1 )
      {
        // unlimited space allocated to this user in this ts
        return -1;
      }

    // use max_charged if it is bigger than allocated; the
    //    "theoretical" approach is used in a sense that reorg objects
    //    might actually be bigger

    int quota = java.lang.Math.max( qItem.m_allocated, qItem.m_maxCharged);

    if ( quota > qItem.m_charged )
      {
        // space is available
        return quota - qItem.m_charged;
      }

    // no space available
    return 0;
  }


  /**
     Return the remaining quota available in the passed in p_tsName
     tablespace for this user. Return value does not include any exceeded quota
     available. If any UNLIMITED quota is allocated to this user, the method
     will return -1.

     @param p_tsName This parameter identifies the tablespace on which
                    the object resides.

     @return int - number of kilobytes available/-1 (if unlimited)
  */

  protected int getAvailableQuotaActual( String p_tsName)
  {
    if ( m_bUnlimited ) return -1;

    CMFPQuotaItem qItem = findQuotaItem( p_tsName);

    if ( qItem.m_allocated == -1 )
      {
        // unlimited space allocated to this user in this ts
        return -1;
      }

    if ( qItem.m_allocated > qItem.m_charged )
      {
        // space is available
        return qItem.m_allocated - qItem.m_charged;
      }

    // no space available; assume 0
    return 0;
  }


  /** 
      Returns the name of this object -- in this case the name of the user.

      @return String - name of the user
  */

  public String getName()
  { return m_userName; }


  /**
     update current charged value (in KB) of the tablespace p_tsName; 
     if necessary adjust the maxCharged value.

     @param p_tsName
     @param p_charged
  */
  protected void incrChargedQuota( String p_tsName, int p_charged)
  {
    if ( m_bUnlimited ) return;

    CMFPQuotaItem qItem = findQuotaItem( p_tsName);

    qItem.m_charged += p_charged;

    // The high-water mark only rises, so an object reorganized more than once widens the
    // theoretical limit to its peak.
    if ( qItem.m_charged > qItem.m_maxCharged )
      {
        qItem.m_maxCharged = qItem.m_charged;
      }

    return;
  }


  /**
     update current charged value (in KBytes) of the tablespace p_tsName; 

     @param p_tsName
     @param p_charged
  */
  protected void decrChargedQuota( String p_tsName, int p_charged)
  {
    if ( m_bUnlimited ) return;

    CMFPQuotaItem qItem = findQuotaItem( p_tsName);

    // The charge is floored at zero, so a decrement larger than the current charge cannot make it
    // negative.
    if ( qItem.m_charged < p_charged)
      {
        qItem.m_charged = 0;
      }
    else
      qItem.m_charged -= p_charged;

    return;
  }

  
  /**
     returns the quota item for the tablespace that is passed in; if
     not found, an item with unlimited quota is created and added

     @return CMFPQuotaItem for this p_tsName
  */

  private CMFPQuotaItem findQuotaItem( String p_tsName)
  {
    CMFPQuotaItem retVal = null;

    for (int ix = 0; ix < m_quotaItemArrayList.size(); ix++)
      {
        retVal = (CMFPQuotaItem)m_quotaItemArrayList.get( ix);
        if ( retVal.equals( p_tsName) )
          {
            return retVal;
          }
      }

    // if reached here, quota item not found for this ts
    if (s_log.isEnabledFor(Priority.DEBUG)) 
      s_log.debug("*** In CMFPQuotaItem.findQuotaItem: couldn't find quotaItem for: "
		  + m_userName + " on " + p_tsName);

    // Any lookup miss, even from a later increment, silences this user's whole summary.
    m_tbspNotFound = true;

    // just create a fake item. so we don't have to deal with it agin
    retVal = new CMFPQuotaItem( p_tsName);
    // An unknown tablespace is treated as unlimited (-1) and cached, so later lookups find it and
    // never fail a quota test.
    retVal.updateQuotaInfo( -1, 0);
    m_quotaItemArrayList.add( retVal);

    return retVal;

  }
  
  // instance members

  private static final Category s_log = Category.getInstance("emo.cmu");

  private String m_userName;
  private boolean m_bUnlimited = false;

  // quotaItemArrayList contains quota information for all the tablespaces
  //    acessed in this Failure Prediction session 
  // CMFPQuotaItem consists of allocated quotas for this user

  private ArrayList m_quotaItemArrayList; 

  private boolean m_failed;     

  // this flag is true if corresponding tablespace was not found 
  //    in the dba_ts_quotas table
  private boolean m_tbspNotFound;

}
