/*
 * Holds one LCR's source database, object name, owner, operation type, LCR type, message number
 * and old and new column counts as plain fields with getters and setters. LCRList.populate reads
 * each getter into one table column per row. The int fields start at zero and the string fields at
 * null until their setters run.
 */
package oracle.sysman.emo.dist.streams.apply;

/**

 <p>
 This class holds the LCRs information
 <p>


 */

public class LCRObject implements Cloneable {
    /** srcDB : Source Database */
    private String srcDB;

    /** Object Name */
    private String objectName;

    /** Owner */
    private String owner;

    /** operation type */
    private String operationType;

    /** LCR type */
    private String lcrType;

    /** message number */
    private int messageNumber = 0;

    /** no. of old columns */
    private int oldColCnt = 0;

    /** no. of new columns */
    private int newColCnt = 0;

    /**
     * LCRList.populate wraps this value in a Long, so the message number column sorts with the
     * long comparator.
     */
    public int getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(int messageNumber_) {
        messageNumber = messageNumber_;
    }

    /**
     * LCRList.populate turns this count, and the new count below, into strings before storing
     * them.
     */
    public int getOldColCnt() {
        return oldColCnt;
    }

    public void setOldColCnt(int oldColCnt_) {
        oldColCnt = oldColCnt_;
    }

    public int getNewColCnt() {
        return newColCnt;
    }

    public void setNewColCnt(int newColCnt_) {
        newColCnt = newColCnt_;
    }

    /**
     * The source database column is the one LCRList marks for its initial sort.
     */
    public String getSrcDB() {
        return srcDB;
    }

    public void setSrcDB(String srcDB_) {
        srcDB = srcDB_;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName_) {
        objectName = objectName_;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner_) {
        owner = owner_;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType_) {
        operationType = operationType_;
    }

    public String getLcrType() {
        return lcrType;
    }

    public void setLcrType(String lcrType_) {
        lcrType = lcrType_;
    }

}
