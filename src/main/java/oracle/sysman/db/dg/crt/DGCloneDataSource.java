package oracle.sysman.db.dg.crt;

import java.sql.SQLException;
import java.util.Hashtable;

import oracle.sysman.db.dg.util.StandbyTargetInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.util.dbclone.DBCloneBean;
import oracle.sysman.db.util.dbclone.DBCloneDataSource;

/**
 * Table model of candidate destination Oracle Homes; each row is a String array indexed by the
 * DEST_*_COLUMN constants, with the row for the source host and home moved to the front.
 */
public class DGCloneDataSource extends DBCloneDataSource
{

  // Column/Row representations for the destination host table
  public static final int DEST_HOST_NAME_COLUMN = 0;
  public static final int DEST_HOME_COLUMN = 1;
  public static final int DEST_HOME_VERSION_COLUMN = 2;
  public static final int DEST_OS_TYPE_COLUMN = 3;
  public static final int DEST_OS_VERSION_COLUMN = 4;

  /**
   * CloneDataSource Constructor
   *
   * @param bean The bean associated with this datasource.
   */
  public DGCloneDataSource(DBCloneBean bean,
                           String queryType,
                           Hashtable homeToServiceTable,
                           StandbyTargetInfo[] candidateList,
                           String sourceHost,
                           String sourceHome) throws SQLException
  {

    super(bean,
          queryType,
          homeToServiceTable);

    String filterName = bean.getSearchName();
    // Only the "selectDestTable" query fills rows here; any other query type leaves the rows as
    // the parent built them.
    if(queryType.equals("selectDestTable")) {
      // Construct list of Oracle Homes and service names
      for(int idx=0; idx<candidateList.length; idx++) {
        // Check for filter criteria first
        if(filterName==null || 
           filterName.length()==0 ||
           (candidateList[idx].hostName != null &&
            candidateList[idx].hostName.toLowerCase().indexOf(filterName.toLowerCase())!=-1)) {

          // Just skip if no hostName or home
          if(StandbyUtil.checkEmpty(candidateList[idx].hostName) ||
             StandbyUtil.checkEmpty(candidateList[idx].oHome))
              continue;

          // Add to table
          String[] values = new String[getColumnCount()];
          // Column order follows the DEST_*_COLUMN constants, so a column index at or above
          // getColumnCount() is never filled.
          for(int col=0; col<getColumnCount(); col++) {
            if(col == DEST_HOST_NAME_COLUMN) {
              // Destination Host Name
              values[col] = candidateList[idx].hostName;
            } else if(col == DEST_HOME_COLUMN) {
              // Destination Oracle Home
              values[col] = candidateList[idx].oHome;
            } else if(col == DEST_HOME_VERSION_COLUMN) {
              // Destination Oracle Home Version
              values[col] = "";
              // The version is kept only when it equals the bean's compatible DB version; in dev
              // mode any version is kept. Otherwise the cell stays "" and the row is dropped
              // below.
              if(!StandbyUtil.checkEmpty(candidateList[idx].Version)) {
                String compatibleDBVersion = bean.getCompatibleDbVersion();
                if(!StandbyUtil.checkEmpty(compatibleDBVersion) &&
                   (
                    StandbyUtil.getDevMode() ||
                    StandbyUtil.compareVersion(
                      compatibleDBVersion,
                      candidateList[idx].Version.trim()) == 0
                   )
                  )
                  values[col] = candidateList[idx].Version;
              }
            } else if(col == DEST_OS_TYPE_COLUMN) {
              // Destination OS Type
              values[col] = "";
              // The OS type is kept only on a case-insensitive match with the bean's compatible OS
              // type, or in dev mode; otherwise the cell stays "".
              if(!StandbyUtil.checkEmpty(candidateList[idx].OS_version)) {
                String compatibleOSType = bean.getCompatibleOSType();
                if(!StandbyUtil.checkEmpty(compatibleOSType) &&
                   (
                    StandbyUtil.getDevMode() ||
                    compatibleOSType.equalsIgnoreCase(candidateList[idx].OS_version)
                   )
                  )
                  values[col] = candidateList[idx].OS_version;
              }
            } else if(col == DEST_OS_VERSION_COLUMN) {
              // Destination OS Version
              values[col] = candidateList[idx].OS_patchlevel;
            }
          }

          // If any versions/types are not available then remove from list
          if(!StandbyUtil.getDevMode() &&
             (StandbyUtil.checkEmpty(values[DEST_HOME_COLUMN])        ||
              StandbyUtil.checkEmpty(values[DEST_HOST_NAME_COLUMN]) ||
              StandbyUtil.checkEmpty(values[DEST_HOME_VERSION_COLUMN]) ||
              StandbyUtil.checkEmpty(values[DEST_OS_TYPE_COLUMN])      ||
              StandbyUtil.checkEmpty(values[DEST_OS_VERSION_COLUMN]))) {
            // Outside dev mode, a row with any empty cell is dropped, so an incompatible version
            // or OS type removes the candidate entirely.
            if(StandbyUtil.logger.isDebugEnabled()) {
              StandbyUtil.logger.debug("DGCloneDataSource: skipping due to wrong version: " + candidateList[idx].hostName + " " + candidateList[idx].oHome);
            }
            continue;
          }

          // Make sure same host and home combination is not already added to the table.
          // We cannot depend upon the name being supplied.
          boolean dupFound = false;
          // Duplicates are matched on host (through isSameHost) plus an exact, case-sensitive home
          // path, so one host listed under two names still counts once.
          for(int rowIdx = 0; rowIdx<m_rows.size(); rowIdx++) {
            String[] rowValues = (String[])m_rows.get(rowIdx);
            if(StandbyUtil.isSameHost(rowValues[DEST_HOST_NAME_COLUMN], candidateList[idx].hostName) &&
               !StandbyUtil.checkEmpty(rowValues[DEST_HOME_COLUMN]) &&
               rowValues[DEST_HOME_COLUMN].equals(candidateList[idx].oHome)) {
              if(StandbyUtil.logger.isDebugEnabled()) {
                StandbyUtil.logger.debug("DGCloneDataSource: skipping due to duplicate: " + candidateList[idx].hostName + " " + candidateList[idx].oHome);
              }
              dupFound = true;
              break;
            }
          }
          if(dupFound) {
            continue;
          }

          // If source host name and source home match one of the candidates then
          // add it to the beginning of the list.
          // The basic assumption is that the number of homes will always be small.
          if(candidateList[idx].hostName.equalsIgnoreCase(sourceHost) &&
             candidateList[idx].oHome.equalsIgnoreCase(sourceHome)) {
            // Inserting at index 0 shifts every row, so the cost grows with the row count; this is
            // fine only while the candidate list stays short.
            m_rows.add(0, (Object)values);
          } else {
            m_rows.add((Object)values);
          }
        }
      }
    }
  }

}
