/*
 * Fills a disk group's attribute object from the ASM dynamic views, using one shared initializer.
 * initialize casts the attributes to the disk group type and binds its name as the only query
 * parameter. It then runs five queries in order on the given connection: state and sizes, pending
 * operation count, per-directory space usage, member disks, and templates. The first two copy only
 * the first row into string fields, and the last three store whole result lists. A SQLException is
 * logged and rethrown as an AdminObjectException.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class DiskGroupInitializer extends EMObjectInitializer {
    private static Category s_log = org.apache.log4j.Category.getInstance("osm.DiskGroupInitializer");
    private static DiskGroupInitializer s_instance = null;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static DiskGroupInitializer getInstance() {
        if (s_instance == null) {
            s_instance = new DiskGroupInitializer();
        }

        return s_instance;
    }

    public void initialize(Attributes attr, EMConnection conn) throws AdminObjectException {
        List result = null;
        String stmt = null;
        String[] temp = null;
        DiskGroupAttributes dgAttr = (DiskGroupAttributes) attr;
        String[] params = new String[1];
        params[0] = dgAttr.name;

        try {
            // A missing connection becomes a SQLException, so it goes through the same
            // log-and-wrap path as query failures.
            if (conn == null) {
                throw new SQLException("No OSM Connection Available");
            }

            // Sizes are divided by 1024 to turn MB into GB, so a TOTAL_MB of 2048 gives 2.
            stmt = new String("Select V$ASM_DISKGROUP.STATE, V$ASM_DISKGROUP.TYPE,V$ASM_DISKGROUP.TOTAL_MB/1024, V$ASM_DISKGROUP.FREE_MB/1024 FROM V$ASM_DISKGROUP WHERE V$ASM_DISKGROUP.NAME = ?" );
            result = conn.executeQuery(stmt, params, 4);

            // If no group has this name, the four fields keep whatever values they already had.
            if (result.size() > 0) {
                temp = (String[]) result.get(0);
                dgAttr.state = temp[0];
                dgAttr.redundancy = temp[1];
                dgAttr.total_gb = temp[2];
                dgAttr.free_gb = temp[3];
            }

            stmt = new String("Select COUNT(*) from V$ASM_OPERATION, V$ASM_DISKGROUP WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_OPERATION.GROUP_NUMBER AND V$ASM_DISKGROUP.NAME=?");
            result = conn.executeQuery(stmt, params, 1);

            if (result.size() > 0) {
                temp = (String[]) result.get(0);
                dgAttr.operationCount = temp[0];
            }
            // The three alias levels chain parent to child: a1 has a parent_index divisible by
            // 16777216, a2 is a system directory under a1, and a3 is a file alias under a2. File
            // space is summed per a1 name and divided three times by 1024 to give GB.
            String dgUSTATEment = "Select a1.name, SUM(vf.space)/1024/1024/1024 from V$ASM_ALIAS a1,  V$ASM_ALIAS a2  , V$ASM_ALIAS a3, V$ASM_FILE vf, V$ASM_DISKGROUP dg where a2.parent_index = a1.reference_index and a3.parent_index = a2.reference_index and (mod(a1.parent_index, 16777216) = 0) and a1.system_created = 'Y' and a1.alias_directory = 'Y' and a2.system_created = 'Y' and a2.alias_directory = 'Y' and a3.system_created = 'Y' and a3.alias_directory = 'N' and dg.group_number = a1.group_number and dg.group_number = vf.group_number and vf.file_number = a3.file_number and dg.name = ? group by a1.name";
            dgAttr.m_dgUsage = conn.executeQuery(dgUSTATEment, params, 2);
            // The last column is the used percentage, and DECODE returns 0 when TOTAL_MB is 0 to
            // avoid dividing by zero. For example, a total of 100 with 25 free gives 75.
            String disksStmt = "SELECT V$ASM_DISK.NAME, V$ASM_DISK.FAILGROUP, V$ASM_DISK.PATH,( V$ASM_DISK.READ_ERRS + V$ASM_DISK.WRITE_ERRS), V$ASM_DISK.STATE, V$ASM_DISK.TOTAL_MB/1024, (V$ASM_DISK.TOTAL_MB-V$ASM_DISK.FREE_MB)/1024, DECODE(V$ASM_DISK.TOTAL_MB,0,0,((V$ASM_DISK.TOTAL_MB-V$ASM_DISK.FREE_MB)/V$ASM_DISK.TOTAL_MB)*100) FROM  V$ASM_DISKGROUP, V$ASM_DISK  WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER AND V$ASM_DISKGROUP.NAME = ?";
            dgAttr.m_diskList = conn.executeQuery(disksStmt, params, 8);
            String tempStmt = "SELECT V$ASM_TEMPLATE.NAME, V$ASM_TEMPLATE.REDUNDANCY, V$ASM_TEMPLATE.STRIPE, V$ASM_TEMPLATE.SYSTEM FROM V$ASM_TEMPLATE,V$ASM_DISKGROUP WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_TEMPLATE.GROUP_NUMBER AND V$ASM_DISKGROUP.NAME = ?";
            // The expected column count comes from the length of
            // MemberTemplatesDataSource.columnIDs, so it has to match the four selected columns.
            dgAttr.m_templateList = conn.executeQuery(tempStmt, params, MemberTemplatesDataSource.columnIDs.length);
        } catch (SQLException ex) {
            s_log.error("initialize", ex);
            throw new AdminObjectException(ex.getMessage());
        }
    }
}
