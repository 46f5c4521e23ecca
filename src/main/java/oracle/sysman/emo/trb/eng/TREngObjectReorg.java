package oracle.sysman.emo.trb.eng;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilClientInputException;
import oracle.sysman.emo.cmu.CMUtilComment;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRDBStatement;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class represents a Turbo Reorg object reorganization script. Each such script
 * reorganizes the following schema objects:<br>
 *
 * <li>Tables</li>
 * <li>Indexes</li>
 * <li>Clusters</li>
 *
 * Each such object definition may have the following characteristics:<br>
 *
 * <li>Partition/subpartition information</li>
 * <li>Storage settings</li>
 * <li>Overflow segment information</li>
 *
 *
 * @see TREngTurboReorg
 * @see TREngObject
 * @see TREngPartition
 * @see TREngSubpartition
 * @see TREngStorage
 * @see TREngWorkItem
 */
public class TREngObjectReorg extends TREngTurboReorg
{

  // ----------- Public interface

  /**
   * Constructor.
   *
   */
  public TREngObjectReorg(TREngEnvironment env)
  {
    super(env);
  }


  /**
   * Constructor.
   *
   */
  public TREngObjectReorg(TRDBAccess access, Locale locale,
                          String outDir, String jobname)
  {
    super(access, locale, outDir, jobname);
  }


  /**
   * Constructor.
   *
   */
  public TREngObjectReorg(TRDBAccess access, Locale locale,
                          String outDir, String jobname,
                          String impactFileName,
                          String impactRepURL)
  {
    super(access, locale,
          outDir, jobname, impactFileName, impactRepURL);
  }


  /**
   * Get and set methods for the objects to reorganize.
   */
  public void setReorgObjects(Vector v)
  {
    m_reorgObjects = v;
  }
  public Vector getReorgObjects()
  {
    return m_reorgObjects;
  }

  /**
   * Get and set methods for the table storage attributes.
   */
  public void setTableStorage(TREngStorage ts)
  {
    m_tableStorage = ts;
  }
  public TREngStorage getTableStorage()
  {
    return m_tableStorage;
  }

  /**
   * Get and set methods for the index storage attributes.
   */
  public void setIndexStorage(TREngStorage ts)
  {
    m_indexStorage = ts;
  }
  public TREngStorage getIndexStorage()
  {
    return m_indexStorage;
  }


  // ----------- Overrides
  boolean isTablespaceReorg()
  {
    return false;
  }


  public void generateScript()
    throws  CMUtilAssertionException,
            CMUtilClientInputException,
            TRDBAccessException
  {
    // init() runs before the cancel check and before the base class generation; a cancel here
    // skips all script output.
    init();

    if (isCancelled())
      return;

    super.generateScript();

    // The object-specific generation runs after the base class step, using the scratch tablespace
    // the base class holds.
    generateObjectReorg(getScratchTablespace());

  }

  // ----------- Package private interface
  void generateObjectReorg(String scratchTablespace)
    throws TRDBAccessException
  {
    // Calculate elapsed time
    long startTime = System.currentTimeMillis();
    long startTimeAll =startTime;


    // With no scratch tablespace (null or empty) the reorganization is forced in place.
    if (scratchTablespace == null || scratchTablespace.equals(""))
      this.setReorgInPlace(true);

    // errCode names the phase that was running when an exception is caught: 1005 while fetching
    // objects, 1002 for the drop-create analysis and dependent indexes, 1003 while generating the
    // script. Each handler reports it in the impact log.
    String errCode = "1005";

    try
    {
      if (s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("*** Starting TurboReorg");

      clearDepObjectsTable();
      if (isCancelled())   return;

      getObjectsForReorg();
      if (isCancelled())    return;

      // Elapsed time
      long endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "Getting objects to reorganize");
      startTime = endTime;


      // Set before the step it covers so a failure in doDropCreateAnalysis or
      // doDependentIndexes_Mark2 is reported as phase 1002.
      errCode = "1002";
      doDropCreateAnalysis();
      if (isCancelled())    return;

      // Elapsed time
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "Doing drop-create analysis");
      startTime = endTime;


      doDependentIndexes_Mark2();
      if (isCancelled())    return;

      // Elapsed time
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "Getting dependent indexes");
      startTime = endTime;


      errCode = "1003";
      generateScript(scratchTablespace);

      if (isCancelled())    return;

      // Elapsed time
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "Generating the script");

      // Elapsed time
      showElapsedTime(startTimeAll, endTime, "Total");

      // Every path out of this method returns normally: errors end up in the impact log and the
      // log, never as an exception to the caller.
      return;

    }
    catch (TRDBAccessException e)
    {
      // Exception type 1 carries a reason and the SQL statement, which are logged; other types log
      // only the message. Both log message 1006 or 1007 with the current errCode.
      if (e.getExceptionType() == 1)
      {
        // Add impact message
        getImpactLog().logImpact("0008", "0002",
                                 new CMUtilComment("1006", e.getReason()),
                                 new CMUtilComment(errCode),
                                 -1,
                                 null);

        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info("generateObjectReorg: " + e.getReason() + " : " + e.getSQLStatement());
      }
      else
      {
        // Add impact message
        getImpactLog().logImpact("0008", "0002",
                                 new CMUtilComment("1007", e.getReason()),
                                 new CMUtilComment(errCode),
                                 -1,
                                 null);

        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info("generateObjectReorg: " + e.getMessage());
      }

      return;
    }
    catch (CMUtilAssertionException asse)
    {
      getImpactLog().logImpact("0008", "0002",
                               new CMUtilComment("4001", asse.getMessage()),
                               new CMUtilComment(errCode),
                               -1,
                               null);

      if (s_log.isEnabledFor(Priority.INFO))
        s_log.info("generateObjectReorg: " + asse.getMessage());

      return;
    }
    catch (TRDBObjectException e)
    {
      getImpactLog().logImpact("0008", "0002",
                               new CMUtilComment("4002", e.getMessage()),
                               new CMUtilComment(errCode),
                               -1,
                               null);

      if (s_log.isEnabledFor(Priority.INFO))
        s_log.info("generateObjectReorg: " + e.getMessage());

      return;
    }
  }


  /**
   * Inserts one row per object, partition, subpartition, LOB column and overflow segment through
   * the prepared statements, then propagates rebuild options, checks parallel legality, creates
   * work items and hands each object's changes to its work item. A null object list does nothing;
   * an empty one runs all later steps with no inserts.
   */
  private void getObjectsForReorg()
    throws TRDBAccessException,
           CMUtilAssertionException
  {
    Vector objects = getReorgObjects();

    // Is there anything to do?
    if (objects == null)
    {
      if (s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("No objects to reorganize!");

      return;
    }

    // Calculate elapsed time
    long startTime = System.currentTimeMillis();


    Enumeration objectEnum = objects.elements();

    // Prepare the necessary statements
    TRDBStatement insertTableStmt              = null;
    TRDBStatement insertIndexStmt              = null;
    TRDBStatement insertClusterStmt            = null;
    TRDBStatement insertTablePartitionStmt     = null;
    TRDBStatement insertTableSubpartitionStmt  = null;
    TRDBStatement insertTableLobPartitionStmt  = null;
    TRDBStatement insertTablePartitionOverflowStmt = null;
    TRDBStatement insertIndexPartitionStmt     = null;
    TRDBStatement insertIndexSubpartitionStmt  = null;
    TRDBStatement insertIOTOverStmt            = null;
    TRDBStatement insertLobStmt                = null;

    try
    {
      // Prepare the statements only once
      insertTableStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertTableSQL);
      insertIndexStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertIndexSQL);
      insertClusterStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertClusterSQL);
      insertTablePartitionStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertTablePartitionSQL);
      insertTableSubpartitionStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertTableSubpartitionSQL);
      insertTableLobPartitionStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertTableLOBPartitionSQL);
      insertTablePartitionOverflowStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertTablePartitionOverflowSQL);
      insertIndexPartitionStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertIndexPartitionSQL);
      insertIndexSubpartitionStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertIndexSubpartitionSQL);
      insertIOTOverStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertIOTOverSQL);
      insertLobStmt = getTargetDBAccess().createStatement(TREngSQLList.m_insertLobSQL);

      // Iterate through each object to reorganized
      while (objectEnum.hasMoreElements())
      {
        // Check for cancel
        if (isCancelled())
          return;

        TREngObject object = (TREngObject) objectEnum.nextElement();
        int         type   =   object.getObjectType();
        String      schema =   object.getObjectSchema();
        String      name   =   object.getObjectName();

        // SYS objects are reported in the impact log but still processed below.
        if (schema.equals("SYS"))
        {
          // Handle the case where the user tries to reorganize SYS objects.
          getImpactLog().logImpact("0008", "0003",
                                   new CMUtilComment("4019"),
                                   new CMUtilComment("4029"),
                                   type,
                                   schema + "." + name);
        }

        // Is this object ONLY for import?
        if (type == 0)
        {
          getImpactLog().logImpact("0008", "0002",
                                   new CMUtilComment("4009", TREngTurboReorg.typeIndextoDisplayName(type), schema, name),
                                   new CMUtilComment("4027"),
                                   0,
                                   schema + "." + name);
          continue;
        }


        // Has the main object been successfully inserted? Only the insert of
        // a non-partitioned object affects this flag
        boolean successAll = true;

        // Do we have partitions or subpartitions?
        if (object.hasPartitions())
        {
          Enumeration partEnum = object.getPartitions().elements();

          // Iterate through all partitions
          while (partEnum.hasMoreElements())
          {
            TREngPartition partition = (TREngPartition) partEnum.nextElement();

            // Ditto for the subpartitions
            if (partition.hasSubpartitions())
            {
              // Yes...: do an insert for each partition subpartition
              Enumeration subEnum = partition.getSubpartitions().elements();
              while (subEnum.hasMoreElements())
              {
                // Number of rows inserted
                int inserted = 0;

                TREngSubpartition subpartition = (TREngSubpartition) subEnum.nextElement();

                // Type 13 is handled as a table; any other type with subpartitions is inserted as
                // an index subpartition.
                if (type == 13)
                {
                  // Clear parameters
                  insertTableSubpartitionStmt.clearParameters();

                  // Table type: online or offline
                  int tabType = getOnlineReorganization()? 2 : 0;

                  // Flag for online or offline
                  insertTableSubpartitionStmt.bindParameter(tabType);
                  insertTableSubpartitionStmt.bindParameter(name);
                  insertTableSubpartitionStmt.bindParameter(schema);
                  // Change partition name to subpartition name
                  insertTableSubpartitionStmt.bindParameter(subpartition.getSubpartitionName());

                  inserted = getTargetDBAccess().executeDML(insertTableSubpartitionStmt);

                  if (s_log.isEnabledFor(Priority.DEBUG))
                    s_log.debug("Inserted " + inserted + " subpartition row(s) for " + name);
                }
                else
                {
                  // Insert into the subpartitions table
                  // Clear parameters
                  insertIndexSubpartitionStmt.clearParameters();

                  // Bind name and schema
                  insertIndexSubpartitionStmt.bindParameter(name);
                  insertIndexSubpartitionStmt.bindParameter(schema);
                  // Change partition name to subpartition name
                  insertIndexSubpartitionStmt.bindParameter(subpartition.getSubpartitionName());

                  inserted = getTargetDBAccess().executeDML(insertIndexSubpartitionStmt);

                  if (s_log.isEnabledFor(Priority.DEBUG))
                    s_log.debug("Inserted " + inserted + " subpartition row(s) for " + name);
                }

                // Zero rows inserted means nothing matched; this is reported with message 4024 and
                // processing goes on.
                if (inserted == 0)
                {
                  // Add impact message
                  getImpactLog().logImpact("0008", "0002",
                                           new CMUtilComment("4024", subpartition.getSubpartitionName(), TREngTurboReorg.typeIndextoDisplayName(type), schema, name),
                                           new CMUtilComment("4027"),
                                           type ,
                                           schema + "." + name);
                }
              } // loop over the subpartitions of a partition
            } // partition has subpartitions
            else
            {
              // Partition does not have subpartitions: just do the regular insert into mgmt$reorg_partitions
              // Now is this a table or an index?
              // Number of rows inserted
              int inserted = 0;

              if (type == 13)
              {
                // Clear parameters
                insertTablePartitionStmt.clearParameters();

                // Table type: online or offline
                int tabType = getOnlineReorganization()? 2 : 0;

                // Flag for online or offline
                insertTablePartitionStmt.bindParameter(tabType);
                // Table or index name
                insertTablePartitionStmt.bindParameter(name);
                // Schema for table or index
                insertTablePartitionStmt.bindParameter(schema);
                // Partition name
                insertTablePartitionStmt.bindParameter(partition.getPartitionName());
                // Repeat the same values for the second part of the statement
                insertTablePartitionStmt.bindParameter(tabType);
                // The partition insert takes its four values twice, in this order: flag, name,
                // schema, partition name, then the same four again; a different count or order
                // misbinds the statement.
                insertTablePartitionStmt.bindParameter(name);
                insertTablePartitionStmt.bindParameter(schema);
                insertTablePartitionStmt.bindParameter(partition.getPartitionName());

                inserted = getTargetDBAccess().executeDML(insertTablePartitionStmt);

                // Do we also have LOBs associated to this partition? If
                // so, create these also new entries in mgmt$reorg_lob_partitions
                if (inserted > 0 && partition.hasLOBColumns())
                {
                  Enumeration colEnum = partition.getLOBColumns().elements();

                  while (colEnum.hasMoreElements())
                  {
                    String columnName = ((TREngLOBColumn) colEnum.nextElement()).getColumnName();

                    insertTableLobPartitionStmt.clearParameters();

                    insertTableLobPartitionStmt.bindParameter(tabType);
                    insertTableLobPartitionStmt.bindParameter(name);
                    insertTableLobPartitionStmt.bindParameter(schema);
                    insertTableLobPartitionStmt.bindParameter(partition.getPartitionName());
                    insertTableLobPartitionStmt.bindParameter(columnName);

                    if (getTargetDBAccess().executeDML(insertTableLobPartitionStmt) == 0)
                    {
                      // Add impact message
                      getImpactLog().logImpact("0008", "0002",
                                               new CMUtilComment("4021", partition.getPartitionName(), columnName, TREngTurboReorg.typeIndextoDisplayName(type), schema, name),
                                               new CMUtilComment("4027"),
                                               type,
                                               schema + "." + name);

                    }

                  } // columns

                } // partition has LOB columns

                // Do we also have overflow related information for this partition? If
                // so, create these also new entries in mgmt$reorg_table_partovf
                if (partition.getReorganizeOverflow())
                {
                  insertTablePartitionOverflowStmt.clearParameters();

                  insertTablePartitionOverflowStmt.bindParameter(tabType);
                  insertTablePartitionOverflowStmt.bindParameter(name);
                  insertTablePartitionOverflowStmt.bindParameter(schema);
                  insertTablePartitionOverflowStmt.bindParameter(partition.getPartitionName());

                  if (getTargetDBAccess().executeDML(insertTablePartitionOverflowStmt) == 0)
                  {
                    // Add impact message
                    getImpactLog().logImpact("0008", "0002",
                                             new CMUtilComment("4022", partition.getPartitionName(), TREngTurboReorg.typeIndextoDisplayName(type), schema, name),
                                             new CMUtilComment("4027"),
                                             type,
                                             schema + "." + name);

                  }

                } // partition has overflow information
              } // partition insert for table
              else
              {
                // Index
                // Clear parameters
                insertIndexPartitionStmt.clearParameters();

                // Bind name and schema
                insertIndexPartitionStmt.bindParameter(name);
                insertIndexPartitionStmt.bindParameter(schema);
                // Partition name
                insertIndexPartitionStmt.bindParameter(partition.getPartitionName());

                inserted = getTargetDBAccess().executeDML(insertIndexPartitionStmt);
              }

              // Covers both table and index partition inserts; a missing row is reported with
              // message 4023 and processing goes on.
              if (inserted == 0)
              {
                // Add impact message
                getImpactLog().logImpact("0008", "0002",
                                         new CMUtilComment("4023", partition.getPartitionName(), TREngTurboReorg.typeIndextoDisplayName(type), schema, name),
                                         new CMUtilComment("4027"),
                                         type,
                                         schema + "." + name);
              }
            } // partition does not have subpartitions
          } // Loop through object partitions
        } // Object has partitions
        else
        {
          // Insert into the regular objects table or handle clusters

          // Now is this a table, an index, or a cluster?
          boolean success = false;

          switch (type)
          {
            case 0:
              // Clear parameters
              insertClusterStmt.clearParameters();
              // Cluster name
              insertClusterStmt.bindParameter(name);
              // Cluster schema
              insertClusterStmt.bindParameter(schema);

              success = getTargetDBAccess().executeDML(insertClusterStmt) != 0;

              if (!success)
              {
                successAll = false;

                // Add impact message
                getImpactLog().logImpact("0008", "0002",
                                         new CMUtilComment("4020", TREngTurboReorg.typeIndextoDisplayName(type) , schema, name),
                                         new CMUtilComment("4027"),
                                         type,
                                         schema + "." + name);
              }
              break;

            case 4:
              // Clear parameters
              insertIndexStmt.clearParameters();
              // Table or index name
              insertIndexStmt.bindParameter(name);
              // Schema for table or index
              insertIndexStmt.bindParameter(schema);
              // Repeat for index organized table, if applicable
              insertIndexStmt.bindParameter(name);
              // The index insert takes name and schema twice; both pairs must be bound or the
              // statement lacks values.
              insertIndexStmt.bindParameter(schema);

              success = getTargetDBAccess().executeDML(insertIndexStmt) != 0;

              if (!success)
              {
                successAll = false;

                // Add impact message
                getImpactLog().logImpact("0008", "0002",
                                         new CMUtilComment("4020", TREngTurboReorg.typeIndextoDisplayName(type), schema, name),
                                         new CMUtilComment("4027"),
                                         type,
                                         schema + "." + name);
              }
              break;

            case 13:
              // Clear parameters
              insertTableStmt.clearParameters();

              // Table type: online or offline
              int tabType = getOnlineReorganization() ? 2 : 0;

              // Flag for online or offline
              insertTableStmt.bindParameter(tabType);
              // Table or index name
              insertTableStmt.bindParameter(name);
              // Schema for table or index
              insertTableStmt.bindParameter(schema);
              // Repeat for overflow table, if applicable
              insertTableStmt.bindParameter(tabType);
              // The table insert takes flag, name and schema three times in a row (nine values);
              // the order of binding must match the placeholders of the statement.
              insertTableStmt.bindParameter(name);
              insertTableStmt.bindParameter(schema);
              // Repeat for index organized table, if applicable
              insertTableStmt.bindParameter(tabType);
              insertTableStmt.bindParameter(name);
              insertTableStmt.bindParameter(schema);

              success = getTargetDBAccess().executeDML(insertTableStmt) != 0;

              if (!success)
              {
                successAll = false;

                // Add impact message
                getImpactLog().logImpact("0008", "0002",
                                         new CMUtilComment("4020", TREngTurboReorg.typeIndextoDisplayName(type), schema, name),
                                         new CMUtilComment("4027"),
                                         type,
                                         schema + "." + name);
              }
              break;

            // Any type other than 0, 4 or 13 aborts the whole insert pass with an assertion;
            // statements are still closed by the finally block.
            default:
              // Unknown object type!!
              throw new CMUtilAssertionException("Found unexpected object " + schema + "." + name);

          } // switch
        }

        // If everything got succesfully inserted, insert to pieces related
        // to the main object, like LOB columns and overflow segment
        if (successAll == true)
        {
          // Do we also have LOBs associated to the main object? If
          // so, create these also new entries in mgmt$reorg_lob
          if (object.hasLOBColumns())
          {
            Enumeration colEnum = object.getLOBColumns().elements();

            while (colEnum.hasMoreElements())
            {
              TREngLOBColumn lob = (TREngLOBColumn) colEnum.nextElement();

              boolean success = false;

              // Clear parameters
              insertLobStmt.clearParameters();
              // LOB table name
              insertLobStmt.bindParameter(name);
              // LOB table schema
              insertLobStmt.bindParameter(schema);
              // LOB column name
              insertLobStmt.bindParameter(lob.getColumnName());

              success = getTargetDBAccess().executeDML(insertLobStmt) != 0;

              if (!success)
              {
                // Add impact message
                getImpactLog().logImpact("0008", "0002",
                                         new CMUtilComment("4025", lob.getColumnName(), TREngTurboReorg.typeIndextoDisplayName(type), schema, name),
                                         new CMUtilComment("4027"),
                                         type,
                                         schema + "." + name);
              }

            }
          } // object has LOB columns

          // If this a table and it has reorganize overflow column, this must also
          // go into the db.
          if (object.getReorganizeOverflow())
          {
            boolean success = false;

            // Prepare the overflow statement
            insertIOTOverStmt.clearParameters();
            // TABLE or index name
            insertIOTOverStmt.bindParameter(name);
            // Schema for table or index
            insertIOTOverStmt.bindParameter(schema);

            success = getTargetDBAccess().executeDML(insertIOTOverStmt) != 0;

            if (!success)
            {
              // Add impact message
              getImpactLog().logImpact("0008", "0002",
                                       new CMUtilComment("4026", TREngTurboReorg.typeIndextoDisplayName(type) , schema, name),
                                       new CMUtilComment("4027"),
                                       type,
                                       schema + "." + name);
            }
          }
        }
      }

    }
    catch (TRDBAccessException e)
    {
      // The exception is rethrown after logging; type 1 also logs the reason and the failing SQL.
      if (e.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info("getObjectsForReorg: " + e.getReason() + " : " + e.getSQLStatement());
      }

      // Re-throw the exception
      throw e;
    }
    finally
    {
      // Clean-up
      if (insertTableStmt != null)
      {
        insertTableStmt.close();
        insertTableStmt = null;
      }
      if (insertIndexStmt != null)
      {
        insertIndexStmt.close();
        insertIndexStmt = null;
      }
      if (insertClusterStmt != null)
      {
        insertClusterStmt.close();
        insertClusterStmt = null;
      }

      if (insertTablePartitionStmt != null)
      {
        insertTablePartitionStmt.close();
        insertTablePartitionStmt = null;
      }
      if (insertTableSubpartitionStmt != null)
      {
        insertTableSubpartitionStmt.close();
        insertTableSubpartitionStmt = null;
      }
      if (insertTableLobPartitionStmt != null)
      {
        insertTableLobPartitionStmt.close();
        insertTableLobPartitionStmt = null;
      }
      if (insertTablePartitionOverflowStmt != null)
      {
        insertTablePartitionOverflowStmt.close();
        insertTablePartitionOverflowStmt = null;
      }

      if (insertIndexPartitionStmt != null)
      {
        insertIndexPartitionStmt.close();
        insertIndexPartitionStmt = null;
      }
      if (insertIndexSubpartitionStmt != null)
      {
        insertIndexSubpartitionStmt.close();
        insertIndexSubpartitionStmt = null;
      }

      if (insertIOTOverStmt != null)
      {
        insertIOTOverStmt.close();
        insertIOTOverStmt = null;
      }

      if (insertLobStmt != null)
      {
        insertLobStmt.close();
        insertLobStmt = null;
      }
    }

    // Elapsed time
    long endTime = System.currentTimeMillis();
    showElapsedTime(startTime, endTime, "   Inserting to mgmt$reorg_objects");
    startTime = endTime;

    // Propagate rebuild indexes option to partitions (or subpartitions)
    propagateRebuildToPartitions();
    if (isCancelled())    return;

    // Elapsed time
    endTime = System.currentTimeMillis();
    showElapsedTime(startTime, endTime, "   Prop rebuild to ptns for ptnd objects");
    startTime = endTime;


    // Check the legality of a parallel reorganization
    if (getParallelExecution())
    {
      doParallelReorgAnalysis();

      // Elapsed time
      endTime = System.currentTimeMillis();
      showElapsedTime(startTime, endTime, "   Checking for parallel reorg legality");
      startTime = endTime;

    }

    // Create work objects for work items
    createWorkItems();
    if (isCancelled())    return;

    // Elapsed time
    endTime = System.currentTimeMillis();
    showElapsedTime(startTime, endTime, "   Creating work items");
    startTime = endTime;


    // Finally set the desired schema changes to the work items
    objectEnum = objects.elements();
    boolean noScriptGeneration = false;

    // Iterate through each object to reorganized
    while (objectEnum.hasMoreElements())
    {
      // Check for cancel
      if (isCancelled())
        return;

      TREngObject object = (TREngObject) objectEnum.nextElement();
      int         type   =   object.getObjectType();
      String      schema =   object.getObjectSchema();
      String      name   =   object.getObjectName();

      TREngWorkItem theWI = findWorkItem(type, schema, name);

      // A missing work item throws CMUtilAssertionException, which generateObjectReorg logs as
      // message 4001.
      CMUtilAssertionException.assertException(theWI != null, "Could not find work item for " + typeIndextoDisplayName(type) + " " + schema + "." + name);

      // Setup WI for nested table reorg
      if (type == 13)
      {
        // Objects of type 13 are expected to have a TREngTableWorkItem; another kind would fail
        // this cast.
        TREngTableWorkItem wi = (TREngTableWorkItem) theWI;

        if ( wi.getIsNestedTable() )
        {
          // Only nested tables below compatibility level 10.0 reach this check.
          if (!getTargetDBAccess().isCompatibleVersionEqualOrHigher("10.0"))
          {
            // Below this compatibility level, storage options are ignored when
            // reorganizing nested tables. If either default or table storage
            // options are specified for this object, tell the user that
            // manual input must be given and stop generating the scripts.
            String scratchSpace =  getScratchTablespace();

            // Check if DB options exist 
            boolean dataandTableaccrossForObj = false;

            // Determine whether any are set for this object and give an error to the user.
            if ( (scratchSpace != null && !scratchSpace.equals("")) || 
                 (   object.hasStorage() && object.getStorage().getTablespaceSet()  ))
              dataandTableaccrossForObj = true;

            if ( dataandTableaccrossForObj )
            {
              getImpactLog().logImpact("0008", "0002", new CMUtilComment("4038"),
                                       new CMUtilComment("4027"), type,
                                       schema + "." + name);
              // Generation is not stopped at once, so every affected object is reported in the
              // impact log first.
              noScriptGeneration = true;
            }
          }
        }


      
      }
      // set the object changes to work item
      theWI.setObjectChanges(object);
    }

    // Note: this must occur after the preceding loop
    if (noScriptGeneration)
      stopScriptGeneration();

  }


  /**
   * Copies the rebuild-indexes option down to partitions; only when that updated at least one row
   * are the top-level entries of partitioned objects deleted. The statement is closed before reuse
   * and again in finally.
   */
  private void propagateRebuildToPartitions()
    throws TRDBAccessException
  {
    TRDBStatement stmt = null;

    try
    {
        stmt = getTargetDBAccess().createStatement(TREngSQLList.m_propRebuildToPartitions);

      // When no row is updated, the top-level entries are left in place.
      int upd = getTargetDBAccess().executeDML(stmt);

      if ( upd > 0)
      {
        // Delete rebuild indexes option for objects with partitions
        stmt.close();
        stmt = getTargetDBAccess().createStatement(TREngSQLList.m_removeTopEntriesForPObjects);

        int del = getTargetDBAccess().executeDML(stmt);

        if (s_log.isEnabledFor(Priority.DEBUG))
          s_log.debug("Propagated " + del + " top-level entries for partitioned objects.");
      }
    }
    catch (TRDBAccessException e)
    {
      if (e.getExceptionType() == 1)
      {
        if (s_log.isEnabledFor(Priority.INFO))
          s_log.info("propagateRebuildToPartitions: " + e.getReason() + " : " + e.getSQLStatement());
      }

      // Re-throw the exception
      throw e;
    }
    finally
    {
      // Clean up
      if (stmt != null)
      {
        stmt.close();
        stmt = null;
      }
    }


  }


  // ----------- Implementation of abstract methods from base class
  protected void writeReorgBody(OutputStreamWriter out)
    throws IOException
  {
    // Object blocks start at indent level 0, at the same level as the options block.
    int indent = 0;

    // Write script header
    writeLine(out, "TYPE OBJECT");

    // And the options block
    writeOptionsBlock(out, indent);

    // And the object blocks
    writeObjectBlocks(out,  indent);
  }


  // ----------- Implementation of method from base class
  protected void writeOptions(  OutputStreamWriter out,
                                int                indent)
    throws IOException
  {
    // Table and index default storage are written only if any attribute is set, table first, then
    // index, then the common options.
    writeStorageBlock(out, TREngObjectReorg.TABLESTORAGE, m_tableStorage, indent);
    writeStorageBlock(out, TREngObjectReorg.INDEXSTORAGE, m_indexStorage, indent);

    writeCommonOptions(out, indent);
  }


  /**
   * This method is responsible for constructing all the object blocks in a Turbo
   * Reorganization script.
   *
   * They have the form:
   *
   * <BEGIN TABLE schema <name>>
   *   (options block)
   * <END TABLE schema <name>>
   *
   */
  protected void writeObjectBlocks( OutputStreamWriter out,
                                    int                indent)
    throws IOException
  {
    // A null or empty object list writes no object blocks.
    if (m_reorgObjects != null && !m_reorgObjects.isEmpty())
    {
      Enumeration objs = m_reorgObjects.elements();
      while (objs.hasMoreElements())
      {
        TREngObject obj = (TREngObject) objs.nextElement();

        // Now write this object
        switch (obj.getObjectType())
        {
          case 0:
            writeClusterBlock(out, obj, indent);
            break;

          case 4:
            writeIndexBlock(out, obj, indent);
            break;

        case 13:
            writeTableBlock(out, obj, indent);
            break;

        default:
            // Unknown types are written into the script as a marker line instead of throwing,
            // unlike the insert pass.
            writeLine(out, " ** UNHANDLED OBJECT TYPE: " + obj.getObjectType());
            break;
        }
      }
    }
  }


  // ---------------------- Private helper methods

  private void writeClusterBlock( OutputStreamWriter out,
                                  TREngObject        obj,
                                  int                indent)
    throws IOException
  {
    // Write header
    writeLine(out, "BEGIN CLUSTER " +
                    quotate(obj.getObjectSchema()) + " " +
                    quotate(obj.getObjectName()), indent);
    // Clusters carry only storage; no partition or overflow blocks are written for them.
    indent++;

    // First the storage
    writeStorageBlock(out, TREngObjectReorg.STORAGE, obj.getStorage(), indent);

    indent--;

    // Write tail
    writeLine(out, "END CLUSTER " +
                    quotate(obj.getObjectSchema()) + " " +
                    quotate(obj.getObjectName()), indent);
  }


  private void writeIndexBlock( OutputStreamWriter out,
                                TREngObject        obj,
                                int                indent)
    throws IOException
  {
    // Write header
    writeLine(out, "BEGIN INDEX " +
                    quotate(obj.getObjectSchema()) + " " +
                    quotate(obj.getObjectName()), indent);
    indent++;

    // First the index storage
    writeStorageBlock(out, TREngObjectReorg.STORAGE, obj.getStorage(), indent);

    // Next, the partitioning information, if present.
    writePartitionBlocks(out, obj, indent);

    indent--;

    // Write tail
    writeLine(out, "END INDEX " +
                    quotate(obj.getObjectSchema()) + " " +
                    quotate(obj.getObjectName()), indent);
  }


  /**
   * Table blocks hold storage, then partitions, then the overflow segment, in that order; indent
   * rises by one inside the block and drops back for the tail line.
   */
  private void writeTableBlock( OutputStreamWriter out,
                                TREngObject        obj,
                                int                indent)
    throws IOException
  {
    // Write header
    writeLine(out, "BEGIN TABLE " +
                    quotate(obj.getObjectSchema()) + " " +
                    quotate(obj.getObjectName()), indent);
    indent++;

    // First the table storage
    writeStorageBlock(out, TREngObjectReorg.STORAGE, obj.getStorage(), indent);

    // Next, the partitioning information, if present.
    writePartitionBlocks(out, obj, indent);

    // Finally, the overflow segment information, if present.
    writeOverflowBlock(out, obj, indent);

    indent--;

    // Write tail
    writeLine(out, "END TABLE " +
                    quotate(obj.getObjectSchema()) + " " +
                    quotate(obj.getObjectName()), indent);
  }


  /**
   * Writes nothing when the storage is null or has no attribute set, so empty BEGIN/END pairs
   * never appear. Attributes are indented one level deeper than the block lines.
   */
  static void writeStorageBlock(  OutputStreamWriter out,
                                  String             blockName,
                                  TREngStorage       storage,
                                  int                indent)
    throws IOException
  {
    if (storage != null && storage.anySet())
    {
      writeLine(out, "BEGIN " + blockName, indent);

      indent++;
      // Ok write attributes for storage, and remember to indent accordingly
      storage.writeAttributes(out, indent);
      indent--;

      writeLine(out, "END " + blockName, indent);
    }
  }


  /**
   * Writes one BEGIN/END PARTITION pair per partition; no partitions, null or empty, writes
   * nothing.
   */
  private void writePartitionBlocks(  OutputStreamWriter out,
                                      TREngObject        obj,
                                      int                indent)
    throws IOException
  {
    Vector v = obj.getPartitions();

    if (v != null && !v.isEmpty())
    {
      Enumeration parts = v.elements();

      while (parts.hasMoreElements())
      {
        TREngPartition part = (TREngPartition) parts.nextElement();

        // Write header
        writeLine(out, "BEGIN PARTITION " +
                        quotate(part.getPartitionName()), indent);

        indent++;

        // Ok write attributes for partition, and remember to indent accordingly
        part.writeAttributes(out, indent);

        indent--;

        writeLine(out, "END PARTITION " +
                        quotate(part.getPartitionName()), indent);

      }
    }
  }


  /**
   * The overflow BEGIN/END pair is written whenever the overflow is to be reorganized, even with
   * no storage set, in which case it is empty.
   */
  private void writeOverflowBlock(  OutputStreamWriter out,
                                    TREngObject        obj,
                                    int                indent)
    throws IOException
  {
    if (obj.getReorganizeOverflow())
    {
      writeLine(out, "BEGIN OVERFLOW_SEGMENT", indent);

      // Get the overflow segment storage
      TREngStorage storage = obj.getOverflowStorage();

      if (storage != null && storage.anySet())
      {
        indent++;

        // Ok write attributes for storage, and remember to indent accordingly
        storage.writeAttributes(out, indent);

        indent--;
      }

      writeLine(out, "END OVERFLOW_SEGMENT", indent);
    }
  }


  // Class attributes

  // Log4j logger instance
  private final static Category s_log = Category.getInstance("emo.trb.eng");


  // ************************ Member variables *******************************

  /**
   *  A vector of objects to reorganize.
   */
  private Vector              m_reorgObjects    = new Vector();

  /**
   *  The storage options that should be applied to all the tables
   *  in m_reorgObjects
   */
  private TREngStorage        m_tableStorage    = new TREngStorage();

  /**
   *  The storage options that should be applied to all the indexes in
   *  m_reorgObjects
   */
  private TREngStorage        m_indexStorage    = new TREngStorage();



  // ************************ CONSTANTS *******************************

  private static final String TABLESTORAGE   = "TABLE_STORAGE";
  private static final String INDEXSTORAGE   = "INDEX_STORAGE";
  private static final String STORAGE        = "STORAGE";
}
