package oracle.sysman.emo.util.sqlaccess;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ResourceBundle;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class SqlAccessBean {
    String m_task_name = null;
    private int m_recommendation_count = 0;
    ResourceBundle m_rb = null;

    private String m_summStorageChange = null;
    private String m_summStorageChangeLabel = null;
    private long m_summStmtTotal = 0L;
    private long m_summStmtInsert = 0L;
    private long m_summStmtSelect = 0L;
    private long m_summStmtUpdate = 0L;
    private long m_summStmtDelete = 0L;
    private long m_summStmtMerge = 0L;
    private boolean m_showStmtBreakdown = false;
    private boolean m_showRecBreakdown = false;
    private long m_summStmtSkipTotal = 0L;
    private long m_summStmtSkipStats = 0L;
    private long m_summStmtSkipPrivs = 0L;
    private Double[] m_summImpr = null;
    private String m_summOrigCost = null;
    private String m_summNewCost = null;
    private long m_origCost = 0L;
    private long m_newCost = 0L;

    private double m_summOverallGreenThresh = 1.5D;
    private double m_summOverallRedThresh = 3.0D;
    private double m_summAdjustedGreenThresh = 1.25D;
    private double m_summAdjustedRedThresh = 2.0D;
    private double m_summOverallScaleup = 0.0D;
    private double m_summAdjustedScaleup = 0.0D;
    private int m_summStatusIndicator = 1;
    private int m_summICreates = 0;
    private int m_summIDrops = 0;
    private int m_summIRetains = 0;
    private int m_summMVCreates = 0;
    private int m_summMVDrops = 0;
    private int m_summMVRetains = 0;
    private int m_summMVLCreates = 0;
    private int m_summMVLDrops = 0;
    private int m_summMVLRetains = 0;
    private int m_summMVLAlters = 0;

    public int getSummStatusIndicator() {
        return this.m_summStatusIndicator;
    }

    public int getSummICreates() {
        return this.m_summICreates;
    }

    public int getSummIDrops() {
        return this.m_summIDrops;
    }

    public int getSummIRetains() {
        return this.m_summIRetains;
    }

    public int getSummMVCreates() {
        return this.m_summMVCreates;
    }

    public int getSummMVDrops() {
        return this.m_summMVDrops;
    }

    public int getSummMVRetains() {
        return this.m_summMVRetains;
    }

    public int getSummMVLCreates() {
        return this.m_summMVLCreates;
    }

    public int getSummMVLDrops() {
        return this.m_summMVLDrops;
    }

    public int getSummMVLRetains() {
        return this.m_summMVLRetains;
    }

    public int getSummMVLAlters() {
        return this.m_summMVLAlters;
    }

    public void setShowStmtBreakdown(boolean flag) {
        this.m_showStmtBreakdown = flag;
    }

    public boolean getShowStmtBreakdown() {
        return this.m_showStmtBreakdown;
    }

    public void setShowRecBreakdown(boolean flag) {
        this.m_showRecBreakdown = flag;
    }

    public boolean getShowRecBreakdown() {
        return this.m_showRecBreakdown;
    }

    /**
     * Runs the summary queries for m_task_name in a fixed sequence and fills the summary fields
     * from them; m_task_name and m_rb must be set first. Any SQLException ends the run early and
     * quietly, so fields after the failing query keep their earlier values.
     */
    public void getSummaryStats() {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String sqlText = null;
        EMConnection emcnxn = getEMConnection();
        NumberFormat format = null;
        // Storage figures are always shown with exactly three decimals in the caller's locale, so
        // 3 GB reads as 3.000 in an English locale.
        format = DecimalFormat.getInstance(getLocale());
        format.setMinimumFractionDigits(3);
        format.setMaximumFractionDigits(3);
        try {
            // Net storage is the sum of num_attr1 over command ids 2, 3, 4 and 27, minus the sum
            // over 17, 18 and 19. NVL turns an empty side into 0, so the result can be zero or
            // negative.
            sqlText = "SELECT NVL(a.tot1,0) - NVL(b.tot2,0) FROM (SELECT SUM(num_attr1) tot1 FROM dba_advisor_actions WHERE task_name = :1 and command_id in (2,3,4,27)) a, (SELECT SUM(num_attr1) tot2 FROM dba_advisor_actions WHERE task_name = :2 and command_id in (17,18,19)) b";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            stmt.setString(2, this.m_task_name);
            rs = stmt.executeQuery();
            if (rs.next()) {
                double ldv = 0.0D;
                Long TByte = new Long("1099511627776");
                Long GByte = new Long("1073741824");
                Long MByte = new Long("1048576");
                Long oneVal = new Long(rs.getLong(1));

                MessageFormat messFormat = new MessageFormat(this.m_rb.getString("SUMM_SPACE_REQ"));

                // The unit is picked from the absolute value while the sign is kept, so a net
                // decrease is reported in the same unit as an equal increase. The comparisons are
                // strict: exactly 1099511627776 bytes falls to the GB branch and shows as
                // 1024.000.
                if (Math.abs(oneVal.longValue()) > TByte.longValue()) {
                    double divisor = oneVal.longValue();
                    ldv = divisor / TByte.longValue();
                    this.m_summStorageChange = format.format(new Double(ldv).doubleValue());

                    this.m_summStorageChangeLabel = messFormat.format(new Object[] { this.m_rb.getString("OPT_TB") });
                } else if (Math.abs(oneVal.longValue()) > GByte.longValue()) {
                    double divisor = oneVal.longValue();
                    ldv = divisor / GByte.longValue();
                    this.m_summStorageChange = format.format(new Double(ldv).doubleValue());

                    this.m_summStorageChangeLabel = messFormat.format(new Object[] { this.m_rb.getString("OPT_GB") });
                } else {
                    double divisor = oneVal.longValue();
                    ldv = divisor / MByte.longValue();
                    this.m_summStorageChange = format.format(new Double(ldv).doubleValue());

                    this.m_summStorageChangeLabel = messFormat.format(new Object[] { this.m_rb.getString("OPT_MB") });
                }
            }
            JDBCUtil.close(stmt, rs);

            // Command types 2, 3, 6, 7 and 189 fill the insert, select, update, delete and merge
            // counts in that order. The total counts every statement, so it can exceed the sum of
            // the five.
            sqlText = "SELECT t.cnt, i.cnt, s.cnt, u.cnt, d.cnt, m.cnt FROM (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1) t,(SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :2 AND command_type = 2) i, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :3 AND command_type = 3) s, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :4 AND command_type = 6) u, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :5 AND command_type = 7) d, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :6 AND command_type = 189) m";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            stmt.setString(2, this.m_task_name);
            stmt.setString(3, this.m_task_name);
            stmt.setString(4, this.m_task_name);
            stmt.setString(5, this.m_task_name);
            stmt.setString(6, this.m_task_name);
            rs = stmt.executeQuery();
            if (rs.next()) {
                this.m_summStmtTotal = rs.getLong(1);
                this.m_summStmtInsert = rs.getLong(2);
                this.m_summStmtSelect = rs.getLong(3);
                this.m_summStmtUpdate = rs.getLong(4);
                this.m_summStmtDelete = rs.getLong(5);
                this.m_summStmtMerge = rs.getLong(6);
            }
            JDBCUtil.close(stmt, rs);

            // NVL makes both costs 0 for a task with no statements, so the labels never show a
            // null.
            sqlText = "SELECT NVL(SUM(precost),0), NVL(SUM(postcost), 0) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            rs = stmt.executeQuery();
            if (rs.next()) {
                this.m_origCost = rs.getLong(1);
                this.m_newCost = rs.getLong(2);
            }
            MessageFormat messFormat = new MessageFormat(this.m_rb.getString("SUMM_ORIG_COST"));

            this.m_summOrigCost = messFormat.format(new Object[] { String.valueOf(this.m_origCost) });

            messFormat = new MessageFormat(this.m_rb.getString("SUMM_NEW_COST"));

            this.m_summNewCost = messFormat.format(new Object[] { String.valueOf(this.m_newCost) });
            JDBCUtil.close(stmt, rs);

            // The percentage of statements in each precost/postcost ratio bucket (1, 2, 4, 6, 8,
            // 10, 12). The zero rows unioned from dual make buckets 2 to 12 present even without
            // data. Bucket 1 only appears when some statement falls in it. Rows with a null or
            // zero postcost are left out of the buckets but still counted in the divisor.
            sqlText = "SELECT TO_CHAR(SUM(percentage) * 100, '990.99') FROM ((SELECT x, COUNT(x)/(SELECT COUNT(*) FROM dba_advisor_sqla_wk_stmts where task_name = :1) percentage FROM ( SELECT (CASE WHEN a.precost / a.postcost <=1 THEN 1 WHEN a.precost / a.postcost <=2 THEN 2 WHEN a.precost / a.postcost <=4 THEN 4 WHEN a.precost / a.postcost <=6 THEN 6 WHEN a.precost / a.postcost <=8 THEN 8 WHEN a.precost / a.postcost <=10 THEN 10 ELSE 12 END) x FROM dba_advisor_sqla_wk_stmts a WHERE a.precost IS NOT NULL AND a.postcost IS NOT NULL AND a.postcost > 0 AND a.task_name = :2 ) GROUP BY x ) UNION SELECT 2, 0 FROM dual UNION SELECT 4, 0 FROM dual UNION SELECT 6, 0 FROM dual UNION SELECT 8, 0 FROM dual UNION SELECT 10, 0 FROM dual UNION SELECT 12, 0 FROM dual ) GROUP BY x";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            stmt.setString(2, this.m_task_name);
            rs = stmt.executeQuery();
            int j = 0;
            // There are seven slots, one per possible bucket row. Slots without a row stay null.
            this.m_summImpr = new Double[7];
            while (rs.next()) {
                this.m_summImpr[(j++)] = new Double(rs.getDouble(1));
            }
            JDBCUtil.close(stmt, rs);

            // These counters are only ever incremented here and are never reset, so calling this
            // method twice on one bean doubles them.
            sqlText = "SELECT DISTINCT action_id, command_id FROM dba_advisor_actions WHERE task_name = :1";

            stmt = emcnxn.prepareStatement(sqlText);
            stmt.setString(1, this.m_task_name);
            rs = stmt.executeQuery();
            while (rs.next()) {
                int command_id = rs.getInt(2);
                if (command_id == 2) {
                    this.m_summICreates += 1;
                } else if (command_id == 17) {
                    this.m_summIDrops += 1;
                } else if (command_id == 20) {
                    this.m_summIRetains += 1;
                } else if ((command_id == 23) || (command_id == 3)) {
                    this.m_summMVCreates += 1;
                } else if (command_id == 18) {
                    this.m_summMVDrops += 1;
                } else if (command_id == 21) {
                    this.m_summMVRetains += 1;
                } else if (command_id == 4) {
                    this.m_summMVLCreates += 1;
                } else if (command_id == 19) {
                    this.m_summMVLDrops += 1;
                } else if (command_id <= 22) {
                    this.m_summMVLRetains += 1;
                } else if (command_id == 27) {
                    this.m_summMVLAlters += 1;
                }
            }
            JDBCUtil.close(stmt, rs);

            // Skip counts are only read on 10gR2 or later. Any failure here is swallowed, and the
            // three counts keep their previous values.
            if (getIs10gR2OrHigher()) {
                try {
                    JDBCUtil.close(stmt, rs);

                    sqlText = "SELECT c.cnt, d.cnt, e.cnt FROM (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1 AND validated > 0) c, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :2 AND validated = 1) d, (SELECT COUNT(*) cnt FROM dba_advisor_sqla_wk_stmts WHERE task_name = :3 AND validated = 2) e";

                    stmt = emcnxn.prepareStatement(sqlText);
                    stmt.setString(1, this.m_task_name);
                    stmt.setString(2, this.m_task_name);
                    stmt.setString(3, this.m_task_name);
                    rs = stmt.executeQuery();
                    if (rs.next()) {
                        this.m_summStmtSkipTotal = rs.getLong(1);
                        this.m_summStmtSkipStats = rs.getLong(2);
                        this.m_summStmtSkipPrivs = rs.getLong(3);
                    }
                } catch (Exception e) {
                    JDBCUtil.close(stmt, rs);
                }
            }

            // Threshold rows override the defaults set in the field initializers. Any parameter
            // that is missing keeps its default.
            if (getIs10gR2OrHigher()) {
                sqlText = "SELECT parameter_name, parameter_value FROM dba_advisor_parameters WHERE task_name = :1 AND parameter_name IN ('OVERALL_SCALEUP_GREEN_THRESH','OVERALL_SCALEUP_RED_THRESH', 'ADJUSTED_SCALEUP_GREEN_THRESH','ADJUSTED_SCALEUP_RED_THRESH')";

                stmt = emcnxn.prepareStatement(sqlText);
                stmt.setString(1, this.m_task_name);
                rs = stmt.executeQuery();
                while (rs.next()) {
                    String varName = rs.getString(1);
                    if (varName.equals("OVERALL_SCALEUP_GREEN_THRESH")) {
                        this.m_summOverallGreenThresh = rs.getDouble(2);
                    }
                    if (varName.equals("OVERALL_SCALEUP_RED_THRESH")) {
                        this.m_summOverallRedThresh = rs.getDouble(2);
                    }
                    if (varName.equals("ADJUSTED_SCALEUP_GREEN_THRESH")) {
                        this.m_summAdjustedGreenThresh = rs.getDouble(2);
                    }
                    if (varName.equals("ADJUSTED_SCALEUP_RED_THRESH")) {
                        this.m_summAdjustedRedThresh = rs.getDouble(2);
                    }
                }
                JDBCUtil.close(stmt, rs);

                try {
                    // This first tries to limit the scaleup to statements with validated = 0. If
                    // that query throws, the catch repeats it over all statements of the task.
                    sqlText = "SELECT SUM(precost), SUM(postcost), SUM(precost * (precost / DECODE(postcost,0,1,postcost))) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1 AND validated = 0";

                    stmt = emcnxn.prepareStatement(sqlText);
                    stmt.setString(1, this.m_task_name);
                    rs = stmt.executeQuery();
                    if (rs.next()) {
                        // This is double division, so a postcost sum of 0 gives Infinity or NaN
                        // rather than an exception. Any comparison with NaN below is false.
                        this.m_summOverallScaleup = (rs.getDouble(1) / rs.getDouble(2));

                        this.m_summAdjustedScaleup = rs.getDouble(3);
                    }
                } catch (Exception e) {
                    JDBCUtil.close(stmt, rs);

                    sqlText = "SELECT SUM(precost), SUM(postcost), SUM(precost * (precost / DECODE(postcost,0,1,postcost))) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1";

                    stmt = emcnxn.prepareStatement(sqlText);
                    stmt.setString(1, this.m_task_name);
                    rs = stmt.executeQuery();
                    if (rs.next()) {
                        this.m_summOverallScaleup = (rs.getDouble(1) / rs.getDouble(2));

                        // In this fallback, the adjusted scaleup is the precost-weighted ratio
                        // divided by total precost. For example, precosts 10 and 30 with ratios 2
                        // and 4 give (20 + 120) / 40 = 3.5.
                        this.m_summAdjustedScaleup = (rs.getDouble(3) / rs.getDouble(1));
                    }
                }
            } else {
                // Releases before 10gR2 always use the unfiltered query, since the validated
                // column is only read on 10gR2 or later.
                sqlText = "SELECT SUM(precost), SUM(postcost), SUM(precost * (precost / DECODE(postcost,0,1,postcost))) FROM dba_advisor_sqla_wk_stmts WHERE task_name = :1";

                stmt = emcnxn.prepareStatement(sqlText);
                stmt.setString(1, this.m_task_name);
                rs = stmt.executeQuery();
                if (rs.next()) {
                    this.m_summOverallScaleup = (rs.getDouble(1) / rs.getDouble(2));

                    this.m_summAdjustedScaleup = (rs.getDouble(3) / rs.getDouble(1));
                }
            }

            // 0 = no recommendations or below the green thresholds, 2 = above a red threshold,
            // otherwise the indicator keeps its current value
            if (this.m_recommendation_count != 0) {
                // Green needs both scaleups below their green thresholds; red needs either one
                // above its red threshold. A value that is neither leaves the indicator as it was,
                // which is 1 on a fresh bean.
                if ((this.m_summOverallScaleup < this.m_summOverallGreenThresh)
                        && (this.m_summAdjustedScaleup < this.m_summAdjustedGreenThresh))
                    this.m_summStatusIndicator = 0;
                else if ((this.m_summOverallScaleup > this.m_summOverallRedThresh)
                        || (this.m_summAdjustedScaleup > this.m_summAdjustedRedThresh))
                    this.m_summStatusIndicator = 2;
            } else
                this.m_summStatusIndicator = 0;
        } catch (SQLException sqlE) {
            return;
        } finally {
            // This closes whichever statement and result set were open last, including after an
            // early return from the SQLException handler.
            JDBCUtil.close(stmt, rs);
        }

    }
}
