/*
 * Holds one snapshot of top SQL statistics taken from a MetricResult. initSnapshot turns each
 * value row into a SqlEntity, sorts the list with SqlEntityComparator and marks the snapshot as
 * real. Buffer gets and disk reads are summed into snapshot totals while the rows are read. Until
 * initSnapshot runs, getSqlObjects returns null and isRealSnapshot returns false. setTimestamp is
 * separate and only parses the snapshot time.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

/**
 * Class that contains all the sql entities of a specific snapshot.
 */
public class TopSqlSnapshot
{
    /**
     * Only setTimestamp sets this; it stays null until that is called.
     */
    private Timestamp m_snapshotTimestamp   = null;
    /**
     * Running sum of the buffer gets of every row read by createSqlObject; nothing resets it, so a
     * second initSnapshot adds onto the first total.
     */
    private long      m_totalBufferGets     = 0L;
    private long      m_totalDiskReads      = 0L;
    /**
     * Null until initTopSqls builds it; holds SqlEntity objects in comparator order after
     * initSnapshot.
     */
    private ArrayList m_sqlObjects          = null;
    /**
     * Set only by initSnapshot, after the list has been filled and sorted.
     */
    private boolean   m_bRealSnaspht        = false;

    public Timestamp getSnapshotTimestamp()     {return m_snapshotTimestamp;}
    public long      getTotalBufferGets()       {return m_totalBufferGets;}
    public long      getTotalDiskReads()        {return m_totalDiskReads;}
    public ArrayList getSqlObjects()            {return m_sqlObjects;}
    public boolean isRealSnapshot()             {return m_bRealSnaspht;}

    /**Initializes the snapshot by filling the sql list with information from the
     * MetricResult, sorts the list and marks the snapshot as real.*/
	public void initSnapshot(MetricResult mr)
	{
		// Must run before the sort, because it creates the list that the sort works on.
		initTopSqls(mr);
                Collections.sort(m_sqlObjects, SqlEntityComparator.getSqlEntityComparator());
                m_bRealSnaspht = true;
	}

    public void setTimestamp(String timestamp)
    {
		// Timestamp.valueOf needs the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...]; any other string,
		// or null, throws IllegalArgumentException.
		m_snapshotTimestamp = Timestamp.valueOf(timestamp);
    }

    /**
     * Builds the sql list from the value rows of the MetricResult.
     */
    protected void initTopSqls(MetricResult mr)
    {
        SqlEntity sqlObj;
        // A new list replaces any earlier one, so the list is rebuilt on each call while the
        // totals keep growing.
        m_sqlObjects = new ArrayList();
        ValueRow   sqlValue;
        Vector vectValueRows = mr.getValueRows();

        // Rows are added in MetricResult order; ordering is left to the sort in initSnapshot.
        for(int i=0,len=vectValueRows.size(); i < len; i++)
        {
                 sqlValue = (ValueRow)vectValueRows.elementAt(i);

            sqlObj = createSqlObject(sqlValue);
            m_sqlObjects.add(sqlObj);
        }
    }

    /**
     * Rolls up the statistics of sql objects with the same hash value and address
     * into one entry of the sql list.
     */
    private void RollUpStatistics()
    {
        SqlEntity snapSql;
        SqlEntity compSql = null;

        String hashNum2;
        String addr2;
        int size = m_sqlObjects.size();
        for(int i = size-1; i >=0; i--) //loop is running backwards
            {
                snapSql = (SqlEntity)m_sqlObjects.get(i);
                hashNum2 = snapSql.getHashValue();
                addr2 = snapSql.getAddress();
                if (compSql!=null && hashNum2.equals(compSql.getHashValue()) && addr2.equals(compSql.getAddress()))
                {
                    //if H & A equal increment stats and remove duplicate hash
                    if (snapSql.getSharableMem()<compSql.getSharableMem())
                        snapSql.setSharableMem(compSql.getSharableMem());
                    snapSql.setExecutions(snapSql.getExecutions() + compSql.getExecutions());
                    snapSql.setParseCalls(snapSql.getParseCalls() + compSql.getParseCalls());
                    snapSql.setDiskReads(snapSql.getDiskReads() + compSql.getDiskReads());
                    snapSql.setBufferGets(snapSql.getBufferGets() + compSql.getBufferGets());
                    snapSql.setRowsProcessed(snapSql.getRowsProcessed() + compSql.getRowsProcessed());
                    snapSql.setSorts(snapSql.getSorts() + compSql.getSorts());
                    snapSql.setCpuTime(snapSql.getCpuTime() + compSql.getCpuTime());
                    snapSql.setElapsedTime(snapSql.getElapsedTime() + compSql.getElapsedTime());
                    m_sqlObjects.remove(i+1);  //preserve order and remove the compare object
                }
            }
        }

    /**Creates a SqlEntity object from a row of values in the MetricResult*/
    private SqlEntity createSqlObject(ValueRow vr)
    {
        SqlEntity sqlObj;

        // Each field is read by its metric column name; the casts below narrow the numeric values
        // to int or long.
        String address = vr.getValue("sqlAddress");
        String hashValue = vr.getValue("sqlHashValue");
        int childNum = (int)vr.getNumValue("sqlChildNumber");
        sqlObj = new SqlEntity(address, hashValue, childNum);
        sqlObj.setSqlText(vr.getValue("sqlText"));
        sqlObj.setDiskReads((long)vr.getNumValue("sqlDisk"));
        sqlObj.setBufferGets((long)vr.getNumValue("sqlBuffer"));
		// The totals use the values just stored on the entity, so they equal the sum of the disk
		// and buffer columns over all rows.
		m_totalBufferGets +=  sqlObj.getBufferGets();
		m_totalDiskReads += sqlObj.getDiskReads();
        sqlObj.setExecutions((long)vr.getNumValue("sqlExec"));
        sqlObj.setSharableMem((long)vr.getNumValue("sqlShareableMem"));
        sqlObj.setParsingUserId((int)vr.getNumValue("sqlParsingUser"));
        sqlObj.setSorts((int)vr.getNumValue("sqlSorts"));
        sqlObj.setParseCalls((long)vr.getNumValue("sqlParses"));
        sqlObj.setModule(vr.getValue("sqlModule"));
        sqlObj.setApplication(vr.getValue("sqlApplication"));
        sqlObj.setCommandType((int)vr.getNumValue("sqlCommandType"));
        sqlObj.setParsingSchemaId((int)vr.getNumValue("sqlParsingSchema"));
        sqlObj.setRowsProcessed((long)vr.getNumValue("sqlRowsProcessed"));
        sqlObj.setOpenVersions((int)vr.getNumValue("sqlOpenVersions"));
        String planHashValue = vr.getValue("sqlPlanHashValue");
        // Defaults to -1 when the column is missing or not a valid long; for example "abc" throws
        // NumberFormatException, which is caught, so -1 is kept.
        long planHash = -1;
        try {
            if (planHashValue != null)
                planHash = Long.parseLong(planHashValue);
        } catch (Exception ex) {}
        sqlObj.setPlanHashValue(planHash);
        sqlObj.setCpuTime((long)vr.getNumValue("sqlCpuTime"));
        sqlObj.setElapsedTime((long)vr.getNumValue("sqlElapsedTime"));
        sqlObj.setSqlTextLength((int)vr.getNumValue("sqlTextLength"));

        return sqlObj;
    }

}
