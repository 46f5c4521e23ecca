/*
 * Builds the space breakdown of the SYSAUX tablespace on databases of version 10.0 or higher.
 * initialize reads occupants with non-zero usage from v$sysaux_occupants and converts KB to MB. It
 * compares their total with the used space of the datafile list already held in the same
 * TablespaceAttributes, so that list must be loaded first. It adds an "unknown" entry for
 * unaccounted usage and a free-space entry, then initializeChartOccupantsList sorts the occupants
 * and keeps the five largest plus an "others" slice for a chart. Message text comes from a
 * resource bundle located through a cached class.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  The initializer for Tablespace Occupants.
 */
public class DBTSOccupantsInitializer extends EMObjectInitializer

{
  /**
   * Lazily created shared instance, returned by getInstance.
   */
  private static DBTSOccupantsInitializer s_instance = null;

  public static DBTSOccupantsInitializer getInstance()
  {
      if( s_instance == null)
          s_instance = new DBTSOccupantsInitializer();
      return s_instance;
  }

  public void initialize(final Attributes attr,
    final EMConnection conn) throws AdminObjectException
  {
     double blockSizeMb;
     double occupantsReportedUsedMb;
     double dbfileReportedUsedMb;
     double dbfileReportedSizeMb;
     double freeSizeMb;
     TablespaceAttributes  tablespaceAttr =
                (TablespaceAttributes) attr;

     // The bundle is resolved before the version and name checks, so a missing bundle fails even
     // for tablespaces that are skipped below.
     ResourceBundle resourceBundle = ResourceBundle.getBundle
       (
         ((tablespaceMsgClass == null) ?  ( tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg") ) :  tablespaceMsgClass)
      .getName(),
         getLocale()
       );

    // return unless the database is version 10.0 or higher

    if (!conn.isVersionEqualOrHigher("10.0") )
    {
         // On older databases both the occupant list and the chart list are left untouched.
         return;
    }

    // check if it is the SYSAUX tablespace, if not return

    if (!tablespaceAttr.name.equalsIgnoreCase("SYSAUX"))
    {
        // Only SYSAUX is handled, compared ignoring case; any other tablespace returns without
        // changes.
        return;
    }
    
    PreparedStatement stmt = null;
    ResultSet         rset = null;

    try
    {

       // get the block size of the tablespace in MB
        blockSizeMb = 0.0;
        switch (tablespaceAttr.m_tsStorageAttr.m_blockSizeUnit)
        {
            case 1: // bytes
                blockSizeMb = (double)tablespaceAttr.m_tsStorageAttr.m_blockSize / 1024.0 / 1024.0;
                break;

            case 2: // KB
                blockSizeMb = ( (double)tablespaceAttr.m_tsStorageAttr.m_blockSize/1024.0 );
                break;

        }

      // prepare the query to get the occupants
      stmt = conn.prepareStatement("SELECT occupant_name, occupant_desc, "+
                                   "schema_name, move_procedure, space_usage_kbytes "+
                                   "FROM v$sysaux_occupants where "+
                                   "space_usage_kbytes > 0");


      // execute the query
      rset = stmt.executeQuery();

      // get the occupant details from the result set

      occupantsReportedUsedMb = 0.0;
      // Cleared only after the query has run successfully.
      tablespaceAttr.m_tsOccupantsAttr.m_occupantList.removeAllElements();

      while (rset.next())
           {

               OneTSOccupantAttributes occupantAttr = new OneTSOccupantAttributes();

                occupantAttr.m_occupantName  = rset.getString(1);
                occupantAttr.m_occupantDesc  = rset.getString(2);
                occupantAttr.m_schemaName = rset.getString(3);
                occupantAttr.m_moveProcedure = rset.getString(4);
                // Usage is read as an integer count of KB and divided by 1024; for example, 2560
                // KB gives 2.5 MB.
                occupantAttr.m_spaceUsageMB   = (double)rset.getInt(5)/1024.0 ;

                // Null names, descriptions and schemas become empty strings, but a null move
                // procedure is kept.
                if (occupantAttr.m_occupantName == null)
                    occupantAttr.m_occupantName = "";
                if (occupantAttr.m_occupantDesc == null)
                    occupantAttr.m_occupantDesc = "";
                if (occupantAttr.m_schemaName == null)
                    occupantAttr.m_schemaName = "";

                tablespaceAttr.m_tsOccupantsAttr.m_occupantList.addElement(occupantAttr);

                occupantsReportedUsedMb = occupantsReportedUsedMb + occupantAttr.m_spaceUsageMB;


          }

             // Reads the datafile list loaded earlier; each file's size and used values are
             // interpreted by its own m_sizeUnit.
             Vector vDbfiles = 
             tablespaceAttr.m_tsDatafilesAttr.m_datafileList;
             dbfileReportedUsedMb = 0.0;
             dbfileReportedSizeMb = 0.0;

            for (int ii=0; ii < vDbfiles.size(); ii++)
              {

                   OneTSDatafileAttributes datafileAttr = (OneTSDatafileAttributes)vDbfiles.elementAt(ii);

                   // Unit 2 values are KB, so 512 adds 0.5 MB; unit 3 values are MB and added
                   // directly. Files with any other unit add nothing.
                   switch (datafileAttr.m_sizeUnit )
                   {

                         case 1: // bytes
                            dbfileReportedUsedMb = dbfileReportedUsedMb + (double)(datafileAttr.m_used / 1024.0f / 1024.0f);
                            dbfileReportedSizeMb = dbfileReportedSizeMb + (double)(datafileAttr.m_size/1024/1024);
		                        break;

                         case 2: // KB
                            dbfileReportedUsedMb =  dbfileReportedUsedMb + (double)(datafileAttr.m_used/1024.0f);
                            dbfileReportedSizeMb =  dbfileReportedSizeMb + (datafileAttr.m_size/1024.0);
		                        break;

                         case 3: // MB
                            dbfileReportedUsedMb =  dbfileReportedUsedMb + (double)datafileAttr.m_used;
                            dbfileReportedSizeMb =  dbfileReportedSizeMb + (double)datafileAttr.m_size;
		                        break;

                   }

              }

               // For example, size 500 MB, file used 480 MB and occupants 450 MB give free 20 MB
               // and unknown 30 MB.
               freeSizeMb = dbfileReportedSizeMb - dbfileReportedUsedMb ;

               // Add another category called Unknown, if the used space
               // reported by the occupants is less than the used space reported
               // from the dba_data_file - dba_free_space view

               double unknownSizeMb =  dbfileReportedUsedMb - occupantsReportedUsedMb         ;
               // Added only when positive; if occupants report more than the datafiles show, no
               // unknown entry appears.
               if (unknownSizeMb > 0.0)
                  {
                        OneTSOccupantAttributes occupantAttr = new OneTSOccupantAttributes();

                        occupantAttr.m_occupantName  = resourceBundle.getString("OCCUPANTS_UNKNOWN");
                        occupantAttr.m_occupantDesc  = resourceBundle.getString("OCCUPANTS_UNKNOWN");

                        occupantAttr.m_schemaName = "";
                        occupantAttr.m_moveProcedure = null;
                        occupantAttr.m_spaceUsageMB   = unknownSizeMb;


                        tablespaceAttr.m_tsOccupantsAttr.m_occupantList.addElement(occupantAttr);


                  }

                  // Clamped to a tiny positive value, so the free-space entry is always added with
                  // a non-zero size.
                  if (freeSizeMb <= 0)
                  {
                    freeSizeMb = 0.0001;
                  }

                   OneTSOccupantAttributes occupantAttrFree = new OneTSOccupantAttributes();

                   occupantAttrFree.m_occupantName  = resourceBundle.getString("FREE_SPACE");
                   occupantAttrFree.m_occupantDesc  = resourceBundle.getString("FREE_SPACE");

                   occupantAttrFree.m_schemaName = "";
                   occupantAttrFree.m_moveProcedure = null;
                   occupantAttrFree.m_spaceUsageMB   = freeSizeMb;


                   tablespaceAttr.m_tsOccupantsAttr.m_occupantList.addElement(occupantAttrFree);

      } // end try

      catch (SQLException ex)
      {
        //
        // Tell what happened
        //
        throw new AdminObjectException(ex.getMessage());
      }
      finally
      {
        // Runs on every path out of the try block; after an SQLException the chart list is not
        // rebuilt.
        JDBCUtil.close(stmt, rset);
      }

     // build the occupant list used by the chart

     initializeChartOccupantsList(tablespaceAttr);

  }

  public void initializeChartOccupantsList(final TablespaceAttributes ts)
  {
          double otherSizeMb = 0.0;
          int maxVectElems = 5;               // occupants shown before the "others" slice

          ResourceBundle resourceBundle = ResourceBundle.getBundle
   (
    ((tablespaceMsgClass == null) ?  ( tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg") ) :  tablespaceMsgClass)
   .getName(),
    getLocale()
   );
          Vector vDbOccupants = ts.m_tsOccupantsAttr.m_occupantList;

          // The chart list is rebuilt from scratch each time.
          ts.m_tsOccupantsAttr.m_chartOccupantList.removeAllElements();

          // sort this vector of occupants in descending order of their size

          OccupantComparator c = new OccupantComparator();
          // Sorts m_occupantList itself in place, so it stays in descending size order after this
          // call, with the unknown and free entries mixed in by size.
          Collections.sort(vDbOccupants, c);

          // The pie chart will have the first maxVectElems Occupants and the next is
          // reserved for the others occupants category

           int nVectElems = vDbOccupants.size();
           // The number of occupants copied directly: the list size, capped at maxVectElems.
           int dispOthers = (nVectElems > maxVectElems)?maxVectElems:(nVectElems);

           int ii;
           for (ii = 0; ii < dispOthers; ii++)
           {
             OneTSOccupantAttributes occupantAttr = (OneTSOccupantAttributes) ts.m_tsOccupantsAttr.m_occupantList.elementAt(ii);
             ts.m_tsOccupantsAttr.m_chartOccupantList.addElement(occupantAttr);
           }

           // For example, 8 entries give the 5 largest plus one "others" entry holding the sum of
           // the last 3, so 6 slices in all. With 5 or fewer entries, no "others" slice is added.
           if (nVectElems  > maxVectElems)  // then we make "others" if count exceeds maxVectElems
           {

              // some elements need to be collapsed into others
              for (ii = maxVectElems; ii < nVectElems; ii++)
              {

                OneTSOccupantAttributes nextOccupantAttr = (OneTSOccupantAttributes) ts.m_tsOccupantsAttr.m_occupantList.elementAt(ii);
                otherSizeMb = otherSizeMb + nextOccupantAttr.m_spaceUsageMB;

              }

                   OneTSOccupantAttributes occupantAttr = new OneTSOccupantAttributes();

                   occupantAttr.m_occupantName  = resourceBundle.getString("OCCUPANTS_OTHERS");
                   occupantAttr.m_occupantDesc  = resourceBundle.getString("OCCUPANTS_OTHERS");

                   occupantAttr.m_schemaName = "";
                   occupantAttr.m_moveProcedure = null;
                   occupantAttr.m_spaceUsageMB   = otherSizeMb;


                   ts.m_tsOccupantsAttr.m_chartOccupantList.addElement(occupantAttr);

            }

   }
   /**
    * Caches the TablespaceMsg class after its first lookup; both bundle loads in this class use
    * it.
    */
   static Class tablespaceMsgClass;
   /**
    * Orders occupants by m_spaceUsageMB, largest first, because the arguments are passed to
    * Double.compare in swapped order.
    */
   class OccupantComparator implements Comparator
   {

    public int compare(Object o1, Object o2) 
    {
      OneTSOccupantAttributes one = (OneTSOccupantAttributes)o1;
      OneTSOccupantAttributes two = (OneTSOccupantAttributes)o2;
      return Double.compare(two.m_spaceUsageMB, one.m_spaceUsageMB);
    }

  }


  /**
   * Turns a ClassNotFoundException into NoClassDefFoundError, an Error, which the SQLException
   * handler in initialize does not catch.
   */
  static Class classForName(String name) {
    try {
       return Class.forName(name);
    } 
    catch (ClassNotFoundException ex) {
       throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
