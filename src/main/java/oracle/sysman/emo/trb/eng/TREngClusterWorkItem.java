package oracle.sysman.emo.trb.eng;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.adap.TRClusterAdapter;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRScript;

//
//  DESCRIPTION
//
//     The TREngClusterWorkItem class provides the functionality required
//     to reorg a cluster.
//
public class TREngClusterWorkItem extends TREngWorkItem
{
   /**
    * Tables stored in this cluster, in the order added; stays null until the first addClusterTable
    * call, so readers must check for null.
    */
   private Vector   m_clusTables = null;
   private TREngIndexWorkItem m_clusterIndex = null;
   String           m_resetIdxParSQL = null;

   //--------------------------------------------------------------------
   //  CONSTRUCTOR
   //--------------------------------------------------------------------
   public TREngClusterWorkItem(
      TREngTurboReorg               turboReorg,
      String                        schemaName,
      String                        clusterName)
   {
      // type 0 is the cluster object type
      super(turboReorg, 0, schemaName, clusterName);

      // A cluster is always reorganized by dropping and recreating it; it is never rebuilt in
      // place.
      setDropCreate(true);

      return;
   }

   //--------------------------------------------------------------------
   //  TYPE NAME SELECTOR
   //--------------------------------------------------------------------
   protected String getTypeName()
   {
      return "CLUSTER";
   }

    //----------------------------------------------------------------------------
    //   REBUILD VERB SELECTOR
    //
    //----------------------------------------------------------------------------
    protected String getRebuildVerb()
    {
       // No rebuild verb exists for a cluster because it is only dropped and recreated; this
       // marker string should never reach a generated script.
       return "***ERROR***";
    }

    //--------------------------------------------------------------------
    //  CAN ALTER REORG PARALLEL
    //--------------------------------------------------------------------
    protected boolean canAlterReorgParallel(TREngDependRow dr)
    {
        return true;
    }

    //------------------------------------------------------------------------
    //   ADD CLUSTER TABLE
    //
    //   This method is called during the construction phase and adds
    //   a table reference to a cluster.
    //
    //------------------------------------------------------------------------
    void addClusterTable(TREngTableWorkItem tableItem)
    {
        // The vector is created lazily, so a cluster with no tables keeps a null list rather than
        // an empty one.
        if (m_clusTables == null)
            m_clusTables = new Vector();
        m_clusTables.addElement(tableItem);
        return;
    }

    //------------------------------------------------------------------------
    //   GET CLUSTER TABLES
    //
    //------------------------------------------------------------------------
    Vector getClusterTables()
    {
        return m_clusTables;
    }

   //------------------------------------------------------------------------
   //   SET CLUSTER INDEX
   //
   //   This method is called during the construction phase to set an index
   //   for the cluster.
   //
   //------------------------------------------------------------------------
   void setClusterIndex(TREngIndexWorkItem clusterIndex)
   {
        m_clusterIndex = clusterIndex;
   }

   //------------------------------------------------------------------------
   //   GET CLUSTER INDEX
   //
   //------------------------------------------------------------------------
   TREngIndexWorkItem getClusterIndex()
   {
        return m_clusterIndex;
   }

   //----------------------------------------------------------------------------
   //   GENERATE DDL STEPS FOR X using LEFT INFORMATION
   //
   //   This method explicitly generates all DDL steps required to provide
   //   the client requested impact policy when using LEFT information.
   //
   //----------------------------------------------------------------------------
   void genLeft(TRScript scriptStorage, String actor)
      throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
   {
      // In a tablespace reorg the drop happens in the left pass; in an object reorg it is deferred
      // to the right pass, just before the create.
      if (isTablespaceReorg())
         doDrop(scriptStorage, actor);
   }

   //----------------------------------------------------------------------------
   //   GENERATE DDL STEPS FOR X using RIGHT INFORMATION
   //
   //   This method explicitly generates all DDL steps required to provide
   //   the client requested impact policy when using RIGHT information.
   //
   //----------------------------------------------------------------------------
   void genRight(TRScript scriptStorage, String actor)
      throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
   {
      // Object reorg drops here, so the drop and the create stay adjacent in the script.
      if (isTablespaceReorg() == false)
         doDrop(scriptStorage, actor);

      doCreate(scriptStorage, actor);
   }

   //----------------------------------------------------------------------------
   //   DROP
   //----------------------------------------------------------------------------
   private void doDrop(TRScript scriptStorage, String actor)
      throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
   {
       // Member tables are dropped first, through their own left pass, because a cluster cannot be
       // dropped while tables still live in it.
       if (m_clusTables != null)
       {
           Enumeration tIt = m_clusTables.elements();
           while (tIt.hasMoreElements())
               ((TREngTableWorkItem)tIt.nextElement()).genLeft(scriptStorage, actor);
       }

       if (m_clusterIndex != null)
       {
           // The index adapter and its parallel setting must be captured before the index is
           // dropped; m_resetIdxParSQL is replayed at the end of doCreate to restore it.
           m_clusterIndex.createDBObjectAdapter();
           m_resetIdxParSQL = m_clusterIndex.setParallelOption();
           m_clusterIndex.dropCreate(scriptStorage, true);
       }

      // If failure prediction is used, store the object for
      // future allocation test
      if (m_doFailurePrediction)
      {
          // Failure prediction needs the cluster's storage row, so a cluster with no dependencies
          // is treated as an internal error.
          CMUtilAssertionException.assertException(hasDependencies(),
              "cluster doDrop: no dependencies");
          Vector deptV = getDependencyVector();

           // There will be only one entry in the dependent vector
           TREngDependRow dr = (TREngDependRow)deptV.elements().nextElement();
           m_fp.removeObjectFromTS(dr.getTablespace(),
                                   getSchema(), dr);
      }

      // The cluster itself is dropped last, after its tables and index have been scripted out.
      scriptStorage.putStep("DROP CLUSTER "+getQuotedObjName());
   }

   //----------------------------------------------------------------------------
   //   CREATE
   //----------------------------------------------------------------------------
   private void doCreate(TRScript scriptStorage, String actor)
      throws TRDBAccessException, TRDBObjectException, CMUtilAssertionException
   {
       // The parallel option is set before the create, and the SQL it returns is applied only
       // after every member table is reloaded.
       String parSqlText = setParallelOption();

      // If failure prediction is used, store the object for it
      // always to be created before any dependent object
      if (m_doFailurePrediction)
      {
          CMUtilAssertionException.assertException(hasDependencies(),
              "cluster doCreate: no dependencies");
          Vector deptV = getDependencyVector();

           // There will be only one entry in the dependent vector
           TREngDependRow dr = (TREngDependRow)deptV.elements().nextElement();
           // In an object reorg, user storage changes may move the cluster; when a new tablespace
           // is set, it replaces the original one for the fit test.
           TREngStorage cl = isObjectReorg() ? getObjStorageFor(dr) : null;
           String ts = dr.getTablespace();
           if (isObjectReorg() && null != cl)
                   ts = cl.getTablespaceSet() ? cl.getTablespace() : ts;
            m_fp.fitObjectInTS(ts, getSchema(), dr, cl);
      }

       // The create SQL is cached and the adapter is released afterwards, since it is not needed
       // again.
       scriptStorage.putStep(getCreateSQL(
           TREngDBObject.CREATE_AND_RELEASE_OBJ));

       //Create the cluster index
       if (m_clusterIndex != null)
           m_clusterIndex.dropCreate(scriptStorage, false);

       // The tables are created after the cluster and its index, because a clustered table needs
       // both to exist first.
       if (m_clusTables != null)
       {
           Enumeration tIt = m_clusTables.elements();
           while (tIt.hasMoreElements())
               ((TREngTableWorkItem)tIt.nextElement()).genRight(scriptStorage, actor);
       }

        // These reset steps come last, so the parallel settings are in force only while the data
        // is reloaded.
        if (!isEmpty(parSqlText)) scriptStorage.putStep(parSqlText);

        // reset index parallel option
        if (!isEmpty(m_resetIdxParSQL))
            scriptStorage.putStep(m_resetIdxParSQL);
   }

    //--------------------------------------------------------------------
    //  APPLY CHANGES TO DB OBJECT
    //--------------------------------------------------------------------
    protected void applyChangesToDBObject()
        throws CMUtilAssertionException, TRDBObjectException
    {
        // With no requested changes, the adapter keeps the definition it read from the database.
        if (getObjectChanges() == null)
            return;
        
        super.applyChangesToDBObject();

        TRClusterAdapter ca = (TRClusterAdapter)getDBObjectAdapter();
        TREngStorage cl = getObjectChanges().getStorage();

        // The tablespace is overridden only when the user explicitly set one; otherwise the
        // existing value stays.
        if (cl != null && cl.getTablespaceSet())
            ca.setTablespace(cl.getTablespace());
    }
}
