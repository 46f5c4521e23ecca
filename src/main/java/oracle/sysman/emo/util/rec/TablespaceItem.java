/*
 * Plain mutable holder for one tablespace's attributes: name, number, DBA, status and contents
 * text, and flags for excluded, selected and needing recovery. Each field has one getter and one
 * setter, with no validation, defaults logic or derived values.
 */
package oracle.sysman.emo.util.rec;

/**
 * TablespaceItem holds the details of one tablespace,
 * used as a row in a tablespaces table
 */
public class TablespaceItem {
    private String m_name;
    /**
     * Left at 0 until setTSNum is called; the String fields stay null and the flags stay false
     * until set.
     */
    private int m_tsNum;
    private boolean m_excluded;

    /**
     * Kept separate from m_excluded, so one row can carry both flags at once.
     */
    private boolean m_selected;
    private String m_DBAs;
    private String m_status;
    private String m_contents;
    private boolean m_needRecovery;

    public void setName(String name) {
        m_name = name;
    }
    public String getName() {
        return m_name;
    }

    public void setTSNum(int tsNum) {
        m_tsNum = tsNum;
    }
    public int getTSNum () {
        return m_tsNum;
    }

    public void setExcluded(boolean excluded) {
        m_excluded = excluded;
    }
    public boolean getExcluded() {
        return m_excluded;
    }

    public void setSelected(boolean selected) {
        m_selected = selected;
    }
    public boolean getSelected() {
        return m_selected;
    }

    public void setDBAs(String DBAs) {
        m_DBAs = DBAs;
    }
    public String getDBAs() {
        return m_DBAs;
    }

    public void setStatus(String status) {
        m_status = status;
    }
    public String getStatus() {
        return m_status;
    }

    public void setContents(String contents) {
        m_contents = contents;
    }
    public String getContents() {
        return m_contents;
    }


    public void setNeedRecovery(boolean needRecovery) {
        m_needRecovery = needRecovery;
    }
    public boolean getNeedRecovery() {
        return m_needRecovery;
    }
}
