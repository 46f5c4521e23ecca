package oracle.sysman.emo.adm.schema.utilities;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * This class handles all of the SQL generation necessary for a IOT
 * object.
 */

public class IOTSQLGenerator extends EMObjectSQLGenerator implements UtilConst
{
    /**
     * Lazy creation is not synchronized, so two threads calling at first use may each build an
     * instance; the class keeps no per-call state.
     */
    private static IOTSQLGenerator s_instance=null;

    /**
     * Returns the singleton instance of this singleton object
     *
     * @return The singeton
     */
    public static IOTSQLGenerator getInstance()
    {
        if (s_instance == null)
            s_instance = new IOTSQLGenerator();

        return s_instance;
    }

    private IOTSQLGenerator()
    {
    }

    /**
     * Returns just the SQL clause that will be appended to a create statement
     * for this object
     *
     * @param obj The clone object
     * @return The SQL indicated
     */
    public String getCreateSQL(BaseAdminObject obj)
    {
        IOTAttributes attrs = (IOTAttributes)((IOT )obj).getCurrentAttributes();
        StringBuffer sb = new StringBuffer("");

        // A count of 0 or the -1 sentinel writes no COMPRESS clause.
        if (attrs.getCompress() > 0)
            sb = sb.append(" COMPRESS ").append(attrs.getCompress());

        // Only mapping 1 is written on create; 0 and 2 (NOMAPPING) add nothing.
        if (attrs.getMapping() == 1)
            sb = sb.append(" MAPPING TABLE ");

        // Overflow attributes show up here
        if (attrs.getOverflow() && ((IOT )obj).getOverflowSegment() != null)
        {
            // Both PCTTHRESHOLD and INCLUDING are written only when an overflow segment exists, so
            // they stay inside the OVERFLOW part of the statement.
            if (attrs.getPctThreshold() != 50)
            {
                //Just display threshold value if it isn't default value
                sb = sb.append(" PCTTHRESHOLD ").append(attrs.getPctThreshold());
            }
            
            if (attrs.getIncludingCol() != null && attrs.getIncludingCol().trim().length() > 0)
                sb = sb.append(" INCLUDING ").append(BeanUtils.addQuotes(attrs.getIncludingCol()));
            
            // OVERFLOW must come after PCTTHRESHOLD and INCLUDING, because the segment's own
            // create clause follows it.
            sb = sb.append(" OVERFLOW ").append(((IOT )obj).getOverflowSegment().getCreateSQL());
        }

        return sb.toString();
    }

    /**
     * This method gets the edit SQL that represents the differences
     * between the object's original and current attribute sets.
     *
     * @param obj The object that is about to be changed
     * @return Vector of edit sql which constitutes the diff, empty if there are no diffs
     */
    public Vector getEditSQLs(BaseAdminObject obj)
    {
        Vector r_vSqlVec = new Vector();
        StringBuffer sb = new StringBuffer("");

        IOTAttributes currAttrs = (IOTAttributes )((IOT )obj).getCurrentAttributes();
        IOTAttributes origAttrs = (IOTAttributes )((IOT )obj).getOriginalAttributes();

        // No overflow in the current attributes means none of these clauses are generated, even if
        // the original had overflow.
        if (currAttrs.getOverflow())
        {
            
            // ADD OVERFLOW
            if (!origAttrs.getOverflow())
                sb = sb.append(" ADD OVERFLOW ");
            
            // For a newly added overflow the segment edit SQL follows ADD OVERFLOW directly; the
            // OVERFLOW keyword is written only when an overflow segment already existed.
            String strSeg = ((IOT )obj).getOverflowSegment().getEditSQL();
            
            // OVERFLOW
            if (strSeg.length() > 0)
            {
                if (origAttrs.getOverflow())
                    sb = sb.append(" OVERFLOW "); //Modify overflow if origAttrs has overflow
                
                sb = sb.append(strSeg);
            }

            // The overflow change goes out as its own statement, separate from the threshold and
            // INCLUDING statement built next.
            if (sb.length() > 0)
            {
                r_vSqlVec.addElement(sb.toString());

                sb = new StringBuffer("");
            }
            
            //    Print out thresh hold value onwards iff there is a diff
            if (currAttrs.getPctThreshold() != -1 && currAttrs.getPctThreshold() != origAttrs.getPctThreshold())
                sb = sb.append(" PCTTHRESHOLD ").append(currAttrs.getPctThreshold());

            //    Print out the including col iff there is a diff between the orig and current
            if (currAttrs.getIncludingCol() != null && currAttrs.getIncludingCol().trim().length() > 0 && !currAttrs.getIncludingCol().equals(origAttrs.getIncludingCol()))
                sb = sb.append(" INCLUDING ").append(BeanUtils.addQuotes(currAttrs.getIncludingCol()));
            
            if (sb.length() > 0)
            {
                r_vSqlVec.addElement(sb.toString());
                
                sb = new StringBuffer("");
            }
        }

        //The original MAPPING value differs from the current one
        if (currAttrs.getMapping() != origAttrs.getMapping())
        {
            sb = sb.append(getMappingTableClause(currAttrs));

            if (sb.length() > 0)
            {
                // Mapping changes are sent as a MOVE, for example " MOVE  MAPPING TABLE ". A
                // change back to 0 gives an empty clause, so no statement is added.
                r_vSqlVec.addElement(sb.insert(0, " MOVE ").toString());

                sb = new StringBuffer("");
            }
        }

        return r_vSqlVec;
    }

    private String getMappingTableClause(IOTAttributes attrs)
    {
        String ret = "";
        
        if (attrs.getMapping() == 1)
            ret = " MAPPING TABLE ";
        else if (attrs.getMapping() == 2)
            ret = " NOMAPPING ";
        
        return ret;
    }
}
