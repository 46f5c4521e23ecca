package oracle.sysman.emo.trb.eng;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMFPObject;
import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TROnePartitionAdapter;
import oracle.sysman.emo.trb.adap.TRPartStorageAdapter;
import oracle.sysman.emo.trb.adap.TRScript;
import oracle.sysman.emo.trb.adap.TRStorageAdapter;

/**
 * Base for one object handled by a reorg run: holds its dependency rows (the storage segments it
 * owns) and builds the ALTER, parallel and statistics statements for the swap. Subclasses supply
 * the rebuild verb and the type-specific clauses.
 */
public abstract class TREngWorkItem extends TREngDBObject
{
  protected static final int FORWARD_AND_REVERT = 0;
  protected static final int FORWARD_ONLY = 1;
  protected static final int REVERT_ONLY = 2;
  
  /**
   * These values are built by counting up one at a time, and isPartitioned relies on that order.
   * Insert new kinds after PARTITIONED only if they are partitioned.
   */
  public static final int PART_TYPE_UNKNOWN = -1;
  public static final int PART_TYPE_UNPARTITIONED = PART_TYPE_UNKNOWN + 1;
  public static final int PART_TYPE_PARTITIONED = PART_TYPE_UNPARTITIONED + 1;
  public static final int PART_TYPE_PARTITIONED_GLOBAL = PART_TYPE_PARTITIONED + 1;
  public static final int PART_TYPE_PARTITIONED_LOCAL = PART_TYPE_PARTITIONED_GLOBAL + 1;
  
  //  used by subclasses to specify whether to use REBUILD or REBUILD ONLINE
  static final int NOT_ONLINE_REORGABLE = 0;
  static final int CLUSTER_INDEX = NOT_ONLINE_REORGABLE + 1;
  static final int BITMAP_INDEX = CLUSTER_INDEX + 1;
  static final int ONLINE_REORGABLE_INDEX = BITMAP_INDEX + 1;
  static final int INDEX_ORGANIZED_TABLE = ONLINE_REORGABLE_INDEX + 1;
  static final int NOT_ONLINE_REORGABLE_8I = INDEX_ORGANIZED_TABLE + 1;
  static final int BITMAP_JOIN_INDEX = NOT_ONLINE_REORGABLE_8I + 1;

  private TREngWorkItem m_prevWI;
  private Vector m_depVector;
  
  private boolean m_dropCreate = false;
  private int m_pType = PART_TYPE_UNKNOWN;
  
  //  object reorg - specific changes
  private TREngObject m_objChanges;

  //  caches partition names Vector
  protected Vector m_paVector = null;
  
  //  what type of rebuild statement to use
  private int m_onlineReorgType = NOT_ONLINE_REORGABLE;
  
  //  the degree of parallelism
  private int m_parallelDegree = -1;
  
  //  whether or not to reset the parallelism during cleanup
  private boolean m_resetParallel = false;
  
  //  whether or not to regenerate stats for all partitions
  private boolean m_allPartitions = false;
  
  //  failure prediction 
  protected boolean m_doFailurePrediction = false;
  
  protected CMFPObject m_fp = null;

  /**
   * Failure prediction settings are copied once from the engine when the item is built.
   */
  protected TREngWorkItem (TREngTurboReorg ereng, int objType, String schema, String name)
  {
    super(ereng, objType, schema, name);
    m_doFailurePrediction = ereng.getFailurePrediction();
    m_fp = ereng.getFPObject();
  }

  TREngWorkItem getPreviousWorkItem ()
  {
    return m_prevWI;
  }

  void setPreviousWorkItem (TREngWorkItem prevWI)
  {
    m_prevWI = prevWI;
  }
  
  void addDependency (TREngDependRow depRow)
  {
    if (m_depVector == null)
    {
      //  Initialize Vector
      m_depVector = new Vector();
    }
    
    //  Add the row
    m_depVector.addElement(depRow);
  }
  
  boolean addUniqueDependRow (TREngDependRow depRow) 
    throws CMUtilAssertionException
  {
    boolean added = false;
    int stType = depRow.getStorageType();
    
    //  Object-level storage types are unique if an object row
    //  has not already been added.
    if (stType == 1 || 
        stType == 5)
    {
      // dependencyExists only looks for type 1 rows. A type 5 row is therefore refused once a type
      // 1 row exists, but any number of type 5 rows are accepted while none does.
      if (dependencyExists() == false)
      {
        addDependency(depRow);
        added = true;
      }
      
    }
    else if (stType == 2 || 
             stType == 6)
    {
      //  If the partition name is not from an existing depRow
      if (partitionDependencyExists(depRow.getPartitionName()) == false)
      {
        //  Then this is unique so add it
        addDependency(depRow);
        added = true;
      }
    }
    else
    {
      throw new CMUtilAssertionException("Unrecognized storage type in " +
                                         "addUniqueDependRow(): " + stType);
    }
      
    return(added);
  }
  
  //
  //  Determines whether or not a DependRow with the specified
  //  partition name already exists.
  //
  private boolean partitionDependencyExists (String partitionName)
  {
    boolean match = false;
    
    //  If this work item has dependencies
    if (hasDependencies())
    {
      //  For each dependency...
      Enumeration eD = getDependencyVector().elements();
      while ((match == false) && (eD.hasMoreElements()))
      {
        TREngDependRow dr = (TREngDependRow) eD.nextElement();
      
        //  If the partition names match, then a dependency exists
        if (partitionName.equals(dr.getPartitionName()))
        {
          match = true;
        }
      }
    }
    
    return(match);
  }
  
  private boolean dependencyExists ()
  {
    boolean match = false;
    
    //  If this work item has dependencies
    if (hasDependencies())
    {
      //  For each dependency...
      Enumeration eD = getDependencyVector().elements();
      while ((match == false) && (eD.hasMoreElements()))
      {
        TREngDependRow dr = (TREngDependRow) eD.nextElement();
      
        //  If the storage type is the object type, then a dependency exists.
        if (dr.getStorageType() == 1)
        {
          match = true;
        }
      }
    }
    
    return(match);
  }

  //  checks for Vector != null && Vector hasElements
  protected boolean hasDependencies ()
  {
    return((m_depVector != null) && (m_depVector.isEmpty() == false));
  }
  
  protected Vector getDependencyVector ()
  {
    return(m_depVector);
  }
  
  //  true = drop and recreate, false = rebuild
  boolean getDropCreate ()
  {
    return(m_dropCreate);
  }

  void setDropCreate (boolean u)
  {
    m_dropCreate = u;
  }
  
  protected boolean allPartitions ()
  {
    return(m_allPartitions);
  }
  
  void setAllPartitions (boolean u)
  {
    m_allPartitions = u;
  }

  //
  //  Returns true if the work item is a top level object
  //  in the schema queue
  //
  boolean isTopLevelObject()
  {
    //  assume all top level until subclass fixes this
    return(true);
  }

  int getPartitioningType()
  {
    return(m_pType);
  }

  void setPartitioningType(int u)
  {
    m_pType = u;
  }

  boolean isPartitioned()
  {
    // This works because the constants go up in order: PARTITIONED, PARTITIONED_GLOBAL and
    // PARTITIONED_LOCAL (1 to 3) count as partitioned, while UNKNOWN (-1) and UNPARTITIONED (0) do
    // not.
    return(m_pType >= PART_TYPE_PARTITIONED);
  }

  void setOnlineReorgType(int type)
  {
    m_onlineReorgType = type;
  }

  int getOnlineReorgType()
  {
    return(m_onlineReorgType);
  }
  
  void setParallelDegree (int deg)
  {
    m_parallelDegree = deg;
  }
  
  int getParallelDegree ()
  {
    return(m_parallelDegree);
  }
  
  protected void setResetParallel ()
  {
    m_resetParallel = true;
  }
  
  protected final boolean mustResetParallel ()
  {
    return(m_resetParallel);
  }
  
  //
  //  get/set for object-specific changes
  //
  TREngObject getObjectChanges ()
  {
    return(m_objChanges);
  }
  
  void setObjectChanges (TREngObject chObj)
  {
    m_objChanges = chObj;
  }

  //
  //  This function applies the spec'd changes to DBAccess objects
  //
  protected void applyChangesToDBObject ()
    throws CMUtilAssertionException, TRDBObjectException
  {
    TRStorageAdapter sAdapt;
    TROnePartitionAdapter onePartAdapt;

    //  if there are no storage changes specified
    if (getObjectChanges() == null)
    {
      return;
    }

    //  Get the DBAccess object 
    sAdapt = (TRStorageAdapter) getDBObjectAdapter();
    // A missing storage adapter is an assertion failure, not a silent skip.
    CMUtilAssertionException.assertException(sAdapt != null, "Tried to apply changes to null DBObject");
    
    try 
    {

      //  apply changes on "object" level (i.e., applies to ALL storage)
      TREngStorage sStorage = getObjectChanges().getStorage();
      
      if (sStorage != null)
      {
        applyChangesToStorage(sStorage, sAdapt);
      }
      
      //  If this is a partitioned object and the user specified partition storage
      if ((sAdapt instanceof TRPartStorageAdapter) && (getObjectChanges().hasPartitions()))
      {
        //  Cast the adapter object
        TRPartStorageAdapter pAdapt = (TRPartStorageAdapter) sAdapt;

        Enumeration eP = getObjectChanges().getPartitions().elements();
       
        while (eP.hasMoreElements())
        {
          TREngPartition currentPart = (TREngPartition) eP.nextElement();
          
          //  if there is storage for this partition
          if (currentPart.hasStorage())
          {
            onePartAdapt = getOnePartitionFor(pAdapt, 
                                              currentPart.getPartitionName());
            applyChangesToStorage(currentPart.getStorage(), onePartAdapt);
          }

          //  Else if there are subparts...
          else if (currentPart.hasSubpartitions())
          {
            //  For each subpart...
            Enumeration eSP = currentPart.getSubpartitions().elements();
            while (eSP.hasMoreElements())
            {
              TREngSubpartition currentSub = (TREngSubpartition) eSP.nextElement();
              
              //  If storage was specified at a subpart level
              if (currentSub.hasStorage())
              {
                String owner = currentPart.getPartitionName();
                
                // if the parent is all subpartitions
                if(owner.equals("REORG$ALL_SUBPARTITIONS"))
                {
                  //  Get the real partition
                  owner = pAdapt.getSubpartitionOwner(currentSub.getSubpartitionName());
                }
                
                TROnePartitionAdapter currentSubAdapt = 
                  pAdapt.getSubpartition(currentSub.getSubpartitionName(), 
                                         owner);
                applyChangesToStorage(currentSub.getStorage(), 
                                      currentSubAdapt);
              }
            }
          }
          
          //
          //  Handle overflow
          //
          if (currentPart.getOverflowStorage() != null)
          {
            //  Get a handle to the overflow TA
            onePartAdapt = getOnePartitionFor(pAdapt, 
                                              currentPart.getPartitionName(), 
                                              true);
            //  Apply the changes
            applyChangesToStorage(currentPart.getOverflowStorage(), onePartAdapt);
          }
          
          //  Apply type-specific partition changes
          applyTypeSpecificPartitionChanges(currentPart);
        }
      }
    }
    catch (TRDBObjectException dbEx)
    {
      throw(new CMUtilAssertionException("Insufficient init trying to apply " +
                                         "changes to DBObject"));
    }
    
  }

  //
  //  Some subclasses override this to apply specific partition changes
  //
  protected void applyTypeSpecificPartitionChanges (TREngPartition tp)
    throws CMUtilAssertionException, TRDBObjectException
  {
  }

  //
  //  convenience function to find the TROnePartitionAdapter corresponding to the
  //  spec'd partition name
  //
  protected TROnePartitionAdapter getOnePartitionFor (TRPartStorageAdapter pAdapt, 
                                                      String partitionName)
    throws CMUtilAssertionException, TRDBObjectException
  {
    return(getOnePartitionFor(pAdapt, partitionName, false));
  }
    
  //
  //  Convenience function to find the TROnePartitionAdapter corresponding to the spec'd
  //  partition name, optionally retrieving the overflow TA.
  //
  //  Assumes TROnePartitionAdapters are in same order as the partition name
  //  vector.
  //
  protected TROnePartitionAdapter getOnePartitionFor (TRPartStorageAdapter pAdapt, 
                                                      String partitionName, 
                                                      boolean overflow)
    throws CMUtilAssertionException, TRDBObjectException
  {
    TROnePartitionAdapter tPart = null;

    //  If our pa Vector has not been created
    if (m_paVector == null)
    {
      //  retrieve the Vector of names from the TA
      m_paVector = pAdapt.getPartitionNames();
    }

    //
    //  Get the handle of the appropriate TA
    //
    int i = 0;
    while ((i < m_paVector.size()))
    {
      // The index in the name list is used as the adapter index. This holds only while the adapter
      // keeps partitions in the order of getPartitionNames.
      if (partitionName.equals((String)(m_paVector.elementAt(i))))
      {
        if (overflow)
        {
          tPart = pAdapt.getOverflowPartitionAt(i);
        }
        else
        {
          tPart = pAdapt.getPartitionAt(i);
        }

        //  we've succeeded
        break;
      }
      
      i++;
    }
    
    // An unknown partition name is an assertion failure, never a null return.
    CMUtilAssertionException.assertException((tPart != null), "Couldn't get " +
                                             "TROnePartitionAdapter for partition " +
                                              partitionName);

    return(tPart);
    
  }
  
  //
  //  This method applies the changes in a TREngStorage to a TRStorageAdapter
  //  (static because its used for TROnePartitionAdapters too)
  //
  static void applyChangesToStorage (TREngStorage sStorage, 
                                     TRStorageAdapter sAdapt)
    throws TRDBObjectException
  {
    //  Apply the changes, if they exist
    if (sStorage.getInitialExtentSet())
    {
      sAdapt.setIniExtent(sStorage.getInitialExtent().intValue());
      sAdapt.setIniExtentUnit(sStorage.getInitialExtent().getScale());
    }
    if (sStorage.getNextExtentSet())
    {
      sAdapt.setNextExtent(sStorage.getNextExtent().intValue());
      sAdapt.setNextExtentUnit(sStorage.getNextExtent().getScale());
    }
    if (sStorage.getPercentIncreaseSet())
    {
      sAdapt.setPctIncrease(sStorage.getPercentIncrease());
    }
    if (sStorage.getMinExtentsSet())
    {
      sAdapt.setMinExtent(sStorage.getMinExtents());
    }
    if (sStorage.getMaxExtentsSet())
    {
      sAdapt.setMaxExtent(sStorage.getMaxExtents().getInteger().intValue());
      sAdapt.setMaxExtentUnlimited(sStorage.getMaxExtents().isUnlimited());
    }
    if (sStorage.getFreelistsSet())
    {
      sAdapt.setFreeLists(sStorage.getFreelists());
    }
    if (sStorage.getFreelistGroupsSet())
    {
      sAdapt.setFreeListGroups(sStorage.getFreelistGroups());
    }
    if (sStorage.getPercentFreeSet())
    {
      sAdapt.setPctFree(sStorage.getPercentFree());
    }
    if (sStorage.getPercentUsedSet())
    {
      sAdapt.setPctUsed(sStorage.getPercentUsed());
    }
    if (sStorage.getIniTransSet())
    {
      sAdapt.setIniTrans(sStorage.getIniTrans());
    }
    if (sStorage.getMaxTransSet())
    {
      sAdapt.setMaxTrans(sStorage.getMaxTrans());
    }
    if (sStorage.getCompressionEnabledSet())
    {
      sAdapt.setCompressionEnabled(sStorage.getCompressionEnabled());
    }
    if (sStorage.getCompressionPrefixLengthSet())
    {
      sAdapt.setPrefixLength(sStorage.getCompressionPrefixLength());
    }
    if (sStorage.getTablespaceSet())
    {
      sAdapt.setTablespace(sStorage.getTablespace());
    }
  }
  
  //
  //  sets the DBAccess parallel option for this thang and returns the
  //  statement that restores the original parallel setting.
  //
  String setParallelOption ()
    throws TRDBObjectException, CMUtilAssertionException
  {
    TRStorageAdapter sAdapt = (TRStorageAdapter) (getDBObjectAdapter());
    CMUtilAssertionException.assertException(sAdapt != null, 
                                             "Called TREngWorkItem.setParallelOption() before storage adapter created");

    StringBuffer para = new StringBuffer(200);

    // When parallel execution is off or the subclass does not allow it, the adapter is left as it
    // was and an empty string is returned.
    if (getTurboReorg().getParallelExecution() && canAlterReorgParallel(null))
    {
      int pDeg;

      //  Check the previous values
      boolean oldPara = sAdapt.getParallel();
      pDeg = sAdapt.getDegree();
      //  used to see if original parallel setting was 'degree default'
      boolean oldDef  = sAdapt.getDegreeDefault();

      sAdapt.setParallel(true);
      
      //  apply the new parallel degree
      int pDegFromUser = getTurboReorg().getParallelDegree();
      
      // A user degree of 0 or less selects the database default degree, not a fixed one.
      if (pDegFromUser <= 0)
      {
        //  use default parallel degree
        sAdapt.setDegreeDefault(true);
      }
      else
      {
        sAdapt.setDegreeDefault(false);
        sAdapt.setDegree(pDegFromUser);
      }

      para.append("ALTER ");
      para.append(getTypeName());
      para.append(" \"");
      para.append(sAdapt.getObjectSchema());
      para.append("\".\"");
      para.append(sAdapt.getObjectName());
      para.append("\" ");
      
      if (oldPara) //  did we have parallelism enabled originally
      {
        para.append("PARALLEL");
        // A degree is written only if the original setting was not DEGREE DEFAULT. Otherwise plain
        // PARALLEL restores the default.
        if (oldDef == false)
        {
          para.append(" ");
          para.append(pDeg);
        }
      }
      else
      {
        para.append("NOPARALLEL");
      }
    }
    
    return(para.toString());
  }
  
  //
  //  Generates the left side of a swap, this should move objects to new 
  //  tablespace(s) using the ALTER syntax, if the strategy is tablespace-based.
  //
  void genLeft (TRScript script, String targetTS) 
    throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
  {
    //  Move objects if the strategy is tablespace-based
    if (isTablespaceReorg())
    {
      moveToNewTablespace(script, targetTS, true);
    }
  }
  
  //
  //  Generates the right side of a swap, this will either move objects
  //  back to their respective tablespaces or, if the strategy
  //  is inplace, rebuild and move objects to their respective tablespaces
  //
  void genRight (TRScript script, String targetTS) 
    throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
  {
    //  If this is neither a tablespace nor an in-place reorg
    if (isTablespaceReorg() == false && isReorgInPlace() == false)
    {
      moveToNewTablespace(script, targetTS, true);
    }
    
    // Move objects to original tablespace
    moveToNewTablespace(script, targetTS, false);
    
  }

  protected void moveToNewTablespace (
                                      TRScript script, 
                                      String topTablespace, 
                                      boolean forward)
                throws TRDBAccessException, CMUtilAssertionException
  {
    // Both the grouping and the suffix use a dependency row, so a work item with no dependencies
    // is an assertion failure here and not an empty script.
    CMUtilAssertionException.assertException(hasDependencies(), "workItem moveToNewTablespace: no dependencies");
    // An empty string counts as no forward tablespace, the same as null.
    boolean forwardTSSpecified = ((topTablespace != null) && (topTablespace.equals("") == false));
    Vector depVec = getDependencyVector();
    int depVecSize = depVec.size();
    StringBuffer stmt = null;
    String lastPartition = null;
    TREngDependRow dr = null;
    
    //  For each depRow in this storage unit...
    for (int i = 0; i < depVecSize; i++)
    {
      //  Get the dependency row
      TREngDependRow depRow = (TREngDependRow)depVec.elementAt(i);

      //  If this is the first statement being added,
      if (dr == null)
      {
        //  then store where to retrieve common info about ALL 
        //  planned statements
        dr = depRow;
      }
      
      String currentPartition = depRow.getPartitionName();

      //  If we reached a different partition...
      if ((currentPartition != null) && (currentPartition.equals("") == false) && (currentPartition.equals(lastPartition) == false))
      {
        lastPartition = currentPartition;

        // stmt is still null when no row in the previous group produced any clause, so nothing is
        // emitted for that group.
        if (stmt != null)
        {
          addStmtSuffix(stmt, dr);

          
          //  Add the statement to the script object
          script.putStep(stmt.toString());

          //  reset logging on the way back
          if (forward == false)
          {
            putResetLogging(script, dr);
          }
          
          stmt = null; //  so a new one will be created
        }

        //  Start collecting statements for the new partition
        dr = depRow;
      }
      
      //  If this is an index or table reorg
      TREngStorage objStorage = 
         (isObjectReorg() ? getObjStorageFor(depRow) : null);
      
      String currentTS = depRow.getTablespace();
      // initialize this in case there is no non-null TSs specified
      String newTS = currentTS;
      
      if (isObjectReorg() && objStorage != null)
      {
        //  Use the object storage, if there is one for this object
        newTS = ((objStorage.getTablespaceSet()) ? objStorage.getTablespace() : currentTS);
      }

      //  If we are moving to a forward tablespace...
      if (forward)
      {
        //  Objects not moved to new tablespaces go to the forward tablespace
        if (currentTS.equals(newTS) && (forwardTSSpecified == true))
        {
          String alterFW = getSubobjectInfo(depRow, topTablespace, false);
          if (alterFW != null)
          {
            if (stmt == null) stmt = getAlterStmtPrefix(depRow);
            stmt.append(alterFW);
            // The failure-prediction model is told the segment leaves currentTS for the forward
            // tablespace, so space checks match the script.
            if (m_doFailurePrediction)
            {
              m_fp.fitObjectInTS(topTablespace, getSchema(), depRow);
              m_fp.removeObjectFromTS(currentTS, getSchema(), depRow);
            }
          }
        }
        
      }
      else
      {
        // Here is where we alter object back to its original tablespace
        boolean retainObjLevelTS = isObjectReorg();
        String ST = null;
        String fitTS = null;
        String removeTS = null;
        
        //  If we do not have a different forward tablespace
        if (currentTS.equals(newTS) && (forwardTSSpecified == true))
        {
          ST = getSubobjectInfo(depRow, currentTS, retainObjLevelTS);
          fitTS = currentTS;
          removeTS = topTablespace;
        }
        else 
        {
          ST = getSubobjectInfo(depRow, newTS, retainObjLevelTS);
          fitTS = newTS;
          removeTS = currentTS;
        }
        
        //  If we have a non-null statement
        if (ST != null)
        {
          //  Create the statement, if we have not
          if (stmt == null) stmt = getAlterStmtPrefix(depRow);
          
          //  Add this segment + storage to our statement
          stmt.append(ST);
          //  Need tablespace failure prediction for tablespace and index reorgs
          if (m_doFailurePrediction)
          {
            m_fp.fitObjectInTS(fitTS, getSchema(), depRow, objStorage);
            m_fp.removeObjectFromTS(removeTS, getSchema(), depRow);
          }
        }
      }
    }

    //  Must have a non-null statement to add the suffix
    if (stmt != null)
    {
      addStmtSuffix(stmt, dr);

      //  Add the statement to the script object
      script.putStep(stmt.toString());

      //  reset logging on the way back
      if (forward == false)
      {
        putResetLogging(script, dr);
      }
    }


    
    //
    //  Parallel clause is only needed on reverse
    //
    if ((stmt != null) &&
        (forward == false) &&
        (getTurboReorg().getParallelExecution()) &&
        (mustResetParallel()))
    {
      // need to create new stmt
      StringBuffer pClause = new StringBuffer(100);
      
      pClause.append("ALTER ");
      pClause.append(getTypeName());
      pClause.append(" ");
      pClause.append(getQuotedObjName());
      
      int pDeg = getParallelDegree();
      if (pDeg != 1)
      {
        pClause.append(" PARALLEL");
        if (pDeg > 1)
        {
          pClause.append(" ");
          pClause.append(pDeg);
        }
      }
      else
      {
        pClause.append(" NOPARALLEL");
      }

      //  Add the statement to the script object
      script.putStep(pClause.toString());
    }
    
  }


  //
  //  If nologging was specified, set logging back to the original state.
  //
  private void putResetLogging (TRScript script, TREngDependRow dr)
    throws CMUtilAssertionException, TRDBAccessException
  {
    //  If nologging was not specified, don't bother continuing
    if (getTurboReorg().getNologging())
    {
      String s = getResetLogging(dr);
      if ((s != null) && 
          (s.length() > 0))
      {
        script.putStep(s);
      }
    }
  }


  //
  //  This should get the "ALTER [object type] [schema.object name] [rebuild verb] "
  //  -- meant to be used with the other stmt methods below
  //
  protected final StringBuffer getAlterStmtPrefix (TREngDependRow depRow)
  {
    StringBuffer ALS = new StringBuffer(200);
    
    ALS.append("ALTER ");
    ALS.append(getTypeName());
    ALS.append(" ");
    ALS.append(getQuotedObjName());
    ALS.append(" ");
    ALS.append(getRebuildVerb());
    ALS.append(" ");
    
    //  If this is a partition or partition overflow changing tablespace
    if ((depRow.getStorageType() == 2) ||
        (depRow.getStorageType() == 3))
    {
      if ((depRow.getPartitionName() != null) &&
          (depRow.getPartitionName().equals("") == false))
      {
        ALS.append("PARTITION \"");
        ALS.append(depRow.getPartitionName());
        ALS.append("\" ");
      }
    }

    return(ALS);
  }

  //
  //  This should add the last configurable ALTER statement junk, e.g. NOLOGGING,
  //  PARALLEL, UPDATE GLOBAL INDEXES, etc.
  //
  protected final void addStmtSuffix (StringBuffer stmt, TREngDependRow dr) 
    throws CMUtilAssertionException, TRDBAccessException
  {
    //  logging, rebuild verb
    stmt.append((getTurboReorg().getNologging() ? getNologging(dr) : ""));
    stmt.append(getOnline(dr));
    
    //  parallel
    stmt.append(getParallel(dr));
    
    //  mapping table
    stmt.append(getMappingTable(dr));
    
    //  update global indexes
    stmt.append(getUpdateGlobalIndexes(dr));
    
  }

  //
  //  return the verb to be used in the ALTER statement used to move objects 
  //  around/rebuild objects
  //
  protected abstract String getRebuildVerb ();
  
  //
  //  For use by subclasses that need to add an alter left/right 
  //  statement (used in swap)
  //
  protected String getSubobjectInfo (TREngDependRow depRow, String topTablespace) 
    throws CMUtilAssertionException, TRDBAccessException
  {
    return(getSubobjectInfo(depRow, topTablespace, false));
  }
  
  //
  //  For use by subclasses that need to add an alter left/right statement 
  //  (used in swap).  This is just to get the "part of the statement" that 
  //  has to do with "info", i.e. the info about partition, LOB column and 
  //  tablespace.
  //  
  protected String getSubobjectInfo (TREngDependRow depRow, 
                                     String topTablespace, boolean topLevelStorage) 
    throws CMUtilAssertionException
  {
    int stType = depRow.getStorageType();
    StringBuffer lobF = new StringBuffer(200);

    // Object-level storage is merged in only when topLevelStorage is set. Otherwise just the
    // tablespace clause is built.
    String storageTS = getTSAndStorage(topTablespace, (topLevelStorage ? getObjStorageFor(depRow) : null));
    
    //  Switch on the storage type
    switch (stType)
    {
      //  if this depRow is for a partition...
      case 2:
      {
        String lobCName = depRow.getLOBColName();
        
        //  handle LOB column
        if ((lobCName != null) &&
            (lobCName.equals("") == false))
        {
          // LOB columns can inherit storage from their parent partition
          if (isEmpty(storageTS))
          {
            storageTS = "TABLESPACE \"" + depRow.getTablespace() + "\"";
          }
          
          
          lobF.append(" LOB (\"");
          lobF.append(lobCName);
          lobF.append("\") ");
          lobF.append("STORE AS (");
          lobF.append(storageTS);
          lobF.append(")");
        }
        else       
        {
          lobF.append(storageTS);
        }
        
        break;
      }
      
      //  handle overflow segments
      case 3:
      {
        //  use the special overflow support in ALTER
        lobF.append("OVERFLOW ");
        lobF.append(storageTS);
        
        break;
      }
      //  if this is a top-level object
      case 1:
      {
        lobF.append(storageTS);
        
        break;
      }
      
      //  LOB column
      case 5:
      {
        lobF.append("LOB (\"");
        lobF.append(depRow.getLOBColName());
        lobF.append("\") ");
        
        // With no target tablespace, only "LOB (col)" is written, with no STORE AS clause.
        if (topTablespace != null)
        {
          // LOB columns can inherit storage from their parent table
          if (isEmpty(storageTS))
          {
            storageTS = "TABLESPACE \"" + depRow.getTablespace() + "\"";
          }
          
          lobF.append("STORE AS (");
          lobF.append(storageTS);
          lobF.append(")");
        }
        
        break;
      }
      
      case 6:
      {
        lobF.append("SUBPARTITION \"");
        lobF.append(depRow.getPartitionName());
        lobF.append("\" ");
        lobF.append(storageTS);
        break;
      }
      
      // Type 4 rows add no text, so the result is just a single space.
      case 4:
      {
        //  Do nothing
        break;
      }
      
      default:
      {
        throw new CMUtilAssertionException("Unhandled storage type: "  +
                                           stType);
      }
    }
      
    //  Add a space for simple string concatenation
    lobF.append(" ");
    
    return(lobF.toString());
  }

  
  //
  //  Returns a reference to the object-specific storage object to apply
  //  to this DependRow, merged with the global storage of an object reorg.
  //  Returns null if no storage applies.
  //
  protected TREngStorage getObjStorageFor (TREngDependRow depRow) 
    throws CMUtilAssertionException
  {
    TREngStorage sStorage = null;  //  this is the storage obj we're returning
    
    //  If any user-specified changes exist
    if (m_objChanges != null)
    {
      //  Switch based on the storage type
      switch (depRow.getStorageType())
      {
        case 1:
        {
          //  Get top-level storage if it exists
          if (m_objChanges.hasStorage())
          {
            sStorage = m_objChanges.getStorage();
          }

          break;
        }
        
        case 2:
        {
          String pName = depRow.getPartitionName();
          String lobCName = depRow.getLOBColName();
          
          if ((lobCName != null) &&
              (lobCName.equals("") == false))
          {
            sStorage = getPartLOBColumnStorage(pName, lobCName);
          }
          else
          {
            TREngPartition tp = m_objChanges.findPartition(pName, false);
            
            //  if there is a partition to operate on and it has storage
            if ((tp != null) && (tp.hasStorage()))
            {
              sStorage = tp.getStorage();
            }
          }
          
          break;
        }
        
        case 3:
        {
          //  Use top-level overflow storage, else the partition's overflow storage
          if (m_objChanges.hasOverflowStorage())
          {
            sStorage = m_objChanges.getOverflowStorage();
          }
          else
          {
            TREngPartition tp = m_objChanges.findPartition(depRow.getPartitionName(), false);
            
            if (tp != null)
            {
              sStorage = tp.getOverflowStorage();
            }
          }
          
          break;
        }
        
        case 5:
        {
          String lobCName = depRow.getLOBColName();
          TREngLOBColumn tLC = m_objChanges.findLOBColumn(lobCName, false);
          
          //  if there is a LOB column and we have storage override for it
          if ((tLC != null) && (tLC.hasStorage()))
          {
            sStorage = tLC.getStorage();
          }
          
          break;
        }
        
        case 6:
        {
          TREngSubpartition mySP = null;
          
          //  Get the Vector of partitions
          Vector pVector = m_objChanges.getPartitions();
          CMUtilAssertionException.assertException(pVector != null, "No partitions vector found, but subpartition specified");
          
          //  Enumerate over the Vector
          Enumeration ePV = pVector.elements();
          while (ePV.hasMoreElements())
          {
            TREngPartition partitionElement = (TREngPartition) ePV.nextElement();
            
            //  If this element has subpartitions, search through them
            if (partitionElement.hasSubpartitions())
            {
              //  for each subpartition...
              Enumeration eSV = partitionElement.getSubpartitions().elements();
              while (eSV.hasMoreElements())
              {
                TREngSubpartition subElement = (TREngSubpartition) eSV.nextElement();
                // Subpartition rows hold the subpartition name in the partition-name field. The
                // first match in partition order wins.
                if (subElement.getSubpartitionName().equals(depRow.getPartitionName()))
                {
                  mySP = subElement;
                  break;
                }
              }
              
              //  If we found a match
              if (mySP != null)
              {
                break;
              }
            }
          }
          
          //  If we have subpartition-level storage
          if (mySP != null)
          {
            sStorage = mySP.getStorage();
          }
          
          break;
        }
        
        default:
        {
          throw new CMUtilAssertionException("Unhandled storage type: "  + depRow.getStorageType());
        }
      }
    }

    //  If the TRE engine has a storage capability
    if (getTurboReorg() instanceof TREngObjectReorg)
    {
      TREngStorage globalStorage;
      
      //  Get the generic storage for the object, either table or index
      switch (getType())
      {
        // Only object types 0 and 13 (table storage) and 4 (index storage) have global storage.
        // Any other type fails here whenever the engine is an object reorg.
        case 0:
        case 13:
          globalStorage = ((TREngObjectReorg)(getTurboReorg())).getTableStorage();
          break;
        case 4:
          globalStorage = ((TREngObjectReorg)(getTurboReorg())).getIndexStorage();
          break;

        default:
          throw new CMUtilAssertionException("No global storage capability for " +
                                             "type: " + getType());
      }
      
      if (sStorage != null)
      {
        //  merge object-specific overrides with global
        sStorage.mergeFrom(globalStorage);
      }
      else
      {
        //  object doesn't override anything, so use global
        sStorage = globalStorage;
      }
    }
    
    return(sStorage);
  }
  
  private TREngStorage getPartLOBColumnStorage (String pName, String lName)
  {
    TREngStorage objStorage = null;

    if (m_objChanges != null)
    {
      //  get the partition
      TREngPartition tp = m_objChanges.findPartition(pName, false);

      if (tp != null)
      {
        //  get the LOB column
        TREngLOBColumn tLC = tp.getLOBColumn(lName);

        //  if the lob column had storage
        if ((tLC != null) && (tLC.hasStorage()))
        {
          objStorage = tLC.getStorage();
        }
      }
    }

    return(objStorage);
  }
  
  //
  //  Builds the TABLESPACE and storage clause, using the object's
  //  tablespace override in place of topTablespace if one exists
  //
  private String getTSAndStorage (String topTablespace, TREngStorage objStorage)
  {
    boolean gotObjTS = false;
    
    // If we have an object-specific storage parameter
    if ((objStorage != null) && (objStorage.getTablespaceSet()))
    {
      //  Use the new tablespace specified
      topTablespace = objStorage.getTablespace();
      gotObjTS = true;
    }
    
    StringBuffer res = new StringBuffer(200);
    
    // A tablespace set by the object's own override is always written. The given top tablespace is
    // written only when the reorg is not in place.
    if (gotObjTS || 
        ((isReorgInPlace() == false) && (topTablespace != null)))
    {
      res.append("TABLESPACE \"");
      res.append(topTablespace);
      res.append("\"");
    }
    
    if (objStorage != null)
    {
      res.append(objStorage.getAllStorageSQL());
    }
    
    return(res.toString());
  }

  protected String getOnline (TREngDependRow depRow) 
    throws CMUtilAssertionException, TRDBAccessException
  {
    return("");
  }
  
  //
  //  gets the text for the parallel clause, if applicable
  //
  protected String getParallel (TREngDependRow depRow)
  {
    String para = "";
    
    if (getTurboReorg().getParallelExecution() &&
        canAlterReorgParallel(depRow))
    {
      para = getTurboReorg().getParallelClause();
    }
    
    return(para);
  }
  
  //
  //  default for mapping table
  //
  protected String getMappingTable (TREngDependRow depRow) 
    throws CMUtilAssertionException
  {
    return("");
  }
  
  //
  //  default for update global indexes
  //
  protected String getUpdateGlobalIndexes (TREngDependRow depRow) 
    throws CMUtilAssertionException
  {
    return("");
  }
  
  /**
   * Off by default, so getParallel and setParallelOption add nothing unless a subclass turns this
   * on.
   */
  protected boolean canAlterReorgParallel (TREngDependRow depRow)
  {
    //  parallel support defaults to off
    return(false);
  }

  protected String getNologging (TREngDependRow depRow)
  {
    return("");
  }

  /**
   * Null or an empty string both mean no reset-logging step is emitted.
   */
  protected String getResetLogging (TREngDependRow depRow)
  {
    // returning null means you don't do it.
    return(null);
  }
  
  //
  //  This method takes care of the retrieval of the right
  //  "generate stats" calls to have uniform behavior
  //  throughout the entire object architecture.
  //
  protected void regenerateStats (TRScript script, boolean apply) 
    throws CMUtilAssertionException, TRDBAccessException
  {
    regenerateStats(script, apply, null);
    
  }
  
  //
  //  This method takes care of the retrieval of the right
  //  "generate stats" calls to have uniform behavior
  //  throughout the entire object architecture.
  //
  protected void regenerateStats (TRScript script, boolean apply, String topTablespace) 
    throws CMUtilAssertionException, TRDBAccessException
  {
    TREngTurboReorg tre = getTurboReorg();

    // If we've been configured to regenerate statistics,
    // and this is a top-level object,
    // and apply is not set:
    if ((tre.getRegenerateCBOStats()) && (isTopLevelObject()) && (apply == false))
    {
      //  Call the internal version
      regenStats(script, false, topTablespace);
      
    }
  }
  
  protected void regenStats (TRScript script, boolean cascade) 
    throws CMUtilAssertionException, TRDBAccessException
  {
    //  No top tablespace specified
    regenStats(script, cascade, null);
  }
  
  protected void regenStats (
                             TRScript script, 
                             boolean cascade, 
                             String topTablespace)
    throws CMUtilAssertionException, TRDBAccessException
  {
    /*
      procedure dbms_stats.gather_table_stats (ownname          varchar2, 
                                               tabname          varchar2, 
                                               partname         varchar2 default null, 
                                               estimate_percent number default null, 
                                               block_sample     boolean default false, 
                                               method_opt       varchar2 default null, 
                                               degree           number default null,
                                               granularity      varchar2 default 'ALL',
                                               cascade          boolean default null,
                                               stattab          varchar2 default null,
                                               statid           varchar2 default null,
                                               statown          varchar2 default null); 

      procedure dbms_stats.gather_index_stats (ownname        varchar2,
                                               indname        varchar2,
                                               partname       varchar2 default null,
                                               estimate_percent number default null,
                                               stattab        varchar2 default null,
                                               statid         varchar2 default null,
                                               statown        varchar2 default null,
                                               degree         number default null,
                                               granularity    varchar2 default 'DEFAULT');

    */


    //  Can't gather statistics
    CMUtilAssertionException.assertException(hasDependencies(), "regenStats: no dependencies");

    //  whether statistics are gathered per partition
    boolean partitionLevel = true;

    //  For each dependency...
    Enumeration e = getDependencyVector().elements();
    while (e.hasMoreElements())
    {
      TREngDependRow dr = (TREngDependRow) e.nextElement();

      //  Get the storage type of this row
      int sType = dr.getStorageType();

      //  Only object, partition and subpartition rows get statistics
      if (sType != 1 && sType != 2 && sType != 6)
      {
        continue;
      }

      //  If all the partitions are reorganized, gather for the whole object
      if (sType != 1 && allPartitions())
      {
        partitionLevel = false;
      }

      String statement =
         getRegenStatsStmt(
                          dr, 
                          (topTablespace == null ? getName() : topTablespace), 
                          cascade, 
                          partitionLevel);

      // With no top tablespace the statement goes in as a plain step. Otherwise it becomes the
      // body of an SQL step, and the tablespace name is used in place of the object name.
      if (topTablespace == null)
      {
        script.putStep(statement);
      }
      else
      {
        //  This script gets executed as a step
        script.stepBody("SQL", statement, 0, null);
      }

      //  With cascade, or when gathering for the whole object,
      //  one call is enough
      if (cascade || (partitionLevel == false))
      {
        break;
      }

    }
  }  

  protected String getRegenStatsStmt (
                                      TREngDependRow dr, 
                                      String objName, 
                                      boolean cascade, 
                                      boolean partitionLevel)
  {
    TREngTurboReorg tre = getTurboReorg();

    StringBuffer stmt = new StringBuffer(500);

    String gStats = getGatherStatsRoutine();

    // When a subclass gives no gather routine the result is an empty string, and regenStats still
    // passes that string to the script.
    if (gStats != null)
    {
      stmt.append(gStats);
      stmt.append("('\"");
      stmt.append(getSchema());
      stmt.append("\"', '\"");
      stmt.append(objName);
      stmt.append("\"'");

      //  if the storage for this segment is a partition gathered on its own,
      //  we need partname information
      if (((dr.getStorageType() == 2) || (dr.getStorageType() == 6))
           && partitionLevel)
      {
        stmt.append(", partname=>'\"");
        // these should be surrounded by double quotes
        stmt.append(dr.getPartitionName());
        stmt.append("\"'");
      }

      //  estimate %
      stmt.append(", estimate_percent=>");

      // A sample size of -2 emits NULL (no estimate), -1 emits DBMS_STATS.AUTO_SAMPLE_SIZE, and
      // any other value is written as the percent; 20 gives "estimate_percent=>20".
      if (tre.getCBOStatsSampleSize() == -2)
      {
        stmt.append("NULL");
      }
      else if (tre.getCBOStatsSampleSize() != -1)
      {
        stmt.append(tre.getCBOStatsSampleSize());
      }
      else
      {
        stmt.append("DBMS_STATS.AUTO_SAMPLE_SIZE");
      }

      //  parallel degree
      if (tre.getParallelExecution() &&
          //  for an index, parallel statistics gathering is only used on 9.2+
          ((getType() != 4) ||
              (tre.is92orLater())))
      {
        int degree = tre.getParallelDegree();

        // On servers before 9.0 the degree argument is written only when the user gave a positive
        // degree. From 9.0 on, a degree of 0 or less becomes DBMS_STATS.DEFAULT_DEGREE.
        if (tre.is90orLater() || (degree > 0))
        {
          stmt.append(", degree=>");
          if (degree > 0)
          {
            stmt.append(degree);
          }
          else
          {
            stmt.append("DBMS_STATS.DEFAULT_DEGREE");
          }
        }
      }

      //  cascade
      if (cascade) stmt.append(", cascade=>TRUE");
     
      // The statement is closed with "END;", so the string returned by getGatherStatsRoutine must
      // open the matching BEGIN block.
      stmt.append("); END;");
    }
    
    return(stmt.toString());
  }

  protected String getGatherStatsRoutine ()
  {
    return(null);
  }

  static boolean isEmpty(String x)
  {
    return((x == null) || (x.length() == 0));
  }
}
