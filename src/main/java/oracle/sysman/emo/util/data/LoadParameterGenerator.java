package oracle.sysman.emo.util.data;

import java.util.Hashtable;
import java.util.ResourceBundle;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * LoadParameterGenerator produces a loader command line or the contents of 
 * the control file based on the user's input.
 */
public class LoadParameterGenerator implements LoadConstants
{
	private static final Category m_logger =
	Category.getInstance("em.jobs.datapump");
	
	/**
	 * Generates the SQL Load command-line parameters based on loadBean and the attrs.
	 *
	 * @param attrs The object that contains the user's input.
	 * @param options The object that maps SQL Load's parameters to variables that
	 * 				  determine which parameters are entered.
	 *
	 * @return A string representation of the command line parameters.
	 */
	public static String generateParameterCommand(LoadBean loadBean,
												  LoadAttributes attrs,
												  Hashtable options,
												  ResourceBundle rs) throws LoadValidateException
	{
		if(m_logger.isEnabledFor(Priority.INFO)) {
		    m_logger.info("LoadParameterGenerator: Generating the command line parameters:\n");
		}
		// Every parameter is appended with a trailing space, so a result reads like
		// "CONTROL=load.ctl DIRECT=TRUE ERRORS=10 ".
		StringBuffer command = new StringBuffer();
		String controlFile = loadBean.getControlFile();

		// The control file parameter is required.
		if (controlFile == null || controlFile.equals(""))
		{
		    	// A null or empty control file name fails with a localized message from rs.
		    	String msg = rs.getString("INVALID_LOAD_CONTROL_FILE_PARAMETERFILE_ERR");
		    	throw new LoadValidateException(msg);
		}
		else
		{
		    	controlFile.trim();

						// From 8.0 on, a file name containing a space is wrapped in single quotes;
						// otherwise it is written bare. The same rule applies to LOG, DATA, BAD,
						// DISCARD, FILE and PARFILE.
						if (loadBean.isDB80orHigher() && controlFile.indexOf(" ") != -1)				         
								command.append("CONTROL='").append(attrs.controlFile).append("' ");															       
						else
								command.append("CONTROL=").append(attrs.controlFile).append(" ");
		}
		
		// If the LOG parameter is to be included, add it
		if (attrs.generateLog)
		{
		  String logFile = loadBean.getLogFileName();
		  if (logFile == null || logFile.equals(""))
		  {
		      // Do nothing
		  }
		  else
		  {
			
							if (loadBean.isDB80orHigher() && logFile.indexOf(" ") != -1)
									command.append("LOG='").append(attrs.logFileName).append("' ");
							else
									command.append("LOG=").append(attrs.logFileName).append(" ");
		  }
		}

		// If the DATA parameter is to be included, add it
		String dataFile = loadBean.getDataFile();
		// DATA goes on the command line only when specifyDataFile is YES.
		// generateControlFileContents writes INFILE when the bean's flag is NO.
		if (attrs.specifyDataFile.equals("YES") &&
		    (dataFile != null && !dataFile.equals("")))
		{
			   dataFile.trim();
	       if(loadBean.isDB80orHigher() && dataFile.indexOf(" ") != -1 )
				 			command.append("DATA='").append(loadBean.getDataFile()).append("' ");
							
						 else {
                            command.append("DATA=").append(loadBean.getDataFile()).append(" ");
						 }	
		}
		
		// Specify the direct load parameter.
		String loadType = (String) options.get("LOAD_TYPE");
		// LOAD_TYPE is matched without regard to case. A missing or empty value, or CONVENTIONAL,
		// adds nothing. Any value other than DIRECT or PARALLEL_DIRECT fails validation.
		if (loadType != null && !loadType.equals("") && !loadType.equalsIgnoreCase("CONVENTIONAL"))
		{
		    if (loadType.equalsIgnoreCase("DIRECT"))
		    {
	     			command.append("DIRECT=TRUE ");
		    }
		    else if (loadType.equalsIgnoreCase("PARALLEL_DIRECT"))
		    {
		      			command.append("DIRECT=TRUE PARALLEL=TRUE ");
		    }
		    else
		    {
		    	String msg = rs.getString("INVALID_LOAD_LOAD_TYPE_ERR");
		    	throw new LoadValidateException(msg);
		    }
		}

		// include the skip parameter
		if (attrs.skipRecords)
		{
		  // SKIP, LOAD and DISCARDMAX need both their flag and a positive count. ERRORS, ROWS,
		  // BINDSIZE and READSIZE below are written only when positive and different from 50, 64,
		  // 65535 and 65535 respectively.
		  if (attrs.skip > 0 && attrs.skip != 0)
		    command.append("SKIP=").append(attrs.skip).append(" ");
		}

		// include the load parameter
		if (attrs.limitRecords)
		{
		  if (attrs.maxLoadRecords > 0 && attrs.maxLoadRecords != 0)
		    command.append("LOAD=").append(attrs.maxLoadRecords).append(" ");
		}

		// include the errors parameter
		if (attrs.maxErrorsSize > 0 && attrs.maxErrorsSize != 50)
		  command.append("ERRORS=").append(attrs.maxErrorsSize).append(" ");

		// include the discardmax parameter
		  if (attrs.limitDiscardRecords)
		{
		  if (attrs.discardMax > 0 && attrs.discardMax != 0)
		    command.append("DISCARDMAX=").append(attrs.discardMax).append(" ");
		}

		//include the skip unusable indexes parameter
		if(attrs.skipUnusableIndexes)
		  if(attrs.skipUnusableIndexes)
		    command.append("SKIP_UNUSABLE_INDEXES=TRUE ");
		  else
		    command.append("SKIP_UNUSABLE_INDEXES=FALSE ");

		//include the skip index maintenance parameter
		if(attrs.skipIndexMaintenance)
		  if(attrs.skipIndexMaintenance)
		    command.append("SKIP_INDEX_MAINTENANCE=TRUE ");
		  else
		    command.append("SKIP_INDEX_MAINTENANCE=FALSE ");

		//include the rows parameter
		if (attrs.rows > 0 && attrs.rows != 64)
		  command.append("ROWS=").append(attrs.rows).append(" ");

		//include the bindsize parameter
		if (attrs.bindSize > 0 && attrs.bindSize != 65535)
		  command.append("BINDSIZE=").append(attrs.bindSize).append(" ");

		//include the readsize parameter
		if(attrs.readSize > 0 && attrs.readSize != 65535)
			command.append("READSIZE=").append(attrs.readSize).append(" ");

		if(attrs.generateBadFile)
		{
		    if(attrs.badFile == null || attrs.badFile.equals(""))
		    {
		        // Do nothing
		    }
		    else
		    {
		        String badFile = attrs.badFile;
		        badFile.trim();
		        
		        if(loadBean.isDB80orHigher() && badFile.indexOf(" ") != -1 )
							command.append("BAD='").append(badFile).append("' ");						 
						else   
							command.append("BAD=").append(badFile).append(" ");
		    }
		}

	  	if(attrs.generateDiscardFile)
		{
		    if(attrs.discardFile == null || attrs.discardFile.equals(""))
		    {
		        // Do nothing
		    }
		    else
		    {
		        String discardFile = attrs.discardFile;
		        discardFile.trim();
		        
		        if(loadBean.isDB80orHigher() && discardFile.indexOf(" ") != -1 )
							command.append("DISCARD='").append(discardFile).append("' ");
						else
							command.append("DISCARD=").append(discardFile).append(" ");
		    }
		}

		// FILE is written only when overwriteDataFile is set, the LOAD_FILE key is present (its
		// value is not read) and the load type is PARALLEL_DIRECT. A null loadType simply fails
		// the match.
		if (attrs.overwriteDataFile && options.containsKey("LOAD_FILE"))
		{
			// Get the path of the data file and specify size
			if("PARALLEL_DIRECT".equalsIgnoreCase(loadType) &&
			            attrs.file != null && !attrs.file.equals(""))
			{
				String file = attrs.file;
				file.trim();

				if(loadBean.isDB80orHigher() && file.indexOf(" ") != -1 )
					command.append("FILE='").append(file).append("' ");
				else
					command.append("FILE=").append(file).append(" ");

			}
		}

		// Only the presence of LOAD_PARFILE matters; its value is not read.
		if (options.containsKey("LOAD_PARFILE"))
		{
			if(attrs.parfile == null || attrs.parfile.equals(""))
			{
				// Do nothing
			}
			else
			{
				String parfile = attrs.parfile;
				parfile.trim();
				
				if(loadBean.isDB80orHigher() && parfile.indexOf(" ") != -1 )
					command.append("PARFILE='").append(parfile).append("' ");	
				else
                    command.append("PARFILE=").append(parfile).append(" ");
			}
		}

		// Free-form extra parameters come last. They are uppercased with the bean's locale, and no
		// trailing space is added.
		if((attrs.other != null && !attrs.other.equals("")))
		{
		    String other = attrs.other;
		    other.trim();
		    command.append(other.toUpperCase(loadBean.getLocale()));
		}

		return command.toString();
	}

	/**
	 * Generates the control file based on the loadBean.
	 *
	 * @param loadBean The object that contains the user's input
	 *
	 * @return A string representation of the control file
	 */
	public static String generateControlFileContents(
		LoadBean loadBean, ResourceBundle rs)
		throws LoadValidateException
	{
		if(m_logger.isEnabledFor(Priority.INFO)) {
		    m_logger.info("LoadParameterGenerator: Generating the control file:\n");
		}
		String fileContents = "";

		// The cast requires the bean's table to be a LoadFieldAttributesDS. Rows are read in
		// order, one control-file field per row.
		LoadFieldAttributesDS fieldAttributesTable =
			(LoadFieldAttributesDS) loadBean.getFieldAttributesTable();
		int numRows = fieldAttributesTable.getRowCount();

		fileContents += "LOAD DATA\n";
		if (loadBean.getSpecifyDataFile().equals("NO"))
		{
		    fileContents += "INFILE '" + loadBean.getDataFile() + "'";
		    if (loadBean.isCharacterDelimited())
		      fileContents += "\n";
		    else
		    {
		        // A FIX clause is written only for fixed-length files using USE_RECORD_LENGTH with
		        // a non-empty record length, for example INFILE 'emp.dat' "FIX 80".
		        if (loadBean.getFixedLengthDelimiter().equals("USE_RECORD_LENGTH"))
		        {
		          String recLength = loadBean.getRecordLength();
		          if (recLength != null && !recLength.equals(""))
		            fileContents += " \"FIX " + recLength + "\"";
		        }
		        fileContents += "\n";
		    }
		}
		// APPEND is always used.
		fileContents += "APPEND" + "\n";
		fileContents += "INTO TABLE " + loadBean.getLoadTable() + "\n";

		if (loadBean.isCharacterDelimited())
		{
			// The delimiter and the enclosure are written in single quotes exactly as given.
			fileContents += "FIELDS TERMINATED BY '" +
			                loadBean.getFieldDelimiter() +
			                "' ";
			fileContents += "OPTIONALLY ENCLOSED BY '" +
			                loadBean.getFieldEnclosure() +
			                "'\n";
		}
		fileContents += "(\n";
		for (int i = 0; i < numRows; i++)
    {
  		// Columns 0 and 1 are the name and type columns.
  		String colName = (String) fieldAttributesTable.getDataAt(i, 0);
  		fileContents += "  " + colName;
  	  // POSITION is written only for FIXED_LENGTH, and its end is inclusive: start 11 with length
  	  // 5 gives POSITION(11:15). parseInt throws NumberFormatException on a non-integer START or
  	  // LENGTH.
  	  if (loadBean.getDataFileFormat().equals("FIXED_LENGTH"))
  	  {
  	  	String colStart = (String) fieldAttributesTable.getDataAt(i, LoadFieldAttributesDS.START_COL_IDX);
  	  	fileContents += "  POSITION(" + colStart + ":";
  	  	int endPos = Integer.parseInt(colStart) +
    								(Integer.parseInt( (String) fieldAttributesTable.
    								                   getDataAt(i, LoadFieldAttributesDS.LENGTH_COL_IDX)));
  	  	endPos--;
  	  	fileContents += endPos + ")";
  	  }
  	  String colType = (String) fieldAttributesTable.getDataAt(i, 1);
  	  String controlFileType = mapColumnTypes(colType);
    	fileContents += " " + controlFileType;

    	String nullifValue = null;
    	nullifValue = (String) fieldAttributesTable.getDataAt(i, LoadFieldAttributesDS.NULLIF_COL_IDX);
      // The stored clause already begins with its operator, giving for example "NULLIF
      // EMPNO=BLANKS".
      if (nullifValue != null && !nullifValue.equals(""))
    		fileContents += " NULLIF " + colName + nullifValue;

      String defaultifValue = null;
    	defaultifValue = (String) fieldAttributesTable.getDataAt(i, LoadFieldAttributesDS.DEFAULTIF_COL_IDX);
      if (defaultifValue != null &&
      	  !defaultifValue.equals(""))
    		fileContents += " DEFAULTIF " + colName + defaultifValue;

      // Fields are comma-separated, and the last one ends without a comma.
      fileContents += (i == (numRows-1)) ? "\n" : ",\n";
    }
    fileContents += ")\n";

		return fileContents;
	}

    /*
     *  VARCHAR2 --> CHAR
     *  CHAR --> CHAR
     *  NCHAR --> CHAR
     *  NVARCHAR2 --> CHAR
     *  LONG --> CHAR
     *  VARCHAR --> CHAR
     *  CLOB --> CHAR
     *  NCLOB --> CHAR
     *
     *  NUMBER --> INTEGER EXTERNAL
     *  FLOAT --> FLOAT EXTERNAL
     *  BINARY_DOUBLE --> DECIMAL EXTERNAL
     *
     *
     *  DATE -->    DATE
     *
     *  INTERVAL DAY TO SECOND --> DATE
     *  INTERVAL YEAR TO MONTH --> DATE
     *  TIMESTAMP  ----> DATE
     *  TIMESTAMP WITH TIME ZONE ----> DATE
     *  TIMESTAMP WITH LOCAL TIME ZONE -----> DATE
     *
     *  RAW -----> RAW
     *  LONG RAW ---> RAW
     *
     *  any other type --> CHAR
     */
    private static String mapColumnTypes(String colType)
    {
      // Matching is exact and case-sensitive. Any unlisted name, such as "BLOB" or "number", falls
      // through to CHAR.
      if (colType.equals("VARCHAR2") || colType.equals("CHAR") ||
          colType.equals("NCHAR") || colType.equals("VARCHAR") ||
          colType.equals("NVARCHAR2") || colType.equals("CLOB") ||
          colType.equals("NCLOB") || colType.equals("LONG"))
        return "CHAR";

      if (colType.equals("DATE") ||
          colType.equals("INTERVAL DAY TO SECOND") ||
          colType.equals("INTERVAL YEAR TO MONTH") ||
          colType.equals("TIMESTAMP") ||
          colType.equals("TIMESTAMP WITH TIME ZONE") ||
          colType.equals("TIMESTAMP WITH LOCAL TIME ZONE"))
        return "DATE";

      if (colType.equals("NUMBER"))
        return "INTEGER EXTERNAL";

      if (colType.equals("FLOAT"))
        return "FLOAT EXTERNAL";

      if (colType.equals("BINARY_DOUBLE"))
        return "DECIMAL EXTERNAL";

      if (colType.equals("RAW") || colType.equals("LONG RAW"))
        return "RAW";

      return "CHAR";
    }
}
