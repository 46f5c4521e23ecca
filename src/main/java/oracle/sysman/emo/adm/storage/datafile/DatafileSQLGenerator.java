/*
 * Builds SQL text for adding and altering datafiles and tempfiles from a Datafile's current and
 * original attribute sets. Creation yields one ALTER TABLESPACE ... ADD statement made of a
 * file-spec part (a name or disk-group alias, then SIZE and REUSE) and an AUTOEXTEND part. Editing
 * compares current with original attributes and returns up to four statements, each added only for
 * a changed setting. Names are quoted after escapeQuotes doubles any embedded quote, and size
 * units go through getUnit. Drop requests are refused, and getInstance hands out one lazily
 * created instance.
 */
package oracle.sysman.emo.adm.storage.datafile;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/** Generates SQL for oracle database datafiles.
 */
public class DatafileSQLGenerator extends DBObjectSQLGenerator {
	/**
	 * Shared instance; the subclass keeps its own separate static, so each class's getInstance
	 * returns an object of that class.
	 */
	private static DatafileSQLGenerator s_instance = null;

	static public DatafileSQLGenerator getInstance()
	{
		if(s_instance == null)
			s_instance = new DatafileSQLGenerator();
		return s_instance;
	}

	/**
	 * Example: tablespace USERS, a file /u01/a.dbf, size 10 with unit 3, no reuse, and autoextend
	 * on with increment 1 unit 3 and unlimited maximum give ALTER TABLESPACE "USERS" ADD DATAFILE,
	 * the quoted file name, SIZE 10M AUTOEXTEND ON NEXT 1M MAXSIZE UNLIMITED.
	 */
	public String getCreateSQL( BaseAdminObject baseObj)
	{

		Datafile obj = (Datafile)baseObj;

		// The tablespace name is double-quoted with embedded double quotes doubled, so its letter
		// case is kept as given.
		String sql =  "ALTER TABLESPACE \"" + escapeQuotes(obj.getTablespace(), '"') + "\" ADD ";

		
		// TEMPFILE clause if the tablespace for this datafile is a  local temporary tablespace. 
		if (obj.isLocalTemporaryTablespace()) sql += "TEMPFILE ";
		else sql += "DATAFILE ";
 
		sql += getFileSpecClause( obj );
     sql += getAutoextendDefinitionClause( obj );

		return sql;
	}

	private String getFileSpecClause( Datafile obj)
	{

		// SIZE and REUSE come first; when a file name or alias applies, it is prepended ahead of
		// them.
		String sql =getSizeClause( obj ) + getReuseClause( obj);
		// A disk group or file name equal to this localized DEFAULT_OPT label means none was
		// chosen, and the clause then carries no file name.
		String strDefault = ResourceBundle.getBundle(DBObjectMsg.class.getName(), getLocale()).getString("DEFAULT_OPT");
		if (obj.isOsmType()) {

			if(!obj.getDiskGroup().equals(strDefault))

			{
				// obj.getName() will be null when the user did not specify a filename when creating a datafile
				// on the datafile creation wizard and therefore
				// utilizing all of the database default properties.   
				if (obj.getName()==null || obj.getName().trim().equals("")) {
					// With no name given, the file is identified by a disk-group alias built from
					// the current attributes.
					sql = getOsmAliasFileWithTemplateClause((DatafileAttributes)obj.getCurrentAttributes()) + sql;
				}
				// This check is necessary so that we don't add the string 'null' to the sql. 
				else {
					sql = " '" + escapeQuotes(obj.getName(), '\'') +"'" + sql;
				}
			}
		} else {

			// Files outside a disk group get a quoted name unless their file name equals the
			// default label.
			if (obj != null && !(obj.getFilename().trim().equals(strDefault))) {
				sql = " '" + escapeQuotes(obj.getName(), '\'') + "'" + sql;
			}
		}

		return sql;
	}

	/**
	 * Doubles each occurrence of quote so the value can sit between that quote character in SQL,
	 * e.g. O'Brien with ' becomes O''Brien; null is returned unchanged.
	 */
	private static String escapeQuotes(String value, char quote)
	{
		if (value == null)
			return null;
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			buf.append(c);
			if (c == quote)
				buf.append(c);
		}
		return buf.toString();
	}

	/**
	 * Builds '+group(template)/path/name', leaving out the template, path or name when it is
	 * blank, and returns an empty string when there is no disk group. Example: group DATA,
	 * template TPL, path +DATA/db/files and name f1 give '+DATA(TPL)/db/files/f1'.
	 */
	public static String getOsmAliasFileWithTemplateClause(DatafileAttributes df){
		if (df !=null && df.m_diskGroup != null && df.m_diskGroup.length() != 0
                        )
		{
			StringBuffer osmClause = new StringBuffer("'+");
			String diskGroup = df.m_diskGroup;
			String template = df.m_template;
			String aliasPath = df.m_aliasPath;
			String aliasName = df.m_aliasName;
			// There must be a diskgroup.  

			osmClause.append(escapeQuotes(diskGroup, '\''));	

				if(template != null && !template.trim().equals(""))  // Template is *optional*
				{
					osmClause.append("(").append(escapeQuotes(template, '\'')).append(")");
				}
	
				if(aliasPath != null && !aliasPath.trim().equals("")) 
				{
					// Analyze aliasPath: it has 3 cases
					
					
					if(aliasPath.startsWith("+"))  // user input is diskgroup + aliasPath
					{
						int pos = aliasPath.indexOf("/");
						if(pos > 0)
						{
							aliasPath = aliasPath.substring(pos);
						}
						else   // aliasPath == '+diskgroup'
						{
							aliasPath = "";
						}
					}
					else if (!aliasPath.startsWith("/"))
					{
						osmClause.append("/");
					}
	
					osmClause.append(escapeQuotes(aliasPath, '\''));
				}
	
	
				if(aliasName != null && !aliasName.trim().equals("")) 
				{

					// append "/" if necessary
					if(!osmClause.toString().endsWith("/") && !aliasName.startsWith("/")) 
					{
						osmClause.append("/");
					}
					osmClause.append(escapeQuotes(aliasName, '\''));
				}

			 osmClause.append("'");
			
			return osmClause.toString();
				

		}
		else {
			return "";
		}				
	}	



	private String getSizeClause( Datafile obj)
	{

		String sql = "";
		DatafileAttributes targetAttributes = (DatafileAttributes)obj.getCurrentAttributes();
		// No SIZE clause for a reused file of size 0 or when the size is -1
		if((obj.isDatafileReuse()&& obj.getDatafileSize()==0) || (obj.getDatafileSize()==-1))
		{
			sql = "";
		}
		else
		{
			// Size 10 with unit 3 becomes " SIZE 10M"; a unit code outside 2 to 5 adds no suffix.
			sql = " SIZE "+obj.getDatafileSize()+getUnit(targetAttributes.m_sizeUnit);
		}

		return sql;
	}

	/**
	 * Maps unit codes 2 to 5 to K, M, G and T; any other code gives an empty suffix, so the number
	 * is written bare.
	 */
	private String getUnit( short unit)
	{

		String str = "";
		switch( unit)
		{
			case 2:
				str = "K";
				break;
			case 3:
				str = "M";
				break;
			case 4:
				str = "G";
				break;
			case 5:
				str = "T";
				break;
			default:	break;
		}

		return str;
	}

	private String getReuseClause( Datafile obj)
	{
		String sql = "";
		if( obj.isDatafileReuse())
			sql = " REUSE";

		return sql;
	}


	private String getAutoextendDefinitionClause( Datafile obj)
	{
		return getAutoextendDefinitionClause((DatafileAttributes)obj.getCurrentAttributes());
	}

	/**
	 * Create-time clause, empty when autoextend is off. An increment of -1 leaves out NEXT. An
	 * unlimited flag or a maximum of -2 gives MAXSIZE UNLIMITED, and a maximum of -1 leaves out
	 * MAXSIZE. Example: increment 5 unit 3 with maximum 2 unit 4 gives " AUTOEXTEND ON NEXT 5M
	 * MAXSIZE 2G".
	 */
	public String getAutoextendDefinitionClause( DatafileAttributes da) {
		String sql = "";
		if( da.m_bAutoExtend)
		{
			sql += " AUTOEXTEND ON";
			
			if( da.m_increment != -1)
			{
				sql += " NEXT "+da.m_increment+getUnit(da.m_incrementUnit);
			}
			
			if( da.m_maxSizeUnlimited || da.m_maxSize == -2)
			{
				sql += " MAXSIZE UNLIMITED";
			}
			else if(da.m_maxSize != -1)
			{
				sql += " MAXSIZE "+da.m_maxSize+getUnit( da.m_maxSizeUnit);
			}
		}
		return sql;
	}

	/**
	 * Edit-time clause, empty unless isAutoExtendModified reports a change. Turning autoextend off
	 * gives " AUTOEXTEND OFF". Otherwise ON is followed only by the NEXT and MAXSIZE parts whose
	 * values differ from the source, using the same -1 and -2 rules as the create-time clause.
	 */
	private String getAutoextendEditClause( DatafileAttributes targetAttributes ,DatafileAttributes sourceAttributes) {

		String sql = "";
		if( isAutoExtendModified( sourceAttributes, targetAttributes))
		{

			sql += " AUTOEXTEND ";
			if( targetAttributes.m_bAutoExtend)
			{
				sql += "ON";
				if( targetAttributes.m_increment != sourceAttributes.m_increment ||
						targetAttributes.m_incrementUnit != sourceAttributes.m_incrementUnit)
				{
					if( targetAttributes.m_increment != -1)
						sql += " NEXT "+targetAttributes.m_increment+getUnit(targetAttributes.m_incrementUnit);
				}

				if( targetAttributes.m_maxSize != sourceAttributes.m_maxSize ||
						targetAttributes.m_maxSizeUnit != sourceAttributes.m_maxSizeUnit ||
						targetAttributes.m_maxSizeUnlimited != sourceAttributes.m_maxSizeUnlimited)
				{
					if( targetAttributes.m_maxSizeUnlimited || targetAttributes.m_maxSize == -2)
					{
						sql += " MAXSIZE UNLIMITED";
					}
					else if( targetAttributes.m_maxSize != -1)
					{
						sql += " MAXSIZE "+targetAttributes.m_maxSize+getUnit(targetAttributes.m_maxSizeUnit);
					}
				}
			}
			else
				sql += "OFF";
		}
		return sql;
	}

	/**
	 * Reports a change when exactly one side is null, when the on/off flag differs, or, with both
	 * sides on, when any increment or maximum field differs. Field differences while both sides
	 * are off count as no change.
	 */
	private boolean isAutoExtendModified( DatafileAttributes sourceAttributes, DatafileAttributes targetAttributes)
	{

		if( sourceAttributes == null && targetAttributes != null)
			return true;
		if( sourceAttributes != null && targetAttributes == null)
			return true;
		if( sourceAttributes == null && targetAttributes == null)
			return false;

		if( targetAttributes.m_bAutoExtend != sourceAttributes.m_bAutoExtend)
			return true;

		if( targetAttributes.m_bAutoExtend)
		{
			if( targetAttributes.m_increment != sourceAttributes.m_increment)
				return true;
			if( targetAttributes.m_incrementUnit != sourceAttributes.m_incrementUnit)
				return true;
			if( targetAttributes.m_maxSize != sourceAttributes.m_maxSize)
				return true;
			if( targetAttributes.m_maxSizeUnit != sourceAttributes.m_maxSizeUnit)
				return true;
			if( targetAttributes.m_maxSizeUnlimited != sourceAttributes.m_maxSizeUnlimited)
				return true;
		}
		return false;
	}




	/**
	 * modify a Datafile
	 */
	public Vector getEditSQLs( BaseAdminObject baseObj)
	{
		// Statements come in the order rename, online/offline, resize, autoextend. The last three
		// address the file by its current name, so the rename must run first. Unchanged settings
		// add nothing, so an unedited file gives an empty Vector.
		Datafile obj = (Datafile)baseObj;

		DatafileAttributes current = (DatafileAttributes)obj.getCurrentAttributes();
		DatafileAttributes orig = (DatafileAttributes)obj.getOriginalAttributes();

		Vector vSQLs = new Vector();
		//
		// by rename
		// by change ONLINE/OFFLINE
		// by resize
		// by change AUTOEXTEND

		String sqlRename = getRenameEditSQL( current, orig);
		if(sqlRename != null && sqlRename.length() > 0)
			vSQLs.addElement( sqlRename);

		String sqlOnline = getOnlineEditSQL( current, orig);
		if(sqlOnline != null && sqlOnline.length() > 0)
			vSQLs.addElement( sqlOnline);

		String sqlResize = getResizeEditSQL( current, orig);
		if(sqlResize != null && sqlResize.length() > 0)
			vSQLs.addElement( sqlResize);

		String sqlAutoextend = getAutoExtendEditSQL( current, orig,obj);
		if(sqlAutoextend != null && sqlAutoextend.length() > 0)
			vSQLs.addElement( sqlAutoextend);

		return vSQLs;
	}

	private String getRenameEditSQL( DatafileAttributes current, DatafileAttributes orig)
	{
		// RENAME
		String sql = "";
		// Names are compared exactly, so a change in letter case alone also produces a rename.
		if(! current.name.equals( orig.name))
		{
			// ALTER DATABASE RENAME FILE '<DATAFILE>' TO '<NEW_DATAFILE>';
			sql = new StringBuffer().append( "ALTER DATABASE RENAME FILE '").append( escapeQuotes( orig.name, '\'')).
				append( "' TO '").append( escapeQuotes( current.name, '\'')).
				append( "'").toString();
		}

		return sql;
	}

	private String getOnlineEditSQL( DatafileAttributes current, DatafileAttributes orig)
	{
		// ONLINE / OFFLINE
		String sql = "";
                // Emits ONLINE or OFFLINE for the new state only when it differs from the
                // original.
                if(current.m_bOnline !=orig.m_bOnline) 
		{
			String strHead = getEditDatafileHeader( current.m_bTemp,current.name);
			if( current.m_bOnline)
				sql = strHead+" ONLINE";
			else
				sql = strHead+" OFFLINE";
		}

		return sql;
	}

	private String getResizeEditSQL( DatafileAttributes current, DatafileAttributes orig)
	{
		// RESIZE
		String sql = "";
		// A change of size or of unit alone triggers RESIZE with the full current value; 10 with
		// unit 3 changed to unit 4 gives RESIZE 10G.
		if( current.m_size != orig.m_size || current.m_sizeUnit != orig.m_sizeUnit)
		{
			// ALTER DATABASE DATAFILE '<DATAFILE>' RESIZE size [SIZE/K/M];
			String strHead = getEditDatafileHeader( current.m_bTemp, current.name);
			sql = new StringBuffer().append( strHead).
				append( " RESIZE ").
				append( current.m_size).
				append( getUnit( current.m_sizeUnit)).toString();
		}

		return sql;
	}

	/**
	 * Argument order differs between the two helpers: isAutoExtendModified takes the original
	 * first, while getAutoextendEditClause takes the current first.
	 */
	public String getAutoExtendEditSQL( DatafileAttributes current, DatafileAttributes orig, Datafile obj) {
		String sql = "";

		if( isAutoExtendModified( orig, current))
		{
			String strHead = getEditDatafileHeader( current.m_bTemp,current.name);
			sql =  new StringBuffer().append( strHead).
				append( " ").
                append( getAutoextendEditClause( current, orig)).toString();
		}

		return sql;

	}

	/**
	 * Chooses TEMPFILE or DATAFILE by the temp flag and quotes the file name; it is protected so
	 * the 8.0 subclass can reject temp files.
	 */
	protected String getEditDatafileHeader( boolean bTemp, String strDatafile)
	{
		// ALTER DATABASE DATAFILE '<DATAFILE>'
		String sql = "ALTER DATABASE ";
		if( bTemp)
			sql += "TEMPFILE '";
		else
			sql += "DATAFILE '";

		sql += escapeQuotes( strDatafile, '\'')+"'";
		return sql;
	}


  /**
   * Datafiles cannot be dropped.
   */
	public Vector getDropSQLs( DBObject obj)
	{
		// Always throws, so callers must not ask for drop statements for a datafile.
		throw new RuntimeException( "Cannot drop datafiles.");
	}
}
