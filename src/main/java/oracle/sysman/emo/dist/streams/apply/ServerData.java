package oracle.sysman.emo.dist.streams.apply;

/**

 <p>
 This class holds the data of hierarchy of servers
 <p>


 */

public class ServerData implements Cloneable {
    /** Server Id */
    private String serverID;

    /** XIDUSN */
    private String xidusn;

    /** XIDSLT */
    private String xidslt;

    /** XIDSQN */
    private String xidsqn;

    /** Total transactions assigned */
    private String txnAssg;

    /** Total transactions applied */
    private String txnApplied;

    /** Server State */
    private String state;

    /**
     * Constructor
     */
    public ServerData() {
        // Every field starts as null until it is set.
        super();
    }

    /**
     * @return the serverID
     */
    public String getServerID() {
        // ServerDataSource shows this as column 0, and ServerStatsBean.getServerID reads it back
        // from there.
        return serverID;
    }

    /**
     * @param serverID_ the serverID to set
     */
    public void setServerID(String serverID_) {
        serverID = serverID_;
    }

    /**
     * @return the XIDUSN
     */
    public String getXidusn() {
        // The three transaction ID parts fill columns 1 to 3 of the server table, in the order
        // USN, SLT, SQN.
        return xidusn;
    }

    /**
     * @param xidusn_ the XIDUSN to set
     */
    public void setXidusn(String xidusn_) {
        xidusn = xidusn_;
    }

    /**
     * @return the XIDSLT
     */
    public String getXidslt() {
        return xidslt;
    }

    /**
     * @param xidslt_ the xidslt to set
     */
    public void setXidslt(String xidslt_) {
        xidslt = xidslt_;
    }

    /**
     * @return the XIDSQN
     */
    public String getXidsqn() {
        return xidsqn;
    }

    /**
     * @param xidsqn_ the xidsqn to set
     */
    public void setXidsqn(String xidsqn_) {
        xidsqn = xidsqn_;
    }


    /**
     * @return the totTxnAssg
     */
    public String getTxnAssg() {
        return txnAssg;
    }

    /**
     * @param txnAssg_ the txnAssg to set
     */
    public void setTxnAssg(String txnAssg_) {
        txnAssg = txnAssg_;
    }


    /**
     * @return the totTxnApplied
     */
    public String getTxnApplied() {
        return txnApplied;
    }

    /**
     * @param txnApplied_ the txnApplied to set
     */
    public void setTxnApplied(String txnApplied_) {
        txnApplied = txnApplied_;
    }

    /**
     * @return the state
     */
    public String getState() {
        // State is stored but is not one of the columns that ServerDataSource shows.
        return state;
    }

    /**
     * @param state_ the state to set
     */
    public void setState(String state_) {
        state = state_;
    }

}
