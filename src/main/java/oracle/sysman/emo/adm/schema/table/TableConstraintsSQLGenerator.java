package oracle.sysman.emo.adm.schema.table;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * Builds the constraint parts of CREATE TABLE and ALTER TABLE statements by comparing current
 * constraints with original ones.
 */
public class TableConstraintsSQLGenerator  extends EMObjectSQLGenerator
{
    // The sql generation mode as a bit combination: 2 generates added
    // constraints, 4 generates dropped constraints, 8 generates the create,
    // modify and disable/enable clauses.  All of them are on by default.
    private int m_sqlFlag = 14;

    // Default Constructor 
    public TableConstraintsSQLGenerator()
    {
        super();
    }

    public int getConstSQLFlags()
    {
        return m_sqlFlag;
    }

    private void setConstSQLFlags(int sqlFlag)
    {
        m_sqlFlag = sqlFlag;
    }
    
    public void setSQLFlag(int flag)
    {
        // Only bits 2, 4 and 8 are kept, so other bits passed in are dropped; for example 15 is
        // stored as 14.
        setConstSQLFlags(flag & 0xe);
    }

    /**
    * Get the SQL to create the constraint clause of a table being created.
    * This called during create mode.
    * @param  participating object 
    * @return String SQL for constraints clause of create table SQL
    */
    public String getCreateSQL(BaseAdminObject obj)
    {
        TableConstraints cons = (TableConstraints)obj;
        StringBuffer createObjSQL = new StringBuffer("");
        TableConstraintsAttributes currAttributes = (TableConstraintsAttributes) cons.getCurrentAttributes();
        Vector constraints = currAttributes.getConstraintList();
        OneTableConstraintAttributes constraint;
        int max;
        String  constraintDef;
        
        // Without bit 8 no constraint clauses are produced at all.
        if ((getConstSQLFlags() & 8) == 0)
        {
            return createObjSQL.toString();
        }
        
        max = constraints.size();
         // Loop through all the table constraints that are 
        // defined and construct the constraint definition SQL.  column
        // level constraints are skipped sine these handled during
        // the column attributes portions of the create SQL.
        for (int loop = 0; loop < max; loop++)
        {
            constraint = (OneTableConstraintAttributes) constraints.elementAt(loop);
            // Get definition of this COnstraint 
            constraintDef = getOneTableConstraintDefinitionSQL(cons, constraint);
            
            // Add this constraint definition to the create table sql 
            if (constraintDef.length() > 0)
            {
                // Each definition gets a leading comma, since it follows the column definitions in
                // the create statement.
                createObjSQL = createObjSQL.append(", ").append(constraintDef);
            }
        }

        return createObjSQL.toString();

    }

    /**
    * Get the SQL to modify constraint at Table level. This called during modify mode
    * @param  participating object 
    * @return String SQL for edit to the table
    */
    public Vector getEditSQLs(BaseAdminObject obj)
    {
        // Pairs constraints by ordinal and skips new ones, as getModifyConstraintSQL does.
        return getModifyConstraintSQL(obj);
    }
    
    
    public Vector getModifyConstraintSQL(BaseAdminObject obj)
    {
        int loop, otherLoop, max, otherMax;
        String editSQL;
        OneTableConstraintAttributes currConstraint, origConstraint;
        TableConstraints cons = (TableConstraints)obj;
        Vector editSQLs = new Vector();
        TableConstraintsAttributes currAttributes = (TableConstraintsAttributes) cons.getCurrentAttributes();
        TableConstraintsAttributes origAttributes = (TableConstraintsAttributes) cons.getOriginalAttributes();
        
        if ((getConstSQLFlags() & 8) == 0)
        {
            return editSQLs;
        }
        
        // Constraints of the current and original attributes of this object
        Vector currConstraints = currAttributes.getConstraintList();
        Vector origConstraints = origAttributes.getConstraintList();
        
        max = currConstraints.size();
        otherMax = origConstraints.size();
        // Pairs constraints by ordinal, so added or removed constraints do not shift the pairing.
        for(loop = 0; loop < max; loop++)
        {
            currConstraint = (OneTableConstraintAttributes)currConstraints.elementAt(loop);
            // skip if this is a newly creating constraint
            if (currConstraint.getNew())
            {
                continue;
            }
            for (otherLoop = 0; otherLoop < otherMax; otherLoop++)
            {
                origConstraint = (OneTableConstraintAttributes)origConstraints.elementAt(otherLoop);
                // Ordinals are set by clone() from list position, so the match holds only if the
                // original list was cloned from the saved table.
                if (currConstraint.getConstraintOrdinal() == origConstraint.getConstraintOrdinal())
                {
                    editSQL = getModifyOneTableConstraintStateSQL(cons, currConstraint, origConstraint);
                    if (editSQL.length() > 0)
                        editSQLs.addElement(editSQL);
                    break;
                }
            }
        }
        
        return editSQLs;
    }

    
    /**
    * Get the SQL for the definitions of the constraints being added to an
    * existing table.  This is called during modify mode when adding additional
    * constraints.  The definitions are separated by commas and carry no
    * leading "ADD", so the caller decides how to put brackets around them.
    * @param  participating object 
    * @return String SQL for the added constraint definitions
    */
    public String getAddConstraintSQL(BaseAdminObject obj)
    {
        int loop, max;
        boolean firstOne = true;
        TableConstraints cons = (TableConstraints)obj;
        String modifyObjSQL = "";
        TableConstraintsAttributes currAttributes = (TableConstraintsAttributes) cons.getCurrentAttributes();
        Vector constraints = currAttributes.getConstraintList();
        String  constraintDef;
        OneTableConstraintAttributes constraint;

        // This uses bit 2, not bit 8, so added constraints can be produced on their own.
        if ((getConstSQLFlags() & 2) == 0)
        {
            return modifyObjSQL;
        }
        
        max = constraints.size();
        // Loop through all the table constraints that are 
        // defined and construct the SQL for the ones that are
        // new.
        for (loop = 0; loop < max; loop++)
        {
            constraint = (OneTableConstraintAttributes) constraints.elementAt(loop);
            // Add it is a new constraint
            if (constraint.getNew())
            {
                // Get definition of this COnstraint 
                constraintDef = getOneTableConstraintDefinitionSQL(cons, constraint);
                if (constraintDef.length() > 0)
                {
                    // Separators go only between definitions; if there are no new constraints, the
                    // result is the empty string.
                    if (firstOne)
                        firstOne = false;
                    else
                        modifyObjSQL += ", ";
                    modifyObjSQL += constraintDef;
                }
            }
        }

        return modifyObjSQL;

    }

    /**
    * Get the SQL to drop the constraints for a Table Object. This is called 
    * in modify mode when an attempt to drop the already existing constraints
    * are made.
    * @param  participating object 
    * @return String SQL dropping the constraints that no longer exist
    */
    public String getDropConstraintSQL(BaseAdminObject obj)
    {
        TableConstraints cons = (TableConstraints)obj;
        String modifyObjSQL = "";
        TableConstraintsAttributes currAttributes = (TableConstraintsAttributes) cons.getCurrentAttributes();
        TableConstraintsAttributes origAttributes = (TableConstraintsAttributes) cons.getOriginalAttributes();
        int loop, otherLoop, max, otherMax;
        OneTableConstraintAttributes currConstraint, origConstraint;

        if ((getConstSQLFlags() & 4) == 0)
        {
            return modifyObjSQL;
        }
                
        // Constraints of the current and original attributes of this object
        Vector currConstraints = currAttributes.getConstraintList();
        Vector origConstraints = origAttributes.getConstraintList();
        String droppingForOneConstraint;
                
        max = currConstraints.size();
        otherMax = origConstraints.size();
        // An original constraint is dropped when no current constraint that is not new has the
        // same ordinal; new constraints never count as matches.
        for (otherLoop = 0; otherLoop < otherMax; otherLoop++)
        {
            origConstraint = (OneTableConstraintAttributes)origConstraints.elementAt(otherLoop);
            for (loop = 0; loop < max; loop++)
            {
                currConstraint = (OneTableConstraintAttributes)currConstraints.elementAt(loop);
                // Ignore the newly created constraint in the modify mode.
                if (!currConstraint.getNew() && origConstraint.getConstraintOrdinal() == currConstraint.getConstraintOrdinal())
                {
                    break;
                }
            }
            // did it find a match?
            if (loop == max)
            {
                // No match found, this is a DROP
                droppingForOneConstraint = getDroppingForOneConstraint(origConstraint);
                if (droppingForOneConstraint.length() > 0)
                {
                    modifyObjSQL += droppingForOneConstraint;
                }
            }
        }

        return modifyObjSQL;

    }

    /**
    * Get the SQL to enable/disable the table constraints.
    * @param  participating object 
    * @return String SQL for Disable/Enable statements for table constraints
    */
    protected String getDisableEnableTableConstraintsSQL(TableConstraints cons)
    {
        int loop, otherLoop, max, otherMax;
        OneTableConstraintAttributes currConstraint, origConstraint;
        String disableEnableSQL = "";
        TableConstraintsAttributes currAttributes = (TableConstraintsAttributes) cons.getCurrentAttributes();
        TableConstraintsAttributes origAttributes = (TableConstraintsAttributes) cons.getOriginalAttributes();
        
        if ((getConstSQLFlags() & 8) == 0)
        {
            return disableEnableSQL;
        }
        
        
        // Constraints of the current and original attributes of this object
        Vector currConstraints = currAttributes.getConstraintList();
        Vector origConstraints = origAttributes.getConstraintList();
                
        max = currConstraints.size();
        otherMax = origConstraints.size();
        for(loop = 0; loop < max; loop++)
        {
            currConstraint = (OneTableConstraintAttributes)currConstraints.elementAt(loop);
            // skip if this is a newly creating constraint
            if (currConstraint.getNew())
            {
                continue;
            }
            for (otherLoop = 0; otherLoop < otherMax; otherLoop++)
            {
                origConstraint = (OneTableConstraintAttributes)origConstraints.elementAt(otherLoop);
                if (currConstraint.getConstraintOrdinal() == origConstraint.getConstraintOrdinal())
                {
                    // The clauses are joined with no separator between them.
                    disableEnableSQL += getDisableEnableOneTableConstraintClause(cons, currConstraint , origConstraint);
                    break;
                }
            }
        }
        
        return disableEnableSQL;

    }
    
    

    /**
    * This method will return the constraint definition DDL for one given constraint
    * @param cons the table constraints object
    * @param oneCons constraint currently in scope
    * @return Constraint DDL clause for one constraint.
    */
    private String getOneTableConstraintDefinitionSQL( TableConstraints cons, OneTableConstraintAttributes oneCons)
    {
        StringBuffer consSQLBuf = new StringBuffer("");
        Vector colNames;
        String colConstraintList;
        
        // Column-level constraints and ones the table rejects yield an empty string, which callers
        // skip.
        if (cons.isConstraintValid(oneCons) && !oneCons.getColumnLevelConstraint())
        {   
            // Name the constraint unless its name is system assigned or generated
            if (!oneCons.getConstraintName().startsWith("<System Assigned") &&  !oneCons.getGeneratedName() )
                consSQLBuf = consSQLBuf.append(" CONSTRAINT ").append(BeanUtils.addQuotes(oneCons.getConstraintName()));
                
            // Check the Table Constraint Type
            if (oneCons.getConstraintType().equals("CHECK"))
            {
                consSQLBuf = consSQLBuf.append(" CHECK ").append("(").append(oneCons.getCheckCondition()).append(")").append(" ");
            }
            else if (oneCons.getConstraintType().equals("FOREIGN"))
            {
                // Construct the Foreign Key Definition
                consSQLBuf = consSQLBuf.append(getForeignKeyClause(cons, oneCons));
            }
            else if (oneCons.getConstraintType().equals("UNIQUE"))
            {
                // Get the Column names defined in this Uniquw Constraint
                colNames = oneCons.getColumnNames();
                colConstraintList = listElements(colNames);
                consSQLBuf = consSQLBuf.append(" UNIQUE ").append("(").append(colConstraintList).append(")").append(" ");
            }
            else if (oneCons.getConstraintType().equals("PRIMARY"))
            {
                // Get the Column names defined in this Primary Key
                colNames = oneCons.getColumnNames();
                colConstraintList = listElements(colNames);
                consSQLBuf = consSQLBuf.append(" PRIMARY KEY ").append("(").append(colConstraintList).append(")").append(" ");
            }
            
            // Add the constraint state clauses
            if (consSQLBuf.length() > 0)
            {
                consSQLBuf = consSQLBuf.append(getDeferrableSQL(oneCons, true));
                consSQLBuf = consSQLBuf.append(getInitiallyDeferredSQL(oneCons, true));
                consSQLBuf = consSQLBuf.append(getRelySQL(cons, oneCons, true));
                consSQLBuf = consSQLBuf.append(getEnableDisableSQL(cons, oneCons, true));
                consSQLBuf = consSQLBuf.append(getValidateSQL(cons, oneCons, true));
            }
        }

        return consSQLBuf.toString();
    }

    private String getDeferrableSQL(OneTableConstraintAttributes oneCons, boolean forDefinition)
    {
        String deferrableSQL = "";
        // In a definition only non-default settings are written; in a modification both values are
        // stated.
        if (forDefinition)
        {
            if (oneCons.getDeferrable())
                deferrableSQL = " DEFERRABLE ";
        }
        else
        {
            if (oneCons.getDeferrable())
                deferrableSQL = " DEFERRABLE ";
            else
                // a modification always states the deferrable setting explicitly
                deferrableSQL = " NOT DEFERRABLE ";
        }
        return deferrableSQL;
    }

    private String getInitiallyDeferredSQL(OneTableConstraintAttributes oneCons, boolean forDefinition)
    {
        String initallyDeferredSQL = "";
        if (forDefinition)
        {
            if (oneCons.getDeferred())
                initallyDeferredSQL = " INITIALLY DEFERRED ";
        }
        else
        {
            if (oneCons.getDeferred())
                initallyDeferredSQL = " INITIALLY DEFERRED ";
            else
                // a modification always states the initial state explicitly
                initallyDeferredSQL = " INITIALLY IMMEDIATE ";
        }
        return initallyDeferredSQL;
    }

    private String getRelySQL(TableConstraints cons, OneTableConstraintAttributes oneCons, boolean forDefinition)
    {
        String relySQL = "";

        // disregard if db version is not high enough
        if (!((Table)cons.getParentAdminObject()).isVersionEqualOrHigher81())
            return relySQL;

        
        if (forDefinition)
        {
            if (oneCons.getEnforceConstraint())
                relySQL = " RELY ";
        }
        else
        {
            if (oneCons.getEnforceConstraint())
                relySQL = " RELY ";
            else
                // a modification always states the rely setting explicitly
                relySQL = " NORELY ";
        }
        return relySQL;
    }

    private String getEnableDisableSQL(TableConstraints cons, OneTableConstraintAttributes oneCons, boolean forDefinition)
    {
        String disableEnableSQL = "";

        Table table = (Table)cons.getParentAdminObject();
        
        if (forDefinition)
        {
            if (oneCons.getDisable())
                disableEnableSQL = " DISABLE ";
            else
            {
                // Before 8.1, an enabled constraint that validates gets an
                // explicit ENABLE; otherwise nothing is added.
                if (!table.isVersionEqualOrHigher81() && oneCons.getValidate() )
                    disableEnableSQL = " ENABLE ";
            }
        }
        else
        {
            if (oneCons.getDisable())
                disableEnableSQL = " DISABLE ";
            else
                disableEnableSQL = " ENABLE ";
        }
        return disableEnableSQL;
    }

    private String getValidateSQL(TableConstraints cons, OneTableConstraintAttributes oneCons, boolean forDefinition)
    {
        String validateSQL = "";

        Table table = (Table)cons.getParentAdminObject();
        
        // The validate setting is always written, in definitions as well as in modifications.
        if (oneCons.getValidate())
            validateSQL = " VALIDATE ";
        else
            validateSQL = " NOVALIDATE ";
        return validateSQL;
    }


    private String getForeignKeyClause(TableConstraints cons, OneTableConstraintAttributes oneCons)
    {
        StringBuffer sqlBuf = new StringBuffer();
        Vector colNames, refdColNames;
        String colConstraintList;

        // Get the Column names defined in this Foreign Key
        colNames = oneCons.getColumnNames();
        colConstraintList = listElements(colNames);
        refdColNames = oneCons.getRefTabColNames();
        
        // The referenced schema and table are both quoted and joined with a dot to give a
        // qualified name.
        sqlBuf = sqlBuf.append(" FOREIGN KEY (").append(colConstraintList).append(")")
                    .append(" REFERENCES ").append(BeanUtils.addQuotes(oneCons.getRefdSchema())).append(".")
                    .append(BeanUtils.addQuotes(oneCons.getRefdTableName())).append(" (")
                    .append(listElements(refdColNames)).append(") ");

        if (oneCons.getCascadeOnDelete())
            sqlBuf = sqlBuf.append(" ON DELETE CASCADE ");

        return sqlBuf.toString();
    }
    
    /**
    * Gets the SQL to edit a table constraint.  This is only applicable to 
    * certain specific states for a constraint including if it is DEFERRED,
    * DEFERRABLE, ENFORCE (RELy), VALIDATE.
    * @return MODIFY CONSTRAINT clause if there is any change at the constraint level,
    *         otherwise an empty string
    */
    private String getModifyOneTableConstraintStateSQL(TableConstraints cons, OneTableConstraintAttributes currConstraint, OneTableConstraintAttributes origConstraint)
    {
        String modSQL = "";
        
        // Only settings that differ from the original are emitted; enable/disable is handled
        // separately by getDisableEnableOneTableConstraintClause.
        if (currConstraint.getDeferrable() != origConstraint.getDeferrable())
            modSQL += getDeferrableSQL(currConstraint, false);
        if (currConstraint.getDeferred() != origConstraint.getDeferred())
            modSQL += getInitiallyDeferredSQL(currConstraint, false);
        if (currConstraint.getEnforceConstraint() != origConstraint.getEnforceConstraint())
            modSQL += getRelySQL(cons, currConstraint, false);
        if (currConstraint.getValidate() != origConstraint.getValidate())
            modSQL += getValidateSQL(cons, currConstraint, false);
        
        // Add the leading MODIFY CONSTRAINT bit
        if (modSQL.length() > 0)
            modSQL = " MODIFY CONSTRAINT " + BeanUtils.addQuotes(currConstraint.getConstraintName()) + modSQL;
        
        return modSQL;
    }
    
    /**
    * Gets the SQL to enable/disable a table constraint as an "enable/disable"
    * clause followed by the constraint name.
    * This only returns a clause for modified constraints with changed 'enable/disable' settings
    * @return enable/disable clause for the constraint, or an empty string
    */
    private String getDisableEnableOneTableConstraintClause(TableConstraints cons, OneTableConstraintAttributes currConstraint, OneTableConstraintAttributes origConstraint)
    {
        String enableDisableSQL = "";
        
        if (currConstraint.getDisable() != origConstraint.getDisable())
        {
            enableDisableSQL =  getEnableDisableSQL(cons, currConstraint, false) 
                                + " CONSTRAINT "
                                + BeanUtils.addQuotes(currConstraint.getConstraintName());
        }
        
        return enableDisableSQL;
    }

    /**
     * Quotes each name and joins them with ", "; an empty Vector gives an empty string, and a
     * non-String element would fail the cast.
     */
    private String listElements(Vector vec)
    {
        String colConstraintList = "";
        String colTmp;
        boolean firstElementAdded = true;
        int loop, max = vec.size();
        
        for ( loop = 0; loop < max; loop++)
        {
            colTmp = BeanUtils.addQuotes((String) vec.elementAt(loop));
            
            if ( firstElementAdded)
            {
                firstElementAdded = false;
            }
            else
            {
                colConstraintList += ", "; 
            }
            colConstraintList += colTmp;  
        }
        
        return colConstraintList;
    }

    private String getDroppingForOneConstraint(OneTableConstraintAttributes oneCons)
    {
        StringBuffer sqlBuf = new StringBuffer("");
        
        // drop with the cascade option
        sqlBuf = sqlBuf.append(" DROP CONSTRAINT ")
                       .append(BeanUtils.addQuotes(oneCons.getConstraintName())).append(" CASCADE\n");
                       
        return  sqlBuf.toString();
    }
}
