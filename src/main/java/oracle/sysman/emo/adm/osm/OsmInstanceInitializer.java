/*
 * Loads the data shown for one OSM target from the management repository into an OsmInstance, in
 * five steps that initialize runs in a fixed order. The first step fills scalar fields from a
 * stored-procedure struct. Later steps use some of those fields (target GUID, metadata version,
 * category properties, host name) as query parameters, so they must run after it. The database
 * step builds two parallel structures: a list of String[] database rows and a Vector of disk-group
 * Vectors, where slot 3+i of each disk-group row holds the usage of database i. Usage rows then
 * update both structures. Each step logs and swallows its own SQLException, so a failing step does
 * not stop the later ones.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.smap.DBInstanceInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class OsmInstanceInitializer {
    /*
        Initialize OSM object
    */
    public static void initialize(OsmInstance db, EMConnection osm)
    {

        // initializeGeneral must come first. initializeDatabases passes db.m_targetGuid, m_metaVer
        // and the five category properties to its procedure, and initializeRelatedAlerts queries
        // by db.m_hostName; only initializeGeneral sets these fields here.
        initializeGeneral(db, osm);
        initializeOracleHome(db, osm);
        initializeDatabases(db, osm);
        initializeAlerts(db,osm);
        initializeRelatedAlerts(db,osm);
    }

    /**
     * Initialize General Page data for OSM
     * @param db	object to store data
     * @param osm	OSM Repository connection
     */
    private static void initializeGeneral(OsmInstance db, EMConnection osm)
    {
            OracleCallableStatement ps = null;

            try
            {
                // A null connection is turned into an SQLException so it takes the same
                // logged-and-skipped path as a database error; the instance fields then keep
                // whatever values they held before.
                if(osm == null)
                {
                    throw new SQLException();
                }
                ps = (OracleCallableStatement)osm.prepareCall("begin emd_osm.getOsmSiteMapInfo(?,?,?); end;");
                ps.setString(1, db.getTargetName());
                ps.setString(2, db.getTargetType());
                // Parameter 3 is an OUT struct of the SMP_EMD_OSMSITEMAP_OBJ database type, and
                // its attributes arrive in the positional order given by the OSMSITEMAP_*
                // constants.
                ps.registerOutParameter(3, OracleTypes.STRUCT, "SMP_EMD_OSMSITEMAP_OBJ");
                ps.execute();

                STRUCT dbAttribs = ps.getSTRUCT(3);
                Object[] attributes = dbAttribs.getAttributes();
                // The position-based switch in the helper only works if the struct has exactly
                // OSMSITEMAP_ATTRIBUTES_LENGTH (19) attributes.
                if(attributes.length != OSMSITEMAP_ATTRIBUTES_LENGTH)
                {
                    // This RuntimeException is not caught by the SQLException handler, so it
                    // leaves initialize and the remaining steps do not run; the finally block
                    // still closes the statement.
                    throw new RuntimeException("Error: incorrect number of attributes for dbsitemap");
                }
                else
                {
                    OsmInstanceInitializer.initializeGeneral(attributes, db, osm);
                }
            }

            catch(SQLException ignore)
            {
                if(s_log.isDebugEnabled())
                {
                    s_log.debug("Failed to initialize object: " + ignore.getMessage());
                }
            }

            finally
            {
                //do smart cleanup here
                try
                {
                    // ps is still null when the connection was null or prepareCall threw, hence
                    // the check before closing.
                    if(ps != null)
                    {
                        ps.close();
                    }

                }
                catch(SQLException ignored)
                {
                }

            }


    }

    /**
     * Copies each struct attribute into the matching OsmInstance field by position. Strings come
     * from toString(), the status is narrowed from Number to short, availability and severity are
     * parsed from their text, and timestamps are cast directly.
     */
    private static void initializeGeneral(Object[] values, OsmInstance db, EMConnection conn)
    {
        for(int x = 0; x < values.length; x++)
        {
            // A null attribute leaves its field untouched, except the alert-log timestamp, which
            // is explicitly set to null.
            if(values[x] == null)
            {
                if(x == OSMSITEMAP_ALERTLOG_TIMESTAMP)
                {
                    db.m_alertLogTimestamp = null;
                }
                continue;
            }

            // Each attribute has its own try, so a bad cast or an unparsable number is logged at
            // error level and the loop moves on to the next position.
            try
            {
                String stringVal = values[x].toString();

                switch(x)
                {
                    case OSMSITEMAP_TYPE_DISPLAY_NAME:
                        db.m_typeDisplayName = stringVal;
                        break;
                    case OSMSITEMAP_LAST_UPDATED_TIME:
                        db.m_lastUpdatedTime = stringVal;
                        break;
                    case OSMSITEMAP_CURRENT_STATUS:
                        // This cast requires the driver to deliver a Number; any other type throws
                        // ClassCastException into the per-attribute handler.
                        Number num = (Number)values[x];
                        if(num != null)
                        {
                            db.m_currentStatus = num.shortValue();
                        }
                        break;
                    case OSMSITEMAP_AVAIL_PCT:
                        if(stringVal != null)
                        {
                            // Parsed from the text form, so "99.5" gives 99.5; a non-numeric
                            // string throws NumberFormatException and leaves m_availPct unchanged.
                            db.m_availPct = Double.parseDouble(stringVal);
                        }
                        break;
                    case OSMSITEMAP_START_TIMESTAMP:
                        db.m_startTimestamp = (Timestamp) values[x];
                        break;
                    case OSMSITEMAP_INSTANCE_NAME:
                        db.m_instanceName = stringVal;
                        break;
                    case OSMSITEMAP_INSTANCE_STARTTIME:
                        db.m_instanceStartTime = (Timestamp) values[x];
                        break;
                    case OSMSITEMAP_INSTANCE_STARTSTR:
                        db.m_instanceStartStr = stringVal;
                        break;
                    case OSMSITEMAP_INSTANCE_VERSION:
                        db.m_instanceVersion = stringVal;
                        break;
                    case OSMSITEMAP_ALERTLOG_TIMESTAMP:
                        db.m_alertLogTimestamp = (Timestamp) values[x];
                        break;
                    case OSMSITEMAP_ALERTLOG_SEVERITY:
                        if(stringVal != null)
                        {
                            // Short.parseShort rejects decimals, so "20" is stored but "20.0" is
                            // logged and skipped.
                            db.m_alertLogSeverity = Short.parseShort(stringVal);
                        }
                        break;
                    case OSMSITEMAP_HOST_NAME:
                        db.m_hostName = stringVal;
                        break;
                    case OSMSITEMAP_TARGET_GUID:
                        db.m_targetGuid = stringVal;
                        break;
                    case OSMSITEMAP_META_VER:
                        db.m_metaVer = stringVal;
                        break;
                    case OSMSITEMAP_CAT_PROP_1:
                        db.m_catProp1 = stringVal;
                        break;
                    case OSMSITEMAP_CAT_PROP_2:
                        db.m_catProp2 = stringVal;
                        break;
                    case OSMSITEMAP_CAT_PROP_3:
                        db.m_catProp3 = stringVal;
                        break;
                    case OSMSITEMAP_CAT_PROP_4:
                        db.m_catProp4 = stringVal;
                        break;
                    case OSMSITEMAP_CAT_PROP_5:
                        db.m_catProp5 = stringVal;
                        break;
                }
            }
            catch(Exception ex)
            {
                if(s_log.isEnabledFor(Priority.ERROR))
                {
                    s_log.error("Failed to initialize attribute number: " + x + " = value", ex);
                }
            }
        }
    }
    /*
    *initialize DB_sitemap for databases
    */
    private static void initializeDatabases(OsmInstance db, EMConnection osm)
    {
        // Runs one procedure that returns three cursors (databases, disk groups, and per-database
        // disk-group usage) and feeds them through the row helpers in that order.
        OracleCallableStatement ps = null;

        // store Databases/DGs in memory for future reference
        db.m_databases = new ArrayList();
        ResultSet r = null;

        // Both collections are replaced before the query, so after a failure they hold only what
        // was read before it, possibly nothing.
        db.m_diskgroups = new Vector();
        ResultSet DGoutput = null;

        ResultSet DBoutput = null;


        try
        {
            if(osm == null)
            {
                throw new SQLException();
            }
            ps = (OracleCallableStatement) osm.prepareCall("begin emd_osm.getDatabasesInfo(?,?,?,?,?,?,?,?,?,?); end;");
            // The GUID, metadata version and category properties come from initializeGeneral; if
            // that step failed, they are whatever db held before.
            ps.setString(1, db.m_targetGuid);
			ps.setString(2, db.m_metaVer);
            ps.setString(3, db.m_catProp1);
            ps.setString(4, db.m_catProp2);
            ps.setString(5, db.m_catProp3);
            ps.setString(6, db.m_catProp4);
            ps.setString(7, db.m_catProp5);

            ps.registerOutParameter(8, OracleTypes.CURSOR);
            ps.registerOutParameter(9, OracleTypes.CURSOR);
            ps.registerOutParameter(10, OracleTypes.CURSOR);

            ps.execute();

            DBoutput = ps.getCursor(8);
            DGoutput = ps.getCursor(9);
            r = ps.getCursor(10);


            // Databases must be read first. Each disk-group row reserves one usage slot per
            // database already in m_databases, and usage rows address those slots by database
            // index.
            while(DBoutput.next())
            {
                initializeDatabases(DBoutput, db.m_databases, db.getBajaContext());
            }
            while(DGoutput.next())
            {
                initializeDiskGroups(DGoutput, db.m_diskgroups, db.m_databases.size());
            }

            // Usage rows run last because they look up both the database and the disk group by
            // name.
            while(r.next())
            {
               updateDatabaseDGUsage(r, db);
            }

        }

        catch(SQLException ignore)
        {
            // Unlike the general, Oracle-home and alert steps, this failure is logged at error
            // level.
            if(s_log.isEnabledFor(Priority.ERROR))
            {
                s_log.error("Failed to initialize object: " + ignore.getMessage());
            }
        }

        finally
        {
            //do smart cleanup here
            try
            {
                if(ps != null)
                {
                    ps.close();
                }
                JDBCUtil.close(DBoutput);
                JDBCUtil.close(DGoutput);
                JDBCUtil.close(r);

            }
            catch(SQLException ignored)
            {
            }

        }
    }

    //Builds one row of the database usage table
    private static void initializeDatabases(ResultSet r, ArrayList gridData,BajaContext bajaContext)
        throws SQLException
     {
            // Reads one database cursor row and appends a 12-cell String[] row, laid out by the
            // OSM_DATABASE_HOST_TABLE_* indices, to gridData.
            String s_target_name = r.getString(1);
            String s_target_type = r.getString(2);
            String s_display_name = r.getString(3);
            r.getString(4);
            r.getInt(5);
            int s_avail_pct = r.getInt(6);
            int s_target_icon = r.getInt(7);


            int availStatusNum = r.getInt(8);
            int perfStatusNum = r.getInt(9);


            String mvStyle = r.getString(11);


            // Rows with a null or blank target name are dropped before anything is added, so they
            // also get no usage slot in the disk-group rows.
            if (s_target_name == null || s_target_name.trim().equals("")) {return;}

            String row[] =new String[OSM_SITEMAP_ATTRIBUTES_LENGTH];

            row[OSM_DATABASE_HOST_TABLE_NAME] =s_display_name;
            // OSS names start empty and storage used starts at "0"; updateDatabaseDGUsage later
            // appends disk-group names and accumulates storage into these two cells.
            row[OSM_DATABASE_HOST_TABLE_OSS_NAMES]= "";
            row[OSM_DATABASE_HOST_TABLE_STORAGE_USED] = "0";
            row[OSM_DATABASE_HOST_TABLE_AVAIL] = String.valueOf(s_avail_pct);

            row[OSM_DATABASE_HOST_TABLE_AVAILICON] = MetricUtil.getAvailClickableShortIconDest(bajaContext.getServletRequest(), s_target_icon);
            // Column 8 goes to the warning-count cell and column 9 to the critical-count cell,
            // each as a decimal string.
            row[OSM_DATABASE_HOST_TABLE_PERF_ICON_WARNING_COUNT] = String.valueOf(availStatusNum);
            row[OSM_DATABASE_HOST_TABLE_PERF_ICON_CRITICAL_COUNT] = String.valueOf(perfStatusNum);

            HashMap linkParams =new HashMap();
            linkParams.put("target", s_target_name);
            linkParams.put("type", s_target_type);
             // The cast requires the context to be an OurBajaContext; a ClassCastException here is
             // not an SQLException, so it passes through the caller's handler.
             row[OSM_DATABASE_HOST_TABLE_LAUNCHPAD] =
                IntegrationManager.getTargetHomepageURL(((OurBajaContext) bajaContext).getServletContext(),
                                                        bajaContext.getServletRequest(), s_target_type,
                                                        linkParams);


            // The availability link opens the by-day availability overview, and the two status
            // links open the current-status page filtered to warning and to critical.
            row[OSM_DATABASE_HOST_TABLE_AVAIL_LINK] = TargetUtil.getDestination(bajaContext.getServletRequest(), null, s_target_name, s_target_type, null, "monitoring/availOverview", "byDay");
            row[OSM_DATABASE_HOST_TABLE_PERF_LINK_WARNING_COUNT] = TargetUtil.getDestination(bajaContext.getServletRequest(), null, s_target_name, s_target_type, null, "monitoring/statusCurrent", null, "warning");
            row[OSM_DATABASE_HOST_TABLE_PERF_LINK_CRITICAL_COUNT] = TargetUtil.getDestination(bajaContext.getServletRequest(), null, s_target_name, s_target_type, null, "monitoring/statusCurrent", null, "critical");
            // The TRAP cell holds column 11. updateDatabaseDGUsage matches this value against the
            // database name in each usage row, not the display name in the NAME cell.
            row[OSM_DATABASE_HOST_TABLE_TRAP] = mvStyle;

            gridData.add(row);
     }

    private static void initializeDiskGroups(ResultSet r, Vector diskGroups, int dbCount) 
        throws SQLException
     {
            String name = r.getString(1);      // DiskGroup Name
            int dgSize = r.getInt(2);         // DiskGroup Size
            int dgFree = r.getInt(3);         // Free space in DG

            if (name == null || name.trim().equals("")) {return;}

            // Each disk-group row is a Vector of Strings: name, free, used (size minus free), then
            // one "0" per database. For example, size 1000 and free 400 with two databases gives
            // [name, "400", "600", "0", "0"].
            Vector dgUsage =new Vector();

            dgUsage.addElement(name);
            dgUsage.addElement(String.valueOf(dgFree));
            dgUsage.addElement( String.valueOf(dgSize-dgFree)); // Used space in DG
    
            // Slot 3+i holds database i's usage; updateDatabaseDGUsage relies on every row having
            // exactly 3 + m_databases.size() elements.
            for (int i=0; i<dbCount; i++)
                dgUsage.addElement("0");

            diskGroups.addElement(dgUsage);
     }


    /*
     The database list is build from the DiskGroups
     therefore some instances may not be monitored by EM
     and need to be added to the datbases list during initalization
    */

    private static void addUnMonitoredDB(OsmInstance db, String DBname)
    {
            // The placeholder row uses the usage row's name for both NAME and TRAP, so later usage
            // rows for the same name find it through getIndex; link and status cells stay null.
            String[] DbItem = new String[OSM_SITEMAP_ATTRIBUTES_LENGTH];

            DbItem[OSM_DATABASE_HOST_TABLE_NAME] =DBname;
            DbItem[OSM_DATABASE_HOST_TABLE_OSS_NAMES] ="";
            DbItem[OSM_DATABASE_HOST_TABLE_STORAGE_USED] ="0";
            DbItem[OSM_DATABASE_HOST_TABLE_AVAIL] = null;
            DbItem[OSM_DATABASE_HOST_TABLE_AVAILICON] = null;

            DbItem[OSM_DATABASE_HOST_TABLE_PERF_ICON_WARNING_COUNT] = null;
            DbItem[OSM_DATABASE_HOST_TABLE_PERF_ICON_CRITICAL_COUNT] = null;

            DbItem[OSM_DATABASE_HOST_TABLE_LAUNCHPAD] = null;
            DbItem[OSM_DATABASE_HOST_TABLE_AVAIL_LINK] = null;
            DbItem[OSM_DATABASE_HOST_TABLE_PERF_LINK_WARNING_COUNT] = null;
            DbItem[OSM_DATABASE_HOST_TABLE_PERF_LINK_CRITICAL_COUNT] = null;
            DbItem[OSM_DATABASE_HOST_TABLE_TRAP] = DBname;

            db.m_databases.add(DbItem);

            // Adding a "0" slot to every disk-group row keeps each row's length at 3 + database
            // count, so index DBid+3 is valid for the new database.
            for (int i=0; i<db.m_diskgroups.size(); i++)
                ((Vector)db.m_diskgroups.elementAt(i)).addElement("0");
    }


    private static void updateDatabaseDGUsage(ResultSet r, OsmInstance db) throws SQLException
    {
            // Each usage row names a disk group, a database and an amount. The amount is added to
            // that database's slot in the disk-group row, subtracted from cell 2 (initially size
            // minus free) when it fits, and added, divided by 1024, to the database's storage-used
            // cell.
            String DiskGroupName = r.getString(1);
            String DBname = r.getString(2);
             int usage = r.getInt(3);
            //update database structure
            int DBid = getIndex(DBname, db.m_databases, OSM_DATABASE_HOST_TABLE_TRAP);

            //update diskgroup structure;
            int dgIdx = getIndex(DiskGroupName, db.m_diskgroups, 0);
            // A usage row for an unknown disk group is ignored entirely, before any placeholder
            // database is added for it.
            if (dgIdx < 0 ) return ;
            Vector dgRow  = (Vector)db.m_diskgroups.elementAt(dgIdx);
    
            // A database missing from the list is appended, so its index is the last position.
            if(DBid < 0)
            {
                addUnMonitoredDB(db, DBname);
                DBid = db.m_databases.size()-1;
            }
    
            // Example: DBid 1 addresses slot 4, so a slot holding "100" with usage 50 becomes
            // "150".
            dgRow.setElementAt(
      String.valueOf(Integer.parseInt((String)dgRow.elementAt(DBid+3))+usage), DBid+3);

            // Cell 2 is reduced only when it can absorb the usage: "600" with usage 250 becomes
            // "350", while usage 700 leaves "600" as it is, so the cell never goes negative.
            if(Integer.parseInt((String)dgRow.elementAt(2)) >= usage)
            {
            dgRow.setElementAt(
      String.valueOf(Integer.parseInt((String)dgRow.elementAt(2)) - usage), 2);
    
            }
            else
            {
            dgRow.setElementAt(
      (String)dgRow.elementAt(2), 2);
            }
    
    
            // Disk-group names are joined with ", " in the order the usage rows arrive, so "A"
            // followed by a row for "B" gives "A, B".
            String[] dbRow = (String[])db.m_databases.get(DBid);
            if (dbRow[OSM_DATABASE_HOST_TABLE_OSS_NAMES] == null ||
                dbRow[OSM_DATABASE_HOST_TABLE_OSS_NAMES].equals(""))

                dbRow[OSM_DATABASE_HOST_TABLE_OSS_NAMES] = DiskGroupName;
            else
                dbRow[OSM_DATABASE_HOST_TABLE_OSS_NAMES] = dbRow[OSM_DATABASE_HOST_TABLE_OSS_NAMES]+ ", "+ DiskGroupName;
    
    
            // Usage is divided by 1024 before summing, so 1536 becomes 1.5.
            double storageUsed =usage/1024d;
    
            // The cell is written back as locale text with at most two fraction digits, for
            // example 2.5 as "2,5" in a comma-decimal locale, which is why it is read back with
            // this same formatter.
            NumberFormat format = NumberFormat.getInstance(db.getLocale());
            format.setMaximumFractionDigits(2);
    
            //attempt to parse with the instance locale first
            try
            {
                // The cell starts as "0" and is written back through the locale formatter, so
                // the locale parse is the path that reads earlier totals.
                storageUsed = (format.parse(dbRow[OSM_DATABASE_HOST_TABLE_STORAGE_USED]).doubleValue() + storageUsed);

            }
            catch(ParseException failed)
            {
                //try a plain double next
                try
                {
                    // If both parses fail, storageUsed keeps only this row's share, and that value
                    // replaces the earlier total when written back.
                    storageUsed = (Double.parseDouble(dbRow[OSM_DATABASE_HOST_TABLE_STORAGE_USED]) + storageUsed);

                }
                catch(Exception ignore)
                {
                    if(s_log.isDebugEnabled())
                    {
                        s_log.debug("Failed to parse Database DiskGroup Usage: " + ignore.getMessage());
                    }
    
                }
            }
            dbRow[OSM_DATABASE_HOST_TABLE_STORAGE_USED] = format.format(storageUsed);
    
    
     }

    /**
     * Linear scan that returns the index of the first String[] row whose cell col equals DBname,
     * or -1. DBname must be non-null; a null cell simply does not match.
     */
    private static int getIndex(String DBname, ArrayList t, int col)
    {
            String[] row;
            for(int i=0; i<t.size(); i++)
            {
                row =(String[])t.get(i);
                if (DBname.equals(row[col]))
                {
                    return i;
                }
            }
            return -1;
    }

    /**
     * Same scan over a Vector of row Vectors, comparing element col of each row; used with column
     * 0 to find a disk group by name.
     */
    private static int getIndex(String DBname, Vector t, int col)
    {
        Vector row;
        for(int i=0; i<t.size(); i++)
        {
          row =(Vector)t.get(i);
          if (DBname.equals((String)row.elementAt(col)))
          { return i;}
        }
        return -1;
    }


/*
    *initialize DB_oracle_home
    */
    private static void initializeOracleHome(OsmInstance db, EMConnection osm)
    {
        PreparedStatement ps = null;

        ResultSet r = null;
        
   
        try
        {
            if(osm == null)
            {
                throw new SQLException();
            }
       
            // Looks up the OracleHome property of the target by name and type; the display-name
            // columns are selected, but only column 1 is read.
            ps = osm.prepareCall("select p.property_value, t.DISPLAY_NAME, t.TYPE_DISPLAY_NAME from mgmt_target_properties p, mgmt_targets t where t.target_name=? and t.target_type=? and  t.target_guid = p.target_guid and p.property_name='OracleHome'");
            ps.setString(1,  db.getTargetName());
            ps.setString(2,  db.getTargetType());

            r = ps.executeQuery();
            // Only the first row is used; with no row, m_oracleHome keeps whatever value it had.
            if (r.next())
            initializeOracleHome(r, db);
            
        }

        catch(SQLException ignore)
        {
            if(s_log.isDebugEnabled())
            {
                s_log.debug("Failed to initialize object: " + ignore.getMessage());
            }
        }

        finally
        {

            try
            {
                if(ps != null)
                {
                    ps.close();
                }
                JDBCUtil.close(r);

            }
            catch(SQLException ignored)
            {
            }

        }


    }

    private static void initializeOracleHome(ResultSet r, OsmInstance db)
    {

        try
        {
           db.m_oracleHome =  r.getString(1);
           // A null property value is stored as an empty string, so a successful read never leaves
           // m_oracleHome null.
           if (db.m_oracleHome == null)
           {
                db.m_oracleHome = "";
           }
        }
        catch(SQLException ignore)
        {
            if(s_log.isDebugEnabled())
            {
                s_log.debug("Failed initialize OracleHome location: " + ignore.getMessage());
            }
        }
    }

    /*
    * initializeAlerts
    */
    private static void initializeAlerts(OsmInstance db, EMConnection osm)
    {
        PreparedStatement ps = null;
        ResultSet alertResult = null;
        // store alerts in memory for future reference
        ArrayList alerts = new ArrayList();

        try
        {
            if(osm == null)
            {
                if(s_log.isDebugEnabled())
                {
                    s_log.debug("OSM Connection is null");
                }
                throw new SQLException();
            }

            // Selects the target's current severities with their metric labels. The (+) outer
            // joins keep a severity even when it has no current metric value, and a category
            // property of ' ' in mgmt_metrics matches any target value. Rows come ordered by
            // severity_code descending.
            ps = osm.prepareStatement("select severity_code, message, b.collection_timestamp, d.value, d.collection_timestamp, metric_name, metric_column, b.key_value, c.metric_label, c.column_label, a.target_name, b.message_nlsid, b.message_params "+
                                   "from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d "+
                                   "where a.target_guid = b.target_guid and "+
                                   "b.metric_guid = c.metric_guid and "+
                                   "b.metric_guid = d.metric_guid(+) and "+
                                   "b.target_guid = d.target_guid(+) and "+
                                   "b.key_value = d.key_value(+) and "+
                                   "a.target_name = ? and "+
                                   "a.target_type = ? and "+
                                   "c.type_meta_ver = a.type_meta_ver "+
                                   "AND (c.category_prop_1 = a.category_prop_1 OR "+
                                   "          c.category_prop_1 = ' ') "+
                                   "     AND (c.category_prop_2 = a.category_prop_2 OR "+
                                   "           c.category_prop_2 = ' ') "+
                                   "     AND (c.category_prop_3 = a.category_prop_3 OR "+
                                   "           c.category_prop_3 = ' ') "+
                                   "     AND (c.category_prop_4 = a.category_prop_4 OR "+
                                   "           c.category_prop_4 = ' ') "+
                                   "     AND (c.category_prop_5 = a.category_prop_5 OR "+
                                   "           c.category_prop_5 = ' ') "+
                                   "ORDER BY 1 desc");
            
            ps.setString(1, db.getTargetName());
            ps.setString(2, db.getTargetType());
            alertResult = ps.executeQuery();

            while(alertResult.next())
            {

                // Each row is handed, together with the shared alerts list, to
                // DBInstanceInitializer.initializeAlerts along with this target's type, locale and
                // servlet request.
                DBInstanceInitializer.initializeAlerts(alertResult, alerts, db.getTargetType(), db.getLocale(),db.getBajaContext().getServletRequest());
            }
        }

        catch(SQLException ignore)
        {
            if(s_log.isDebugEnabled())
            {
                s_log.debug("Failed to initialize object: " + ignore.getMessage());
            }
        }

        finally
        {
                // Assigned in finally, so db.m_alerts receives this list on every exit path; after
                // a failure it gets whatever the list holds at that point.
                db.m_alerts = alerts;
            try
            {
                if(ps != null)
                {
                    ps.close();
                }
                JDBCUtil.close(alertResult);

            }
            catch(SQLException ignored)
            {
            }
        }
    }
    /*
    * initializeRelatedAlerts
    */
    private static void initializeRelatedAlerts(OsmInstance db, EMConnection osm)
    {
        PreparedStatement ps =null;
        ResultSet alertResult = null;

        ArrayList alerts =new ArrayList();

        try
        {
            if(osm == null)
            {
                if(s_log.isDebugEnabled())
                {
                    s_log.debug("OSM connection null");
                }
                throw new SQLException();
            }

            // Same query as initializeAlerts, but run against the host named by db.m_hostName with
            // target type "host", so its result depends on initializeGeneral having set the host
            // name.
            ps = osm.prepareStatement("select severity_code, message, b.collection_timestamp, d.value, d.collection_timestamp, metric_name, metric_column, b.key_value, c.metric_label, c.column_label, a.target_name, b.message_nlsid, b.message_params from mgmt_targets a, mgmt_current_severity b, mgmt_metrics c, mgmt_current_metrics d where a.target_guid = b.target_guid and b.metric_guid = c.metric_guid and b.metric_guid = d.metric_guid(+) and b.target_guid = d.target_guid(+) and b.key_value = d.key_value(+) and a.target_name = ? and a.target_type = ? and c.type_meta_ver = a.type_meta_ver AND (c.category_prop_1 = a.category_prop_1 OR           c.category_prop_1 = ' ')      AND (c.category_prop_2 = a.category_prop_2 OR            c.category_prop_2 = ' ')      AND (c.category_prop_3 = a.category_prop_3 OR            c.category_prop_3 = ' ')      AND (c.category_prop_4 = a.category_prop_4 OR            c.category_prop_4 = ' ')      AND (c.category_prop_5 = a.category_prop_5 OR            c.category_prop_5 = ' ') ORDER BY 1 desc");

            ps.setString(1, db.m_hostName);
            ps.setString(2, "host");
            
            alertResult = ps.executeQuery();

            while(alertResult.next())
            {
                DBInstanceInitializer.initializeAlerts(alertResult, alerts, "host", db.getLocale(),db.getBajaContext().getServletRequest());
            }
        }

        catch(SQLException ignore)
        {
            if(s_log.isDebugEnabled())
            {
                s_log.debug("Failed to initialize object: " + ignore.getMessage());
            }
        }

        finally
        {
                // As with m_alerts, the list is assigned even when the query fails or the
                // connection is null.
                db.m_relatedAlerts = alerts;
            try
            {
                if(ps != null)
                {
                    ps.close();
                }
                JDBCUtil.close(alertResult);

            }
            catch(SQLException ignored)
            {
            }
        }
    }



    /**
     * Log4j category shared by every step. Most failures log at debug level, while
     * initializeDatabases and per-attribute errors in initializeGeneral log at error level.
     */
    private static Category s_log = Category.getInstance("oracle.sysman.emo.adm.osm.OsmInstanceInitializer");

    /**
     * Positions of the SMP_EMD_OSMSITEMAP_OBJ attributes, as read by the switch in
     * initializeGeneral.
     */
    static final int OSMSITEMAP_TYPE_DISPLAY_NAME = 0;
    static final int OSMSITEMAP_LAST_UPDATED_TIME = 1;
    static final int OSMSITEMAP_CURRENT_STATUS = 2;
    static final int OSMSITEMAP_AVAIL_PCT = 3;
    static final int OSMSITEMAP_START_TIMESTAMP = 4;
    static final int OSMSITEMAP_INSTANCE_NAME = 5;
    static final int OSMSITEMAP_INSTANCE_STARTTIME = 6;
    static final int OSMSITEMAP_INSTANCE_STARTSTR = 7;
    static final int OSMSITEMAP_INSTANCE_VERSION = 8;
    static final int OSMSITEMAP_ALERTLOG_TIMESTAMP = 9;
    static final int OSMSITEMAP_ALERTLOG_SEVERITY = 10;

    static final int OSMSITEMAP_HOST_NAME = 11;
    static final int OSMSITEMAP_TARGET_GUID = 12;
    static final int OSMSITEMAP_META_VER = 13;
    static final int OSMSITEMAP_CAT_PROP_1 = 14;
    static final int OSMSITEMAP_CAT_PROP_2 = 15;
    static final int OSMSITEMAP_CAT_PROP_3 = 16;
    static final int OSMSITEMAP_CAT_PROP_4 = 17;
    static final int OSMSITEMAP_CAT_PROP_5 = 18;

    /**
     * Must equal the struct's attribute count; initializeGeneral rejects any other length.
     */
    static final int OSMSITEMAP_ATTRIBUTES_LENGTH = 19;

    /**
     * Length of each database row array, one cell for each OSM_DATABASE_HOST_TABLE_* index from 0
     * through 11.
     */
    static final int OSM_SITEMAP_ATTRIBUTES_LENGTH = 12;

    /**
     * Cell indices of the String[] database rows built by initializeDatabases and
     * addUnMonitoredDB.
     */
    static final int OSM_DATABASE_HOST_TABLE_NAME = 0;
    static final int OSM_DATABASE_HOST_TABLE_OSS_NAMES = 1;
    static final int OSM_DATABASE_HOST_TABLE_STORAGE_USED = 2;
    static final int OSM_DATABASE_HOST_TABLE_AVAIL = 3;
    static final int OSM_DATABASE_HOST_TABLE_AVAILICON = 4;
    static final int OSM_DATABASE_HOST_TABLE_PERF_ICON_WARNING_COUNT = 5;
    static final int OSM_DATABASE_HOST_TABLE_PERF_ICON_CRITICAL_COUNT = 6;
    static final int OSM_DATABASE_HOST_TABLE_LAUNCHPAD = 7;
    static final int OSM_DATABASE_HOST_TABLE_AVAIL_LINK = 8;
    static final int OSM_DATABASE_HOST_TABLE_PERF_LINK_WARNING_COUNT = 9;
    static final int OSM_DATABASE_HOST_TABLE_PERF_LINK_CRITICAL_COUNT = 10;
    /**
     * Key cell that getIndex matches when usage rows look up a database.
     */
    static final int OSM_DATABASE_HOST_TABLE_TRAP = 11;

    private static int NUM_UNAVAILABLE =-1;

}
