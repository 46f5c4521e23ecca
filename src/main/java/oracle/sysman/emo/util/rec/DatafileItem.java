/*
 * Holds one data file's values as a plain bean: its name and a new name, its file and tablespace
 * numbers, status and enabled texts, a needs-recovery flag, a selected flag and a block number
 * text. Each field has one getter and one setter with no checks. The number fields start at 0, the
 * flags at false and the strings at null until they are set.
 */
package oracle.sysman.emo.util.rec;

public class DatafileItem {

    private String  m_name = null;
    private String  m_newName = null;
    private int     m_fileNum;
    private int     m_tsNum;
    private String  m_status = null;
    private String  m_enabled = null;
    private boolean m_needRecovery;
    private boolean m_selected;
    /**
     * Kept as a single string, never parsed here, so whatever list text is set is returned
     * unchanged.
     */
    private String  m_blockNums;

    public DatafileItem(){
    }

    public void setName(String a_name){
        m_name = a_name;
    }

    public String getName(){
        return m_name;
    }

    public void setNewName(String a_newName){
        m_newName = a_newName;
    }

    public String getNewName(){
        return m_newName;
    }

    public void setFileNum(int a_fileNum){
        m_fileNum = a_fileNum;
    }

    public int getFileNum(){
        return m_fileNum;
    }

    public void setTSNum(int a_tsnum){
        m_tsNum = a_tsnum;
    }

    public int getTSNum(){
        return m_tsNum;
    }

    public void setStatus(String a_status){
        m_status = a_status;
    }

    public String getStatus(){
        return m_status;
    }

    public void setEnabled(String a_enabled){
        m_enabled = a_enabled;
    }

    public String getEnabled(){
        return m_enabled;
    }

    public void setNeedRecovery(boolean a_recovery){
        m_needRecovery = a_recovery;
    }

    public boolean getNeedRecovery(){
        return m_needRecovery;
    }

    public void setSelected(boolean a_selected){
        m_selected = a_selected;
    }

    public boolean getSelected(){
        return m_selected;
    }

    public void setBlockNums(String a_blockNums){
        m_blockNums = a_blockNums;
    }

    public String getBlockNums(){
        return m_blockNums;
    }

}
