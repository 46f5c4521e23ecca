package oracle.sysman.emo.rac.initparam;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emo.adm.instance.initparam.BaseInitParametersInitializer;
import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributes;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.InitParametersCategory;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.rac.mbrfrsh.MemberRefreshREPUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.VersionUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * This class populates the various parameter lists which hold the list of
 * initialisation parameters. It is additionally responsible for finding a list
 * of multiple parameter that fit into the pattern(similar to search)
 */

public class RACInitParametersInitializer extends BaseInitParametersInitializer
{

    private static RACInitParametersInitializer s_instance = null;
    public static final String RAC_DATABASE = "rac_database";
    public static final String SID_ATTR = "SID";

    /**
     * Get the singleton instance of RACInitParametersInitializer
     */
    static public RACInitParametersInitializer getInstance()
    {
        // The single instance is created on first use and shared by every caller afterwards.
        if (s_instance == null)
        {
            s_instance = new RACInitParametersInitializer();
        }
        return s_instance;
    }


    private RACInitParametersInitializer()
    {
        super();

    } // RACInitParametersInitializer


    /**
     * Reads the parameters whose names match the LIKE pattern in name, from every instance of the
     * cluster, when adminOperationType is 0. A value of 1 delegates to the base class. Any other
     * value returns an empty list.
     */
    public InitParametersAttributesList findParametersByName(
        EMConnection conn,
        String name,
        int adminOperationType)
        throws AdminObjectException
    {
        PreparedStatement pstmtVParam = null;
        ResultSet rs = null;

        InitParametersAttributesList list = new InitParametersAttributesList();

        //  -- retrieve data from gv$instance and gv$system_parameter(2)
        try
        {
            // The three queries must select their columns in the same order, because
            // copyParameterFromResultSet reads them by position. Only the version 10 query adds
            // display_value and update_comment at the end.
            if (adminOperationType == 0)
            {
                // @SQL
                if (conn.isVersionEqualOrHigher("10"))
                {
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512), " +
                        "display_value, " +
                        "update_comment " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter2 v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name LIKE ? " +
                        "ORDER BY name, v2.inst_id, value");
                }
                else if (conn.isVersionEqualOrHigher("8.1.5"))
                {
                    // @SQL
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512) " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter2 v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name LIKE ? " +
                        "ORDER BY name, v2.inst_id, value");
                }
                else
                {
                    // @SQL
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512) " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name LIKE ? " +
                        "ORDER BY name, v2.inst_id");
                }
                // The name is bound as a LIKE pattern, so the caller supplies any % or _
                // wildcards.
                pstmtVParam.setString(1, name);

                rs = pstmtVParam.executeQuery();

                // get parameters from the result-set
                copyParameterFromResultSet(
                    list,
                    rs,
                    0,
                    null,
                    conn.getDBVersion());
            }
            else if (adminOperationType == 1)
            {
                list = super.findParametersByName(conn,
                    name,
                    adminOperationType);
            }
        }
        catch (SQLException e)
        {
            // A SQLException is rethrown with only its text. The statement and result set are
            // still closed in finally.
            throw new AdminObjectException(e.toString());
        }
        finally
        {
            JDBCUtil.close(pstmtVParam, rs);
        }

        // return
        return list;

    } // findParametersByName

    /**
     * Serves two purposes depending on the adminOperationType
     * <br>1. If the adminOperationType == 0 reads the parameters of all
     * instances from the result-set, merging values where possible
     * <br>2. If the adminOperationType == 1 delegates to the base class
     * @param list InitParametersAttributesList with all the parameters for the instance
     * @param rs java sql resultset
     * @param adminOperationType int containing the Action of the Operation performed.
     * @param distinctDBVersion not used by this class
     * @param dbVersion version of the database
     */
    protected void copyParameterFromResultSet(
        InitParametersAttributesList list,
        ResultSet rs,
        int adminOperationType,
        String distinctDBVersion,
        String dbVersion)
        throws SQLException
    {
        // Rows must arrive ordered by name and then instance. The grouping below starts a new
        // group whenever the name differs from the last kept row, so an unordered result would
        // split one parameter into several groups.
        list.setDBVersion(dbVersion);
        if (adminOperationType == 0)
        {
            OneInitParameterAttribute oneParameter;

            // The query is ordered by name and inst_id, so all rows of the same parameter are
            // consecutive and a new parameter starts when the name changes.
            // Rows with the same name and the same SID are merged into one entry holding all values.
            // Rows with the same name but different SIDs are kept in possibleMerges until a new
            // name is reached, then processEqualValues decides which of them becomes the '*' entry.
            Vector possibleMerges = new Vector();

            while (rs.next())
            {
                oneParameter = new OneInitParameterAttribute();
                // get and set parameter fields
                // @SQL
                int m = 1;
                // Columns are read by position through m. Changing the SELECT list in any query
                // means changing this order too.
                oneParameter.sid = rs.getString(m++);
                if (oneParameter.sid == null)
                {
                    oneParameter.sid = "";
                }
                else
                {
                    oneParameter.sid = oneParameter.sid.trim();
                }

                oneParameter.name = rs.getString(m++);
                if (oneParameter.name == null)
                {
                    oneParameter.name = "";
                }
                else
                {
                    oneParameter.name = oneParameter.name.trim();
                }

                oneParameter.type = rs.getString(m++);
                if (oneParameter.type == null)
                {
                    oneParameter.type = "";
                }
                else
                {
                    oneParameter.type = oneParameter.type.trim();
                }

                oneParameter.value = rs.getString(m++);
                if (oneParameter.value == null)
                {
                    oneParameter.value = "";
                }
                else
                {
                    oneParameter.value = oneParameter.value.trim();
                }

                // ISDEFAULT is compared to the exact string "TRUE". Any other text, in any case,
                // counts as not default.
                oneParameter.isDefault = rs.getString(m++).equals("TRUE");

                // ISSYS_MODIFIABLE maps to 0 for FALSE, 1 for IMMEDIATE, 2 for DEFERRED and -1 for
                // anything else. setReadOnlyForNonDynamic treats every value <= 0 as read-only.
                String sysModifiable = rs.getString(m++);
                if (sysModifiable.equals("FALSE"))
                {
                    oneParameter.isDynamic = 0;
                }
                else if (sysModifiable.equals("IMMEDIATE"))
                {
                    oneParameter.isDynamic = 1;
                }
                else if (sysModifiable.equals("DEFERRED"))
                {
                    oneParameter.isDynamic = 2;
                }
                else
                {
                    oneParameter.isDynamic = -1;
                }

                oneParameter.description = rs.getString(m++);

                // Category starts empty here and is filled later by initializeCategory.
                oneParameter.category = "";

                // for 10g, get the extra 2 fields we queried
                if (-1 != VersionUtil.compareVersion(dbVersion, "10"))
                {
                    oneParameter.displayValue = rs.getString(m++);
                    if (oneParameter.displayValue != null)
                    {
                        oneParameter.displayValue = oneParameter.displayValue.trim();
                    }

                    // update_comment is read by column name rather than by m, so its position in
                    // the SELECT does not matter.
                    oneParameter.updateComment = rs.getString("update_comment");
                }
                // Before version 10 updateComment is never read, so it is normalised to "" here.
                if (oneParameter.updateComment == null)
                {
                    oneParameter.updateComment = "";
                }
                else
                {
                    oneParameter.updateComment = oneParameter.updateComment.trim();
                }

                // Only the last element of possibleMerges is compared. This relies on rows of the
                // same name and SID being adjacent.
                OneInitParameterAttribute previousParam = null;

                if (possibleMerges.size() > 0)
                {
                    previousParam = (OneInitParameterAttribute) possibleMerges.lastElement();
                }

                // proceed with merging values if the previous one exists and has the same name and sid
                if (previousParam != null &&
                    oneParameter.name.equals(previousParam.name) &&
                    oneParameter.sid.equals(previousParam.sid))
                {
                    /*
                                  The parameter has more than one value for the same SID.
                                  We must display them as 'val1', 'val2'. If the previous value
                                  already starts or ends with a quote we just append our value with
                                  a comma. i.e. previous = 'val1', our = 'val2'.

                                  Otherwise we put quotes around the previous and current values.
                                  i.e. val1, val2 becomes 'val1', 'val2'
                              */

                    if (previousParam.value.startsWith("'") || previousParam.value.endsWith("'"))
                    {
                        // starts or ends with a single quote

                        previousParam.value += ", '" + oneParameter.value + "'";
                    }
                    else
                    {
                        // neither starts nor ends with a single quote.
                        // add quotes around the previous value and the current value

                        previousParam.value =
                            "'" + previousParam.value + "'" + ", " + "'" + oneParameter.value + "'";
                    }

                    // Merging displayValue here happens only for version 10, where displayValue
                    // was read. For example, a row with displayValue a followed by one with b
                    // gives 'a', 'b'. A third row with c then gives 'a', 'b', 'c'.
                    if (-1 != VersionUtil.compareVersion(dbVersion, "10"))
                    {
                        if (previousParam.displayValue.startsWith("'") ||
                            previousParam.displayValue.endsWith("'"))
                        {
                            // starts or ends with a single quote
                            previousParam.displayValue += ", '" + oneParameter.displayValue + "'";
                        }
                        else
                        {
                            // neither starts nor ends with a single quote.
                            // add quotes around the previous value and the current value

                            previousParam.displayValue =
                                "'" + previousParam.displayValue + "'" + ", " + "'" + oneParameter.displayValue +
                                "'";
                        }
                    }
                }
                else if (previousParam == null)
                {
                    //in this case this is the first possible merge we have
                    possibleMerges.addElement(oneParameter);
                }
                else if (!previousParam.name.equals(oneParameter.name))
                {
                    //in this case we have already got at least 1 possible merge to process
                    //so we should check what merging needs to be done on that list..
                    processEqualValues(possibleMerges);
                    //and then add them into the master list.
                    list.addAll(possibleMerges);
                    //reset possible merges list.
                    possibleMerges.clear();
                    //start again with the latest parameter we picked up.
                    possibleMerges.addElement(oneParameter);

                }
                else
                {

                    //same parameter name for a different SID.
                    possibleMerges.addElement(oneParameter);
                }
            }

            // process the possible merges of the last parameter
            // and add them into the list.
            processEqualValues(possibleMerges);

            // The last group is never closed by a change of name inside the loop, so it is
            // processed and added here. An empty result set adds nothing, because
            // processEqualValues returns at once on an empty vector.
            list.addAll(possibleMerges);
        }
        else
        if (adminOperationType == 1)
        {
            super.copyParameterFromResultSet(
                list,
                rs,
                adminOperationType,
                null,
                dbVersion);
        }

    } // copyParameterFromResultSet

    /** this method should process those parameters with same Name but different values
     *  we expect when this method is called that they are ordered by teh instance names
     *  and there are no differences in the parameter names.
     *  This method establishes the value shared by most instances
     *  and makes it the '*' parameter by taking it out and placing it at the top.
     *  If no matching parameters are found they remain in their basic order.
     *
     *  For example if the whole cluste has 4 instances test1 -> test4 ordered by value
     *  _small_table_threshole  parameter may have the following values
     *  test2 = 55
     *  test3 = 56
     *  test1 = 57
     *  test4 = 57
     *
     *  In this case, the test4 parameter value is deleted and the
     *  test1 val returned with a sid of '*' and in position 0.
     */
    protected void processEqualValues( Vector allCurrentParamsWithSameName )
    {
        // Works in place on a group of one parameter's rows, one per SID. For values 55, 56, 57,
        // 57, multipleVals ends as [1, 1, 2, -2]. Index 2 wins, index 3 is removed, and index 2
        // becomes '*' at position 0.
        if(null==allCurrentParamsWithSameName||allCurrentParamsWithSameName.size()==0)
            return;

        // One entry per parameter: a positive entry counts how many parameters share its value,
        // an entry of -i marks a duplicate of the value at index i.
        int[] multipleVals = new int[allCurrentParamsWithSameName.size()];
        // initially every value has been found once.
        for(int i = 0 ; i < multipleVals.length;i++)
        {
            multipleVals[i]=1;
        }

        for(int i = 0 ; i < allCurrentParamsWithSameName.size();i++)
        {
            // Only entries still at 1 are examined. A marked duplicate is negative, or 0 when it
            // duplicates index 0, so it is skipped. An entry that already has a count above 1
            // cannot be reached again.
            if(multipleVals[i]==1)// if this one should still be examined.
            {
                // check how many of the following params have the same value as this one.
                OneInitParameterAttribute currentParam = (OneInitParameterAttribute)allCurrentParamsWithSameName.elementAt(i);

                // If any examined row already has SID '*', the method returns here. The group is
                // left unchanged and valueUniqueness is not set.
                if(currentParam.sid.equals("*"))
                    return; // don't do anything if this already a * param.

                for(int j = i + 1; j  < allCurrentParamsWithSameName.size();j++)
                {
                    OneInitParameterAttribute nextParam = (OneInitParameterAttribute)allCurrentParamsWithSameName.elementAt(j);

                    if(multipleVals[j]==1&& nextParam.value.equals(currentParam.value))
                    {
                        multipleVals[i]++;
                        // A duplicate of index 0 is stored as -0, which is 0. It can never be
                        // confused with a count, because counts are at least 1.
                        multipleVals[j]=-i;// duplicate of the value at i.
                    }
                }
            }
        }

        short isShared = isRACUniqueParameter( ((OneInitParameterAttribute)allCurrentParamsWithSameName.elementAt(0)).name);
        int cutOff = 0;
        // For parameters unique per instance, a value has to be shared by at least two instances
        // before it becomes '*'. Otherwise a single row is enough, so the first row always becomes
        // '*'.
        if(isShared==1)
            cutOff = 1;

        // loop through the found frequencies of the different values and find the highest occurrence
        // above the cut-off.
        int topOccurringParamIndex = -1;
        for(int i = 0; i < multipleVals.length;i++)
        {
            // The comparison is strict, so among equal counts the earliest index wins. cutOff is
            // raised to each new maximum.
            if(multipleVals[i]>cutOff)
            {
                topOccurringParamIndex = i;
                cutOff=multipleVals[i];
            }
        }

        if(topOccurringParamIndex>-1)
        {
            // delete all the duplicates of the chosen value.
            // the array has the same length as allCurrentParamsWithSameName,
            // so the indexes match; iterate backwards so removals don't shift pending indexes.
            for(int i = multipleVals.length -1; i >= 0;i--)
            {
                // When index 0 wins, this matches the 0 entries, which are exactly its duplicates.
                // Every duplicate lies after the winner, so removing them does not move the
                // winner's index.
                if(multipleVals[i]==(-topOccurringParamIndex))
                    allCurrentParamsWithSameName.remove(i);
            }


            OneInitParameterAttribute bestParam = (OneInitParameterAttribute)allCurrentParamsWithSameName.elementAt(topOccurringParamIndex);

            // The row with the shared value now stands for all instances that had it.
            bestParam.sid = "*";

            if(topOccurringParamIndex!=0)// no point in removing and adding again.
            {
                // now remove this one and place it into the 0 position
                allCurrentParamsWithSameName.remove(topOccurringParamIndex);
                // The '*' entry is moved to the front so it comes before the per-instance rows.
                allCurrentParamsWithSameName.add(0,bestParam);
            }
        }
        // otherwise the current order is kept.

        for(int i = 0 ; i < allCurrentParamsWithSameName.size();i++)
        {
            ((OneInitParameterAttribute)allCurrentParamsWithSameName.elementAt(i)).valueUniqueness = isShared;
        }

    } // processEqualValues


    // Fills the allParameterList of the given attributes from the instances of the cluster
    // when adminOperationType == 0, delegates to the base class when adminOperationType == 1.
    protected void initializeParameters(
        InitParametersAttributes initParameterAttribute,
        EMConnection conn,
        int adminOperationType)
        throws AdminObjectException
    {
        // Loads every parameter of every instance when adminOperationType is 0. It uses the same
        // three queries as findParametersByName, without the name filter.
        PreparedStatement pstmtVParam = null;
        ResultSet rs = null;

        // -- retrieve data from gv$instance and gv$system_parameter(2)
        try
        {
            if (adminOperationType == 0)
            {
                // @SQL
                if (conn.isVersionEqualOrHigher("10"))
                {
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512), " +
                        "display_value, " +
                        "update_comment " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter2 v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "ORDER BY name, v2.inst_id, value");
                }
                else if (conn.isVersionEqualOrHigher("8.1.5"))
                {
                    // @SQL
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512) " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter2 v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "ORDER BY name, v2.inst_id, value");
                }
                else
                {
                    // @SQL
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512) " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "ORDER BY name, v2.inst_id");
                }
                // Before 8.1.5 the query reads gv$system_parameter and does not order by value.
                // Within one SID, merged values then appear in database order.
                rs = pstmtVParam.executeQuery();

                // get parameters from the result-set
                copyParameterFromResultSet(
                    initParameterAttribute.allParameterList,
                    rs,
                    0,
                    null,
                    conn.getDBVersion());

                // The steps below run in this order on the merged list.
                initializeQuoted(initParameterAttribute.allParameterList);

                // categorize parameters
                initializeBasic(initParameterAttribute.allParameterList);

                // categorize parameters
                initializeCategory(initParameterAttribute.allParameterList);

                // help-links to documentation
                initializeHelpLinks(initParameterAttribute.allParameterList);

                // valid values of the parameters
                initializeValidParameterValues(conn, initParameterAttribute.allParameterList);

                initializeIsMultValue(initParameterAttribute.allParameterList);

                initializeIsReadOnly(
                    initParameterAttribute.allParameterList,
                    conn.getConnectingRole(),
                    adminOperationType,
                    initParameterAttribute.useSPFile);

                // This runs after initializeIsReadOnly, so a parameter that is not dynamic is
                // forced read-only whatever the role or spfile decided.
                setReadOnlyForNonDynamic(initParameterAttribute.allParameterList);

                // Display values are handled last, once all flags are set.
                handleDisplayValue(initParameterAttribute.allParameterList);
            }
            else if (adminOperationType == 1)
            {
                super.initializeParameters(
                    initParameterAttribute,
                    conn,
                    adminOperationType);
            }
        }
        catch (SQLException e)
        {
            throw new AdminObjectException(e.toString());
        }
        finally
        {
            JDBCUtil.close(pstmtVParam, rs);
        }

    } // initializeParameters

    /**
     * reinitializes a parameter list, after the user has made changes to it.
     * This method refreshes the values of the named parameter on all instances
     * from gv$system_parameter(2)
     *
     * @param paramName name of the parameter group
     * @param adminOperationType of the parameter (only 0 is handled)
     * @param conn db connection
     * @param useSPFile whether an spfile is used
     */
    public InitParametersAttributesList reinitializeParameterGroup(
        String paramName,
        int adminOperationType,
        EMConnection conn,
        boolean useSPFile)
        throws AdminObjectException
    {
        // Always handles display values. Use the five-argument form to skip that step.
        return reinitializeParameterGroup(paramName,adminOperationType,conn,useSPFile,true);
    }

    public InitParametersAttributesList reinitializeParameterGroup(
        String paramName,
        int adminOperationType,
        EMConnection conn,
        boolean useSPFile,
        boolean handleDisplay)
        throws AdminObjectException
    {
        PreparedStatement pstmtVParam = null;
        ResultSet rs = null;
        InitParametersAttributesList paramList = new InitParametersAttributesList();

        // For any adminOperationType other than 0, an empty list is returned and no query is run.
        // This includes 1, which is not delegated here.
        if (adminOperationType == 0)
        {
            try
            {
                // @SQL
                if (conn.isVersionEqualOrHigher("10"))
                {
                    // Only one name is selected, so ordering by instance alone keeps each SID's
                    // rows adjacent for the merge.
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512), " +
                        "display_value, " +
                        "update_comment " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter2 v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name = ? " +
                        "ORDER BY v2.inst_id, value");
                }
                else if (conn.isVersionEqualOrHigher("8.1.5"))
                {
                    // @SQL
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512) " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter2 v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name = ? " +
                        "ORDER BY v2.inst_id, value");
                }
                else
                {
                    // @SQL
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512) " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name = ? " +
                        "ORDER BY v2.inst_id");
                }
                pstmtVParam.setString(1, paramName);
                rs = pstmtVParam.executeQuery();

                // get parameters from the result-set
                copyParameterFromResultSet(paramList, rs, adminOperationType, null, conn.getDBVersion());

                // This is the same pipeline as initializeParameters, so a refreshed group carries
                // the same flags as the full list.
                initializeQuoted(paramList);

                // categorize parameters
                initializeBasic(paramList);

                // categorize parameters
                initializeCategory(paramList);

                // help-links to documentation
                initializeHelpLinks(paramList);

                // valid values of the parameters
                initializeValidParameterValues(conn, paramList);

                initializeIsMultValue(paramList);

                initializeIsReadOnly(paramList, conn.getConnectingRole(), adminOperationType, useSPFile);

                setReadOnlyForNonDynamic(paramList);
                
                // When handleDisplay is false, display values are left as copied from the result
                // set.
                if (handleDisplay)
                {
                    handleDisplayValue(paramList); 
                }
            }
            catch (SQLException e)
            {
                throw new AdminObjectException(e.toString());
            }
            finally
            {
                JDBCUtil.close(pstmtVParam, rs);
            }
        }

        return paramList;

    } // reinitializeParameterGroup

    /**
     * reinitializes a parameter, after the user has made changes to it. To be
     * used to get the most recent value of the parameter for its instance
     *
     * @param onePrm which will be refreshed
     * @param adminOperationType the parameter (0 reads from the database, 1 delegates to the base class)
     * @param conn java.sql connection to the db
     */
    public void reinitializeOneParameter(
        OneInitParameterAttribute onePrm,
        int adminOperationType,
        EMConnection conn)
        throws AdminObjectException
    {
        if (adminOperationType == 0)
        {
            PreparedStatement pstmtVParam = null;
            ResultSet rs = null;
            InitParametersAttributesList paramList = new InitParametersAttributesList();

            try
            {
                // @SQL
                if (conn.isVersionEqualOrHigher("10"))
                {
                    // No ORDER BY is needed, because every row has the same name and SID and all
                    // of them merge into the first.
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512), " +
                        "display_value, " +
                        "update_comment " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter2 v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name = ? " +
                        "AND instance_name = ?");
                }
                else if (conn.isVersionEqualOrHigher("8.1.5"))
                {
                    // @SQL
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512) " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter2 v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name = ? " +
                        "AND instance_name = ?");
                }
                else
                {
                    // @SQL
                    pstmtVParam = conn.prepareStatement(
                        "SELECT instance_name, " +
                        "substr(name, 0, 512), " +
                        "DECODE(type, " +
                        "1, 'Boolean', " +
                        "2, 'String', " +
                        "3, 'Integer', " +
                        "4, 'Filename', " +
                        "5, 'Reserved', " +
                        "6, 'Big Integer', " +
                        "' '), " +
                        "substr(value, 0, 512), " +
                        "ISDEFAULT, " +
                        "ISSYS_MODIFIABLE, " +
                        "substr(description,0,512) " +
                        "FROM gv$instance v1, " +
                        "gv$system_parameter v2 " +
                        "WHERE v1.inst_id = v2.inst_id " +
                        "AND name = ? " +
                        "AND instance_name = ?");
                }
                pstmtVParam.setString(1, onePrm.name);
                // onePrm.sid is matched against instance_name. A '*' entry therefore finds no rows
                // and stays unchanged.
                pstmtVParam.setString(2, onePrm.sid);
                rs = pstmtVParam.executeQuery();

                // get parameters from the result-set
                copyParameterFromResultSet(paramList, rs, adminOperationType, null,conn.getDBVersion());

                handleDisplayValue(paramList);
                
                // Only isDefault and value are copied back. editStatus is reset to 0 only when a
                // row was found.
                if (paramList.size() > 0)
                {
                    OneInitParameterAttribute p = (OneInitParameterAttribute) paramList.elementAt(0);
                    onePrm.isDefault = p.isDefault;
                    onePrm.value = p.value;

                    onePrm.editStatus = 0;
                }
            }
            catch (SQLException e)
            {
                throw new AdminObjectException(e.toString());
            }
            finally
            {
                JDBCUtil.close(pstmtVParam, rs);
            }
        }
        else
        if (adminOperationType == 1)
        {
            super.reinitializeOneParameter(onePrm, adminOperationType, conn);
        }

    } // reinitializeOneParameter

    /**
     * Marks as read-only every parameter whose ISSYS_MODIFIABLE was FALSE or not recognised. It
     * never clears the flag.
     */
    protected void setReadOnlyForNonDynamic( InitParametersAttributesList pList )
    {
        for (int i = 0; i < pList.size(); i++)
        {
            OneInitParameterAttribute onePrm = (OneInitParameterAttribute) pList.elementAt(i);
            // if it's not dynamic or its modifiability is unknown
            // then set readonly.
            if(onePrm.isDynamic<=0)
            {
                onePrm.isReadOnly=true;
            }
        }
    }

    // Returns 2 for parameters that must be identical on all instances,
    // 1 for parameters unique per instance, 0 otherwise.
    protected short isRACUniqueParameter( String paramName )
    {
        for(int i=0;i<InitParametersCategory.rac_identical_params.length;i++)
        {
            if (paramName.equalsIgnoreCase(InitParametersCategory.rac_identical_params[i]))
            {
                return 2;
            }
        }

        for(int i=0;i<InitParametersCategory.rac_unique_params.length;i++)
        {
            if (paramName.equalsIgnoreCase(InitParametersCategory.rac_unique_params[i]))
            {
                return 1;
            }
        }

        return 0;
    }
    
    /* (non-Javadoc)
     * @see oracle.sysman.emo.adm.instance.initparam.BaseInitParametersInitializer#initializeRevisionHistory(oracle.sysman.emSDK.admObj.Attributes, oracle.sysman.util.jdbc.EMConnection, java.lang.String)
     */
    public void initializeRevisionHistory(Attributes attrs, EMConnection conn, String dbInstance)
    {
        // Without a connection, the history is left as it was.
        if (conn == null)
        {
            return;
        }

        // get the instance targets of the cluster database and their SIDs
        Hashtable racInstances;
        try
        {
            // If the instances of the cluster cannot be read, the error is logged and no history
            // is set.
            racInstances = getInstTargetNameSid(conn,dbInstance); 
        }
        catch (Exception e)
        {
            s_log.error(e, e);
            return;
        }

        Enumeration keys = racInstances.keys();

        while (keys.hasMoreElements())
        {
            String instTargetName = (String) keys.nextElement();

            String instTargetSid = (String) racInstances.get(instTargetName);
            PreparedStatement pstmtVParam = null;
            ResultSet rs = null;

            InitParametersAttributesList spList = null;
            // attrs must be an InitParametersAttributes, or these casts throw ClassCastException
            // outside the try.
            InitParametersAttributesList noSpList = ((InitParametersAttributes) attrs).allParameterList;
            if (((InitParametersAttributes) attrs).useSPFile)
            {
                // The spfile list receives the same history only when an spfile is in use.
                spList = ((InitParametersAttributes) attrs).allSPParameterList;
            }

            try
            {
                // The statement is prepared again for each instance. A failure for one instance is
                // logged, and the loop goes on with the others.
                pstmtVParam = conn.prepareStatement(InitParamSqlList.getSQLItem("revisionHistory"));
                pstmtVParam.setString(1, instTargetName);
                rs = pstmtVParam.executeQuery();
                while (rs.next())
                {
                    // @SQL
                    noSpList.setRevisionHistory(instTargetSid, rs.getString(1), rs.getInt(2));
                    if (spList != null)
                    {
                        spList.setRevisionHistory(instTargetSid, rs.getString(1), rs.getInt(2));
                    }
                }
            }
            catch (Exception e)
            {
                s_log.error(e, e);
            }
            finally
            {
                JDBCUtil.close(pstmtVParam, rs);
            }
        }
    }

    // Maps the name of each instance target of the cluster database to its SID.
    public Hashtable getInstTargetNameSid(EMConnection conn, String dbInstance) throws SQLException,
            SAXException
    {
        // The instance targets are read from the repository for the given cluster database.
        Vector racInstances = MemberRefreshREPUtil.getChildTargetsFromRep(conn, RAC_DATABASE, dbInstance, true, false);
        Hashtable instTargetNameSid = new Hashtable();

        for (int i = 0; i < racInstances.size(); i++)
        {
            TargetInstance instTargetProp = (TargetInstance) racInstances.elementAt(i);
            String instTargetSid = instTargetProp.getProperties().getValue(SID_ATTR);
            // A Hashtable rejects null keys and values, so every instance target must carry a SID
            // property. A duplicate target name keeps only the last SID.
            instTargetNameSid.put(instTargetProp.getName(), instTargetSid);
        }

        return instTargetNameSid;
    }

    /*
     * Lets the list handle the display values of its parameters.
     * @param pList
     */
    public void handleDisplayValue(InitParametersAttributesList pList)
    {
        pList.handleDisplayValue();
    }

    private static Category s_log = Category.getInstance("em.rac.initparameter");

}
