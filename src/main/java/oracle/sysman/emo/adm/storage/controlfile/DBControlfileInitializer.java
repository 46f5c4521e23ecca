/*
 * Loads a control file's details into a ControlfileAttributes using one callable statement whose
 * cursors are read in a fixed order: file copies, header statistics, record sections and, when the
 * connection reports version 9.0 or higher, the autobackup setting. Record sections then get
 * localized descriptions built from their sizes and related counts. One shared instance is used.
 * setBean must supply the Controlfile before initialize, because status text, timestamps and
 * descriptions take their locale from that field.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DBControlfileInitializer extends EMObjectInitializer
{
	private static DBControlfileInitializer         s_instance           = null;

	private Controlfile                          	m_controlfile         = null;

	private static Category logger =
		Category.getInstance("em.db.emo.adm.stor.ctrlfile");

	/**
	 * Paired by index with parameterArray: each record type maps to the creation parameter that
	 * limits it, and an empty entry, as for DATABASE and FILENAME, means none applies.
	 */
	private static String[] typeArray = {"DATABASE","CKPT PROGRESS","REDO THREAD",
		"REDO LOG","DATAFILE","FILENAME", "TABLESPACE","LOG HISTORY"};

	private static String[] parameterArray = {"","MAXINSTANCES","MAXINSTANCES",
		"MAXLOGFILES","MAXDATAFILES","","MAXDATAFILES","MAXLOGHISTORY"};

	static Class controlfileMsgClass;
	
	
	
	protected final static void logException(Throwable t)
    {
        StringWriter w = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(w));
        logger.error(w.toString());
    }

	/**
	 * Ignores its argument; every caller gets the same shared instance.
	 */
	public static EMObjectInitializer getInitializer(String s)
	{
		return getInstance();
	}

	public static DBControlfileInitializer getInstance()
	{
		if (s_instance == null) 
		{
			s_instance = new DBControlfileInitializer();
		}

		return s_instance;
	}

	/**
	 * Stored on the shared instance, so the last call sets the Controlfile for every later
	 * initialize.
	 */
	public void setBean(Controlfile aControlfile)
	{
		this.m_controlfile = aControlfile;
	}

	public void initialize(Attributes attribs,
			EMConnection emConn) throws AdminObjectException
	{
		initializeGeneral((ControlfileAttributes) attribs,emConn);
	}


	/**
	 * A null connection throws AdminObjectException. Any SQLException becomes an
	 * AdminObjectException carrying its message, and the finally block closes the statement and
	 * any cursor still held.
	 */
	private void initializeGeneral(Attributes attribs,
			EMConnection emConn) throws AdminObjectException
	{
		OracleCallableStatement stmt = null;
		ResultSet rs=null;
		ControlfileAttributes	ctrlFileAttr = (ControlfileAttributes) attribs;
		if (emConn == null)
			throw new AdminObjectException();
		try
		{			
			// The same version check picks both the SQL text and whether a fourth out cursor is
			// registered; the two must agree, because only the 9.0 text has a fourth placeholder.
			if(emConn.isVersionEqualOrHigher("9.0"))
				stmt = (OracleCallableStatement)emConn.prepareCall(ControlfileSQLList.CONTROLFILE_INFO_90);
			else
				stmt = (OracleCallableStatement)emConn.prepareCall(ControlfileSQLList.CONTROLFILE_INFO);

			stmt.registerOutParameter(1,OracleTypes.CURSOR);
			stmt.registerOutParameter(2,OracleTypes.CURSOR);
			stmt.registerOutParameter(3,OracleTypes.CURSOR);
			
			if(emConn.isVersionEqualOrHigher("9.0"))
				stmt.registerOutParameter(4,OracleTypes.CURSOR); //for backup configurations

			stmt.execute();

			//get all the images
			rs = stmt.getCursor(1);
			
			while (rs.next()){
				initializeImage(rs,ctrlFileAttr);
			}

			// Each cursor is closed and rs cleared before the next is fetched, so the finally
			// block only has to close the one still open.
			JDBCUtil.close(rs);
			rs = null;
			
			//get all the control file statistics
			rs = stmt.getCursor(2);
			
			if(rs.next()){
				initializeInfo(rs,ctrlFileAttr);
			}

			JDBCUtil.close(rs);
			rs = null;
			
			//get all the control file record sections

			ctrlFileAttr.recsecTuples.removeAllTuples();
			

			// The section list was cleared just above, so reloading the same attributes replaces
			// its sections instead of appending duplicates.
			rs = stmt.getCursor(3);
			
			while (rs.next()){
				initializeRecSec(rs,ctrlFileAttr);
			}
			// Runs after all sections are loaded, because the REDO LOG text reads the FILENAME and
			// DATAFILE totals from other rows.
			_buildRecSecDescription(ctrlFileAttr);

			JDBCUtil.close(rs);
			rs= null;
			if(emConn.isVersionEqualOrHigher("9.0")){
				ctrlFileAttr.bVer9OrHigher=true;
				rs = stmt.getCursor(4);
				
				if(rs.next()){
					// Autobackup is set only when the value is exactly ON; if there is no row, the
					// flag keeps its previous value.
					ctrlFileAttr.bAutoBackUpCtrlFiles = ("ON".equals(rs.getString(1)));
				}
			}
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.getMessage());
		}
		finally
		{
			JDBCUtil.close(stmt,rs);
		}
	}

	/**
	 * Formats with a long date and a medium time in the given locale. On any exception, such as a
	 * null timestamp, it falls back to String.valueOf and logs the stack trace only at debug
	 * level.
	 */
	public static String formatTimestamp(Timestamp aTimestamp, 
			Locale locale)
	{
		String s;      
		try
		{
			s = DateFormat.getDateTimeInstance(DateFormat.LONG,
					DateFormat.MEDIUM, locale).format(aTimestamp);
		}
		catch(Exception anException)
		{
			if(logger.isDebugEnabled())
			{
				logger.debug("** Formatting timestamp failed in ctrlfile init.");
				logException(anException);
			}

			return String.valueOf(aTimestamp);
		}

		return s;
	}
	
	private static void initializeRecSec(ResultSet rs, 
			ControlfileAttributes ctrlFileAttr)
	throws AdminObjectException
	{
		try
		{
			ControlfileRecSecTuple crst = ControlfileRecSecTupleList.createATuple();
			
			crst.m_type = rs.getString(1);
			crst.m_size = rs.getString(2);
			crst.m_total = rs.getString(3);
			crst.m_used = rs.getString(4);

			ctrlFileAttr.recsecTuples.addTuple(crst);
		}

		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.getMessage());
		}
	}

	/**
	 * Size is record size times records used, so 316 and 2 give "632"; if either number does not
	 * parse, both are taken as 0 and the size is "0".
	 */
	private void _buildRecSecDescription(ControlfileAttributes ctrlFileAttr)
	{
		for (int i=0; i < ctrlFileAttr.recsecTuples.size(); i++) {   
			String descString="";

			ControlfileRecSecTuple tmpTuple =
				ctrlFileAttr.recsecTuples.tupleAtIndex(i);
			ResourceBundle msg = ResourceBundle.getBundle((controlfileMsgClass == null ? (controlfileMsgClass = classForName("oracle.sysman.db.rsc.stor.ControlfileMsg")) : controlfileMsgClass).getName(), m_controlfile.getLocale());
			
			int sizeInt=0,usedInt=0,totalInt=0;
			try{
				sizeInt = (new Integer(tmpTuple.m_size)).intValue();
				usedInt = (new Integer(tmpTuple.m_used)).intValue();}
			catch (NumberFormatException nfe) {sizeInt=usedInt=0;}
			
			String size=String.valueOf(sizeInt*usedInt);

			
			// Types missing from typeArray also map to "", so they get the plain used-space text.
			// REDO LOG gets its own text with a member estimate, and other known types name their
			// limiting parameter.
			String parameterName = _getControlfileParameter(tmpTuple.m_type);
			if (parameterName.equals(""))
			{
				// REC_TOT_USD
				MessageFormat pattern = new MessageFormat(msg.getString("CONTROLFILE_RECSEC_REC_TOT_USD_DESC"));
				Object args[] = {tmpTuple.m_type,size};
				descString = pattern.format(args);
			} 
			else if (tmpTuple.m_type.equalsIgnoreCase("REDO LOG"))
			{
		
				int maxLogFiles=0;
				int dataFiles=0;
				int log_files=0;
				int maxRedoLogMembers=1;
				
				try{
					for (int j=0; j < ctrlFileAttr.recsecTuples.size(); j++) {  
						if(ctrlFileAttr.recsecTuples.tupleAtIndex(j).m_type.equalsIgnoreCase("FILENAME"))
							maxLogFiles=(new Integer(ctrlFileAttr.recsecTuples.tupleAtIndex(j).m_total)).intValue();
						if(ctrlFileAttr.recsecTuples.tupleAtIndex(j).m_type.equalsIgnoreCase("DATAFILE"))
							dataFiles=(new Integer(ctrlFileAttr.recsecTuples.tupleAtIndex(j).m_total)).intValue();

					}
					// Estimates redo log members per group. For example, a FILENAME total of 100
					// and a DATAFILE total of 30 give 100-1-30 = 69 log file slots, and a REDO LOG
					// total of 16 gives 69/16 = 4 by integer division. An unparsable number resets
					// the estimate to 1.
					log_files=maxLogFiles-1-dataFiles;

					totalInt=(new Integer(tmpTuple.m_total)).intValue();
					maxRedoLogMembers=log_files / totalInt;

				}catch (NumberFormatException nfe) {maxRedoLogMembers=1;}
	
				// REDO LOG
				MessageFormat pattern = new MessageFormat(msg.getString("CONTROLFILE_RECSEC_REDOLOG_DESC"));
				Object args[] = {tmpTuple.m_type, size, tmpTuple.m_total, String.valueOf(maxRedoLogMembers)};
				descString = pattern.format(args);
			}
			else
			{
				//Text for parameter
				MessageFormat pattern = new MessageFormat(msg.getString("CONTROLFILE_RECSEC_PARAMETER_DESC"));
				// The type is passed as both argument 0 and argument 2 of the pattern.
				Object args[] = {tmpTuple.m_type,size,tmpTuple.m_type,parameterName};
				descString = pattern.format(args);
			}
			tmpTuple.m_description=descString;
		} 	
	}

	/**
	 * Compares with typeArray ignoring case; an unknown type returns "", the same as a type with
	 * no limiting parameter.
	 */
	private String _getControlfileParameter(String aType) {

		for (int i = 0; i < typeArray.length; i++)
			if (aType.equalsIgnoreCase(typeArray[i]))
				return parameterArray[i];

		return "";
	}

	private void initializeImage(ResultSet rs, ControlfileAttributes crAttribs)
	throws AdminObjectException
	{
		try
		{
			ControlfileImage aCtrlFile = ControlfileImagesList.createAnImage();

			aCtrlFile.m_name = rs.getString(1);
			aCtrlFile.m_filepath = "";
			// A null or empty status is shown as the localized VALID_CAPS text.
			if (rs.getString(2) != null && !rs.getString(2).equals(""))
				aCtrlFile.m_status = rs.getString(2);
			else
				aCtrlFile.m_status = ResourceBundle.getBundle((controlfileMsgClass == null ? (controlfileMsgClass = classForName("oracle.sysman.db.rsc.stor.ControlfileMsg")) : controlfileMsgClass).getName(), m_controlfile.getLocale()).getString("VALID_CAPS");

			String separator = "";    
			// The forward slash is used when the name contains one; otherwise the backslash is
			// used, as in Windows paths.
			if (aCtrlFile.m_name.length()>0 && aCtrlFile.m_name.indexOf("/")!=-1)
				separator = "/";
			else
				separator = "\\";

			//if there is a filepath then separate it out
			int pos = aCtrlFile.m_name.lastIndexOf(separator);
			// Splits at the last separator, so "/a/b/c1.ctl" gives directory "/a/b/" and name
			// "c1.ctl"; a name with no separator keeps an empty directory.
			if (pos >=0)
			{
				aCtrlFile.m_filepath = aCtrlFile.m_name.substring(0,pos+1);
				aCtrlFile.m_name = aCtrlFile.m_name.substring(pos+1);
			}

			crAttribs.images.addImage(aCtrlFile);
		}
		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.getMessage());
		}
	}

	private void initializeInfo(ResultSet rs, ControlfileAttributes ctrlFileAttr)
	throws AdminObjectException
	{
		Locale locale = m_controlfile.getLocale();
		try
		{
			ctrlFileAttr.DBID = rs.getString(1);
			ctrlFileAttr.type = rs.getString(2);
			ctrlFileAttr.date_created = formatTimestamp(rs.getTimestamp(3), locale);
			ctrlFileAttr.seq_num = rs.getString(4);
			// A missing change number becomes "". The backup time column is checked as a string
			// first, so a null there shows as empty instead of being formatted.
			ctrlFileAttr.change_num = rs.getString(5) == null ? "" : rs.getString(5);
			ctrlFileAttr.last_backup_time = rs.getString(6) == null ? "" : formatTimestamp(rs.getTimestamp(6), locale);
		}

		catch(SQLException sqle)
		{
			throw new AdminObjectException(sqle.getMessage());
		}
	}
	
    
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
