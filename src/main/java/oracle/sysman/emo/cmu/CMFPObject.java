package oracle.sysman.emo.cmu;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.eng.TREngDependRow;
import oracle.sysman.emo.trb.eng.TREngStorage;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
   CMFPObject (CMFP stands for Capacity Manager Failure Prediction) estimates
   object sizes and tracks, per tablespace and per user, whether the
   reorganized objects will fit: it checks available space on tablespaces,
   space quota restrictions and max_extents limits.
 */
 
public class CMFPObject extends CMFPRoot
{
  /**
     constructor
     @param TREngTurboReorg - parent reorg
   */
  public CMFPObject(TREngTurboReorg p_turboReorg)
  {
    super(p_turboReorg);
    // All three tests start enabled and nothing in this class turns them off, so every guard on
    // these flags is currently true.
    m_exceptionOccurred = false;
    m_spaceTest = true;
    m_quotaTest = true;
    m_numExtentsTest = true;
  }

  /**
     Reset the used_space field of the passed in tablespace.

     @param String
   */
  public void resetUsedSpace( String p_tsName )
  {
    try {
      
      CMFPSpaceUsage tsUse = (CMFPSpaceUsage)
	m_FPTablespacesHash.get(p_tsName);
      
      // check to see if objects exist for this tablespace; if not,
      //    just return
      if ( tsUse == null )
	{
	  return;
	}

      tsUse.resetUsedSpace();

      return;
    }

    catch (Exception e) 
      {
	// Failures are not thrown to the caller; the flag makes every later fit and remove a no-op and
	// makes the summary log one generic impact instead of per-tablespace results.
	m_exceptionOccurred = true;

	if (s_log.isEnabledFor(Priority.INFO)) 
	  s_log.info("*** In resetUsedSpace: " + e.getMessage());
      }

    return;
  }

  /**
     Update information on space usage for this object:

     @param String p_tablespaceName - tablespace on which the object resides
     @param String p_userName - owner of the object
     @param boolean p_isLOB
     @param int p_extentsNum
     @param boolean p_assert_ok
     @param int p_newSize - size of the object after reorg
     @param boolean p_isWidePartition
     @param int p_objSize
   */
  public void updateSpaceUsage( String p_tablespaceName,  
				String p_userName,  
				boolean p_isLOB,  
				int p_extentsNum,  
				boolean p_assert_ok,  
				int p_newSize,  
				boolean p_isWidePartition,  
				int p_objSize)
  {
    try {
      
      // Passing the user name only matters when this call is the first to see the tablespace,
      // since the space usage object is created once and then reused for every later user.
      CMFPSpaceUsage tsUse = getSpaceUsage( p_tablespaceName, p_userName);

      tsUse.updateSpaceUsage( p_isLOB, p_extentsNum, p_assert_ok, 
			      p_newSize, p_isWidePartition, 
			      p_objSize);
      return;
    }

    catch (Exception e) 
      {
	m_exceptionOccurred = true;

	if (s_log.isEnabledFor(Priority.INFO)) 
	  s_log.info("*** In updateSpaceUsage: " + e.getMessage());
      }

    return;
  }

  /**
     Marks the passed in tablespace as changing into an auto segment
     managed tablespace.

     @param String p_tsName - tablespace that will change to Auto Seg
                management
   */
  public void setAutoSegMgmt( String p_tsName)
  {
    try {
      
      CMFPSpaceUsage tsUse = getSpaceUsage( p_tsName);
      tsUse.setChangingToAutoSegMgmt();
      return;
    }

    catch (Exception e) 
      {
	m_exceptionOccurred = true;

	if (s_log.isEnabledFor(Priority.INFO)) 
	  s_log.info("*** In setAutoSegMgmt: " + e.getMessage());
      }
  
    return;
  }
  
  
  /**
     This method is called when an object reorganization started. 
     This method retrieves the support objects for that object 
     (i.e. space and quota usage data) and tests whether this object 
     will fit into the target tablespace; the used space and charged
     quota are then increased by the estimated size of the object.
     A failure to fit is recorded in the space/quota usage objects.
     
     @param String p_tsName - target tablespace
     @param String p_ownerName - owner of object
     @param TREngDependRow p_row - target object
     @param TREngStorage - details of the storage parameters
   */
  
  public void fitObjectInTS(String p_tsName, String p_ownerName, 
			    TREngDependRow p_row)
  {
    // Both shorter forms pass null for the storage and text; a work item built from a null storage
    // may later receive values through updateNewValues.
    this.fitObjectInTS(p_tsName, p_ownerName, p_row, null, null);
  }

  public void fitObjectInTS(String p_tsName,
			    String p_ownerName,
			    TREngDependRow p_row,
			    TREngStorage p_storage)
  {
    this.fitObjectInTS(p_tsName, p_ownerName, p_row, p_storage, null);
  }

  public void fitObjectInTS(String p_tsName, 
                            String p_ownerName, 
                            TREngDependRow p_row,
                            TREngStorage p_storage,
                            String p_txt)
  {
    if (s_log.isEnabledFor(Priority.DEBUG)) 
      s_log.debug("*** In CMFPObject.fitObjectInTS: " + p_row.getDepSchema() + "." + p_row.getDepName()
		  + " in " + p_tsName +  " for user " +
		  p_ownerName + " :partname " + p_row.getPartitionName()
		  + " :lob " + p_row.getLOBColName()
		  + " :isOverflow " + p_row.isIOTOverflow());

    // Once any step has thrown, the whole session stops predicting; the counters may be half
    // updated, so no later call adds to or subtracts from them.
    if ( m_exceptionOccurred ) return;

    try {
      
      // if row's LOB is a partitioned LOB, then nothing aplies
      //    to this LOB (it's a part of the table)
      if ( p_row.isLOB() && p_row.isPartition() )
	{
	  return;
	}

      CMFPSpaceUsage tsUse = getSpaceUsage( p_tsName);
      CMFPQuotaUsage userUse = getQuotaUsage( p_ownerName);
      CMFPWorkItem wItem = null;
      
      // check to see if tablespace is marked as LOB_NOT_ALLOWED
      //    (i.e. if LOB's in this tablespace are not allowed)
      if ( checkLOBinTS( p_row, tsUse) )
	{
	  return;
	}

      // The work item is needed by all three tests, so it is built or fetched when any of them is
      // on; if all were off, wItem would stay null.
      if ( m_spaceTest || m_quotaTest || m_numExtentsTest )
	{
	  // first check to see if workItem for this row was already 
	  //    obtained -- in the case that retry cycle is made, informaion
	  //    is already in place
	  wItem = (CMFPWorkItem)
	    m_FPWorkItemsHash.get( CMFPWorkItem.getKey( p_row));
	  
	  // Work items are keyed by row and kept for the session, so a retry of the same object reuses
	  // the earlier estimate instead of building a new one.
	  if ( wItem == null )
	    {
	      wItem = new CMFPWorkItem( getTurboReorg(), p_row,  p_storage);
	      
	      m_FPWorkItemsHash.put( CMFPWorkItem.getKey( p_row), wItem);
	    }
	  else
	    if (!wItem.newValuesSet() && p_storage != null)
	    {
	      wItem.updateNewValues(p_storage);
	    }

	  // estimate object's size (enlargement)
	  wItem.estimateSpace( 1, tsUse, p_txt);
	}

      if ( m_spaceTest )
	{
	  // The test runs before the increment, so the object is compared with what was free before it
	  // was counted; a failure only marks the tablespace, and the space is still charged.
	  spaceTest( tsUse, wItem);
	  
	  // update space_use information in this particular tablespace
	  tsUse.incrUsedSpace( wItem.getEstimatedSpace());
	}

      if ( m_quotaTest )
	{
	  // As with space, a failed quota still charges the estimate, so later objects see the reduced
	  // remainder.
	  quotaTest( userUse, tsUse, wItem);
	  
	  // update quota_use information on this user in this tablespace
	  userUse.incrChargedQuota( tsUse.getName(), wItem.getEstimatedSpace());
	}   

      if ( m_numExtentsTest )
	{
	  // check for max_extents limitations only if tablespace is
	  //    manually managed
	  if ( tsUse.getAllocation() == 1 )
	    {
	      numExtentsTest( wItem);
	    }
	}
    }

    catch (Exception e) 
      {
	m_exceptionOccurred = true;

	if (s_log.isEnabledFor(Priority.INFO)) 
	  s_log.info("*** In fitObjectInTS: " + e.getMessage());
      }
    
    return;
  }

  
  /**
     This method is called when an object reorganization completed (or
     was skipped). 
     This method retrieves the support objects for that object 
     (i.e. space and quota usage data) and decreases the used space
     and the charged quota by the estimated size of the object.

     @param String p_tsName - target tablespace
     @param String p_ownerName - owner of object
     @param TREngDependRow p_row - target object
   */
  
  public void removeObjectFromTS(String p_tsName, String p_ownerName,
				 TREngDependRow p_row)
  {
    this.removeObjectFromTS(p_tsName, p_ownerName, p_row, null);
  }

  public void removeObjectFromTS(String p_tsName, 
                                 String p_ownerName, 
                                 TREngDependRow p_row,
                                 String p_txt)
  {
    if (s_log.isEnabledFor(Priority.DEBUG)) 
      s_log.debug("*** In removeObjectFromTS: " + p_row.getDepSchema() + "." + p_row.getDepName()
		  + " in " + p_tsName +  " for user " +
		  p_ownerName + " :partname " + p_row.getPartitionName()
		  + " :lob " + p_row.getLOBColName()
		  + " :isOverflow " + p_row.isIOTOverflow());

    if ( m_exceptionOccurred ) return;

    try {

      // if row's LOB is a partitioned LOB, then nothing aplies
      //    to this LOB (it's a part of the table); return immediately.
      if ( p_row.isLOB() && p_row.isPartition() )
	{
	  return;
	}

      CMFPSpaceUsage tsUse = getSpaceUsage( p_tsName);
      CMFPQuotaUsage userUse = getQuotaUsage( p_ownerName);
      CMFPWorkItem wItem = null;
   
      if ( m_spaceTest || m_quotaTest )
	{
	  // estimate object's size
	  wItem = (CMFPWorkItem)
	    m_FPWorkItemsHash.get( CMFPWorkItem.getKey( p_row));

          // A remove without a prior fit still builds a work item with null storage, so the
          // decrement uses its own estimate.
          if (wItem == null)
            { 
              wItem = new CMFPWorkItem( getTurboReorg(), p_row, null);
              m_FPWorkItemsHash.put( CMFPWorkItem.getKey( p_row), wItem);
            }
	  
	  // estimate the required reduction
	  wItem.estimateSpace( 
	      2, tsUse, p_txt);
	
	  if ( m_quotaTest )
	    {
	      userUse.decrChargedQuota( tsUse.getName(), wItem.getEstimatedSpace());
	    }   
	  
	  if ( m_spaceTest )
	    {
	      // update space_use information in the tablespace
	      tsUse.decrUsedSpace( wItem.getEstimatedSpace());
	    }
	}
    }

    catch (Exception e) 
      {
	m_exceptionOccurred = true;

	if (s_log.isEnabledFor(Priority.INFO)) 
	  s_log.info("*** In removeObjectFromTS: " + e.getMessage());
      }

    return;
  }

  
  /**
     Logs information regarding problems with failure prediction session.
     All messages from failure prediction session are written here.
   */
  public void logFailurePredictionSummary()
  {
    // After an exception the per-object counts are incomplete, so only the single generic impact
    // is logged and the per-tablespace and per-user summaries are skipped.
    if ( m_exceptionOccurred )
      {
	getImpactLog().logImpact("0009", "0004", new CMUtilComment( "7028"),
			     new CMUtilComment( "7017"), 
			     20, "");
	return;
      }

    // first walk the tablespace usage hierarchy
    Enumeration en = m_FPTablespacesHash.elements();
    while (en.hasMoreElements())
      ((CMFPSpaceUsage)en.nextElement()).logFailurePredictionSummary();

    // now walk the users quota usage hierarchy
    en = m_FPUsersHash.elements();
    while ( en.hasMoreElements())
      ((CMFPQuotaUsage)en.nextElement()).logFailurePredictionSummary();
  }

  /**
     Space test: if the theoretical maximum available space in the
     tablespace is smaller than the estimated size of the object,
     the tablespace is marked as failed.

     @param CMFPSpaceUsage - information about space usage in this
           tablespace
     @param CMFPWorkItem - information about object to be reorganized
  */
  
  private boolean spaceTest( CMFPSpaceUsage p_tsUse, CMFPWorkItem p_wItem)
  {
    if (s_log.isEnabledFor(Priority.DEBUG)) 
      s_log.debug("*** In CMFPObject.spaceTest: tsUse.getMaxAvailSpace: " +
		  p_tsUse.getMaxAvailSpaceTheoretical() + 
		  ", wItem.m_estSpace: " + p_wItem.getEstimatedSpace());
    
    boolean retVal = true;
    
    // Strict comparison: an object exactly as large as the remaining space passes.
    if ( p_tsUse.getMaxAvailSpaceTheoretical() < p_wItem.getEstimatedSpace())
      {
	retVal = false;
	p_tsUse.setFailed();
      }
    
    return retVal;
  }
  
  
  /**
     Assumption is made that the space quota information for any  
     user in any tablespace will not change during Capacity Manager 
     session.

     @param CMFPQuotaUsage - information about quota boundaries
            of this user in this tablespace
     @param CMFPSpaceUsage - information about space usage in this
	    tablespace
     @param CMFPWorkItem - information about object to be reorganized
  */
  private boolean quotaTest( CMFPQuotaUsage p_userUse, CMFPSpaceUsage p_tsUse, 
			     CMFPWorkItem p_wItem)
  {
    if (s_log.isEnabledFor(Priority.DEBUG)) 
      s_log.debug("*** In CMFPObject.quotaTest: avail quota: " + 
		  p_userUse.getAvailableQuotaTheoretical( p_tsUse.getName())
		  + ", wItem.m_estSpace: " + p_wItem.getEstimatedSpace());

    boolean retVal = true;
    
    // get name of the tablespace
    String tsName = p_tsUse.getName();

    // do quota checking only if quota is not unlimited for this user
    //    either in all tablespaces or specificly in this one
    if ( !p_userUse.isUnlimited() && !p_userUse.isUnlimitedInTS( tsName))
      {
	if ( p_userUse.getAvailableQuotaTheoretical( tsName) < 
	     p_wItem.getEstimatedSpace())
	  {
	    // mark that quota will be exceeded
	    retVal = false;
	    p_userUse.setFailed( tsName);
	  }
      }
    return retVal;
  }

  /**
     check if the limit of the number of extents has been exceeded.

     @param CMFPWorkItem - information about object to be reorganized
  */

  private boolean numExtentsTest( CMFPWorkItem p_wItem)
  {
    if (s_log.isEnabledFor(Priority.DEBUG)) 
      s_log.debug("In CMFPObject.numExtentsTest: wItem.m_estNumExtents: " + 
		  p_wItem.getEstimatedNumExtents());

    // first determine if value of max_extents is "unlimited"
    if ( p_wItem.getMaxExtents().isUnlimited())
      {
	if (s_log.isEnabledFor(Priority.DEBUG)) 
	  s_log.debug("*** In CMFPObject.numExtentsTest: wItem.m_maxExtents is unlimited");

	return true;
      }


    // maxExtents value is not unlimited; so, we have to do the test
    boolean retVal = true;
    int numExtents = p_wItem.getEstimatedNumExtents();

    // get the value of max_extents
    int maxExtents = p_wItem.getMaxExtents().getInteger().intValue();

    // Equal counts pass; only more extents than max_extents log an impact.
    if ( maxExtents < numExtents )
      {
	// max_extents limit will be exceeded; therefore log
	//    appropriate impact to error log
	
	getImpactLog().logImpact(
	  "0009", "0010", 
	  new CMUtilComment("7006", String.valueOf(maxExtents)),
	  new CMUtilComment("7007", String.valueOf(numExtents)),
	  p_wItem.getObjType(), p_wItem.getObjName());
	
	retVal = false;
      }

    return retVal;
  }


  /**
     check to see if LOB is allowed in this tablespace; if not,
     log appropriate impact (unless already checked) and return true

     @param TREngDependRow - row containing information regarding the
            object as well as LOB that is being reorganized
     @param CMFPSpaceUsage - information about space usage in this
           tablespace

     @return boolean - true if LOB not allowed
                       false otherwise
  */
  
  private boolean checkLOBinTS( TREngDependRow p_row, CMFPSpaceUsage p_tsUse)
    throws TRDBAccessException
  {
    boolean lobCheckedYet = p_tsUse.getLobChecked();
    boolean retVal = false;

    if ( p_row.isLOB() && p_tsUse.getLobProhibited())
      {
	// The impact is logged while the tablespace is not yet marked as LOB checked; this method
	// never sets that mark itself.
	if ( !lobCheckedYet )
	  {
	    getImpactLog().logImpact("0009", "0002", 
                             new CMUtilComment("7029"),
                             new CMUtilComment("7030"), 14,
                             p_tsUse.getOriginalName());
	  }

	retVal = true;
      }

    return retVal;
  }


  /**
     Return space usage information for the passed in tablespace, 
     regarding passed in user.

     @param String - tablespace
     @param String - owner of space usage

     @return CMFPSpaceUsage - tablespace information
  */
  
  private CMFPSpaceUsage getSpaceUsage( String p_tsName) 
    throws TRDBAccessException
  {
    return getSpaceUsage( p_tsName, null);
  }

  private CMFPSpaceUsage getSpaceUsage( String p_tsName, 
					String p_userName) 
    throws TRDBAccessException
  {
    CMFPSpaceUsage tsUse = (CMFPSpaceUsage)
      m_FPTablespacesHash.get(p_tsName);

    // check to see if information about this tablespace exists; if
    //    not, create it.
    if ( tsUse == null )
      {
	tsUse = new CMFPSpaceUsage( p_tsName, p_userName, getTurboReorg());

	// The key is tsUse.getName(), not p_tsName; lookups by p_tsName only hit if the two are equal.
	m_FPTablespacesHash.put( tsUse.getName(), tsUse);
      }


    return tsUse;
  }

  /**
     Return quota usage information for the passed in user.

     @param String - owner of quota usage

     @return CMFPQuotaUsage - users quota usage information
  */
  private CMFPQuotaUsage getQuotaUsage( String p_userName) 
    throws TRDBAccessException
  {
    CMFPQuotaUsage userUse = (CMFPQuotaUsage)
      m_FPUsersHash.get( p_userName);
    
    // check to see if information about this user exists; if
    //    not, create it.
    if ( userUse == null )
      {
	userUse = new CMFPQuotaUsage( p_userName,
				getTurboReorg());
	
	m_FPUsersHash.put( p_userName, userUse);
      }
    
    
    return userUse;
  }


  // instance members

  private static final Category s_log = Category.getInstance("emo.cmu");

  private boolean m_exceptionOccurred = false;

  private boolean m_spaceTest = true;
  private boolean m_quotaTest = true;
  private boolean m_numExtentsTest = true;

  // work items of the objects, keyed by row
  private Hashtable m_FPWorkItemsHash = new Hashtable(20);

  // space usage hash holds all the information regarding all the tablespaces 
  //    that were accessed through object failure prediction session
  private Hashtable m_FPTablespacesHash = new Hashtable(5);

  // quota usage hash contains all the information regarding quota 
  //    limitations of all users that were accessed through
  //    object failure prediction session
  private Hashtable m_FPUsersHash = new Hashtable(5);
}
