package oracle.sysman.emo.adm.schema.table;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * The constraint list of one table, used both as the current and as the original state that the
 * SQL generator compares.
 */
public class TableConstraintsAttributes extends ComponentAttributes
{



    // List to hold constraints of this table in the form of Vector.
    // Each element of this Vector is of type OneTableConstraintAttributes
    public Vector m_constraintList;

    public TableConstraintsAttributes()
    {
        // Create a new Vector list to hold constraints
        m_constraintList = new Vector();
    }

    /**
    * Clones these attributes together with a copy of every constraint.
    */

    public Object clone()
    {
        int loop, max;
        OneTableConstraintAttributes constraint;
        TableConstraintsAttributes copy;
        // clone the parent
        copy = (TableConstraintsAttributes) super.clone();
        copy.m_constraintList = new Vector();
        // clone the constraint list.  The "is new" and constraint ordinal for the cloned
        // list will always be false and the consecutive number from the position in 
        // the list.  These properties only applies to the attributes comparison on
        // a saved table.
        max = m_constraintList.size();
        for (loop = 0; loop < max; loop++)
        {
            constraint = (OneTableConstraintAttributes)m_constraintList.elementAt(loop);
            // The ordinal and "new" flag are reset on the source constraints themselves, not only
            // on the copies, so cloning also renumbers this list from 1 in list order.
            constraint.setConstraintOrdinal((short)(loop + 1));
            constraint.setNew(false);
            // Each constraint is cloned, so edits to the copy's constraints never reach this
            // object's entries.
            copy.m_constraintList.addElement(constraint.clone());
        }
        return copy;

    }

    /**
    * Method to add a constraint to the Table
    * @param constraint constraint attributes which is to be added to the table 
    */
    protected void addConstraint(OneTableConstraintAttributes constraint)
    {

        // Add this Constraint to the vector of constraints defined for this Table 
        m_constraintList.addElement(constraint);
    }

    /**
    * Method to remove all the constraints for this table.
    */
    protected void removeAllConstraints()
    {
        m_constraintList.removeAllElements();
    }

    /**
     * Returns the first constraint whose name equals constName exactly (case-sensitive), or null
     * if none matches; an element with a null name would throw.
     */
    public OneTableConstraintAttributes getConstraint(String constName)
    {
        OneTableConstraintAttributes constraint, found = null;
        int loop, max;
        
        max = m_constraintList.size();
        for (loop = 0; loop < max; loop++)
        {
            constraint = (OneTableConstraintAttributes)m_constraintList.elementAt(loop);
            if (constraint.getConstraintName().equals(constName))
            {
                found = constraint;
                break;
            }
        }
        return found;
    }

    /**
    * The Vector that holds all the constraints defined on this table
    * @return Vector Vector of constraints 
    */
    public Vector getConstraintList()
    {
        return m_constraintList;
    }

    /**
     * The given Vector is stored as is, so later changes to it show up in this object.
     */
    public void setConstraintList(Vector newList)
    {
        m_constraintList = newList;
    }
    
    /**
     * Returns the first constraint of type "PRIMARY", or null when the table has none.
     */
    public OneTableConstraintAttributes getPrimaryKey()
    {
        int loop, max;
        OneTableConstraintAttributes pk = null;
        
        for (loop = 0, max = m_constraintList.size(); loop < max; loop++)
        {
            if (((OneTableConstraintAttributes)m_constraintList.elementAt(loop)).getConstraintType().equals("PRIMARY"))
            {
                pk = (OneTableConstraintAttributes)m_constraintList.elementAt(loop);
                break;
            }
        }
        
        return pk;
    }
}
