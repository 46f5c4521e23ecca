/*
 * Lists ASM disks from V$ASM_DISK as an editable table and turns the checked rows into a disk
 * clause for a SQL statement. populate picks either every disk or only those whose header status
 * is PROVISIONED, CANDIDATE or FORMER, depending on the search criteria. getSelectedDiskDetails
 * snapshots the checked rows by path, and the caller hands that map back through
 * setSelectedDiskDetails. From then on getDataAt overlays the saved values on the queried cells.
 * getSelectedDiskSql then walks the rows through getDataAt and groups disks by failure group. The
 * rebalance power falls back to the asm_power_limit parameter, which is read lazily from the same
 * connection.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Pattern;

import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SelectDiskDataSource extends OSMObjectsDataSource
{
    private static Category s_log = Category.getInstance("emo.adm.osm.SelectDiskDataSource");

    // Oracle nonquoted identifier syntax
    private static final Pattern SIMPLE_IDENTIFIER = Pattern.compile("[A-Za-z][A-Za-z0-9_$#]*");
    /**
     * Letters allowed as the SIZE unit; a blank unit becomes ' ', which indexOf does not find, so
     * SIZE is left out.
     */
    private static final String SIZE_UNITS = "KMGT";

    // Column type codes, one per column ID
    private static final int[] columnTypes = { 3, 0, 0, 0, 0, 1, 0, 0, 3 };
    /**
     * Order must match the SELECT list in every query: the two literal 'false' columns seed the
     * select and force checkboxes, and TOTAL_MB fills SIZE with the unit fixed at 'MB'.
     */
    private static final String[] columnIDs = { "SELECT", "PATH", "HEADER_STATUS", "LABEL", "OSM_DISK_NAME", "SIZE", "SIZE_UNIT", "FAILURE_GROUP", "FORCE_USAGE" };

    public static int SELECT_INDEX = 0;
    public static int PATH_INDEX = 1;
    public static int HEADER_STATUS_INDEX = 2;
    public static int LABEL_INDEX = 3;
    public static int OSM_DISK_NAME_INDEX = 4;
    public static int SIZE_INDEX = 5;
    public static int SIZE_UNIT_INDEX = 6;
    public static int FAILURE_GROUP_INDEX = 7;
    public static int FORCE_USAGE_INDEX = 8;

    /**
     * Cache of asm_power_limit; -1 means not yet read, and any value of 0 or less makes
     * getDefaultRebalancePower query again.
     */
    private int iDefaultRebalancePower = -1;
    private int m_rebalancePower = -1;
    private String m_diskSearchCriteria = "CANDIDATES";
    /**
     * Paths recorded by the last getSelectedDiskDetails; getDataAt reports these as checked even
     * if the stored cell says 'false'.
     */
    private Vector m_selectedDisk = new Vector();
    private Vector m_forceUsage = new Vector();
    /**
     * Path to an ArrayList of nine values in column order, with Booleans at the select and force
     * positions; read by getDataAt and isMemberDiskSelected.
     */
    private HashMap m_selectedDiskDetails = new HashMap();
    private boolean bMemberDiskSelected = false;

    public SelectDiskDataSource(Locale locale)
    {
        // Starts with the candidate filter, matching the default search criteria "CANDIDATES".
        super("SELECT 'false', PATH, HEADER_STATUS, LABEL, NAME, TOTAL_MB, 'MB', FAILGROUP, 'false' FROM V$ASM_DISK WHERE HEADER_STATUS IN ('PROVISIONED', 'CANDIDATE', 'FORMER') ORDER BY 2", columnIDs, locale);
    }

    public int getColumnType(int index)
    {
        return columnTypes[index];
    }

    public int getRebalancePower()
    {
        return m_rebalancePower;
    }

    public void setRebalancePower(String value)
    {
        // Null, blank or unparsable text falls back to the database default; for example "abc" is
        // logged and asm_power_limit is used.
        m_rebalancePower = stringToInt(value, getDefaultRebalancePower());
    }

    private int getDefaultRebalancePower()
    {
        // If there is no connection, the query fails or no row comes back, the cache stays -1 and
        // -1 is returned; the next call tries again.
        if (iDefaultRebalancePower <= 0)
        {
            PreparedStatement stmt = null;
            ResultSet rset = null;

            try
            {
                EMConnection osmConnection = super.getOSMConnection();
                if (osmConnection != null)
                {
                    stmt = osmConnection.prepareStatement("SELECT value FROM v$parameter WHERE name='asm_power_limit'");
                    rset = stmt.executeQuery();
                    if (rset.next())
                    {
                        iDefaultRebalancePower = rset.getInt(1);
                    }
                }
            }
            catch (Exception sqlExc)
            {
                s_log.error("GETDEFAULTREBALANCEPOWER", sqlExc);
            }
            finally
            {
                // Runs on success and on failure, so the statement and result set never outlive
                // this call.
                JDBCUtil.close(stmt, rset);
            }
        }
        return iDefaultRebalancePower;
    }

    public boolean isUsingDefaultRebalancePower()
    {
        // Reads the cache field directly rather than querying; if setRebalancePower never ran,
        // both values are -1 and this returns true.
        return getRebalancePower() == iDefaultRebalancePower;
    }

    public String getSearchCriteria()
    {
        return m_diskSearchCriteria;
    }

    public void setSearchCriteria(String searchCriteria)
    {
        m_diskSearchCriteria = searchCriteria;
    }

    public void populate() throws SQLException
    {
        // Any value other than "ALL" gets the candidate filter; the criteria must not be null or
        // equals throws.
        if (m_diskSearchCriteria.equals("ALL"))
            setSql("SELECT 'false', PATH, HEADER_STATUS, LABEL, NAME, TOTAL_MB, 'MB', FAILGROUP, 'false' FROM V$ASM_DISK ORDER BY 2");
        else
            setSql("SELECT 'false', PATH, HEADER_STATUS, LABEL, NAME, TOTAL_MB, 'MB', FAILGROUP, 'false' FROM V$ASM_DISK WHERE HEADER_STATUS IN ('PROVISIONED', 'CANDIDATE', 'FORMER') ORDER BY 2");
        // Runs the SQL chosen above through the superclass.
        super.populate();
    }

    public boolean isReadOnly(int row, int col)
    {
        // Select, disk name, size, unit, failure group and force are editable; path, header status
        // and label are read-only.
        if(col == SELECT_INDEX || col >= OSM_DISK_NAME_INDEX)
        {
            return false;
        }
        return true;
    }

    public boolean isAnySelected()
    {
        for (int row = 0; row < getRowCount(); row++)
        {
            Object value = getDataAt(row, SELECT_INDEX);
            // The cast holds because getDataAt turns the select column into a Boolean.
            if(((Boolean) value).booleanValue())
            {
                return true;
            }
        }
        return false;
    }

    public boolean isMinimumSelected(int minimum)
    {
        int matchCount = 0;
        for (int row = 0; row < getRowCount(); row++)
        {
            Object value = getDataAt(row, SELECT_INDEX);
            if(((Boolean) value).booleanValue())
            {
                // Stops at the minimum-th checked row; with a minimum of 0 and nothing checked it
                // still returns false.
                if(++matchCount >= minimum)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts distinct failure groups among checked rows, and each checked disk with a blank group
     * counts as its own group. For example, checked groups A, A and blank with a minimum of 2 give
     * A=1, the second A skipped, and blank=2, so the result is true.
     */
    public boolean isMinimumFailureGroups(int minimum)
    {
        Hashtable uniqueFGs = new Hashtable();
        int count = 0;

        // The loop ends once count reaches minimum, so count never exceeds it and the final
        // equality means "at least minimum".
        for (int row = 0; (row < getRowCount()) && (count < minimum); row++)
        {
            Object value = getDataAt(row, SELECT_INDEX);
            if(((Boolean) value).booleanValue())
            {
                String fGroup = (String) getDataAt(row, FAILURE_GROUP_INDEX);
                if (fGroup == null || fGroup.trim().length() == 0)
                {
                    ++count;
                }
                else
                {
                    if (uniqueFGs.get(fGroup) == null)
                    {
                        uniqueFGs.put(fGroup, fGroup);
                        ++count;
                    }
                }
            }
        }

        return (count == minimum);
    }

    /**
     * Returns the first checked row that has a non-blank failure group, or -1.
     */
    public int getFailureGroupIndex()
    {
        String fGroup = null;

        for (int row = 0; row < getRowCount(); row++)
        {
            fGroup = (String) getDataAt(row, FAILURE_GROUP_INDEX);
            if (((Boolean) getDataAt(row, SELECT_INDEX)).booleanValue() && fGroup != null && fGroup.trim().length() != 0)
            {
                return row;
            }
        }

        return -1;

    }

    /**
     * Example: p1 with no group, then p2 (100 MB) and p3 in group fg1, give " DISK 'p1' FAILGROUP
     * fg1 DISK 'p2' SIZE 100 M ,'p3'". Without a checked row the result is "".
     */
    public String getSelectedDiskSql()
    {
        String path = null;
        String osmDiskName = null;
        Boolean forceUsage = null;
        String size = null;
        String sizeUnit = null;
        String failureGroup = null;
        String origString = null;

        // Hashtable key order is unspecified, so FAILGROUP clauses may not follow row order.
        Hashtable failureGroupDisks = new Hashtable();
        StringBuffer diskSpecification = new StringBuffer();

        for (int row = 0; row < getRowCount(); row++)
        {
            Object value = getDataAt(row, SELECT_INDEX);
            if (((Boolean) value).booleanValue())
            {
                StringBuffer disk = new StringBuffer();

                path = (String) getDataAt(row, PATH_INDEX);
                osmDiskName = (String) getDataAt(row, OSM_DISK_NAME_INDEX);
                size = (String) getDataAt(row, SIZE_INDEX);
                sizeUnit = (String) getDataAt(row, SIZE_UNIT_INDEX);
                failureGroup = (String) getDataAt(row, FAILURE_GROUP_INDEX);
                forceUsage = (Boolean) getDataAt(row, FORCE_USAGE_INDEX);

                disk.append(toSqlLiteral(path));
                if (osmDiskName != null && !osmDiskName.equals(""))
                {
                    disk.append(" NAME ");
                    disk.append(toSqlIdentifier(osmDiskName));
                    disk.append(" ");
                }
                if (size != null && !size.equals(""))
                {
                    long sizeValue = -1;
                    try
                    {
                        // Unparsable text is logged and leaves -1, so the SIZE clause is skipped
                        // rather than failing the whole statement.
                        sizeValue = Long.parseLong(size.trim());
                    }
                    catch (NumberFormatException nfe)
                    {
                        s_log.error("GETSELECTEDDISKSQL " + "size = <" + size + ">", nfe);
                    }
                    // Only the first letter counts: "MB" gives 'M', while "bytes" gives 'B', which
                    // is not in SIZE_UNITS, so SIZE is omitted.
                    char unit = (sizeUnit == null || sizeUnit.length() == 0) ? ' ' : Character.toUpperCase(sizeUnit.charAt(0));
                    if (sizeValue >= 0 && SIZE_UNITS.indexOf(unit) >= 0)
                    {
                        disk.append(" SIZE ");
                        disk.append(sizeValue + " " + unit);
                        disk.append(" ");
                    }
                }
                if (forceUsage.booleanValue())
                {
                    disk.append(" FORCE ");
                }
                // Disks without a group share one leading DISK list, separated by commas.
                if (failureGroup == null || failureGroup.equals(""))
                {
                    if (diskSpecification.length() == 0)
                    {
                        diskSpecification.append(" DISK ");
                    }
                    else
                        diskSpecification.append(",");

                    diskSpecification.append(disk.toString());
                }
                else
                {
                    // Disks of the same group are joined with commas under that group's key.
                    origString = (String) failureGroupDisks.get(failureGroup);

                    if (origString == null)
                    {
                        failureGroupDisks.put(failureGroup, disk.toString());
                    }
                    else
                        failureGroupDisks.put(failureGroup, new StringBuffer().append(origString).append(",").append(disk.toString()).toString());
                }
            }
        }

        // Grouped disks are appended after the ungrouped DISK list.
        if (failureGroupDisks.size() > 0)
        {
            for (Enumeration e = failureGroupDisks.keys(); e.hasMoreElements();)
            {
                failureGroup = (String) e.nextElement();
                origString = (String) failureGroupDisks.get(failureGroup);
                diskSpecification.append(" FAILGROUP ");
                diskSpecification.append(toSqlIdentifier(failureGroup));
                diskSpecification.append(" DISK ");
                diskSpecification.append(origString);
            }
        }

        return diskSpecification.toString();

    }

    /**
     * Wraps the value in single quotes and doubles embedded ones; for example a'b gives 'a''b',
     * and null gives ''.
     */
    private static String toSqlLiteral(String value)
    {
        StringBuffer buf = new StringBuffer("'");
        String s = (value == null) ? "" : value;
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\'')
                buf.append("''");
            else
                buf.append(c);
        }
        return buf.append("'").toString();
    }

    /**
     * Returns plain identifiers and already double-quoted names unchanged. Otherwise it drops
     * every double quote and wraps the rest: my disk gives "my disk", and a"b gives "ab". The name
     * must not be null.
     */
    private static String toSqlIdentifier(String name)
    {
        if (SIMPLE_IDENTIFIER.matcher(name).matches())
            return name;
        if (name.length() > 2 && name.startsWith("\"") && name.endsWith("\"")
                && name.indexOf('"', 1) == name.length() - 1)
            return name;
        StringBuffer buf = new StringBuffer("\"");
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            if (c != '"')
                buf.append(c);
        }
        return buf.append("\"").toString();
    }

    /**
     * Reads raw stored strings through super, skipping the overlay in getDataAt. It also replaces
     * the selected and forced path lists, but the returned map only takes effect after
     * setSelectedDiskDetails. A repeated path keeps its last row.
     */
    public HashMap getSelectedDiskDetails()
    {
        HashMap diskMap = new HashMap();
        Vector selectedDisk = new Vector();
        Vector forceUsageDisks = new Vector();
        for(int i=0; i < getRowCount(); i++)
        {
            String selectVal = (String) super.getDataAt(i,SELECT_INDEX);
            // "true" or "on" both count as checked; a null cell throws.
            Boolean select = new Boolean(selectVal.equalsIgnoreCase("true") || selectVal.equalsIgnoreCase("on"));
            if(select.booleanValue())
            {
                ArrayList diskVals = new ArrayList();
                diskVals.add(select);
                String path = (String) super.getDataAt(i,PATH_INDEX);
                diskVals.add(path);
                diskVals.add((String) super.getDataAt(i,HEADER_STATUS_INDEX));
                diskVals.add((String) super.getDataAt(i,LABEL_INDEX));
                diskVals.add((String) super.getDataAt(i,OSM_DISK_NAME_INDEX));
                diskVals.add((String) super.getDataAt(i,SIZE_INDEX));
                diskVals.add((String) super.getDataAt(i,SIZE_UNIT_INDEX));
                diskVals.add((String) super.getDataAt(i,FAILURE_GROUP_INDEX));
                String forceVal = (String) super.getDataAt(i,FORCE_USAGE_INDEX);
                Boolean forceUsage = new Boolean(forceVal.equalsIgnoreCase("true") || forceVal.equalsIgnoreCase("on"));
                diskVals.add(forceUsage);

                selectedDisk.add(path);
                if(forceUsage.booleanValue())
                    forceUsageDisks.add(path);

                diskMap.put(path, diskVals);
            }
        }
        m_selectedDisk = selectedDisk;
        m_forceUsage = forceUsageDisks;
        return diskMap;
    }

    public void setSelectedDiskDetails(HashMap diskMap)
    {
        m_selectedDiskDetails = diskMap;
    }

    /**
     * get(HEADER_STATUS_INDEX) works because the saved lists are in column order. With an empty
     * map the loop never runs, so the last stored flag, for example from setMemberDiskSelected, is
     * returned.
     */
    public boolean isMemberDiskSelected()
    {
        Iterator itr = m_selectedDiskDetails.keySet().iterator();
        String key = null;
        while(itr.hasNext())
        {
            key = (String) itr.next();
            if("MEMBER".equals((String) ((ArrayList) m_selectedDiskDetails.get(key)).get(HEADER_STATUS_INDEX)))
            {
                bMemberDiskSelected = true;
                break;
            }
            else
            {
                bMemberDiskSelected = false;
            }
        }

        return bMemberDiskSelected;
    }

    public void setMemberDiskSelected(boolean val)
    {
        bMemberDiskSelected = val;
    }

    /**
     * Every stored cell is cast to String here, so setDataAt must only store strings in this
     * table.
     */
    public Object getDataAt(int row, int col)
    {
        String currVal = (String) super.getDataAt(row, col);
        String path = (String) super.getDataAt(row, PATH_INDEX);

        if(col == SELECT_INDEX)
        {
            // A path saved by getSelectedDiskDetails stays checked even when the cell reads
            // 'false'.
            Boolean selectVal = new Boolean(currVal.equalsIgnoreCase("true") || currVal.equalsIgnoreCase("on") || m_selectedDisk.contains(path));
            return selectVal;
        }
        else if(col == FORCE_USAGE_INDEX)
        {
            Boolean forceDisk = new Boolean(currVal.equalsIgnoreCase("true") || currVal.equalsIgnoreCase("on") || m_forceUsage.contains(path));
            return forceDisk;
        }
        else
        {
            // A path in the saved map shows its saved value for every other column instead of the
            // freshly queried cell.
            ArrayList value = (ArrayList) m_selectedDiskDetails.get(path);
            if(value == null || value.isEmpty())
                return currVal;
            else
                return value.get(col);
        }

    }

    public void setDataAt(int row, int col, Object value)
    {
        super.setDataAt(row, col, value);
    }

    public boolean isCandidateSearch()
    {
        return "CANDIDATES".equals(m_diskSearchCriteria);
    }

    public boolean isAllSearch()
    {
        return "ALL".equals(m_diskSearchCriteria);
    }

    /**
     * The input is checked trimmed but parsed untrimmed, so " 7" is logged and the default is
     * returned.
     */
    public static int stringToInt(String sValue, int iDefaultValue)
    {
        if (sValue != null && sValue.trim().length() > 0)
        {
            try
            {
                return Integer.parseInt(sValue);
            }
            catch (Exception e)
            {
                s_log.error("STRINGTOINT " + "sValue = <" + sValue + ">", e);
            }
        }
        return iDefaultValue;
    }

}
