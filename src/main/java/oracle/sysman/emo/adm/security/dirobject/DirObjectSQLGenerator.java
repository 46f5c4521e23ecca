/*
 * Builds the SQL text that creates, edits and drops a database directory object, and that grants
 * or revokes READ and WRITE on it, from a DirObject's current and original attributes.
 * getCreateSQLs, getEditSQLs and getDropSQLs put the directory statement from handleSQLs into a
 * Vector; create and edit then add one GRANT or REVOKE statement for each privilege whose user
 * list is non-empty. Names are escaped by doubling their quote character before the inherited
 * doSubs puts them into the DirObjectSQLList templates. getInstance hands out one shared instance.
 */
package oracle.sysman.emo.adm.security.dirobject;

import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

/**
 * Generates the SQL statements related to the Directory object
 */
public class DirObjectSQLGenerator extends DBObjectSQLGenerator 
{	

	private Category cat=Category.getInstance("oracle.sysman.emo.adm.security.dirobject");
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static DirObjectSQLGenerator instance;
	private final short EDIT_SQL_OP = 0;
	private final short CREATE_SQL_OP = 1;
	private final short DROP_SQL_OP = 2;
	private final short ONE_BINDING = 1;
	private final short TWO_BINDINGS = 2;
	/**
	 * Slots in the privilege buffers, in the same order as the statements in setStatements: slot 0
	 * becomes GRANT READ and slot 3 becomes REVOKE WRITE.
	 */
	private final short GRANT_READ_INDEX = 0;
	private final short GRANT_WRITE_INDEX = 1;
	private final short REVOKE_READ_INDEX = 2;
	private final short REVOKE_WRITE_INDEX = 3;

	public static DirObjectSQLGenerator getInstance() 
	{
		if(instance == null)
		{
			instance = new DirObjectSQLGenerator();
		}
		return instance;
	}


	/**
	 * @return SQL string to get the list of privileges for Directory object
	 * for each selected user from the host database.
	 */
	public String getPrivilegeSQL( DirObjectAttributes doa, String usernames)
	{
		// The name sits inside single quotes in the template, so its single quotes are doubled.
		// usernames goes into the IN list unchanged, so the caller supplies it already quoted and
		// comma-separated.
		String[] temp = new String[2];
		temp[0] = doubleQuoteChar(doa.getDoName(), '\'');
		temp[1] = usernames;
		return doSubs( DirObjectSQLList.GET_DIR_USER_FROM_TRG, temp );
	}
	
	public String getCreateSQL( BaseAdminObject o ) 
	{
		return handleSQLs(o, CREATE_SQL_OP, TWO_BINDINGS);
	}
	
	public String getEditSQL(BaseAdminObject o) 
	{
		return handleSQLs(o, EDIT_SQL_OP, TWO_BINDINGS);
	}

	public String getDropSQL( DBObject o ) 
	{
		return handleSQLs(o, DROP_SQL_OP, ONE_BINDING);
	}
	
	public Vector getDropSQLs(DBObject o ) 
	{
		Vector v = new Vector( 1 );
		v.add( getDropSQL( o ) );
		return v;
	}

	public Vector getEditSQLs(BaseAdminObject o) 
	{
		Vector v = new Vector(5);
		String createSQL = getEditSQL(o);
		// handleSQLs returns null when neither name nor path changed, so an edit may yield only
		// privilege statements or an empty Vector.
		if (createSQL != null)
			v.addElement(createSQL);
		processEditPrivilegeStatements(v, o);
		return v;
	}

	public Vector getCreateSQLs(BaseAdminObject o) 
	{
		Vector v = new Vector(3);
		String createSQL = getCreateSQL(o); 
		v.addElement(createSQL);
		processCreatePrivilegeStatements(v, o);
		return v;
	}

	private void processCreatePrivilegeStatements(Vector v, BaseAdminObject o) 
	{
		StringBuffer []buff =initializedBuffer(new StringBuffer[2]);
		DirObject obj = (DirObject)o;
		DirObjectAttributes temp = (DirObjectAttributes)obj.getCurrentAttributes();
		UserAccessList Userlist = temp.getUserAccessList();

		// Without a user list only the CREATE statement is produced.
		if(Userlist == null ) return;
		for (short i = 0; i < Userlist.size(); ++i)
		{	
			UserAccess user =(UserAccess)Userlist.elementAt(i);
			// Each user is added to every grant buffer whose flag is set; SCOTT with read access
			// only lands in the GRANT READ buffer alone.
			checkAndSetStringBuffer( user, user.isReadAccess(), buff[GRANT_READ_INDEX] );
			checkAndSetStringBuffer( user, user.isWriteAccess(), buff[GRANT_WRITE_INDEX] );
		}
		setStatements(v, temp.getDoName(), buff );
	}

	private void processEditPrivilegeStatements(Vector v, BaseAdminObject o) 
	{
		StringBuffer []buff =initializedBuffer(new StringBuffer[4]);
		DirObject obj = (DirObject)o;
		DirObjectAttributes temp = (DirObjectAttributes)obj.getCurrentAttributes();
		DirObjectAttributes origTemp = null;
		origTemp = (DirObjectAttributes)obj.getOriginalAttributes();
		UserAccessList Userlist = temp.getUserAccessList();
		UserAccessList origUserlist = origTemp.getUserAccessList();
		List userLst = origTemp.getUserNamesSet();
		for (short i = 0; i <  Userlist.size() ; ++i)
		{	
			UserAccess otherUser = null;
			UserAccess user =(UserAccess)Userlist.elementAt(i);

			// The index found in the original name list is used directly on origUserlist, so both
			// must hold the users in the same order.
			int pos = userLst.indexOf(user.getUserName());

			if(pos != -1)
			{
				otherUser         =(UserAccess)origUserlist.elementAt(pos);
				
				// Only a flag that changed produces a statement; unchanged users add nothing.
				if(user.isReadAccess() != otherUser.isReadAccess())
					checkForGrantOrRevoke( user, user.isReadAccess(), otherUser.isReadAccess(),
							buff[GRANT_READ_INDEX], buff[REVOKE_READ_INDEX]);
				
				if(user.isWriteAccess() != otherUser.isWriteAccess())
						checkForGrantOrRevoke( user, user.isWriteAccess(), otherUser.isWriteAccess(),
								buff[GRANT_WRITE_INDEX], buff[REVOKE_WRITE_INDEX]);
			}
			else
			{
				// A user missing from the original list is new, so it is handled as in creation,
				// with grants only.
				checkAndSetStringBuffer( user, user.isReadAccess(), buff[GRANT_READ_INDEX] );
				checkAndSetStringBuffer( user, user.isWriteAccess(), buff[GRANT_WRITE_INDEX] );
			}
		}
		setStatements(v, temp.getDoName(), buff );
	} 

	private StringBuffer[] initializedBuffer(StringBuffer[] buff)
	{
		for(short i = 0; i < buff.length;i++)
		{
			buff[i] = new StringBuffer();
		}
		
		return buff;
	}

	private void checkForGrantOrRevoke(UserAccess user, 	boolean val,boolean result, 
			                           StringBuffer grant,  StringBuffer revoke)
	{
		// result is the original flag. Since this runs only when the flag changed, a flag that was
		// set has been removed and needs a revoke; otherwise it needs a grant.
		if(result)
			checkAndSetStringBuffer( user, true,revoke);
		else
			checkAndSetStringBuffer( user, true,grant);
	}
	
	private void setStatements(Vector v, String directoryName, StringBuffer []buff)
	{
		String str = "";
		String statements[] = new String[4];
		statements[0] = DirObjectSQLList.GRANT_READ_PRIV;
 	    statements[1] = DirObjectSQLList.GRANT_WRITE_PRIV;
		statements[2] = DirObjectSQLList.REVOKE_READ_PRIV;
		statements[3] = DirObjectSQLList.REVOKE_WRITE_PRIV;
		String []temp0 = new String[1];
		// The name sits inside double quotes in every privilege template, so its double quotes are
		// doubled.
		temp0[0] = doubleQuoteChar(directoryName, '"');

		// Empty buffers are skipped; buffer 0 holding "SCOTT","HR" for directory D yields GRANT
		// READ ON DIRECTORY "D" TO "SCOTT","HR".
		for(short i =0; i <  buff.length; i++)
		{
			if(buff[i] != null && buff[i].length() > 0)
			{	str = new StringBuffer().append(doSubs(statements[i], temp0)).
						append(buff[i].toString()).
						toString();
				v.addElement(str);
			}
		}
	}
	
	private void checkAndSetStringBuffer(UserAccess user, boolean result, StringBuffer buff)
	{
		if(result)
		{
			if(buff != null && buff.length() > 0)
				buff.append(",");
			
			if(buff == null)
				buff = new StringBuffer();
			
			// Each name is wrapped in double quotes with inner double quotes doubled, so a"b
			// becomes "a""b".
			buff.append(new StringBuffer().append("\"").append(doubleQuoteChar(user.getUserName(), '"')).append("\"").toString());
		}
	}

	/* Constructors */
	private DirObjectSQLGenerator() {}

	private String setOrMassageStringParameter(String value) 
	{
       if(value != null)
           return value;
       else
       	    return "";
	} 

	/**
	 * Copies value and writes each quote character twice, so O'Dir with quote ' becomes O''Dir;
	 * null stays null.
	 */
	private String doubleQuoteChar(String value, char quote)
	{
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			sb.append(c);
			if (c == quote)
				sb.append(c);
		}
		return sb.toString();
	}

	private String handleSQLs(BaseAdminObject o, short status, short bindings)
	{
		DirObject doObject = (DirObject)o;

		String[] tempS = new String[bindings];

		DirObjectAttributes currdoa = (DirObjectAttributes)doObject.getCurrentAttributes();
		
		if(currdoa != null)
		{
			// TWO_BINDINGS falls through to ONE_BINDING on purpose: slot 1 gets the path and slot
			// 0 the name, matching the order of the %s in CREATE_DIR and EDIT_DIR, while DROP_DIR
			// needs only the name.
			switch(bindings)
			{
				case TWO_BINDINGS:
					tempS[1] = doubleQuoteChar(setOrMassageStringParameter(currdoa.getDoPath()), '\'');
				case ONE_BINDING:
					tempS[0] = doubleQuoteChar(setOrMassageStringParameter(currdoa.getDoName()), '"');
					break;
				default:
					break;
			}
			
			switch(status)
			{
					case EDIT_SQL_OP :
						if(checkIfDataChangedInGeneralPage(currdoa, (DirObjectAttributes)doObject.getOriginalAttributes()))
							return doSubs(DirObjectSQLList.EDIT_DIR, tempS);
						break;
				
					case CREATE_SQL_OP :
						return doSubs(DirObjectSQLList.CREATE_DIR, tempS);
				
					case DROP_SQL_OP :
						return doSubs(DirObjectSQLList.DROP_DIR, tempS);
			}
		}
		// Reached when there are no current attributes or an edit changed nothing.
		return null;
	}
	
	/**
	 * Reports a change when equals finds that either the name or the path differs from the
	 * original.
	 */
	private boolean checkIfDataChangedInGeneralPage(DirObjectAttributes currdoa, DirObjectAttributes origdoa)
	{
		boolean changed = true;
		if( (currdoa.getDoName() ).equals( origdoa.getDoName() ) && 
		     (currdoa.getDoPath() ).equals( origdoa.getDoPath() ) )
		{
			changed = false;
		}
		return changed;
	}
}
