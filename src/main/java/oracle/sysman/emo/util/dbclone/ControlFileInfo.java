package oracle.sysman.emo.util.dbclone;

import org.apache.log4j.Category;

/**
 * Holds the six control file limits and the character set; each field starts with a default that
 * stays in place when the constructor gets unusable input.
 */
public class ControlFileInfo
{
	
	 // Log4j logger
    private static final Category m_logger = Category.getInstance(
			 DBCloneConstants.LOG_CATEGORY);

	private String m_maxLogfiles = "10" ;
	private String m_maxLogmembers = "5" ;
	private String m_maxDatafiles = "100" ;
	private String m_maxInstances = "2" ;
	private String m_maxArchlogs = "500" ;
	private String m_characterSet = "WE8DEC" ;
	
	
	 /**
	  * Reads values by position: logfiles, logmembers, datafiles, instances, archlogs, character
	  * set. Entries past index 5 are ignored.
	  */
	 public ControlFileInfo(String[] controlferInfo)
	 {
		// A null array or one with fewer than six entries keeps every default and only logs an
		// error, so the object is always usable.
		if (controlferInfo != null && controlferInfo.length >=6)
		{
			 m_maxLogfiles = controlferInfo[0] ;
			 m_maxLogmembers = controlferInfo[1] ;
			 m_maxDatafiles = controlferInfo[2] ;
			 m_maxInstances = controlferInfo[3] ;
			 m_maxArchlogs = controlferInfo[4] ;
			 m_characterSet = controlferInfo[5] ;
		}
		else
		{
			 // log error
			 m_logger.error( "DatabaseFileAttributes.setControlfileInfo(): Invalid control file info!" ) ;
		}
	 }
			

	/**
	 * getControlFileInfo
	 * 
	 * This method returns the control file info as a single String object
	 *
	 * @return : controlferInfo String, or null if the info is invalid
	**/
	String getControlFileInfo( )
	{
		String controlFileInfo = null ;
		if ( m_maxLogfiles != null && m_maxLogmembers != null && m_maxDatafiles != null && 
		         m_maxInstances != null && m_maxArchlogs !=null && m_characterSet != null)
		{
			// Initialize the String[] to hold the control file attributes
			String[] dbfileInfo = new String[6];
			// The order written here must match the constructor's read order, or a round trip
			// would swap limits.
			int index = 0;

			 // Set the control file attributes
			 dbfileInfo[index++] = m_maxLogfiles ;
			 dbfileInfo[index++] = m_maxLogmembers ;
			 dbfileInfo[index++] = m_maxDatafiles ;
                         dbfileInfo[index++] = m_maxInstances ;
			 dbfileInfo[index++] = m_maxArchlogs ;
			 dbfileInfo[index++] = m_characterSet ;
		 	// Convert the string array into the string 
			controlFileInfo = DBCloneUtil.convertStringArrayToString( dbfileInfo ) ;
			
			// The converter's result is passed back even when null; callers must handle null.
			if (controlFileInfo == null)
			{
				 // log error
				 m_logger.error( "DatabaseFileAttributes.getControlFileInfo(): null control file info!" ) ;
			 }
			 else
			 {
				 if ( m_logger.isDebugEnabled() )
				 {
					 m_logger.debug( "DatabaseFileAttributes.getTempFileSizes(): " +
							 "Control file info: " + controlFileInfo ) ;
				 }
			 }
		}
		else
		{
			// log error
			m_logger.error( "DatabaseFileAttributes.getControlFileInfo(): Invalid control file info!" ) ;
		}
		// Null here means either a null field or a failed conversion; both are logged as errors.
		return controlFileInfo ;
	}
}
