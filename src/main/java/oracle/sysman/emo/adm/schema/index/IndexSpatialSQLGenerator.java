/*
 * Builds the Oracle Spatial text for creating, editing and dropping a spatial index. Create and
 * edit both go through getIndexSpatialListClause, which asks the IndexSpatial for each setting and
 * turns each non-blank one into a NAME=value entry. Dimensions are written only above two, and the
 * work tablespace only for version 10 or higher. One shared instance is handed out by getInstance.
 */
package oracle.sysman.emo.adm.schema.index;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
SQL Generator for spatial index
*/
public class IndexSpatialSQLGenerator extends DBObjectSQLGenerator
{
    /**
     * Shared instance, created on the first getInstance call and then reused.
     */
    private static IndexSpatialSQLGenerator s_spatial_instance = null; 

    public static IndexSpatialSQLGenerator getInstance()
    {
        if(s_spatial_instance == null)
            s_spatial_instance = new IndexSpatialSQLGenerator();
        return s_spatial_instance;
    }
    
    private IndexSpatialSQLGenerator()
    {

    }
   
    /**
     * Gives the full INDEXTYPE clause, with a PARAMETERS list only when at least one setting is
     * filled in.
     */
    public String getCreateSQL(BaseAdminObject baseObj)
    {
    	IndexSpatial iSpatial = (IndexSpatial)baseObj;
    	String sql = "";
        sql = getIndexSpatialListClause(iSpatial,"CREATE");
        return sql;
    }
    
    
    /*Same as above, but builds only the parameters clause used when
     editing an existing spatial index*/
    public String getEditSQL(BaseAdminObject baseObj)
    {
       	IndexSpatial iSpatial = (IndexSpatial)baseObj;
    	String sql = "";
    	sql = getIndexSpatialListClause(iSpatial,"EDIT");
        return sql;
    }

	// create the SDO_INDX_DIMS clause
    protected String getSdoIndxDimsClause(IndexSpatial iSpatial)
    {
        return getClauseForParam(iSpatial.getNoOfDimensions(),  IndexSpatialSQLList.SDO_INDX_DIMS);
    }
    
    
    // create the LAYER_GTYPE clause
    protected String getLayerGtype(IndexSpatial iSpatial)
    {
        return getClauseForParam(iSpatial.getSdoGeometryType(), IndexSpatialSQLList.LAYER_GTYPE);
    }
    
    // create the SDO_RTR_PCTFREE clause
    protected String getRTRPCTFree(IndexSpatial iSpatial)
    {
    	return getClauseForParam(iSpatial.getpctFreeSlotsinIndex(), IndexSpatialSQLList.SDO_RTR_PCTFREE);
    }
    
    // create the WORKTABLESPACE clause
    protected String getWorkTableSpace(IndexSpatial iSpatial)
    {
    	return getClauseForParam(iSpatial.getworkTableSpace(), IndexSpatialSQLList.WORKTABLESPACE);
    }
    
   // update the list Clause
    protected String getClauseForParam(String param, String paramName)
    {
    	String retValue = "" ;
    	// A null or all-blank value gives "", so unset settings add nothing to the list. For
    	// example, "POINT" with " LAYER_GTYPE" gives " LAYER_GTYPE=POINT", and the name's leading
    	// space keeps entries apart.
    	if (param != null && param.trim().length() != 0 )
    	{
    		retValue = new StringBuffer().append(paramName)
                                   .append("=").append(quoteLiteralText(param))
                                   .toString();    		
    	}
    	return retValue;              
    }
    
    // double single quotes so the value stays inside the PARAMETERS literal
    private static String quoteLiteralText(String value)
    {
    	// Writes each single quote twice, so O'X becomes O''X.
    	StringBuffer sb = new StringBuffer(value.length());
    	for (int i = 0; i < value.length(); i++)
    	{
    		char c = value.charAt(i);
    		if (c == '\'')
    			sb.append('\'');
    		sb.append(c);
    	}
    	return sb.toString();
    }
    
    // populate the Parameters Clause
    protected String getIndexSpatialListClause(IndexSpatial iSpatial, String queryType)
    {
    	// queryType must be "CREATE" to get the INDEXTYPE prefix. Any other value gives only the
    	// PARAMETERS part, or nothing.
    	String returnValue;
    	String createClause = IndexSpatialSQLList.SPATIAL_INDEX_CLAUSE;
    	String paramClause = " PARAMETERS (' ";
    	String firstTagOfParm = "";
    	StringBuffer paramsList = new StringBuffer();
    	
    	// create the PARAMS list
    	if (iSpatial.isNoOfDimensionGreater2())
    		paramsList.append(getSdoIndxDimsClause(iSpatial));
    	
    	// Entries are appended in a fixed order: dimensions, geometry type, pctfree, work
    	// tablespace.
    	paramsList.append(getLayerGtype(iSpatial));
    	
    	paramsList.append(getRTRPCTFree(iSpatial));    	
    	
    	if (iSpatial.isVersionEqualOrHigher10())
    		paramsList.append(getWorkTableSpace(iSpatial));
    	
    	// With no settings, CREATE still needs the bare INDEXTYPE clause plus ")", while EDIT has
    	// nothing to change and returns "".
    	if (paramsList == null || (paramsList.toString()).trim().equals(""))
    	{
    		if (queryType.equals("CREATE"))
    			returnValue = new StringBuffer().append(createClause).append(")").toString();
    		else
    			returnValue = "";
    	}
    	else	// paramsList has one or more parameters specified by the user
    	{
    		// With settings, CREATE gives INDEXTYPE + " PARAMETERS (' " + entries + ")". EDIT
    		// gives the same string without the INDEXTYPE prefix.
    		if (queryType.equals("CREATE"))
    			returnValue = new StringBuffer().append(createClause)
    			.append(paramClause)
    			.append(paramsList)
    			.append(")").toString();
        	else
        		returnValue = new StringBuffer().append(paramClause)
				.append(paramsList)
				.append(")").toString();
    	}
   	
    	return returnValue;
    }
    
    
	// overridden to drop only the index itself
    public Vector getDropSQLs(DBObject dbObj)
    {
        // A one-element list holding a single plain DROP INDEX statement.
        Vector sqls = new Vector(1); 
        sqls.addElement(getDropSQL(dbObj));
        return sqls;
    }
    
    private String getDropSQL(DBObject dbObj)
    {
		String pattern = "DROP INDEX \"%s\".\"%s\"";
    	
    	Index idx = (Index)dbObj;
        IndexAttributes baseAttr = (IndexAttributes)idx.getCurrentAttributes();
        String args[] = new String[2];
        // args holds the schema name, then the index name, for the pattern's two placeholders in
        // that order.
        args[0] = BeanUtils.addQuotes(baseAttr.getSchemaName());
        args[1] = BeanUtils.addQuotes(idx.getName());
        return doSubs( pattern, args );
    }
    
}
