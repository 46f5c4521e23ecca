package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

/** Class TablespaceSQLGenerator<br>
  * This class creates SQL strings for tablespace creation and editing.
  */
public class TablespaceSQLGenerator extends EMObjectSQLGenerator
{
    private static TablespaceSQLGenerator s_instance = null;
    
    /** Gets an instance of the generator
      * @return instance of this class
      */
    public static TablespaceSQLGenerator getInstance()
    {
        // The generator is created lazily on first use and shared afterwards.
        if (s_instance == null) {
            s_instance = new TablespaceSQLGenerator();
        }
        return s_instance;
    }

    /** Gets the SQL string for creating a tablespace.
      * @object object for a Tablespace
      * @return SQL string for creating this tablespace
      */
	public String getCreateSQL(BaseAdminObject object)
	{
	    // Cast object param to a Tablespace object
	    Tablespace obj = (Tablespace) object;
	    
	    // Cast current attributes to TablespaceAttributes object
	    TablespaceAttributes currentAttributes = (TablespaceAttributes) obj.getCurrentAttributes();
	    StringBuffer sbSQLStmt = null;
	    
	    // Check version and create the first clause
	    sbSQLStmt = null;
	    sbSQLStmt = new StringBuffer("CREATE ");
	    
	    // BIGFILE or SMALLFILE is written only on 10i or later, and older versions get neither
	    // keyword. Because every clause carries its own spaces, the output can hold double spaces,
	    // e.g. CREATE  BIGFILE  UNDO  TABLESPACE "U".
	    if(obj.isVersion10iOrHigher() && currentAttributes.bft)
	    {
	        sbSQLStmt.append(" BIGFILE ");
	    }
	    else if(obj.isVersion10iOrHigher() && ! currentAttributes.bft)
	    {
	        sbSQLStmt.append(" SMALLFILE ");
	    }
	    
	    // Now append the secondary clause
	    if (obj.getEMConnection().isVersionEqualOrHigher("8.1"))
	    {
	        // Releases before 8.1 get no UNDO or TEMPORARY keyword here. A dictionary-managed
	        // temporary tablespace gets its TEMPORARY keyword later, after the storage clauses,
	        // from getTemporaryPermanentObjectTablespace.
	        sbSQLStmt.append(getTablespaceTypeClause(currentAttributes));
	    }
	    sbSQLStmt.append(" TABLESPACE \"");
	    sbSQLStmt.append(obj.getName());
	    sbSQLStmt.append("\"");

	    // append the datafile storage
		String datafileSQLClause = obj.getTSDatafiles().getCreateSQL() ;
		if (datafileSQLClause != null && datafileSQLClause.length() > 0)
		{
		    sbSQLStmt.append(datafileSQLClause);
		}
		    
		// append storage clause
		String storageSQLClause = obj.getTSStorage().getCreateSQL();
		if (storageSQLClause != null && storageSQLClause.length() > 0)
		{
		    sbSQLStmt.append(storageSQLClause);
		}
		
		// append offline clause
		sbSQLStmt.append(getOfflineCreateClause(currentAttributes, obj));
		
		// append temporary or permanent storage object clause
		sbSQLStmt.append(getTemporaryPermanentObjectTablespace(currentAttributes, obj));
		// retention guarantee clause
        String retentionGurranteeSql = getRetentionGuaranteeSql(obj);
        // During creation, getRetentionGuaranteeSql returns only the bare RETENTION clause, with
        // no ALTER prefix, so it can be appended to the CREATE statement.
        if (retentionGurranteeSql != null)
        {
            sbSQLStmt.append(retentionGurranteeSql);
        }
	    return sbSQLStmt.toString();
	}

    /** Gets a set of SQL strings for creating a tablespace.
      * @object object for a Tablespace
      * @return SQL string for creating this tablespace
      */
    public Vector getCreateSQLs(BaseAdminObject object)
    {
        // Cast object param to a Tablespace object
	    Tablespace obj = (Tablespace) object;
	    
	    // Cast current attributes to TablespaceAttributes object
	    TablespaceAttributes currentAttributes = (TablespaceAttributes) obj.getCurrentAttributes();
        // Returns the CREATE statement followed by any follow-up ALTER statements, in the order
        // they must run. Null and empty statements are left out.
        String tblName = "";
        Vector vSQL = new Vector();
        String sSQL = getCreateSQL(object);
        
        // Add create SQL
        if ( (sSQL != null) && (!sSQL.equals("")) )
        {
            vSQL.addElement(sSQL);
        }
        
        // Check for read only mode
        if ( !currentAttributes.m_bUndo )
        {
	        sSQL = getReadOnlyModeCreateSQL(currentAttributes);
	        if ( (sSQL != null) && (!sSQL.equals("")) )
	        {
                vSQL.addElement(sSQL);
	        }
	    }
	        
        // Check default permanent tablespace clause
        sSQL = getSecondToLastSQL(currentAttributes, null, true);
        if ( (sSQL != null) && (!sSQL.equals("")) )
        {
            vSQL.addElement(sSQL);
        }
        
        // Check default temporary tablespace clause
        sSQL = getLastSQL(currentAttributes, null, true);
        if ( (sSQL != null) && (!sSQL.equals("")) )
        {
            vSQL.addElement(sSQL);
        }
        
        // UNDO assignment if needed
        Vector undoAssignmentVector  = getUndoTBSAssignmentSQL(obj);
        if(undoAssignmentVector != null)
        {
            vSQL.addAll(undoAssignmentVector);
        }
        
        return vSQL;
    }

    /** Gets the SQL strings for altering a tablespace.
      * @object object for a tablespace
      * @return A vector of SQL strings for altering this tablespace
      */
	public Vector getEditSQLs(BaseAdminObject object)
	{
	    // Cast object param to a Tablespace object
	    Tablespace obj = (Tablespace) object;
	   
	    // Cast original and currents attributes to TablespaceAttributes object
	    TablespaceAttributes c = (TablespaceAttributes) obj.getCurrentAttributes();
        TablespaceAttributes o = (TablespaceAttributes) obj.getOriginalAttributes();
	    
	    Vector vSQL = new Vector();;
	    // Order matters. If this tablespace loses its default role, the database default is first
	    // moved to SYSTEM. Only after the type and mode changes below is it made the default again
	    // by getSecondToLastSQL and getLastSQL, so the tablespace is never the default while its
	    // type is being altered.
	    String sSQL = getFirstSQL(c, o);
	    if (sSQL != null && sSQL.length() > 0)
	    {
	        vSQL.addElement(sSQL);
	    }
	    
	    sSQL = getSecondSQL(c, o);
	    if (sSQL != null && sSQL.length() > 0)
	    {
	        vSQL.addElement(sSQL);
	    }
	
	    // From 10i on, ONLINE is emitted before RENAME, so the ONLINE statement must use the
	    // original name; getOnlineModeEditSQL does this when the name changed. Earlier versions
	    // get no RENAME at all.
	    if (obj.isVersion10iOrHigher())
	    {
	        sSQL = getOnlineModeEditSQL(c, o);
		    if (sSQL != null && sSQL.length() > 0)
			vSQL.addElement(sSQL);

	        sSQL = getRenameSQL(c, o);
		    if (sSQL != null && sSQL.length() > 0)
			vSQL.addElement(sSQL);
	    }
	    
	    if (!obj.isVersion10iOrHigher())
	    { 
		    sSQL = getOnlineModeEditSQL(c, o);
		    if (sSQL != null && sSQL.length() > 0)
			vSQL.addElement(sSQL);
	    }

	    sSQL = getReadWriteModeEditSQL(c, o);
	    if (sSQL != null && sSQL.length() > 0)
	    {
	        vSQL.addElement(sSQL);
	    }
	    
	    sSQL = getTemporaryModeEditSQL(c, o);
	    if (sSQL != null && sSQL.length() > 0)
	    {
	        vSQL.addElement(sSQL);
	    }
	    
        // Gets the edit sql for the storage groups and datafiles
    	Object sSQLVector = null;
    	if (obj.m_storage != null)
    	{
    	    sSQLVector = obj.m_storage.getEditSQLs();
    	    // Statements are copied one by one so their relative order is kept.
    	    if ((sSQLVector != null) && (((Vector)sSQLVector).size() > 0))
    	    {
    	        for (int i=0; i<((Vector)sSQLVector).size(); i++)
    	        {
    	            vSQL.addElement(((Vector)sSQLVector).elementAt(i));
    	        }
    	    }
    	}
        
        if (obj.m_datafiles != null)
        {
            sSQLVector = obj.m_datafiles.getEditSQLs();
    	    if ((sSQLVector != null) && (((Vector)sSQLVector).size() > 0))
    	    {
    	        for (int i=0; i<((Vector)sSQLVector).size(); i++)
    	        {
    	            vSQL.addElement(((Vector)sSQLVector).elementAt(i));
    	        }
    	    }
        }
        
        // Threshold statements are collected only when thresholds are shown and the tablespace is
        // locally managed.
        if (obj.isShowThresholds() && obj.isLocallyManaged())
        {
            sSQLVector = obj.getTSThresholds().getEditSQLs();
    	    if ((sSQLVector != null) && (((Vector)sSQLVector).size() > 0))
    	    {
    	        for (int i=0; i<((Vector)sSQLVector).size(); i++)
    	        {
    	            vSQL.addElement(((Vector)sSQLVector).elementAt(i));
    	        }
    	    }  
        }
        
		// READ ONLY and OFFLINE come after the storage, datafile and threshold statements, so
		// those statements run while the tablespace is still writable and online. READ WRITE and
		// ONLINE come before them for the same reason.
		sSQL = getReadOnlyModeEditSQL(c, o);
		if (sSQL != null && sSQL.length() > 0)
	        vSQL.addElement(sSQL);
	    
	    sSQL = getOfflineEditSQL(c, o);
	    if (sSQL != null && sSQL.length() > 0)
	        vSQL.addElement(sSQL);

	    sSQL = getSecondToLastSQL(c, o, obj.isCreating());
	    if (sSQL != null && sSQL.length() > 0)
	    {
	        vSQL.addElement(sSQL);
	    }

	    sSQL = getLastSQL(c, o, obj.isCreating());
	    if (sSQL != null && sSQL.length() > 0)
	    {
	        vSQL.addElement(sSQL);
	    }
	    
	    Vector undoAssignmentVector  = getUndoTBSAssignmentSQL(obj);
        if(undoAssignmentVector != null)
        {
            vSQL.addAll(undoAssignmentVector);
        }
        
        // retention guarantee clause
        String retentionGurranteeSql = getRetentionGuaranteeSql(obj);
        if (retentionGurranteeSql != null)
        {
            vSQL.addElement(retentionGurranteeSql);
        }
	    
        return vSQL;
    }
    
    /** Gets the type clause for this tablespace.
      * @attributes the attributes of this Tablespace
      * @return Type of tablespace string
      */
    protected String getTablespaceTypeClause(TablespaceAttributes a)
    {
        StringBuffer buff = new StringBuffer("");
        // UNDO takes precedence over TEMPORARY. TEMPORARY is produced here only for locally
        // managed tablespaces.
        if (a.m_bUndo)
        {
            buff.append(" UNDO ");
        }
        else if (a.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal && a.m_bTemp)
        {
            buff.append(" TEMPORARY ");
        }
        
        return buff.toString();
    }
    
    /** Gets the offline clause for creating.
      * @a the attributes of this Tablespace
      * @tablespace The tablespace object
      * @return Offline clause for creation
      */
    protected String getOfflineCreateClause(TablespaceAttributes a, Tablespace tablespace)
    {
        StringBuffer buff = new StringBuffer("");
        // Mode 7 is the value this class treats as offline. 6 is read only and 5 is read/write;
        // see the mode edit methods below.
        if (a.m_mode == 7)
        {
            buff.append(" OFFLINE");
        }
        return buff.toString();
    }
    
    /** Gets the temporary or permanent avariable for the default tablespace clause.
      * @a the attributes of this Tablespace
      * @tablespace The tablespace object
      * @return Temporary or permanent clause for creation
      */
    protected String getTemporaryPermanentObjectTablespace(TablespaceAttributes a, Tablespace tablespace)
    {
        StringBuffer buff = new StringBuffer("");
        // Only dictionary-managed tablespaces get this trailing TEMPORARY, and only from 7.3 on.
        // Locally managed ones get it in the type clause instead.
        if (!a.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal)
        {
            if ((tablespace.getEMConnection()).isVersionEqualOrHigher("7.3") && a.m_bTemp)
            {
                buff.append(" TEMPORARY");
            }
        }
        return buff.toString();
    }
    
    /** Gets the read only statement for creating.
      * @a the attributes of this Tablespace
      * @return Read only SQL for creation, or null
      */
    protected String getReadOnlyModeCreateSQL(TablespaceAttributes a)
    {
        String sSQL = null;
        if (a.m_mode == 6)
        {
            StringBuffer buff = new StringBuffer("ALTER TABLESPACE \"");
            buff.append(a.name);
            buff.append("\" READ ONLY ");
            sSQL = buff.toString();
        }
        return sSQL;
    }
    /** Gets the alter sql statement for renaming a tablespace.
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for renaming a tablespace.
      */
    protected String getRenameSQL(TablespaceAttributes c, TablespaceAttributes o)
    {
        String[] arguments = new String[2];
        String sSQL = "";
        if (!c.name.equals(o.name))
        {
            // The first argument is the original name and the second the new one.
            String sBase = "ALTER TABLESPACE \"%s\" RENAME TO \"%s\" ";
            arguments[0] = o.name;
            arguments[1] = c.name;
            sSQL = doSubs(sBase, arguments);
        }
        return sSQL;
    }

    /** Gets the alter sql statement for making an offline tablespace online or
      * renaming a tablespace while it is online.
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering a tablespace's online options
      */
    protected String getOnlineModeEditSQL(TablespaceAttributes c, TablespaceAttributes o)
    {
        StringBuffer buff = null;
        
        // ONLINE is produced only when the tablespace leaves mode 7, whatever mode it moves to.
        if (o.m_mode == 7 && c.m_mode != o.m_mode)
        {
            // We must be renaming an offline tablespace 
            if (!c.name.equals(o.name))
            {
                buff = new StringBuffer("ALTER TABLESPACE \"");
                buff.append(o.name);
                buff.append("\" ONLINE");
            }
            else
            {
                buff = new StringBuffer("ALTER TABLESPACE \"");
                buff.append(c.name);
                buff.append("\" ONLINE");
            }
        }
        else
        {
            buff = new StringBuffer("");
        }
        return buff.toString();
    }

    /** Gets the alter sql statement for making an tablespace offline.
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering a tablespace's offline options
      */
    protected String getOfflineEditSQL(TablespaceAttributes c, TablespaceAttributes o)
    {
        String offlineString = null;
        // OFFLINE is produced only on the change into mode 7. An m_offlineMode outside 1 to 4
        // yields an empty string.
        if (c.m_mode == 7)
        {
            if (c.m_mode != o.m_mode)
            {
                switch(c.m_offlineMode)
                {
                    case 3:
                        offlineString = " OFFLINE IMMEDIATE";
                        break;
                    case 2:
                        offlineString = " OFFLINE TEMPORARY";
                        break;
                    case 4:
                        offlineString = " OFFLINE FOR RECOVER";
                        break;
                    case 1:
                        offlineString = " OFFLINE NORMAL";
                        break;
                    default:
                        // Shouldn't get here
                }
            }
        }
        
        StringBuffer buff = null;
        if (offlineString != null)
        {
            buff = new StringBuffer("ALTER TABLESPACE \"");
            buff.append(c.name);
            buff.append("\" ");
            buff.append(offlineString);
        }
        else
        {
            buff = new StringBuffer("");
        }
        
        return buff.toString();
    }

    /** Gets the alter sql statement for putting a read only tablespace into read/write mode
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering a tablespace's mode
      */
    protected String getReadWriteModeEditSQL(TablespaceAttributes c, TablespaceAttributes o)
    {
        StringBuffer buff = null;
        
        // Going back to read/write also covers a tablespace that was offline and flagged
        // read-only.
        if (c.m_mode == 5 && 
		    (o.m_mode == 6 || (o.m_mode == 7 && o.m_bReadOnly)))
        {
            buff = new StringBuffer("ALTER TABLESPACE \"");
            buff.append(c.name);
            buff.append("\" READ WRITE");
        }
        else
        {
            buff = new StringBuffer("");
        }
        
        return buff.toString();
    }
    
    /** Gets the alter sql statement for putting a tablespace into read only mode
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering a tablespace's mode
      */
    protected String getReadOnlyModeEditSQL(TablespaceAttributes c, TablespaceAttributes o)
    {
        StringBuffer buff = null;
        
        // Skipped when the original was already flagged read-only, even if its mode differed, e.g.
        // it was offline.
        if(!o.m_bReadOnly && c.m_mode == 6 && c.m_mode != o.m_mode)
        {
            buff = new StringBuffer("ALTER TABLESPACE \"");
            buff.append(c.name);
            buff.append("\" READ ONLY");
        }
        else
        {
            buff = new StringBuffer("");
        }
        return buff.toString();
    }
    
    /** Gets the alter sql statement for changing a permanent tablespace 
      * into a temporary one or changing a temporary to permanent 
      * tablespace
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering a tablespace's temporary option
      */
    protected String getTemporaryModeEditSQL(TablespaceAttributes c, TablespaceAttributes o)
    {
        StringBuffer buff = null;
        
        // Fires on any change of the temporary flag, in either direction.
        if (c.m_bTemp != o.m_bTemp)
        {
            String typeStr = null;
            if (c.m_bTemp)
            {
                typeStr = " TEMPORARY";
            }
            else
            {
                typeStr = " PERMANENT";
            }
            
            buff = new StringBuffer("ALTER TABLESPACE \"");
            buff.append(c.name);
            buff.append("\"");
            buff.append(typeStr);
        }
        else
        {
            buff = new StringBuffer("");
        }
        
        return buff.toString();
    }
    
    /** Gets the beginning sql portion for changing the default
      * temporary tablespace.
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering the default temporary tablespace
      */
    protected String getFirstSQL(TablespaceAttributes c, TablespaceAttributes o)
    {
        String s = "";
        // Only for a tablespace that was the default temporary one and is no longer both temporary
        // and default.
        if (o.m_bTemp && o.m_bDefaultTemp && 
			(!c.m_bTemp || !c.m_bDefaultTemp))
        {
            s = "ALTER DATABASE DEFAULT TEMPORARY TABLESPACE \"SYSTEM\"";
        }
        return s;
    }
    
    /** Gets the end sql portion for changing the default temporary tablespace. 
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering the default temporary tablespace
      */
    protected String getLastSQL(TablespaceAttributes c, TablespaceAttributes o, boolean bCreate)
    {
        // The same null rule as getSecondToLastSQL: o is read only when bCreate is false. On edit,
        // the statement is issued only when the tablespace newly becomes a temporary default,
        // never when it already was one.
        String s = "";
        if (c.m_bTemp && c.m_bDefaultTemp && 
			(bCreate || !o.m_bTemp || !o.m_bDefaultTemp))
        {
            StringBuffer buff = new StringBuffer("ALTER DATABASE DEFAULT TEMPORARY TABLESPACE \"");
            buff.append(c.name);
            buff.append("\"");
            s = buff.toString();
        }
        return s;
    }
    
    /** Gets the beginning sql portion for changing the default permanent tablespace.
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering the default permanent tablespace
      */
    protected String getSecondSQL(TablespaceAttributes c, TablespaceAttributes o)
    {
        // Undo tablespaces do not count as permanent here.
        boolean new_permanent = !c.m_bTemp && !c.m_bUndo;
        boolean old_permanent = !o.m_bTemp && !o.m_bUndo;
        
        String s = "";
        // Only for a tablespace that was the default permanent one and is no longer both permanent
        // and default.
        if (old_permanent && o.m_bDefaultPermanent && 
			(!new_permanent || !c.m_bDefaultPermanent))
        {
            s = "ALTER DATABASE DEFAULT TABLESPACE \"SYSTEM\"";
        }
        return s;
    }
    
    /** Gets the end sql portion for changing the default permanent tablespace
      * @c the current attributes of this Tablespace
      * @o the original attributes of this Tablespace
      * @return SQL string for altering the default permanent tablespace
      */
    protected String getSecondToLastSQL(TablespaceAttributes c, TablespaceAttributes o, boolean bCreate)
    {
        boolean new_permanent = !c.m_bTemp && !c.m_bUndo;
        // o is read only when bCreate is false, thanks to short-circuiting. The create path passes
        // null for o and relies on this.
        boolean old_permanent = bCreate || (!o.m_bTemp && !o.m_bUndo);
        
        StringBuffer buff = new StringBuffer("");
        if (new_permanent && c.m_bDefaultPermanent && 
			(bCreate || !old_permanent || !o.m_bDefaultPermanent))
        {
            buff.append("ALTER DATABASE DEFAULT TABLESPACE \"");
            buff.append(c.name);
            buff.append("\"");
        }
        return buff.toString();
    }
    
    protected String getDatafilesEditSQL(Tablespace tablespace)
    {
        String sql = null;
        if (tablespace.m_datafiles != null)
        {
            sql = tablespace.m_datafiles.getEditSQL();
        }
        return sql;
    }
        
    protected String getOfflineSQL(Tablespace tablespace)
    {
        String[] sqlSub = {tablespace.getName()};
        int offlineMode = tablespace.getOfflineMode();
        String sql = "";
        // Offline modes 1 to 4 map to NORMAL, TEMPORARY, IMMEDIATE and FOR RECOVER, the same
        // mapping as in getOfflineEditSQL. Any other value leaves the template empty.
        if (offlineMode == 1)
        {
            sql = "ALTER TABLESPACE \"%s\" OFFLINE NORMAL";
        }
        else if (offlineMode == 2)
        {
            sql = "ALTER TABLESPACE \"%s\" OFFLINE TEMPORARY";
        }
        else if (offlineMode == 3)
        {
            sql = "ALTER TABLESPACE \"%s\" OFFLINE IMMEDIATE";
        }
        else if (offlineMode == 4)
        {
            sql = "ALTER TABLESPACE \"%s\" OFFLINE FOR RECOVER";
        }
        return doSubs(sql, sqlSub);
    }
    
    /**
     * Builds ALTER SYSTEM statements that bind this undo tablespace to an instance SID.
     */
    protected Vector getUndoTBSAssignmentSQL(Tablespace tablespace)
    {
        Vector returnSQLs = null;
 
        TablespaceAttributes currentAttr = (TablespaceAttributes)tablespace.getCurrentAttributes();
        TablespaceAttributes originalAttr = (TablespaceAttributes)tablespace.getOriginalAttributes();
        EMConnection emc = tablespace.getEMConnection();
 
        // Each m_assignedInstance value is used as the SID of the instance whose undo_tablespace
        // is set. This returns null when no statement is needed: the tablespace is not undo, the
        // version or option check fails, or the assignment is unchanged (both null or equal).
        // Callers test for null.
        if(currentAttr.m_bUndo &&
           emc.isVersionEqualOrHigher("9.0") &&
           emc.isOptionSupported((short) 2))
        {
            String assignedUndoTBS = null;
            String undoTBSName = currentAttr.name;
            String formerUndoTBS = null;
 
            // create mode
            if(currentAttr.m_assignedInstance != null &&
               originalAttr.m_assignedInstance == null)
            {
                assignedUndoTBS = currentAttr.m_assignedInstance;
            }
            //  assign to nothing case
            else if(currentAttr.m_assignedInstance == null &&
                    originalAttr.m_assignedInstance != null)
            {
                assignedUndoTBS = originalAttr.m_assignedInstance;
                // Unassigning sets an empty undo_tablespace on the SID it used to have.
                undoTBSName = "";
            }
            else if(currentAttr.m_assignedInstance != null &&
                    originalAttr.m_assignedInstance != null &&
                    ! currentAttr.m_assignedInstance.equals(originalAttr.m_assignedInstance))
            {
                // Moving from one SID to another takes two statements. For example, original "a"
                // and current "b" give: first undo_tablespace = '' for SID 'a', then this
                // tablespace's name for SID 'b'.
                formerUndoTBS = originalAttr.m_assignedInstance;
                assignedUndoTBS = currentAttr.m_assignedInstance;
            }
 
            if(assignedUndoTBS != null)
            {
                returnSQLs = new Vector();
                if(formerUndoTBS != null)
                {
                    StringBuffer undoChangeSID = new StringBuffer();
                    undoChangeSID.append("ALTER SYSTEM SET undo_tablespace = '' SID='");
                    undoChangeSID.append(formerUndoTBS);
                    undoChangeSID.append("'");
                    returnSQLs.addElement(undoChangeSID.toString());
                }
 
                StringBuffer undoAssignment = new StringBuffer();
                undoAssignment.append("ALTER SYSTEM SET undo_tablespace = '");
                undoAssignment.append(undoTBSName);
                undoAssignment.append("' SID='");
                undoAssignment.append(assignedUndoTBS);
                undoAssignment.append("'");
                returnSQLs.addElement(undoAssignment.toString());
            }
        }
 
        return returnSQLs;
    }
    
    /**
     * creates SQL for setting/unsetting guarantee flag
     */
    private String getRetentionGuaranteeSql (Tablespace tablespace)
    {
        String sql = null;
        // On edit, the statement is produced only when the guarantee flag differs from its
        // original. On create, it is produced whenever undo retention guarantee is shown and the
        // tablespace is undo.
        if (tablespace != null && tablespace.isShowUndoRetentionGuarantee()
        	&& tablespace.isUndo() && 
        	(tablespace.isCreating() ||
        	tablespace.getUndoRetentionGuarantee() != 
       		  tablespace.getUndoRetentionGuaranteeOriginal()))
        {
        	
        	StringBuffer baseSql = 
        	  tablespace.isCreating() ? new StringBuffer(""):
        	  	new StringBuffer("ALTER TABLESPACE \"").
        	  	append(tablespace.getName()).append("\"");
        	sql = baseSql.append(" RETENTION ").append(
        	  tablespace.getUndoRetentionGuarantee() ? "GUARANTEE":"NOGUARANTEE")
        	  .toString();
        }
        return sql;        
    }

}
