/*
 * Compares the statistics of two snapshot ranges of one database instance. The four range IDs are
 * set first. init then builds one SnapshotDetailsBean per range and merges their statistics by
 * position into m_tableData, adding a signed log ratio per rate type. The UI data source wraps
 * that same list, and its bar images call back into getRatioValue and getMaxRatioValue, so the
 * selected rate type decides which ratio is drawn. The workload repository HTML diff report for
 * the same IDs is fetched on demand and cached in m_report.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class CompareResults extends DBHistoricalObject {
    private SnapshotDetailsBean m_firstDetails = null;

    private SnapshotDetailsBean m_secondDetails = null;

    protected CompareResultsDataSource m_CompareResultsDataSource;

    protected CompareResultsUIDataSource m_CompareResultsUIDataSource;

    /**
     * Rows of Object[9] indexed by the CompareResultsDataSource COLUMN_* constants; the table data
     * source holds this same list and sorts it in place.
     */
    protected ArrayList m_tableData = new ArrayList();

    /**
     * Snapshot IDs default to -1. init copies them into the detail beans, so the setters must run
     * before init; the report query reads the fields at the time it runs.
     */
    protected int m_firstStartID = -1;

    protected int m_firstEndID = -1;

    protected int m_secondStartID = -1;

    protected int m_secondEndID = -1;

    protected String m_rateType = RATE_PER_SEC;

    /**
     * Largest absolute log ratio that getRatio has seen for each rate type. setupTableData resets
     * these, and they act as the full bar width scale.
     */
    protected double m_maxRatioSec;

    protected double m_maxRatioTrans;

    protected StringBuffer m_report = null;

    public static final String RATE_PER_SEC = "RATE_PER_SEC";

    public static final String RATE_PER_TRANS = "RATE_PER_TRANS";

    private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");

    public String getHeader() {
        return ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.DBMsg.class.getName(), getLocale()).getString("COMPARE_RESULTS");
    }

    /**
     * Both detail beans get the same locale, target and instance and differ only in their snapshot
     * range; setupTableData needs both initialised, so it runs last.
     */
    public void init(EMConnection anEMC) throws SQLException {
        super.init(anEMC);
        m_firstDetails = new SnapshotDetailsBean();
        m_firstDetails.setStartID(m_firstStartID);
        m_firstDetails.setEndID(m_firstEndID);
        m_firstDetails.setLocale(getLocale());
        m_firstDetails.setTargetName(getTargetName());
        m_firstDetails.setTargetType(getTargetType());
        m_firstDetails.setInstance(m_oraInstance);
        m_firstDetails.init(anEMC);
        m_secondDetails = new SnapshotDetailsBean();
        m_secondDetails.setStartID(m_secondStartID);
        m_secondDetails.setEndID(m_secondEndID);
        m_secondDetails.setLocale(getLocale());
        m_secondDetails.setTargetName(getTargetName());
        m_secondDetails.setTargetType(getTargetType());
        m_secondDetails.setInstance(m_oraInstance);
        m_secondDetails.init(anEMC);
        setupTableData();
    }

    public void doGetData() throws Exception {
    }

    public void setFirstStartID(int anID) {
        m_firstStartID = anID;
    }

    public void setFirstEndID(int anID) {
        m_firstEndID = anID;
    }

    public void setSecondStartID(int anID) {
        m_secondStartID = anID;
    }

    public void setSecondEndID(int anID) {
        m_secondEndID = anID;
    }

    public SnapshotDetailsBean getFirstDetails() {
        return m_firstDetails;
    }

    public SnapshotDetailsBean getSecondDetails() {
        return m_secondDetails;
    }

    public String getRateType() {
        return m_rateType;
    }

    public void setRateType(String aRateType) {
        m_rateType = aRateType;
    }

    public Boolean getTransSelected() {
        return new Boolean(m_rateType.equals(RATE_PER_TRANS));
    }

    /**
     * Built once and then kept; later calls only point the data source at m_tableData again,
     * without the name sort that the constructor applies.
     */
    public CompareResultsUIDataSource getCompareResultsUIDataSource() {
        if (m_CompareResultsUIDataSource == null) {
            m_CompareResultsDataSource = new CompareResultsDataSource(m_tableData);
            m_CompareResultsDataSource.setLocale(getLocale());
            m_CompareResultsUIDataSource = new CompareResultsUIDataSource(m_CompareResultsDataSource);
            m_CompareResultsUIDataSource.setIndexOfFirstVisibleRow(0);
            m_CompareResultsUIDataSource.setContextPath(getContextPath());
            m_CompareResultsUIDataSource.setBean(this);
            m_CompareResultsUIDataSource.setLocale(getLocale());
        } else {
            m_CompareResultsDataSource.setObjects(m_tableData);
        }
        return m_CompareResultsUIDataSource;
    }

    /**
     * Rows are paired by index, so row i of the second list must be the same statistic as row i of
     * the first. Each source row is read as name at 0, value at 1, per-second rate at 2 and
     * per-transaction rate at 3. Rows are appended to m_tableData.
     */
    public void setupTableData() {
        ArrayList firstStats = m_firstDetails.getStatsForTable();
        ArrayList secondStats = m_secondDetails.getStatsForTable();
        m_maxRatioSec = 0;
        m_maxRatioTrans = 0;
        for (int i = 0; i < firstStats.size(); i++) {
            Object temp[] = new Object[9];
            Object temp1[] = (Object[]) firstStats.get(i);
            Object temp2[] = (Object[]) secondStats.get(i);
            temp[CompareResultsDataSource.COLUMN_NAME] = temp1[0];
            temp[CompareResultsDataSource.COLUMN_FIRST_VALUE] = temp1[1];
            temp[CompareResultsDataSource.COLUMN_FIRST_PER_SEC] = temp1[2];
            temp[CompareResultsDataSource.COLUMN_FIRST_PER_TRANS] = temp1[3];
            temp[CompareResultsDataSource.COLUMN_SECOND_VALUE] = temp2[1];
            temp[CompareResultsDataSource.COLUMN_SECOND_PER_SEC] = temp2[2];
            temp[CompareResultsDataSource.COLUMN_SECOND_PER_TRANS] = temp2[3];
            temp[CompareResultsDataSource.COLUMN_RATIO_PER_SEC] = getRatio(temp1[2], temp2[2], false);
            temp[CompareResultsDataSource.COLUMN_RATIO_PER_TRANS] = getRatio(temp1[3], temp2[3], true);
            m_tableData.add(temp);
        }
    }

    /*
     * Returns the negated base-10 logarithm of a / b and tracks the largest
     * absolute value seen per rate type.
     */
    public Double getRatio(Object a, Object b, boolean perTrans) {
        double difference;
        double base = 10;
        double ratio = 0;
        double aV = 0;
        double bV = 0;
        aV = ((Double) a).doubleValue();
        bV = ((Double) b).doubleValue();
        // A zero value is kept out of the division. With a zero second value the ratio is the
        // first value, raised by 1 when below 1; with a zero first value it is 1 over the second.
        // E.g. a=0.5, b=0 gives 1.5 and a stored -0.18; a=0, b=4 gives 0.25 and a stored 0.60;
        // both zero give 1 and 0.
        if (bV == 0) {
            if (aV < 1) {
                aV += 1;
            }
            difference = aV;
        } else if (aV == 0) {
            if (bV < 1) {
                bV += 1;
            }
            difference = 1 / bV;
        } else {
            // E.g. a=100, b=10 gives 10, log 1, and a stored -1.0. A negative stored ratio means
            // the first value is larger.
            difference = aV / bV;
        }
        // A zero difference leaves the ratio at 0 instead of taking log(0), which is negative
        // infinity.
        if (difference != 0) {
            ratio = (Math.log(difference) / Math.log(base));
        }
        if (!perTrans) {
            if (Math.abs(ratio) > m_maxRatioSec) {
                m_maxRatioSec = Math.abs(ratio);
            }
        } else {
            if (Math.abs(ratio) > m_maxRatioTrans) {
                m_maxRatioTrans = Math.abs(ratio);
            }
        }
        return new Double((-1.0d) * ratio);
    }

    /**
     * The stored column follows the selected rate type, not the argument; the argument picks the
     * sign. true returns a positive ratio as is (second larger), and false returns the magnitude
     * of a negative one (first larger). Any other case, zero included, gives "0". E.g. -0.5 yields
     * "0.5" for false and "0" for true.
     */
    public String getRatioValue(int row, boolean rateType) {
        Double value;
        if (getTransSelected().booleanValue()) {
            value = (Double) ((Object[]) m_tableData.get(row))[CompareResultsDataSource.COLUMN_RATIO_PER_TRANS];
        } else {
            value = (Double) ((Object[]) m_tableData.get(row))[CompareResultsDataSource.COLUMN_RATIO_PER_SEC];
        }
        if (value > 0 && rateType) {
            return value.toString();
        } else if (value < 0 && !rateType) {
            value = new Double((-1.0d) * value.doubleValue());
            return value.toString();
        }
        return "0";
    }

    /**
     * Chosen by the same rate type as getRatioValue, so a bar value never exceeds this maximum.
     */
    public String getMaxRatioValue() {
        if (getTransSelected().booleanValue()) {
            return new Double(m_maxRatioTrans).toString();
        }
        return new Double(m_maxRatioSec).toString();
    }

    public boolean getIsVersionGTE10gR2() {
        return getConnection().isVersionEqualOrHigher("10.2");
    }

    public boolean getIsVersionLessThan10gR2() {
        return !getIsVersionGTE10gR2();
    }

    public boolean isAwrDiffReportInitialized() {
        return m_report != null;
    }

    /**
     * The report is built lazily. If init fails before m_report is assigned, the error message
     * from init is returned instead.
     */
    public String getAwrDiffReport() {
        String msg = null;
        if (m_report == null)
            msg = initAwrDiffReport();
        if (m_report == null)
            return (msg != null ? msg : "");
        return m_report.toString();
    }

    public String initAwrDiffReport() {
        PreparedStatement pstmt = null;
        ResultSet rset = null;
        String msg = null;

        try {
            // A missing connection becomes an SQLException so it takes the same logging path. Its
            // message is null, so getAwrDiffReport then returns an empty string.
            if (m_connection == null) {
                throw new SQLException();
            }

            String sqlString = "select output from table(dbms_workload_repository.awr_diff_report_html(?, ?, ?, ?, ?, ?, ?, ?))";
            pstmt = m_connection.prepareStatement(sqlString);
            // Both ranges bind the same database ID and instance number; only the snapshot IDs
            // differ.
            pstmt.setLong(1, m_oraInstance.getDbId());
            pstmt.setInt(2, m_oraInstance.getInstanceNumber());
            pstmt.setInt(3, m_firstStartID);
            pstmt.setInt(4, m_firstEndID);
            pstmt.setLong(5, m_oraInstance.getDbId());
            pstmt.setInt(6, m_oraInstance.getInstanceNumber());
            pstmt.setInt(7, m_secondStartID);
            pstmt.setInt(8, m_secondEndID);

            rset = pstmt.executeQuery();

            // m_report is created only after the query succeeds, so an earlier failure leaves it
            // null and the next getAwrDiffReport call retries.
            m_report = new StringBuffer();

            while (rset.next()) {
                String line = rset.getString(1);
                // A null output row becomes a single space, so every result row still adds one
                // line.
                if (line == null)
                    line = " ";
                m_report.append(line).append("\n");
            }
        } catch (SQLException sqle) {
            s_log.error(sqle, sqle);
            msg = sqle.getMessage();
        } finally {
            JDBCUtil.close(pstmt, rset);
        }
        return msg;
    }
}
