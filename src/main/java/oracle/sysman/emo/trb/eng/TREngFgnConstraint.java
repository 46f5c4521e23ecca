package oracle.sysman.emo.trb.eng;

import java.util.Vector;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRScript;
import oracle.sysman.emo.trb.adap.TRTableConstraintAdapter;

//------------------------------------------------------------------------------
//------------------------------------------------------------------------------
// This class stores the details of a foreign key constraint and generates the
// script text for it: the left side drops the constraint, the right side adds
// it again.
//------------------------------------------------------------------------------
//------------------------------------------------------------------------------

public class TREngFgnConstraint {

    //------------
    // Member data
    //------------
    private String m_constraintName;
    private boolean m_disable;
    private boolean m_novalidate;
    private boolean m_deferrable;
    private boolean m_deferred;
    private boolean m_cascadeOnDelete;
    private boolean m_rely;
    private String m_parentConstraintName;
    private Vector m_consColumns;
    private TREngTableWorkItem m_parentTWI;
    private TREngFgnConsNode m_consNode;
    private boolean m_genLeft = false;
    private boolean m_genRight = false;
    private String m_addConsText = null;
    private String m_dropConsText = null;
    private String m_interimConsName = null;
    private boolean m_wasRenamed = false;

    //----------------------------------------
    // TREngFgnConstraint ctor. 
    //----------------------------------------
    public TREngFgnConstraint(TREngFgnConsNode tfenNode,TREngTableWorkItem parentTWI, String objName) {
        m_consNode = tfenNode;
        m_parentTWI = parentTWI;
        m_constraintName = objName;
    }

    //----------------------------------------
    // Return handle to parent WI. 
    //----------------------------------------
    TREngTableWorkItem getParentWI() {
        return m_parentTWI;
    }

    void setParentConstraintName(String parentConstraintName) {
        m_parentConstraintName = parentConstraintName;
    }

    String getConstraintName() {
        return m_constraintName;
    }

    /**
     * Throws an assertion exception if no interim name has been set or generated yet.
     */
    String getInterimConstraintName() throws CMUtilAssertionException {
        CMUtilAssertionException
            .assertException(m_interimConsName != null, "Tried to get interim constraint name before it was generated");
        return m_interimConsName;
    }

    //----------------------------------------
    // Additional methods. 
    //----------------------------------------
    void setInterimConstraintName(String interimName) {
        m_interimConsName = interimName;
    }

    //----------------------------------------
    // Set rename status. 
    //----------------------------------------
    void setWasRenamed(boolean theVal) {
        m_wasRenamed = theVal;
    }

    void setDisable(boolean disableVal) {
        m_disable = disableVal;
    }

    boolean getDisable() {
        return m_disable;
    }

    void setNovalidate(boolean theVal) {
        m_novalidate = theVal;
    }

    void setDeferrable(boolean theVal) {
        m_deferrable = theVal;
    }

    void setDeferred(boolean theVal) {
        m_deferred = theVal;
    }

    void setCascadeOnDelete(boolean theVal) {
        m_cascadeOnDelete = theVal;
    }

    void setRely(boolean theVal) {
        m_rely = theVal;
    }

    void addColumn(String colName) {
        if (m_consColumns == null) {
            m_consColumns = new Vector();
        }
        m_consColumns.addElement(colName);
    }

    //----------------------------------------
    // Called whenever this constraint needs
    // to be dropped (left) or added (right).
    //-------------------------------------------
    boolean genScript(TRScript trs, boolean isLeftSide) throws TRDBAccessException, TRDBObjectException,
            CMUtilAssertionException {
        return genScript(trs, isLeftSide, null);
    }

    boolean genScript(TRScript trs, boolean isLeftSide, Vector parentTCAdapter) throws TRDBAccessException,
            TRDBObjectException, CMUtilAssertionException {
        // If this side has already been generated, there is nothing more to do
        if (isProcessed(isLeftSide)) {
            return true;
        }

        // Mark the left side as processed up front.
        if (isLeftSide) {
            m_genLeft = true;
        }

        String consOwnerQuotedObjName = m_consNode.getConsOwnerQuotedObjName();
        StringBuffer sb = new StringBuffer(200);
        sb.append("ALTER TABLE ");
        sb.append(consOwnerQuotedObjName);
        sb.append(" DROP CONSTRAINT \"");
        // A renamed constraint is dropped under its interim name, since that is the name it
        // carries in the database at this point; the add statement below uses the same name.
        sb.append(m_wasRenamed ? m_interimConsName : m_constraintName);
        sb.append("\"");
        m_dropConsText = sb.toString();

        sb = new StringBuffer(500);
        sb.append("ALTER TABLE ");
        sb.append(consOwnerQuotedObjName);
        sb.append(" ADD (CONSTRAINT \"");
        sb.append(m_wasRenamed ? m_interimConsName : m_constraintName);
        sb.append("\" FOREIGN KEY (");
        sb.append(getQuotedColList());
        sb.append(") REFERENCES ");
        sb.append(m_parentTWI.getQuotedObjName());
        sb.append(" (");
        sb.append(getQuotedRefdColList(parentTCAdapter));
        sb.append(") ");
        sb.append(getOptionsString());
        sb.append(")");
        m_addConsText = sb.toString();

        // Otherwise, check if we can process this fcons.
        if (!isLeftSide && !canProcess(false)) {
            return false;
        }

        // The left side drops the constraint, the right side adds it.
        trs.putStep(isLeftSide ? m_dropConsText : m_addConsText);

        // We only mark this as right processed if we added it.
        if (!isLeftSide) {
            m_genRight = true;
        }

        return true;

    }

    //----------------------------------------
    // External call to obtain add constraint stmt 
    //----------------------------------------
    String getAddConstraintStmt(String tabName, boolean usePurgeTable) throws CMUtilAssertionException,
            TRDBObjectException {
        String theCons = null;
        if (usePurgeTable) {
            // With the purge table the interim name is also kept here, so getInterimConstraintName
            // works after this call.
            theCons = m_interimConsName = m_parentTWI.getReferencingInterimConstraintName(m_constraintName);
        } else {
            theCons = m_constraintName;
        }

        final String consName = theCons;
        return getAddConstraintStmt(tabName, consName);
    }


    /**
     * References the given table name in the parent's schema rather than the parent work item's
     * own quoted name, and always reads the parent columns from the parent work item.
     */
    String getAddConstraintStmt(String tabName, final String usingConstraint) throws CMUtilAssertionException,
            TRDBObjectException {
        StringBuffer sb = new StringBuffer(500);
        sb.append("ALTER TABLE ");
        sb.append(m_consNode.getConsOwnerQuotedObjName());
        sb.append(" ADD (CONSTRAINT \"");
        sb.append(usingConstraint);
        sb.append("\" FOREIGN KEY (");
        sb.append(getQuotedColList());
        sb.append(") REFERENCES ");
        sb.append("\"");
        sb.append(m_parentTWI.getSchema());
        sb.append("\".\"");
        sb.append(tabName);
        sb.append("\"");
        sb.append(" (");
        sb.append(getQuotedRefdColList(null));
        sb.append(") ");
        sb.append(getOptionsString());
        sb.append(")");
        return sb.toString();
    }

    //----------------------------------------
    // The engine names the local columns in the 
    // foreign constraint stored lists. This list provides
    // the parent columns.
    //-------------------------------------------
    private String getQuotedRefdColList(Vector parentTCAdapterVector) throws TRDBObjectException,
            CMUtilAssertionException {

        String qColList = null;

        // If the parent table constraint adapters are given, the parent columns come from the adapter
        // named like this constraint (null if none matches). Otherwise they come from the parent work item.
        if (parentTCAdapterVector != null) {
            // Returns null when no adapter has this constraint's name, which leaves "null" inside
            // the column parentheses of the add text.
            for (int i = 0; i < parentTCAdapterVector.size(); i++) {
                TRTableConstraintAdapter tca = (TRTableConstraintAdapter) parentTCAdapterVector.elementAt(i);
                if (tca.getName().equals(m_constraintName)) {
                    return TREngTableWorkItem.getQuotedColList(tca.getParentColumnsVector());
                }
            }
        } else {
            qColList = m_parentTWI.getQuotedColListForConstraint(m_parentConstraintName);
        }

        return qColList;
    }

    //----------------------------------------
    // Whether the given side can be generated
    // now.
    //-------------------------------------------
    boolean canProcess(boolean isLeftSide) {
        if (isProcessed(isLeftSide)) {
            return false;
        }
        if (!isLeftSide) {
            // With no parent work item there is nothing to wait for, so the right side may be
            // generated at once.
            if (m_parentTWI == null) {
                return true;
            } else {
                // The right side waits until the parent table exists. For an online reorg it also
                // needs the parent's right side done, or the turbo reorg's register dependent
                // objects option set.
                return m_parentTWI.getExists() && (
                // Parent must exist though ...
                !m_parentTWI.getDoOnlineReorg() || m_parentTWI.genRightDone() ||
                // If turbo reorg, then the register dep objects option must be enabled.
                m_parentTWI.getTurboReorg().getRegisterDepObjectsOK());
            }
        } else {
            // Left always available ...
            return true;
        }
    }

    //----------------------------------------
    // Whether the given side has already been
    // generated.
    //-------------------------------------------
    private boolean isProcessed(boolean isLeftSide) {
        if (isLeftSide && m_genLeft) {
            return true;
        } else if (!isLeftSide && m_genRight) {
            return true;
        } else {
            return false;
        }
    }

    //-------------------------------------------
    // Called by engine call to node if no left 
    // operation required.
    //-------------------------------------------
    void setLeftProcessed() {
        m_genLeft = true;
    }

    // ------------------------------------------------------------
    //  Builds the quoted, comma-separated list of the local
    //  constraint columns.
    // ------------------------------------------------------------
    private String getQuotedColList() {
        StringBuffer sb = new StringBuffer(500);
        boolean firstTime = true;
        sb.append("");
        // Requires at least one addColumn call first, since the list is created there; with none
        // this throws a NullPointerException. Two columns A and B give "A", "B" each in double
        // quotes.
        for (int i = 0; i < m_consColumns.size(); i++) {
            if (!firstTime) {
                sb.append(", ");
            }
            firstTime = false;
            sb.append("\"");
            sb.append((String) m_consColumns.elementAt(i));
            sb.append("\"");
        }
        return sb.toString();
    }

    //-----------------------------------------------
    // Private helper
    //-----------------------------------------------
    private String getOptionsString() {
        // Options come out in this fixed order, each with a leading space, and an empty string
        // when none is set.
        StringBuffer sb = new StringBuffer(100);
        if (m_cascadeOnDelete == true) {
            sb.append(" ON DELETE CASCADE");
        }
        if (m_deferrable == true) {
            sb.append(" DEFERRABLE");
        }
        if (m_deferred == true) {
            sb.append(" INITIALLY DEFERRED");
        }
        if (m_disable == true) {
            sb.append(" DISABLE");
        }
        if (m_rely == true) {
            sb.append(" RELY");
        }
        if (m_novalidate == true) {
            sb.append(" NOVALIDATE");
        }
        return sb.toString();
    }
}
