/*
 * Holds the definition of one table constraint as plain properties that callers read and write:
 * its type, name and ordinal, the constrained columns, a check condition, the referenced schema,
 * table, constraint and columns, and its state flags. A new instance starts as a PRIMARY
 * constraint with ordinal 0, an empty name, empty column lists, validate and new set, and the
 * referenced-constraint id at -1. clone gives the copy its own column-name vectors, so editing one
 * object's lists leaves the other's alone.
 */
package oracle.sysman.emo.adm.schema.table;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * The OneTableConstraintAttributes class represents attributes for a constraint.
 * The constraint can be from one to many columns.
 */
public class OneTableConstraintAttributes extends ComponentAttributes
{
    /**
     * Starts at DEFAULT_ORDINAL, 0, and changes only through setConstraintOrdinal.
     */
    private short       m_constraintOrdinal;
    private String      m_constraintName;
    private String      m_constraintType;
    /**
     * The check condition and the three referenced-object names stay null until set, unlike the
     * constraint name, which the constructor sets to an empty string.
     */
    private String      m_checkCondition;
    private String      m_refdSchema;
    private String      m_refdConsName;
    private String      m_refdTableName;
    private boolean     m_bDisable;
    private boolean     m_bValidate;
    private boolean     m_bDeferrable;
    private boolean     m_bDeferred;
    private boolean     m_bCascadeOnDelete;
    private boolean     m_bEnforceConstraint;
    private boolean     m_bNew;
    private boolean     m_bGeneratedName = false;
    private boolean     m_bColumnLevelConstraint = false;
    /**
     * Names of the constrained columns and of the referenced table's columns; the constructor
     * creates both empty, and their setters replace them as a whole.
     */
    private Vector      m_columnNames;
    private Vector      m_refTabColNames;
    /**
     * Stays -1 until setRefConstraintId is called.
     */
    private long        m_refConId = -1;

    // default values
    public static final String  DEFAULT_TYPE = "PRIMARY";
    public static final short   DEFAULT_ORDINAL = 0;

    /**
     * Fields not set here keep their Java defaults, so disable, deferrable, deferred,
     * cascade-on-delete and enforce all start false.
     */
    public OneTableConstraintAttributes()
    {
        super();
        m_constraintName    = "";
        m_columnNames       = new Vector();
        m_refTabColNames    = new Vector();
        m_bValidate         = true;
        m_bNew              = true;
        m_constraintType    = DEFAULT_TYPE;
        m_constraintOrdinal = DEFAULT_ORDINAL;
    }

    public Object clone()
    {
        OneTableConstraintAttributes retValue = null;

        // Whatever super.clone does with the vectors, the steps below replace them with new
        // Vectors that hold the same String elements. Adding or removing a column name on the copy
        // therefore does not touch this object.
        retValue = (OneTableConstraintAttributes) super.clone();

        // now copy over the vectors in the constraint
        // first column names
        if (m_columnNames != null)
        {
            retValue.m_columnNames = new Vector();
            int size = m_columnNames.size();
            for (int i = 0; i < size; i++)
            {
                String colName = (String) m_columnNames.elementAt(i);
                retValue.m_columnNames.addElement(colName);
            }
        }

        // now referenced table referenced column names
        if (m_refTabColNames != null)
        {
            // Same copy for the referenced column names; if either vector is null, the clone's
            // field is left as super.clone set it.
            retValue.m_refTabColNames = new Vector();
            int size = m_refTabColNames.size();
            for (int i = 0; i < size; i++)
            {
                String colName = (String) m_refTabColNames.elementAt(i);
                retValue.m_refTabColNames.addElement(colName);
            }
        }

        return retValue;
    }

    public short getConstraintOrdinal()
    {
        return m_constraintOrdinal;
    }

    public void setConstraintOrdinal(short anOrdinal)
    {
        m_constraintOrdinal = anOrdinal;
    }

    public String getConstraintName()
    {
        return m_constraintName;
    }

    public void setConstraintName(String aName)
    {
        m_constraintName = aName;
    }

    public String getConstraintType()
    {
        return m_constraintType;
    }

    public void setConstraintType(String aType)
    {
        m_constraintType = aType;
    }


    public String getCheckCondition()
    {
        return m_checkCondition;
    }

    public void setCheckCondition(String aCondition)
    {
        m_checkCondition = aCondition;
    }

    public String getRefdSchema()
    {
        return m_refdSchema;
    }

    public void setRefdSchema(String aSchema)
    {
        m_refdSchema = aSchema;
    }

    public String getRefdConsName()
    {
        return m_refdConsName;
    }

    public void setRefdConsName(String aConsName)
    {
        m_refdConsName = aConsName;
    }

    public String getRefdTableName()
    {
        return m_refdTableName;
    }

    public void setRefdTableName(String aTableName)
    {
        m_refdTableName = aTableName;
    }

    public boolean getDisable()
    {
        return m_bDisable;
    }

    public void setDisable(boolean anBDisable)
    {
        m_bDisable = anBDisable;
    }

    public boolean getValidate()
    {
        return m_bValidate;
    }

    public void setValidate(boolean anBValidate)
    {
        m_bValidate = anBValidate;
    }

    public boolean getDeferrable()
    {
        return m_bDeferrable;
    }

    public void setDeferrable(boolean anBDeferrable)
    {
        m_bDeferrable = anBDeferrable;
    }

    public boolean getDeferred()
    {
        return m_bDeferred;
    }

    public void setDeferred(boolean anBDeferred)
    {
        m_bDeferred = anBDeferred;
    }

    public boolean getCascadeOnDelete()
    {
        return m_bCascadeOnDelete;
    }

    public void setCascadeOnDelete(boolean anBCascadeOnDelete)
    {
        m_bCascadeOnDelete = anBCascadeOnDelete;
    }

    public boolean getEnforceConstraint()
    {
        return m_bEnforceConstraint;
    }

    public void setEnforceConstraint(boolean anBEnforceConstraint)
    {
        m_bEnforceConstraint = anBEnforceConstraint;
    }

    public boolean getNew()
    {
        return m_bNew;
    }

    public void setNew(boolean anBNew)
    {
        m_bNew = anBNew;
    }

    public boolean getGeneratedName()
    {
        return m_bGeneratedName;
    }

    public void setGeneratedName(boolean anGeneratedName)
    {
        m_bGeneratedName = anGeneratedName;
    }

    public boolean getColumnLevelConstraint()
    {
        return m_bColumnLevelConstraint;
    }

    public void setColumnLevelConstraint(boolean anColumnLevelConstraint)
    {
        m_bColumnLevelConstraint = anColumnLevelConstraint;
    }

    /**
     * Returns the live vector, not a copy, so a caller that adds names changes this constraint
     * directly.
     */
    public Vector getColumnNames()
    {
        return m_columnNames;
    }

    /**
     * Stores the given vector itself, so later changes the caller makes to it show up here; a null
     * makes clone skip the copy for this list.
     */
    public void setColumnNames(Vector aColNameList)
    {
        m_columnNames = aColNameList;
    }

    public Vector getRefTabColNames()
    {
        return m_refTabColNames;
    }

    public void setRefTabColNames(Vector aRefTabColNames)
    {
        m_refTabColNames = aRefTabColNames;
    }

    /**
     * Returns -1 when no referenced constraint id has been set.
     */
    public long getRefConstraintId()
    {
        return m_refConId;
    }

    public void setRefConstraintId(long aRefCon)
    {
        m_refConId = aRefCon;
    }

} // OneTableConstraintAttributes
