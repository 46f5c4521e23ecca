package oracle.sysman.emo.util.data;

import java.text.DateFormat;
import java.util.Hashtable;
import java.util.List;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.util.UIXDataSource;

/**
 * Grid of per-column load settings: one row per table column and eight columns indexed by the
 * *_COL_IDX constants. The parallel arrays m_messages and m_messageTypes hold a message and its
 * type ("error" or empty) for each cell. selectValue shows these beside the cell.
 */
public class LoadFieldAttributesDS extends UIXDataSource
						   implements TwoDDataSource
{
  private LoadBean m_loadBean;
  private String m_messages[][];
  private String m_messageTypes[][];

  /**
   * These indexes are handed to the view by selectValue and read by LoadParameterGenerator, so
   * they must stay in step with the rows built in initialize.
   */
  protected static final int NAME_COL_IDX = 0;
  protected static final int TYPE_COL_IDX = 1;
  protected static final int START_COL_IDX = 2;
  protected static final int LENGTH_COL_IDX = 3;
  protected static final int NULLIF_COL_IDX = 4;
  protected static final int DEFAULTIF_COL_IDX = 5;
  protected static final int ORIG_START_COL_IDX = 6;
  protected static final int ORIG_LENGTH_COL_IDX = 7;
  private static final int NUM_COLS = ORIG_LENGTH_COL_IDX + 1;
  private static int m_colTypes[] = {0,
  				      0,
				      0,
				      0,
				      0,
				      0,
				      0,
				      0,
				      0};

  /**
   * This constructor instantiates a LoadFieldAttributes two dimensional
   * datasource.  This datasource consists of eight columns of data:
   * <pre>
   * 	Column 1: column name
   * 	Column 2: column type
   * 	Column 3: start
   * 	Column 4: length
   * 	Column 5: Comparison operator (!= or =), operand (BLANKS or value),
   * 	    and terminal (single or double quote).  Used as input to the
   * 	    NULLIF clause.
   * 	Column 6: Same as column 5.  Used as input to the DEFAULTIF clause.
   * 	Column 7: Original value of STARTcolumn.  Used to restore the start
   * 	    column to its default value.
   * 	Column 8: Original value of LENGTHcolumn.  Used to restore the length
   * 	    column to its default value.
   * </pre>
   * The initialize() method must be called to add data to this data source
   * after it is instantiated.
   */
  public LoadFieldAttributesDS(LoadBean bean)
  {
 	super(NUM_COLS);
 	m_loadBean = bean;
  }

  /**
   * This method populates the two dimensional data source with the defaults
   * for the table name and attributes.  The list is a list of strings that
   * has a length equal to the number of rows that are to be added.  Each entry
   * in the list is itself a string array of size three holding the defaults:
   * column name, column type, and column length.
   */
  public void initialize(List defaults)
  {
	// Rows must exist before setDataAt writes into them. Each entry of defaults must be a String
	// array of at least three elements.
	addRows(defaults.size());
	// Start positions are 1-based and run on from the previous column. Lengths 10, 5 and 8 give
	// starts 1, 11 and 16.
	int nextStart = 1;

    for (int i = 0; i < defaults.size(); i++)
    {
      String defaultCols[] = (String []) defaults.get(i);
      setDataAt(i, NAME_COL_IDX, defaultCols[0]);
      setDataAt(i, TYPE_COL_IDX, defaultCols[1]);
      setDataAt(i, START_COL_IDX, Integer.toString(nextStart));
      setDataAt(i, LENGTH_COL_IDX, defaultCols[2]);
      setDataAt(i, NULLIF_COL_IDX, "");
      setDataAt(i, DEFAULTIF_COL_IDX, "");
      // The ORIG columns keep the computed defaults so that resetStartAndLength can restore them
      // after user edits.
      setDataAt(i, ORIG_START_COL_IDX, Integer.toString(nextStart));
      setDataAt(i, ORIG_LENGTH_COL_IDX, defaultCols[2]);

      // Integer.decode also reads hex and octal forms, so a length of "010" advances the start by
      // 8. A non-numeric length throws NumberFormatException and stops the loop with later rows
      // unfilled.
      nextStart += Integer.decode(defaultCols[2]).intValue();
    }
    // Message arrays are sized from the row count here, so this must follow addRows.
    initializeMessages();
    setShowAll(false);
  }

  private void initializeMessages()
  {
  	// Recreates both arrays and drops every earlier message. The size is the row count at this
  	// moment, so rows added later have no message cells until this runs again.
  	m_messages = new String[getLength()][NUM_COLS];
  	m_messageTypes = new String[getLength()][NUM_COLS];
  	for (int i = 0; i < getLength(); i++)
  	{
  	  for (int j = 0; j < NUM_COLS; j++)
  	  {
  	  	m_messages[i][j] = "";
  	  	m_messageTypes[i][j] = "";
  	  }
  	}
  }

  /**
   * Checks every row and records each problem both on its cell and in errors. errors is keyed by
   * the localized column or clause label, so when several rows fail the same check only the last
   * message remains under that key.
   */
  public void validate(Hashtable errors)
  {
  	initializeMessages();
  	for (int i = 0; i < getLength(); i++)
  	{
  	  // START and LENGTH apply only to positional formats; for CHARACTER_DELIMITED they are
  	  // neither checked nor rendered.
  	  if (!m_loadBean.getDataFileFormat().equals("CHARACTER_DELIMITED"))
  	  {
  	  	validateIntegerValue(i, START_COL_IDX, "START", errors);
  	  	validateIntegerValue(i, LENGTH_COL_IDX, "LENGTH", errors);
  	  }

      // A valid clause is also rewritten into its normalized form, which the control file writes
      // verbatim after the column name.
      validateOperatorClause(i, NULLIF_COL_IDX, "NULLIF", errors);
      validateOperatorClause(i, DEFAULTIF_COL_IDX, "DEFAULTIF", errors);
    }
  }

  private void validateIntegerValue(int row, int col, String colName, Hashtable errors)
  {
  	// Catching Exception covers a null cell as well as text that is not an integer. Both get the
  	// same message as a value below 1, such as "0" or "-3".
  	try
  	{
	  String integerStr = (String) getDataAt(row, col);
	  // raises exception if not integer
	  int integerInt = Integer.parseInt(integerStr);
	  // use this to create custom error since parseInt allows negative numbers
	  if (integerInt < 1)
	  {
	    m_messages[row][col] = (m_loadBean.getLoadMessage("SPECIFY_INTEGER_GREATER_THAN_ZERO"));
	    m_messageTypes[row][col] = "error";
	    errors.put(m_loadBean.getLoadMessage(colName), m_loadBean.getLoadMessage("SPECIFY_INTEGER_GREATER_THAN_ZERO"));
	  }
  	}
  	catch (Exception nfe)
  	{
	  m_messages[row][col] = (m_loadBean.getLoadMessage("SPECIFY_INTEGER_GREATER_THAN_ZERO"));
	  m_messageTypes[row][col] = "error";
	  errors.put(m_loadBean.getLoadMessage(colName), m_loadBean.getLoadMessage("SPECIFY_INTEGER_GREATER_THAN_ZERO"));
  	}
  }

  /**
   * Clause definitions:
   *
   *   nullif_spec ::= operator BLANKS
   *			|   operator ' char_string '
   *			|   operator " char_string "
   *			|   operator hexadecimal_string
   *   real_nullif_spec ::=
   *          '=' { ['X'] '"' hex_string '"' | ['X'] ''' hex_string ''' | null }
   *       |  '!=' { ['X'] '"' hex_string '"' | ['X'] ''' hex_string ''' | null }
   *
   * Validates the nullif or defaultif clause in the given cell and stores
   * the normalized clause back into the cell.  Invalid values produce an
   * error message for the cell and an entry in errors.
   */
  private void validateOperatorClause(int row, int col, String colName, Hashtable errors)
  {
  	// A null or empty cell means no clause and is left as it is.
  	String operatorClause = (String) getDataAt(row, col);
  	if ((operatorClause != null) && (!operatorClause.equals("")))
  	{
	  String operator = null;
	  String clauseValue = null;

	  // The cell is non-empty here, so reading its first character is safe. "!=" starts with "!",
	  // so it can never be taken for the "=" case.
	  if (operatorClause.substring(0, 1).equals("="))
	  {
	    operator = "=";
	    clauseValue = operatorClause.substring(1).trim();
	    if ((clauseValue == null) ||
	        ((clauseValue != null) && (clauseValue.equals(""))))
	    {
	      m_messages[row][col] = (m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
	      m_messageTypes[row][col] = "error";
	      errors.put(m_loadBean.getLoadMessage(colName), m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
	      return;
	    }
	  }
	  else if (operatorClause.startsWith("!="))
	  {
	    operator = "!=";
	    clauseValue = operatorClause.substring(2).trim();
	    if ((clauseValue == null) ||
	        ((clauseValue != null) && (clauseValue.equals(""))))
	    {
	      m_messages[row][col] = (m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
	      m_messageTypes[row][col] = "error";
	      errors.put(m_loadBean.getLoadMessage(colName), m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
	      return;
	    }
	  }
	  else
	  {
	    m_messages[row][col] = (m_loadBean.getLoadMessage("MUST_START_WITH_EQUAL_SIGN"));
	    m_messageTypes[row][col] = "error";
	    errors.put(m_loadBean.getLoadMessage(colName), m_loadBean.getLoadMessage("MUST_START_WITH_EQUAL_SIGN"));
	    return;
	  }

	  // Process BLANKS
	  if (clauseValue.equalsIgnoreCase("BLANKS"))
	  {
		// BLANKS in any case is stored as the operator plus "BLANKS", so "= blanks" becomes
		// "=BLANKS".
		setDataAt(row, col, new String(operator + "BLANKS"));
		return;
	  }

	  // get rid of hex prefix
	  String tmp = null;
	  boolean isHex = false;
	  // A leading X in either case marks a hex string, and at least one character must follow it.
	  if (clauseValue.substring(0, 1).equalsIgnoreCase("X"))
	  {
	  	tmp = clauseValue.substring(1).trim();
	  	if ((tmp == null) || ((tmp != null) && (tmp.equals(""))))
	  	{
	      m_messages[row][col] = (m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
	      m_messageTypes[row][col] = "error";
	      errors.put(m_loadBean.getLoadMessage(colName), m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
		  return;
	  	}
	    isHex = true;
	  }
	  else
	  {
	    tmp = clauseValue;
	  }

	  // determine if terminals present
	  String strippedValue = null;
	  // The length test keeps a lone quote from counting as both the opening and the closing
	  // terminal. Both ends must use the same quote, so 'abc" is rejected.
	  if ((tmp.length() > 1) &&
	      ((tmp.startsWith("'") && tmp.endsWith("'")) ||
	       (tmp.startsWith("\"") && tmp.endsWith("\""))))
	  {
	    // get rid of first and last character
	    strippedValue = tmp.substring(1, tmp.length() - 1).trim();
	  }
	  // If no terminal, it is an invalid value
	  else
	  {
	      m_messages[row][col] = (m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
	      m_messageTypes[row][col] = "error";
	      errors.put(m_loadBean.getLoadMessage(colName), m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
		  return;
	  }

	  if (isHex)
	  {
	    // Integer.decode accepts only values that fit in an int. Hex text up to 7FFFFFFF passes,
	    // while X'FFFFFFFF' or an empty X'' is rejected.
	    try
	    {
		  // check for non numeric value -- expect NumberFormatException
		  Integer.decode("0X" + strippedValue);

		  // The whole quoted text is uppercased, so "!= x'1f'" is stored as "!=X'1F'".
		  setDataAt(row, col, new String(operator + "X" + tmp.toUpperCase()));
		  return;
	    }
	    catch (NumberFormatException nfe)
	    {
	      m_messages[row][col] = (m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
	      m_messageTypes[row][col] = "error";
	      errors.put(m_loadBean.getLoadMessage(colName), m_loadBean.getLoadMessage("SEE_HELP_FOR_VALUE_FORMATS"));
		  return;
	    }
	  }
	  else
	  {
	  	// Plain strings keep their quotes and their case: "= 'abc'" is stored as "='abc'".
	  	setDataAt(row, col, new String(operator + tmp));
	  	return;
	  }
  	} // End null or empty check
  }

  /**
   * Clears all messages and copies the ORIG columns back over START and LENGTH. NULLIF and
   * DEFAULTIF cells keep their values.
   */
  public void resetStartAndLength()
  {
  	initializeMessages();
  	for (int i = 0; i < getLength(); i++)
  	{
  	  setDataAt(i, START_COL_IDX, getDataAt(i, ORIG_START_COL_IDX));
  	  setDataAt(i, LENGTH_COL_IDX, getDataAt(i, ORIG_LENGTH_COL_IDX));
  	}
  }

  /**
   * This method is used to select the appropriate field for display in the
   * UIX view layer.
   */
  public Object selectValue(RenderingContext arg0,
							java.lang.Object field)
  {
  	// Unknown field names yield null. Cell lookups use the current row held in m_rowIndex.
  	Object result = null;
  	if (field.equals("rowData"))
  	{
  	  result = getRowData();
  	}
	else if (field.equals("numRows"))
	{
	  result = new Integer(getLength());
	}
	else if (field.equals("startIndex"))
	{
  	  result = new Integer(getStartIndex());
	}
	else if (field.equals("blockSize"))
	{
	  // The table pages in fixed blocks of 10 rows.
	  result = new Integer(10);
	}
	else if (field.equals("nameColumn"))
	{
	  result = getDataAt(m_rowIndex, NAME_COL_IDX);
	}
	else if (field.equals("typeColumn"))
	{
	  result = getDataAt(m_rowIndex, TYPE_COL_IDX);
	}
	else if (field.equals("renderStartCol"))
	{
	  // Same rule as validate: delimited files hide the START and LENGTH columns.
	  if (m_loadBean.getDataFileFormat().equals("CHARACTER_DELIMITED"))
	  {
	    result = new Boolean(false);
	  }
	  else
	  {
	  	result = new Boolean(true);
	  }
	}
	else if (field.equals("startColumnIndex"))
	{
	  // Column indexes go to the view as strings.
	  result = String.valueOf(START_COL_IDX);
	}
	else if (field.equals("startColumn"))
	{
	  result = getDataAt(m_rowIndex, START_COL_IDX);
	}
	else if (field.equals("startColumnMessage"))
	{
	  result = m_messages[m_rowIndex][START_COL_IDX];
	}
	else if (field.equals("startColumnMessageType"))
	{
	  result = m_messageTypes[m_rowIndex][START_COL_IDX];
	}
	else if (field.equals("renderLengthCol"))
	{
	  if (m_loadBean.getDataFileFormat().equals("CHARACTER_DELIMITED"))
	  {
	    result = new Boolean(false);
	  }
	  else
	  {
	  	result = new Boolean(true);
	  }
	}
	else if (field.equals("lengthColumnIndex"))
	{
	  result = String.valueOf(LENGTH_COL_IDX);
	}
	else if (field.equals("lengthColumn"))
	{
	  result = getDataAt(m_rowIndex, LENGTH_COL_IDX);
	}
	else if (field.equals("lengthColumnMessage"))
	{
	  result = m_messages[m_rowIndex][LENGTH_COL_IDX];
	}
	else if (field.equals("lengthColumnMessageType"))
	{
	  result = m_messageTypes[m_rowIndex][LENGTH_COL_IDX];
	}
	else if (field.equals("nullifColumnIndex"))
	{
	  result = String.valueOf(NULLIF_COL_IDX);
	}
	else if (field.equals("nullifColumn"))
	{
	  result = getDataAt(m_rowIndex, NULLIF_COL_IDX);
	}
	else if (field.equals("nullifColumnMessage"))
	{
	  result = m_messages[m_rowIndex][NULLIF_COL_IDX];
	}
	else if (field.equals("nullifColumnMessageType"))
	{
	  result = m_messageTypes[m_rowIndex][NULLIF_COL_IDX];
	}
	else if (field.equals("defaultifColumnIndex"))
	{
	  result = String.valueOf(DEFAULTIF_COL_IDX);
	}
	else if (field.equals("defaultifColumn"))
	{
	  result = getDataAt(m_rowIndex, DEFAULTIF_COL_IDX);
	}
	else if (field.equals("defaultifColumnMessage"))
	{
	  result = m_messages[m_rowIndex][DEFAULTIF_COL_IDX];
	}
	else if (field.equals("defaultifColumnMessageType"))
	{
	  result = m_messageTypes[m_rowIndex][DEFAULTIF_COL_IDX];
	}

	return result;
  }

  /********************************************************************
   * TwoDDataSource interface implementation.
   *******************************************************************/

    /**
     * Get the number of columns
     */
    public int getColumnCount()
    {
      return NUM_COLS;
    }

    /**
     * Get return Type for given column - default implementation
     */
    public int getColumnType(int index)
    {
      return m_colTypes[index];
    }

    /**
     * Get return Column names as string array - default implementation
     */
    public String []getColumnNames()
    {
      return null;
    }

    /**
     * Get column sorting status as int for given column - default implementation
     */
    public int getColumnSortingStatus(int index)
    {
      return 0;
    }

    /**
     * Get datetime format for given column - default implementation
     */
    public DateFormat getDateFormat(int index)
    {
      return null;
    }

    /**
     * Get the row count for the data source - default implementation
     */
    public int getRowCount()
    {
      return super.getLength();
    }

    /**
     * Get the data for the given row and column index
     *
     * @param row  - the row index to get the data
     * @param col  - the col index to get the data
     */

    public Object getDataAt(int row, int col)
    {
 	  return super.getDataAt(row, col);
    }

    /**
     * Set the data for the given row and column index. String values
     * are trimmed before they are stored.
     *
     * @param row  - the row index to set the data
     * @param col  - the col index to set the data
     */
    public void setDataAt(int row, int col, Object value)
    {
      // Every string written through this method is trimmed, including the normalized clauses, so
      // stored strings carry no surrounding whitespace.
      if (value instanceof String)
      {
        value = ((String) value).trim();
      }

      super.setDataAt(row, col, value);
    }

    /**
     * Ask the datasource if a particular cell is read-only
     */
    public boolean isReadOnly(int row, int col)
    {
      return super.isReadOnly(row, col);
    }

    /**
     * Get maximum length for the given column index
     */
    public int getMaximumLength(int index)
    {
      return 0;
    }

    /**
     * Get the string values for the given column index that has Enumerated type.
     * It has string values as enum type
     */
    public String []getEnumValues(int index)
    {
      return null;
    }

    /**
     * Add given number of new rows for this object
     *
     * @param noOfRows - the number of extra rows need to be added
     */
    public void addRows(int noOfRows)
    {
      super.addRows(noOfRows);
    }

    /**
     * @param row  The row position to insert to
     *
     * Inserting rows is not supported; does nothing.
     */
    public void insertRowAt(int row)
    {
    }

    /**
     * @param row  The row position to remove
     *
     * Removing rows is not supported; does nothing.
     */
    public void removeRowAt(int row)
    {
    }

    /**
     * Removing rows is not supported; does nothing.
     */
    public void removeAllRows()
    {
    }

    /**
     * @param fromRow  The row index in real data
     * @param toRow    The row index by sorted order
     *
     * Moving rows is not supported; does nothing.
     */
    public void moveRow(int fromRow, int toRow)
    {
    }

    /**
     * Sorting is not supported; does nothing.
     *
     * @param col  The column need to be sorted on
     * @param asc  If true ascending otherwise descending
     */
    public void sort(int col, boolean asc)
    {
    }


/*********************************************************************
     End of TwoDDataSource interface implementation.
 *******************************************************************/
}
