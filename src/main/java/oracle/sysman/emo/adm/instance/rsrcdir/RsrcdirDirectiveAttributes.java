package oracle.sysman.emo.adm.instance.rsrcdir;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/**
 * Values for a single directive, where -1 in a numeric limit means UNLIMITED, as getIntAsString
 * shows.
 */
public class RsrcdirDirectiveAttributes extends ComponentAttributes
{

    // The name of this directive
    public String directive = "TEST_DIRECTIVE";

    // The description for this directive
    public String description = "";

    // Above this time, take an action on the session's current call
    public int active_time_in_call = -1;

    /**
     * The switch fields hold action names as strings, and "NULL" is a literal text value, not a
     * Java null.
     */
    public String active_time_in_call_switch = "TERMINATE";

    public String end_call_switch = "NULL";

    // Should we use the time estimation facility for actively running
    // transactions?
    public Boolean use_active_time_estimate = new Boolean(false);

    // Above this time, take an action on the session in the resource
    // group.
    public int active_time_in_group = -1;

    public String active_time_in_group_switch = "TERMINATE";

    // Above this time, take an action on the session.
    public int connect_time = -1;

    public String connect_time_switch = "TERMINATE";

    // Above this time, take an action on the session.
    public int idle_time_in_group = -1;

    public String idle_time_in_group_switch = "HOME";

    public int idle_blocker_time = -1;

    public int group_max_sessions = -1;

    public int target_undo_quota = -1;

    public int parallel_degree_limit = -1;

    public int private_memory_target = -1;

    public int undo_quota = -1;

    public int temp_quota = -1;

    public int active_session_limit = -1;

    private boolean m_isPlan = false;

    public RsrcdirDirectiveAttributes()
    {
    }

    public RsrcdirDirectiveAttributes(String directive)
    {
        this.directive = directive;
    }

    public Object clone()
    {
        Object o = null;
        // super.clone is shallow, which is enough here because the fields are ints, immutable
        // Strings and a Boolean.
        return (RsrcdirDirectiveAttributes) (super.clone());
    }

    /**
     * Compares all of the elements of the two directives with all of the
     * attributes of the subject.
     */
    public boolean equals(Object compObj)
    {
        if (null == compObj)
            return false;
        if (this == compObj)
            return true;
        if (!(compObj instanceof RsrcdirDirectiveAttributes))
            return false;
        RsrcdirDirectiveAttributes rsrcDirCompAtts = (RsrcdirDirectiveAttributes) compObj;
        // m_isPlan is left out of the comparison, so a plan and a non-plan with the same values
        // are equal. hashCode is not overridden alongside equals.
        if (!stringRefEquals(directive, rsrcDirCompAtts.directive))
            return false;
        if (!stringRefEquals(description, rsrcDirCompAtts.description))
            return false;
        if (active_time_in_call != rsrcDirCompAtts.active_time_in_call)
            return false;
        if (!stringRefEquals(active_time_in_call_switch,
                rsrcDirCompAtts.active_time_in_call_switch))
            return false;
        if (!stringRefEquals(end_call_switch, rsrcDirCompAtts.end_call_switch))
            return false;
        // Throws NullPointerException if either use_active_time_estimate field is null.
        if (use_active_time_estimate.booleanValue() != rsrcDirCompAtts.use_active_time_estimate
                .booleanValue())
            return false;
        if (active_time_in_group != rsrcDirCompAtts.active_time_in_group)
            return false;
        if (!stringRefEquals(active_time_in_group_switch,
                rsrcDirCompAtts.active_time_in_group_switch))
            return false;
        if (connect_time != rsrcDirCompAtts.connect_time)
            return false;
        if (!stringRefEquals(connect_time_switch,
                rsrcDirCompAtts.connect_time_switch))
            return false;
        if (idle_time_in_group != rsrcDirCompAtts.idle_time_in_group)
            return false;
        if (!stringRefEquals(idle_time_in_group_switch,
                rsrcDirCompAtts.idle_time_in_group_switch))
            return false;
        if (idle_blocker_time != rsrcDirCompAtts.idle_blocker_time)
            return false;
        if (group_max_sessions != rsrcDirCompAtts.group_max_sessions)
            return false;
        if (target_undo_quota != rsrcDirCompAtts.target_undo_quota)
            return false;
        if (parallel_degree_limit != rsrcDirCompAtts.parallel_degree_limit)
            return false;
        if (private_memory_target != rsrcDirCompAtts.private_memory_target)
            return false;
        if (undo_quota != rsrcDirCompAtts.undo_quota)
            return false;
        if (temp_quota != rsrcDirCompAtts.temp_quota)
            return false;
        if (active_session_limit != rsrcDirCompAtts.active_session_limit)
            return false;
        return true;
    }

    /**
     * Null-safe equality: two nulls count as equal, and one null does not.
     */
    private boolean stringRefEquals(String arg1, String arg2)
    {
        boolean retVal = false;
        if ((null == arg1) && (null == arg2))
        {
            retVal = true;
        }
        else if ((null != arg1) && (null != arg2)) // neither is null
        {
            if (arg1.equals(arg2))
            {
                retVal = true;
            }
        }
        return retVal;
    }

    public int getDirectiveIndex(Vector availDirectives)
    {
        return getDirectiveIndex(availDirectives, directive);
    }

    public static int getDirectiveIndex(Vector availDirectives,
            String directiveName)
    {
        int directiveIndex = -1;
        // A null vector or name gives -1. Every element must be a RsrcdirDirectiveAttributes or
        // the cast fails.
        if ((null != availDirectives) && (null != directiveName))
        {
            int index = 0;
            for (Enumeration avail = availDirectives.elements(); avail
                    .hasMoreElements();)
            {
                RsrcdirDirectiveAttributes theDirective = (RsrcdirDirectiveAttributes) (avail
                        .nextElement());
                if (directiveName.equals(theDirective.directive))
                {
                    break;
                }
                index++;
            }
            // If no directive was actually found
            if (availDirectives.size() == index)
            {
                index = -1; // Set the index and return it
            }
            directiveIndex = index;
        }
        return directiveIndex;
    }

    /***
     * Converts the integer to a viable representation as a string for DB
     * insertion.
     * 
     * @param intValue
     *            the int to convert
     * @return an appropriate string representation of the int
     */
    public static String getIntAsString(int intValue)
    {
        String newString = "" + intValue;
        // -1 maps to "UNLIMITED" and any other negative maps to "0"; for example -5 becomes "0"
        // and 7 becomes "7".
        if (-1 == intValue)
        {
            newString = "UNLIMITED";
        }
        else if (0 > intValue)
        {
            newString = "0";
        }
        return newString;
    }

    /**
     * Converts a string that was retrieved from the DB into a proper int
     * 
     * @param stringRep
     *            a string from a database query result
     * @return The proper int value for the given string
     */
    public static int getStringAsInt(String stringRep)
    {
        int intRep = -1;
        // A null string throws NullPointerException here. "UNLIMITED" in any case gives -1, and
        // text that is not a number throws NumberFormatException.
        if (0 == stringRep.length())
        {
            // An empty string maps to zero
            intRep = 0;
        }
        else if (0 != stringRep.compareToIgnoreCase("UNLIMITED"))
        {
            // Get the int value and return it
            intRep = Integer.parseInt(stringRep);
            // -1 is kept as unlimited and anything lower becomes 0, so "-3" gives 0.
            if (-1 > intRep)
                intRep = 0; // If it is smaller than -1, just
            // set it to zero
        }
        return intRep;
    }

    /*
     * Indicate whether this object corresponds to a plan.
     */
    public boolean getIsPlan()
    {
        return m_isPlan;
    }

    /*
     * Indicate whether this object corresponds to a plan.
     */
    public void setIsPlan(boolean isPlan)
    {
        m_isPlan = isPlan;
    }
}
