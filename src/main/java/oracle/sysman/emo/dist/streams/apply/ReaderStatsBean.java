package oracle.sysman.emo.dist.streams.apply;

import java.util.Locale;

/**

 <p>
 This class holds the reader related queue stats information
 <p>


 */

public class ReaderStatsBean implements Cloneable {
    /** Apply Process Name */
    private String applyName;

    /** State */
    private String stateReader;

    /** Total Msgs Dequeued */
    private String totMsgsDeqd;

    /** Dequeue time */
    private String deqTime;

    /** Dequeued message no. */
    private String deqMsgNo;

    /** Dequeued message creation time */
    private String deqMsgCrtTime;

    /** Dequeued message SGA Used */
    private String sgaUsed;

    /** Elapsed Dequeue time */
    private String elapDeqTime;

    /** Elapsed schedule time */
    private String elapSchTime;

    /** Last Browsed SCN */
    private String lastBrwSCN;

    /** Oldest SCN */
    private String oldestSCN;

    /** Last Browsed seq no. */
    private String lastBrwSeqNo;

    /** Last Dequeued Seq No. */
    private String lastDeqSeqNo;

    /** locale for NLS related actions */
    private Locale locale = null;

    /**
     * Constructor
     * @param applyName_
     */
    public ReaderStatsBean(String applyName_) {
        // Only applyName is set here. Every other field, locale included, stays null until its
        // setter is called.
        super();
        applyName = applyName_;
    }

    /**
     * get the Apply Name
     */
    public String getApplyName() {
        return applyName;
    }



    /**
     * set the locale of this data source
     * @param locale_
     */
    public void setLocale(Locale locale_) {
        // The locale is only stored here. No code in this class reads it.
        locale = locale_;
    }

    /**
     * get locale
     * @return locale
     */
    public Locale getLocale() {
        return locale;
    }



    /**
     * @return the State Reader
     */
    public String getStateReader() {
        // All statistics are kept as Strings exactly as given, so no numeric formatting or parsing
        // takes place here.
        return stateReader;
    }

    /**
     * @param stateReader_ the State Reader to set
     */
    public void setStateReader(String stateReader_) {
        stateReader = stateReader_;
    }


    /**
     * @return the totMsgsDeqd
     */
    public String getTotMsgsDeqd() {
        // The count is held as text, and callers must convert it before doing any arithmetic.
        return totMsgsDeqd;
    }

    /**
     * @param totMsgsDeqd_ the Total Msgs Dequeued
     */
    public void setTotMsgsDeqd(String totMsgsDeqd_) {
        totMsgsDeqd = totMsgsDeqd_;
    }

    /**
     * @return the deqTime
     */
    public String getDeqTime() {
        return deqTime;
    }

    /**
     * @param deqTime_ the dequeue time
     */
    public void setDeqTime(String deqTime_) {
        deqTime = deqTime_;
    }


    /**
     * @return the deqMsgNo
     */
    public String getDeqMsgNo() {
        // The message number is a String here, unlike the int in LCRObject.
        return deqMsgNo;
    }

    /**
     * @param deqMsgNo_ the deqMsgNo to set
     */
    public void setDeqMsgNo(String deqMsgNo_) {
        deqMsgNo = deqMsgNo_;
    }


    /**
     * @return the deqMsgCreateTime
     */
    public String getDeqMsgCrtTime() {
        return deqMsgCrtTime;
    }

    /**
     * @param deqMsgCreateTime_ the deqMsgCreateTime to set
     */
    public void setDeqMsgCrtTime(String deqMsgCreateTime_) {
        deqMsgCrtTime = deqMsgCreateTime_;
    }


    /**
     * @return the sgaUsed
     */
    public String getSgaUsed() {
        return sgaUsed;
    }

    /**
     * @param sgaUsed_ the sgaUsed to set
     */
    public void setSgaUsed(String sgaUsed_) {
        sgaUsed = sgaUsed_;
    }


    /**
     * @return the Elapsed Deque Time
     */
    public String getElapDeqTime() {
        return elapDeqTime;
    }

    /**
     * @param elapDeqTime_ the Elapsed Deque Time to set
     */
    public void setElapDeqTime(String elapDeqTime_) {
        elapDeqTime = elapDeqTime_;
    }


    /**
     * @return the Elapsed Schedule Time
     */
    public String getElapSchTime() {
        return elapSchTime;
    }

    /**
     * @param elapSchTime_ the Elapsed Schedule Time to set
     */
    public void setElapSchTime(String elapSchTime_) {
        elapSchTime = elapSchTime_;
    }

    /**
     * @return the lastBrwSCN
     */
    public String getLastBrwSCN() {
        // The SCN is kept as a String, so values of any size are stored without overflow.
        return lastBrwSCN;
    }

    /**
     * @param lastBrwSCN_ the lastBrwSCN to set
     */
    public void setLastBrwSCN(String lastBrwSCN_) {
        lastBrwSCN = lastBrwSCN_;
    }


    /**
     * @return the Oldest SCN
     */
    public String getOldestSCN() {
        return oldestSCN;
    }

    /**
     * @param oldestSCN_ the Oldest SCN to set
     */
    public void setOldestSCN(String oldestSCN_) {
        oldestSCN = oldestSCN_;
    }


    /**
     * @return the lastBrwSeqNo
     */
    public String getLastBrwSeqNo() {
        // The sequence numbers are kept as text in the same way as the SCNs.
        return lastBrwSeqNo;
    }

    /**
     * @param lastBrwSeqNo_ the lastBrwSeqNo to set
     */
    public void setLastBrwSeqNo(String lastBrwSeqNo_) {
        lastBrwSeqNo = lastBrwSeqNo_;
    }


    /**
     * @return the lastDeqSeqNo
     */
    public String getLastDeqSeqNo() {
        return lastDeqSeqNo;
    }

    /**
     * @param lastDeqSeqNo_ the lastDeqSeqNo to set
     */
    public void setLastDeqSeqNo(String lastDeqSeqNo_) {
        lastDeqSeqNo = lastDeqSeqNo_;
    }

}
