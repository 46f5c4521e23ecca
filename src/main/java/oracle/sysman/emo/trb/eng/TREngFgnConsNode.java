package oracle.sysman.emo.trb.eng;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRScript;

/**
 * Groups the foreign-key constraints owned by one table, or by a non-table parent, and tracks
 * whether their left and right DDL has already been generated.
 */
public class TREngFgnConsNode
{
    //--------------------------------------------------------------------
    //  PRIVATE DATA MEMBERS
    //--------------------------------------------------------------------
    private TREngTableWorkItem m_consOwner;
    /**
     * Referenced parent tables; each one gets a back-link to this node when it is added.
     */
    private Vector      m_parentTWIs;
    private String      m_parentSchema;
    private String      m_parentName;
    private Vector      m_FKs;
    private boolean     m_doneLeft  = false;
    private boolean     m_doneRight = false;

    //--------------------------------------------------------------------
    //  CONSTRUCTOR
    //--------------------------------------------------------------------
    public TREngFgnConsNode(TREngTableWorkItem consOwner)
    {
        m_consOwner = consOwner;
        m_parentSchema = consOwner.getSchema();
        m_parentName   = consOwner.getName();
    }

    //--------------------------------------------------------------------
    //  CONSTRUCTOR used to constraints against procedures, etc.
    //--------------------------------------------------------------------
    public TREngFgnConsNode(String parentSchema, String parentName)
    {
        // There is no work item here, so the ownership checks in processConstraintsForTable are
        // skipped.
        m_consOwner = null;
        m_parentSchema = parentSchema;
        m_parentName   = parentName;
    }

    //--------------------------------------------------------------------
    //  FOREIGN CONSTRAINTS SELECTOR
    //--------------------------------------------------------------------
    Vector getFgnConstraints()
    {
        return m_FKs;
    }

    //--------------------------------------------------------------------
    //  CONSTRAINT OWNER SCHEMA SELECTOR
    //--------------------------------------------------------------------
    String getConsOwnerSchema()
    {
        return m_parentSchema;
    }


   //--------------------------------------------------------------------
   //  CONSTRAINT OWNER NAME SELECTOR
   //--------------------------------------------------------------------
    String getConsOwnerName()
    {
        return m_parentName;
    }

   //--------------------------------------------------------------------
   //  CONSTRAINT OWNER WORK ITEM SELECTOR
   //--------------------------------------------------------------------
    TREngTableWorkItem getConsOwnerWorkItem()
    {
        return m_consOwner;
    }

    //--------------------------------------------------------------------
    //  QUOTED OBJECT NAME SELECTOR
    //--------------------------------------------------------------------
    protected String getConsOwnerQuotedObjName()
    {
        return "\""+m_parentSchema+"\".\""+m_parentName+"\"";
    }

    //------------------------------------------------------------------------
    //   ADD PARENT TABLE
    //
    //   This method is called during the construction phase and adds
    //   a table reference to the list of referenced tables.
    //
    //------------------------------------------------------------------------
    void addParentTable(TREngTableWorkItem tableItem)
    {
        if (m_parentTWIs == null)
            m_parentTWIs = new Vector();
        m_parentTWIs.addElement(tableItem);
        // The link is kept in both directions, so the parent table can find this node when it
        // regenerates its constraints.
        tableItem.addChildFgnConsNode(this);        
    }

    //------------------------------------------------------------------------
    //   ADD FK CONSTRAINT
    //
    //   This method is called during the construction phase and adds
    //   a constraint reference to the list of constraints.
    //
    //------------------------------------------------------------------------
    TREngFgnConstraint addConstraint(TREngTableWorkItem parentWI,
                                        String constraintName)
    {
        if (m_FKs == null)
            m_FKs = new Vector();
        TREngFgnConstraint fc = new TREngFgnConstraint(this, parentWI,
                                                    constraintName);
        m_FKs.addElement(fc);
        return (fc);
    }

    //----------------------------------------------------------------------------
    //   GENERATE DDL STEPS FOR A TABLE using LEFT or RIGHT INFORMATION
    //
    //   This method explicitly generates all DDL steps required to provide
    //   the client requested impact policy for the constraints referencing
    //   the given table.
    //
    //----------------------------------------------------------------------------
    void processConstraintsForTable(TRScript scriptStorage,
        TREngTableWorkItem tableWI, boolean doingAddLeft)
        throws TRDBAccessException, TRDBObjectException,
        CMUtilAssertionException
    {
        // If this constraint is for a parent table that doesn't currently
        // exist or that will not be recreated, then we cannot generate
        // the SQL to recreate it.
        if (m_consOwner != null && doingAddLeft == false
                && (m_consOwner.getExists() == false
                    || (m_consOwner.getDoOnlineReorg() && !m_consOwner
                            .genRightDone()
                            && !m_consOwner.getTurboReorg()
                                    .getRegisterDepObjectsOK())))
            return;

        // WARNING -- We may throw an assertion if this cannot occur
        // because we told the user it was defered.
        CMUtilAssertionException.assertException(m_FKs != null,
            "Expected to find foreign key constraints!");

        // Only constraints that reference tableWI are scripted; the others wait for their own
        // parent table.
        Enumeration e = m_FKs.elements();
        while (e.hasMoreElements())
        {
            TREngFgnConstraint fc =
                (TREngFgnConstraint)e.nextElement();

            // Compared with equals, so this depends on how the work-item key defines equality.
            if (fc.getParentWI().equals(tableWI))
                fc.genScript(scriptStorage, doingAddLeft);
        }

        return;
    }

    //----------------------------------------------------------------------------
    //   GENERATE DDL STEPS FOR ALL CONSTRAINTS using LEFT or RIGHT INFORMATION
    //
    //   This method explicitly generates all DDL steps required to provide
    //   the client requested impact policy for every constraint of this node.
    //
    //----------------------------------------------------------------------------
    void processAllConstraints(TRScript scriptStorage, boolean doingAddLeft,
            Vector tableItemsToQuiesce) throws TRDBAccessException,
            TRDBObjectException, CMUtilAssertionException
    {
        // Make sure we have not already generated these
        if ((doingAddLeft && m_doneLeft) || (!doingAddLeft && m_doneRight))
            return;

        // Generate all of the constraints
        boolean allSucceeded = true;
        // A node with no constraints counts as fully done.
        if (m_FKs != null) {
            Enumeration e = m_FKs.elements();
            while (e.hasMoreElements()) {
                TREngFgnConstraint fc = (TREngFgnConstraint)e.nextElement();
                // Every constraint is still tried after one fails, so one failure does not stop
                // the others from being scripted.
                if (fc.genScript(scriptStorage, doingAddLeft, tableItemsToQuiesce) == false)
                    allSucceeded = false;
            }
        }

        // Set indication that we have generated all of the constraints
        if (doingAddLeft)
            m_doneLeft = true;
        else if (allSucceeded)
            m_doneRight = true;

        // The left pass is marked done even on failure, but the right pass only when every
        // constraint succeeded, so a failed right pass can be retried.
        return;
    }

    //---------------------------------------------------------------------
    //  CAN PROCESS CONSTRAINT
    //---------------------------------------------------------------------
    boolean canProcessConstraint(
        String constraintName, boolean doingLeft)
    {
        // An unknown constraint name is allowed by default.
        boolean success = true;
        if (m_FKs != null)
        {
            Enumeration e = m_FKs.elements();
            while (e.hasMoreElements())
            {
                TREngFgnConstraint fc = (TREngFgnConstraint)e.nextElement();
                if (fc.getConstraintName().equals(constraintName))
                {
                    success = fc.canProcess(doingLeft);
                    break;
                }
            }
        }

        return success;
    }
}
