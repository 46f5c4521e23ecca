package oracle.sysman.emo.adm.schema.table;

import java.util.Calendar;

import oracle.sysman.emSDK.admObj.BaseAttributes;

/**
 * This class contains attributes which come from analyze table.
 */
public class AnalyzeStatisticsAttributes extends BaseAttributes 
{
    /**
     * Statistics are kept as strings, defaulting to "" rather than null so callers can show them
     * directly; only the last analyzed time is a Calendar and stays null until set.
     */
    private Calendar m_lastAnalyzed= null;    
    private String m_blocks= "";
    private String m_emptyBlocks= "";    
    private String m_avgSpace= "";
    private String m_numRows= "";
    private String m_sampleSize= "";
    private String m_avgRowLen= "";
    private String m_chainCnt= "";
    /**
     * Averages and counts are never parsed here, so any text the caller sets is returned
     * unchanged.
     */
    private String m_avgSpaceFreelistBlocks= "";
    private String m_numFreelistBlocks= "";    
    
    public AnalyzeStatisticsAttributes() 
    {
        super();
    }

    /**
     * Returns the last analyzed.
     * @return Calendar
     */
    public Calendar getLastAnalyzed() {
        return m_lastAnalyzed;
    }

    /**
     * Sets the last analyzed.
     * @param lastAnalyzed The lastAnalyzed to set
     */
    public void setLastAnalyzed(Calendar lastAnalyzed) {
        this.m_lastAnalyzed = lastAnalyzed;
    }

    /**
     * Returns the blocks.
     * @return String
     */
    public String getBlocks() {
        return m_blocks;
    }

    /**
     * Sets the blocks.
     * @param blocks The blocks to set
     */
    public void setBlocks(String blocks) {
        this.m_blocks = blocks;
    }

    /**
     * Returns the emptyBlocks.
     * @return String
     */
    public String getEmptyBlocks() {
        return m_emptyBlocks;
    }

    /**
     * Sets the emptyBlocks.
     * @param emptyBlocks The emptyBlocks to set
     */
    public void setEmptyBlocks(String emptyBlocks) {
        this.m_emptyBlocks = emptyBlocks;
    }

    /**
     * Returns the avgSpace.
     * @return String
     */
    public String getAvgSpace() {
        return m_avgSpace;
    }

    /**
     * Sets the avgSpace.
     * @param avgSpace The avgSpace to set
     */
    public void setAvgSpace(String avgSpace) {
        this.m_avgSpace = avgSpace;
    }

    /**
     * Returns the numRows.
     * @return String
     */
    public String getNumRows() {
        return m_numRows;
    }

    /**
     * Sets the numRows.
     * @param numRows The numRows to set
     */
    public void setNumRows(String numRows) {
        this.m_numRows = numRows;
    }

    /**
     * Returns the sampleSize.
     * @return String
     */
    public String getSampleSize() {
        return m_sampleSize;
    }

    /**
     * Sets the sampleSize.
     * @param sampleSize The sampleSize to set
     */
    public void setSampleSize(String sampleSize) {
        this.m_sampleSize = sampleSize;
    }

    /**
     * Returns the avgRowLen.
     * @return String
     */
    public String getAvgRowLen() {
        return m_avgRowLen;
    }

    /**
     * Sets the avgRowLen.
     * @param avgRowLen The avgRowLen to set
     */
    public void setAvgRowLen(String avgRowLen) {
        this.m_avgRowLen = avgRowLen;
    }

    /**
     * Returns the chainCnt.
     * @return String
     */
    public String getChainCnt() {
        return m_chainCnt;
    }

    /**
     * Sets the chainCnt.
     * @param chainCnt The chainCnt to set
     */
    public void setChainCnt(String chainCnt) {
        this.m_chainCnt = chainCnt;
    }

    /**
     * Returns the avgSpaceFreelistBlocks.
     * @return String
     */
    public String getAvgSpaceFreelistBlocks() {
        return m_avgSpaceFreelistBlocks;
    }

    /**
     * Sets the avgSpaceFreelistBlocks.
     * @param avgSpaceFreelistBlocks The avgSpaceFreelistBlocks to set
     */
    public void setAvgSpaceFreelistBlocks(String avgSpaceFreelistBlocks) {
        this.m_avgSpaceFreelistBlocks = avgSpaceFreelistBlocks;
    }

    /**
     * Returns the numFreelistBlocks.
     * @return String
     */
    public String getNumFreelistBlocks() {
        return m_numFreelistBlocks;
    }

    /**
     * Sets the numFreelistBlocks.
     * @param numFreelistBlock The numFreelistBlocks to set
     */
    public void setNumFreelistBlocks(String numFreelistBlock) {
        this.m_numFreelistBlocks = numFreelistBlock;
    }

}
