package oracle.sysman.emo.adm.schema.table;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.xml.parser.v2.XMLNode;

import org.apache.log4j.Category;
import org.w3c.dom.Node;

/**
   The TableColumns class is used by the Table class to manage all of the nuances 
   of column usage
 */
public class TableColumns extends ComponentDBObject implements TableConst
{

  /**
     The instance of the SQL generator
   */
  private TableColumnsSQLGenerator m_SQLGenerator = null;
  
  /**
     The data source for the column type information
   */
  private TableColumnDataSource    m_columnDS = null;

  /**
     A TableLob object that can be used by the UI
   */
  private TableLob m_lob = null;

  /**
     The default attributes for table lob objects
   */
  private TableLob m_defaultLob = null;

  /**
     A TableSpatial object that can be used by the UI
   */
  private TableSpatial m_spatial = null;
  
  /**
     The columns initializer
   */
  private DBTableColumnsInitializer m_columnsInit = null;

  /**
   * The xmlType table attributes
   */
  private XmlTypeTableAttributes xmlTypeTableAttrs = null;

  /**
     A Category object to help with log4j logging
   */
  private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");

  /**
   * XML Selection path for OF_TYPE NAME
   */
  private static final String X_OFTYPE_NAME = "/TABLE/OF_TYPE/NAME";
  
  /**
     Returns the beginning of the i18n path for this object
     @return The i18n path or null if there is none
   */
  public String getDestination()
  {
    return (((Table)getParentAdminObject()).getDestination());
  }

  /**
     Returns the initializer for this administered object
     @return The object initializer
   */
  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 uses the database columns initializer; any other type returns
    // null.
    if (((Table)getParentAdminObject()).getInitializationType() == 0)
      return(getColumnsInitializer());
    return(null);
  }
  
  /**
   * Returns the XML__Initializer for this administered object
   * @return The object initializer
   */
  public EMObjectXmlInitializer getXmlInitializer()
  {  
    return DBTableColumnsXmlInitializer.instance();
  }
  
  /**
     Initializes the original and current attributes of this object
     @exception AdminObjectException Thrown if an unexpected error occurs
   */
  public void initialize() throws AdminObjectException
  {
	  boolean isXmlTable = false;
	  
    Table parent = (Table)getParentAdminObject();
	  TableAttributes tattrs = (TableAttributes)parent.getCurrentAttributes();
	  
	  // A table that is still being created cannot yet be an XMLType table in the database, so the
	  // lookup runs only for existing tables.
	  if (!isCreating()) {
		  //check whether the table is an XMLType table
		  isXmlTable = checkForXmlTable(parent,tattrs);
	  }
	  
	  if (isXmlTable) {
		  // Define-using 3 picks the XMLType branch in validate(); the table type is set in both
		  // the current and original attributes so the change is not seen as a user edit.
		  parent.setDefineUsing(3);
		  tattrs.setTableType(1);
		  
		  ((TableAttributes)parent.getOriginalAttributes()).setTableType(1);
		  
		  //initialize xmlTypeTableAttrs		  
		  initializeXmlTypeTable(parent, tattrs.getSchemaName(), tattrs.getName());
		  

	  } else { 
		  //initialize Table columns & set Originalattributes & currentattributes
		  initializeTableColumns(parent.getEMConnection(),tattrs.getSchemaName(),tattrs.getName());			  
	  }
  }

  public void initialize(Node temXMLRep) throws AdminObjectException 
  {
	  boolean isXmlTable = false;
	  
	  Table parent = (Table)getParentAdminObject();
	  TableAttributes tattrs = (TableAttributes)parent.getCurrentAttributes();
	  
	  //check whether the XML representation describes an XMLType table
	  isXmlTable = checkForXmlTable((XMLNode)temXMLRep);
	  
	  if (isXmlTable) {
		  parent.setDefineUsing(3);
		  tattrs.setTableType(1);
		  
		  ((TableAttributes)parent.getOriginalAttributes()).setTableType(1);
		  
		  //initialize xmlTypeTableAttrs		  
		  xmlInitializeXmlTypeTable(parent, tattrs.getSchemaName(), tattrs.getName(), temXMLRep);
		  

	  } else { 			  
		  xmlInitializeTableColumns(parent,tattrs.getSchemaName(),tattrs.getName(),temXMLRep);
	  }
  }

  
  
  
  /**
     Returns a constant indicating the type of definition used by 
     the user to get to this point in the process.   
     @return the defined-using constant
   */
  public int getDefinedUsing()
  {
    return(((TableColumnsAttributes)getCurrentAttributes()).getDefinedUsing());
  }

  /**
     Set the type of definition used to get to this point in the process
     @param using The using to set
   */
  public void setDefinedUsing(int using)
  {
    ((TableColumnsAttributes)getCurrentAttributes()).setDefinedUsing(using);
  }

  /**
     Returns true if the columns has one or more spatial columns
     @return true if the columns has one or more spatial columns
   */
  public boolean hasSpatialColumns()
  {
    // Spatial columns have type 6; this stops at the first one.
    for (int ii = 0; ii < getNumberColumns(); ++ii)
      if (getColumnAt(ii).getColumnType() == 6)
	return(true);
    return(false);
  }
  
  /**
     Returns a Vector of Integer indexes into a table columns vector where in each
     index points to a spatial column
     @return the indexes to the columns in the columns vector which are spatial, or an empty Vector
   */
  public Vector getIndexsOfSpatialColumns()
  {
    Vector v = new Vector();
    for (int ii = 0; ii < getNumberColumns(); ++ii)
      if (getColumnAt(ii).getColumnType() == 6)
	v.addElement(new Integer(ii));
    return(v);
  }

  /**
     Returns true if more than one column has spatial datatype
     @return true if more than one column has spatial datatype
   */
  public boolean hasMultiSpatials()
  {
    boolean foundSpatial = false;
    // The second type 6 column found returns true at once.
    for (int ii = 0; ii < getNumberColumns(); ++ii)
      if (getColumnAt(ii).getColumnType() == 6)
	if (foundSpatial)
	  return(true);
	else
	  foundSpatial = true;
    return(false);
  }  
  
  /**
     Returns the spatial attributes for the named column or null if it is not in the list
     @param columnName The name of the column to find the spatial attrs for
     @return The TableSpatialAttrs for the named column or null if it is not in the list
   */
  public TableSpatialAttributes getColumnSpatialAttrs(String columnName)
  {
    for (int ii = 0; ii < getNumberColumns(); ++ii)
      if (getColumnAt(ii).getColumnName().equals(columnName))
	return(getColumnAt(ii).getSpatialAttrs());
    return(null);
  }
  
  /**
     Validates the attributes for this level of the hierarchy and collects 
     any errors in the hash table.  This method is called on all of the different
     hierarchy levels until they have all been validated.
     @param errors A Hastable that holds all of the errors for an object
   */
  public void validate(Hashtable errors)
  {
    Table parent = (Table)getParentAdminObject();
    switch (getDefinedUsing())
    {
      case 0:
      {
        boolean columnNameFound = false;
        // Columns are walked from last to first, and each error key holds its column number, so
        // every bad column gets its own entry.
        for (int i = getNumberColumns()-1; i >= 0; --i)
        {
          OneTableColumnAttributes column = getColumnAt(i);
          // Rows with no name are skipped, so the empty row left for a new column is not reported.
          if (column.getColumnName() != null && column.getColumnName().length()>0)
          {
            columnNameFound = true;
            // Data types DATA_TYPES[0], [7] and [10], and any column with a precision set, must
            // also have a length; -1 means no length given.
            if ((column.getDatatype() != null && (column.getDatatype().equals(TableConst.DATA_TYPES[0]) ||
                column.getDatatype().equals(TableConst.DATA_TYPES[7]) || 
                column.getDatatype().equals(TableConst.DATA_TYPES[10])||
                column.getPrecision() != -1)) &&
                column.getLength() == -1)
            {
              setColumnValidationError(i, "COLUMN_SIZE_ERR", column, errors, parent);
            }
            else if (column.getColumnType() == 2 && column.getNestedTableName().length() == 0)
            {
              setColumnValidationError(i, "COLUMN_NESTED_ERR", column, errors, parent);
            }
            else if ((column.getColumnType() == 7) && 
                     (!column.getXmlTypeAttribs().isInitialized())) 
            {
              setColumnValidationError(i, "XML_TYPE_ATTRIB_ERR", column, errors, parent);
            }
          }
        }
        // At least one named column is needed; otherwise a single error is stored under the table
        // key.
        if (columnNameFound == false)
          errors.put("columnsTableUI", parent.getNLSMsg("COLUMN_ERR"));
        break;
      }
      case 1:
        // A define SQL that is null or only spaces counts as missing.
        if (getDefineSQL() == null || getDefineSQL().trim().length() == 0)
          errors.put("defineSQL", parent.getNLSMsg("DEF_SQL_ERR"));
        break;
      case 3:
        // Only schema based XMLType tables are checked; non-schema XMLType tables pass.
        if (xmlTypeTableAttrs != null) {
          if (xmlTypeTableAttrs.isSchemaBased()) {
            validateXmlTypeTableAttributes(errors, parent, xmlTypeTableAttrs);
          }
        }
        break;
        
      default:
        //there is really nothing to validate for this level
        break;
    }
  }

  /**
     Sets an error into the errors hash table for a particular column
     @param nth The column number
     @param error The error message key
     @param attrs The attributes for the offending column
     @param errors The hash table with all of the validation errors
     @param parent The parent object
   */
  private void setColumnValidationError(int nth, String error, OneTableColumnAttributes attrs, Hashtable errors, Table parent)
  {
    String errorPrefix = "columnsTableUI:";
    // Column numbers in error messages are counted from 1, so index 0 is reported as column 1.
    Integer cnum = new Integer(nth+1);
    Object[] params;
    params = new Object[] {cnum, attrs.getColumnName()};
    errors.put(errorPrefix+cnum.toString(), parent.getNLSMsg(error, params));
  }
  
  /**
     Returns the SQL statement that should be used to define the table columns
     If there is no SQL statement, null is returned
     @return The SQL statement that returns the table columns detail or null
   */
  public String getDefineSQL()
  {
    return(((TableColumnsAttributes)getCurrentAttributes()).getDefineSQL());
  }

  /**
     Sets the SQLStatement that can be used to define the table columns details
     @param statement The SQL statement that can be used to query the table columns
   */
  public void setDefineSQL(String statement)
  {
    // One trailing semicolon is removed before storing, so "select 1 from dual;" becomes "select 1
    // from dual"; a null statement throws here.
    if (statement.endsWith(";"))
      statement = statement.substring(0, statement.length()-1);
    ((TableColumnsAttributes)getCurrentAttributes()).setDefineSQL(statement);
  }

   /**
     Get the datasource for the columns
   */
  public TableColumnDataSource getColumnDS()
  {
    return m_columnDS;
  }  

  /**
     Set the datasource of the columns
   */
  public void setColumnDS(TableColumnDataSource columnDS)
  {
    m_columnDS = columnDS;
  }
  
  /**
     Return the selected column
     @return The index of the selected col or 0
   */
  public int getSelectedCol()
  {
    // Any index below 1 or not less than the column count gives 0; for example index 5 with 3
    // columns gives 0, and a valid index of 0 also gives 0.
    int selectedCol = ((TableColumnsAttributes)getCurrentAttributes()).getSelectedIndex();
    if (selectedCol < 1 ||
        selectedCol >= getNumberColumns())
      selectedCol = 0;
    return(selectedCol);
  }

  /**
     Set the selected column
     @param nth Column number in range of DefinedColumns vector size
   */
  public void setSelectedCol(int nth)
  {
    ((TableColumnsAttributes)getCurrentAttributes()).setSelectedIndex(nth);
  }

  /**
     Get the number of columns defined (not including 'new empty column')
     @return The number of columns defined
   */
  public int getNumberColumns()
  {
    return(((TableColumnsAttributes)getCurrentAttributes()).getColumnCount());
  }

  /**
     Return the columns that have a name
     @return An ArrayList of OneTableColumnAttributes objects
   */
  public ArrayList getDefinedColumns()
  {
    TableColumnsAttributes attrs = (TableColumnsAttributes)getCurrentAttributes();
    // Only named columns are returned; the capacity is just a size hint.
    ArrayList definedColumns = new ArrayList(attrs.getColumnCount());
    int ii = 0;
    for (int ncols = 0; ncols < attrs.getColumnCount(); ++ncols)
    {
      OneTableColumnAttributes column = attrs.getColumnAt(ncols);
      String cname = column.getColumnName();
      if (cname != null && cname.length() != 0)
	definedColumns.add(column);
    }
    return(definedColumns);
  }

  /**
     Returns the column at position nth
     @param nth Column number in range of DefinedColumns vector size
     @return The OneTableColumnAttributes at the nth index
   */
  public OneTableColumnAttributes getColumnAt(int nth)
  {
    return(((TableColumnsAttributes)getCurrentAttributes()).getColumnAt(nth));
  }

  /**
     Adds a column of datatype dtype and length/precision of len/pres and allow nulls
     @param cname The name of the column
     @param dtype The datatype name of the new column
     @param len   The length for the new column
     @param pres  The precision for the new column
     @param allowNull  Acceptable to have null entrie for the new column
     @param cons  default value
   */
  public void addColumn(String cname, String dtype, short len, short pres, boolean allowNull, String cons)
  {
    addColumn(setupColumn(cname, "", dtype, len, pres, allowNull, cons, null));
  }

 /**
    Adds a column of datatype dtype and length/precision of len/pres and allow nulls
    @param cname The name of the column
    @param sname The schema name of the user type on which the column is based
    @param dtype The datatype name of the new column
    @param len   The length for the new column
    @param pres  The precision for the new column
    @param allowNull  Acceptable to have null entrie for the new column
    @param cons  default value
  */
 public void addColumn(String cname, String sname, String dtype, short len, short pres, boolean allowNull, String cons)
 {
   addColumn(setupColumn(cname, sname, dtype, len, pres, allowNull, cons, null));
 }

  /**
     Add the given column to the end of the columns collection
     @param column The OneTableColumnAttributes object to add to the collection
   */
  public void addColumn(OneTableColumnAttributes column)
  {
     ((TableColumnsAttributes)getCurrentAttributes()).addColumn(column);
  }

  /**
    addColumnAt  inserts specified column at given index
    @param column The column to insert
    @param index The index where the column to be inserted
   */
  public void addColumnAt(OneTableColumnAttributes column, int index)
  {
     ((TableColumnsAttributes)getCurrentAttributes()).addColumnAt(column, index);
  }

  
  /**
     Removes the column at the nth position
     @param nth Column number in range of DefinedColumns vector size
   */
  public void removeColumnAt(int nth)
  {
    ((TableColumnsAttributes)getCurrentAttributes()).removeColumnAt(nth);
  }

  /**
     Removes all of the columns
   */
  public void removeAllColumns()
  {
    ((TableColumnsAttributes)getCurrentAttributes()).removeAllColumns();
  }

  /**
     Returns the original column whose ordinal position in the table matches.
     @param ordinal   The ordinal attribute in the OneTableColumnAttributes object.
     @return The OneTableColumnAttributes object corresponding to the matching column
  */
  public OneTableColumnAttributes getOrigColumn(short ordinal)
  {
    TableColumnsAttributes origAttrs = ((TableColumnsAttributes)getOriginalAttributes());
    OneTableColumnAttributes ca = null;
    for (int i = 0; i < origAttrs.getColumnCount(); i++)
    {
      OneTableColumnAttributes tca = origAttrs.getColumnAt(i);
      if (tca.getOrdinal() == ordinal)
      {
        // also select the matching column in the original attributes
        origAttrs.setSelectedIndex(i);
        origAttrs.setSelectedLobCol(i);
        ca = tca;
        break;
      }
    }
    return ca;
  }



  /**
     Returns the column whose name is equal to colname
     @param colname The name of the column to match
     @return The OneTableColumnAttributes object corresponding to the matching column
  */
  public OneTableColumnAttributes getColumn(String colname)
  {
    TableColumnsAttributes ntca = (TableColumnsAttributes)getCurrentAttributes();
    OneTableColumnAttributes ca = null;
    for (int i = 0; i < ntca.getColumnCount(); i++)
    {
      OneTableColumnAttributes tca = ntca.getColumnAt(i);
      if (tca.getColumnName() != null && tca.getColumnName().equals(colname))
      {
        ca = tca;
        break;
      }
    }
    return ca;
  }

  /**
     Sets the given column into the current TableColumnAttributes at the position
     of the column with the same name, or adds it at the end if there is none
     @param column The OneTableColumnAttributes object that should be used when setting the column
  */
  public void setColumn(OneTableColumnAttributes column)
  {
    boolean set = false;
    TableColumnsAttributes ntca = (TableColumnsAttributes)getCurrentAttributes();
    for (int i = 0; i < ntca.getColumnCount(); i++)
    {
      OneTableColumnAttributes tca = ntca.getColumnAt(i);
      if (tca.getColumnName() != null && tca.getColumnName().equals(column.getColumnName()))
      {
        // The new column is inserted at the matching position; whether the old column is replaced
        // or moved down depends on addColumnAt.
        ntca.addColumnAt(column, i);
        set = true;
        break;
      }
    }
    // A column with no match by name is appended at the end.
    if (!set)
      addColumn(column);
  }

  /**
     Returns the vector of column names in table
     @return A Vector of Strings for the column names
   */
  public Vector getColumnNames()
  {
    Vector cvec = new Vector();
    for (int i = 0; i < getNumberColumns(); i++)
    {
      OneTableColumnAttributes tca = getColumnAt(i);
      // A null column name throws here, unlike getColumn and getDefinedColumns which check for
      // null.
      if (!tca.getColumnName().equals(""))
        cvec.addElement(BeanUtils.prepForDisplay(tca.getColumnName()));
    }
    return(cvec);
  }

  /**
   * Returns the column initializer
   * @return The columns initializer
   */
  public DBTableColumnsInitializer getColumnsInitializer()
  {
    if (m_columnsInit == null)
      m_columnsInit = new DBTableColumnsInitializer();
    return(m_columnsInit);
  }
  
  /**
     Returns the TableLOB object associated with the column at position nth
     @param nth index of the column
     @return The TableLob object corresponding to the column
   */
  public TableLob getLob(int nth)
  {
    if (m_lob == null)
    {
      m_lob = new TableLob((SchemaObject)getParentAdminObject());
    }
    // The selected LOB column is recorded only for an index in range; the TableLob is returned in
    // every case.
    if (nth > -1 && nth < getNumberColumns())
    {
      ((TableColumnsAttributes)getCurrentAttributes()).setSelectedLobCol(nth);
      OneTableColumnAttributes ca = getColumnAt(nth);
      // getOrigColumn also selects the matching original column (by ordinal) in both
      // selected-index and selected-LOB-column slots.
      ca = getOrigColumn(ca.getOrdinal());
    }
    return(m_lob);
  }

  /**
     Returns a TableLOB object initialized to be used by a UI screen
     @return The TableLob object to be used by a UI screen
   */
  public TableLob getUILob()
  {
    // The selected index is passed without a range check; an out of range value still returns the
    // shared TableLob but with no column selected.
    TableLob newlob = getLob(((TableColumnsAttributes)getCurrentAttributes()).getSelectedIndex());
    LobSegmentAttributes lattr = (LobSegmentAttributes)newlob.getCurrentAttributes();
    if (lattr == null)
    {
      // Attributes are filled in only the first time, because m_lob is shared and keeps them
      // across later calls.
      initLob(newlob,true);
    }
    return(newlob);
  }

  /**
   * Returns the TableSpatial object associated with the column at position nth
   * @param nth index of the column
   * @return The TableSpatial object corresponding to the column
   */
  public TableSpatial getSpatial(int nth)
  {
    if (m_spatial == null)
    {
      m_spatial = new TableSpatial((SchemaObject)getParentAdminObject());
    }
    // Set the selected index before looking up the original column
    ((TableColumnsAttributes)getCurrentAttributes()).setSelectedIndex(nth);
    if (nth > -1 && nth < getNumberColumns())
    {
      getOrigColumn(getColumnAt(nth).getOrdinal());       
    }
    return(m_spatial);
  }

  /**
   * set Current Spatial object 
   */
  public void setSpatial(TableSpatial spatial)
  {
    m_spatial = spatial;
  }
  
  /**
   * Returns a TableSpatial object initialized to be used by a UI screen
   * Will use the currently selected column in the TableColumnsAttributes
   * when retrieving the selected index.
   * @return The TableSpatial object to be used by a UI screen
   */
  public TableSpatial getUISpatial()
  {
    return getUISpatial(((TableColumnsAttributes)getCurrentAttributes()).getSelectedIndex());
  }
  /**
   * Returns a TableSpatial object initialized to be used by a UI screen
   * @param index index of the column
   * @return The TableSpatial object to be used by a UI screen
   */
  public TableSpatial getUISpatial(int index)
  {
    String cname = null;
    
    if (index != -1)
    {
      TableColumnsAttributes attr = (TableColumnsAttributes)getCurrentAttributes();
      // The column name is read before getSpatial so it can be set on the spatial object
      // afterwards; an index other than -1 must be in range or getColumnAt fails.
      cname = attr.getColumnAt(index).getColumnName();
    }
    
    TableSpatial spatial = getSpatial(index);
    if (spatial != null)
      spatial.setParentAdminObject((Table)getParentAdminObject());
 
    // The check against null above does not guard this line, but getSpatial always returns a
    // non-null object.
    if (spatial.getCurrentAttributes() == null)
    {
      initSpatial(spatial, index);
    }
    
    if (index != -1)
    {
      // Blank or missing names leave the spatial column name as it was.
      if ((cname != null) && (cname.trim().length() > 0))
      {
        spatial.setSpatialColumnName(cname);
      }
    }

    return spatial;
  }
  
  /**
     Returns a base, default, TableLOB object
     @return The default tablelob object
  */
  public TableLob getDefaultLob()
  {
    if (m_defaultLob == null)
    {
      m_defaultLob = new TableLob((SchemaObject)getParentAdminObject());
      // The default LOB is built once and cached; its name field is disabled because defaults
      // apply to many columns.
      m_defaultLob.setDefaultTableLob(true);
      initLob(m_defaultLob,true);
      m_defaultLob.setLobNameDisabled(true);
    }
    return(m_defaultLob);
  }
  
  /**
     Return the default lob attributes
     @return The LobSegmentAttributes containing the default attributes
   */
  public LobSegmentAttributes getLobDefaultAttrs()
  {
    return(((TableColumnsAttributes)getCurrentAttributes()).getLobDefaultAttrs());
  }

  /**
     Set the default lob attributes
     @param lobAttrs The LobSegmentAttributes containing the default attributes
   */
  public void setLobDefaultAttrs(LobSegmentAttributes lobAttrs)
  {
    ((TableColumnsAttributes)getCurrentAttributes()).setLobDefaultAttrs(lobAttrs);
  }

  /**
     Sets the default lob attributes into all of the new lob columns, keeping
     their segment names
   */
  public void saveLobDefaults()
  {
    TableColumnsAttributes attrs = (TableColumnsAttributes)getCurrentAttributes();
    for (int ncols = 0; ncols < attrs.getColumnCount(); ++ncols)
    {
      OneTableColumnAttributes col = attrs.getColumnAt(ncols);
      // only do this on the new lob columns
      if (col.getColumnType() == 1 && col.getNew())
      {
	// getLob changes the selected LOB column as a side effect, so after this loop the last new LOB
	// column stays selected.
	TableLob lob = getLob(ncols);
	LobSegmentAttributes lobAttrs = ((LobSegmentAttributes)lob.getCurrentAttributes());
	LobSegmentAttributes defaultLobAttrs = attrs.getLobDefaultAttrs();  
	LobSegmentAttributes myAttrs;
	String lobSegmentName = null;
	// The old segment name is kept so the defaults do not overwrite a name the user set; with no
	// previous attributes it becomes null.
	if (lobAttrs != null)
	  lobSegmentName = lobAttrs.getSegmentName();
	// Each column gets its own clone so later edits to one LOB do not change the defaults or the
	// other columns.
	myAttrs = (LobSegmentAttributes)defaultLobAttrs.clone();
	myAttrs.setSegmentName(lobSegmentName);
	lob.setCurrentAttributes(myAttrs);
      }
    }
  }

  /**
     Returns the SegmentAttributes associated with the LOB column 'columnName'
     @param columnName The column name for which the attributes should be returned
     @return The LobSegmentAttributes corresponding to the column or null if not found
   */
  public LobSegmentAttributes getColumnLOBAttrs(String columnName)
  {
    for (int ii = 0; ii < getNumberColumns(); ++ii)
      if (getColumnAt(ii).getColumnName().equals(columnName))
	return(getColumnAt(ii).getLobAttrs());
    return(null);
  }
  
  /**
     Adds a LOB column of datatype dtype and length/precision of len/pres and allow nulls
     @param cname The name of the column
     @param dtype The datatype name of the new column
     @param len   The length for the new column
     @param pres  The precision for the new column
     @param allowNull  Acceptable to have null entrie for the new column
     @param cons  default value
     @param lobAttrs The LobSegmentAttributes containing the default attributes
   */
  public void addLobColumn(String cname, String dtype, short len, short pres, boolean allowNull, String cons, LobSegmentAttributes lobAttrs)
  {
    addColumn(setupColumn(cname, "", dtype, len, pres, allowNull, cons, lobAttrs));
  }

  /**
     Returns true if the columns has lob columns
     @return true if the columns has lob columns
   */
  public boolean hasLOBColumns()
  {
    for (int ii = 0; ii < getNumberColumns(); ++ii)
      if (getColumnAt(ii).getColumnType() == 1)
	return(true);
    return(false);
  }

  /**
     Returns true if more than one column has lob datatype
     @return true if more than one column has lob datatype
   */
  public boolean hasMultiLOBs()
  {
    boolean foundLob = false;
    for (int ii = 0; ii < getNumberColumns(); ++ii)
      if (getColumnAt(ii).getColumnType() == 1)
	if (foundLob)
	  return(true);
	else
	  foundLob = true;
    return(false);
  }  
  
  /**
     Get the SQL Generator for this object
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_SQLGenerator == null)
      m_SQLGenerator = new TableColumnsSQLGenerator();
    return(m_SQLGenerator);
  }
  
  /**
     Returns a SQL style statement that when executed will add one or more columns to a table
     @return The add SQL statement
    */
  public String getAddColumnSQL()
  {
    return(((TableColumnsSQLGenerator)getSQLGenerator()).getAddColumnSQL(this));
  }
  
  /**
     Returns a SQL style statement that when executed will modify one or more columns of a table
     @return The modify SQL statement
    */
  public String getModifyColumnSQL()
  {
    return(((TableColumnsSQLGenerator)getSQLGenerator()).getModifyColumnSQL(this));
  }

  /**
     Returns a SQL style statement that when executed will drop one or more columns from a table
     @return The drop SQL statement
   */
  public String getDropColumnSQL()
  {
    return(((TableColumnsSQLGenerator)getSQLGenerator()).getDropColumnSQL(this));
  }

  /**
     Returns a SQL style statement that when executed will create a nested table column
     @param forCreate true if the clause is to be used for create table statement, false otherwise
     @return The create SQL statement
   */
  public String getCreateNestedTableColumnSQL(boolean forCreate)
  {
    return(((TableColumnsSQLGenerator)getSQLGenerator()).getCreateNestedTableColumnSQL(this, forCreate));
  }

  /**
   * Returns a SQL style clause for the attributes of the xml type columns
   * @param forCreate true if the clause is to be used for create table statement, false otherwise
   * @return The create SQL statement
   */
  public String getXmlTypeColumnAttribSQL(boolean forCreate)
  {
    return(((TableColumnsSQLGenerator)getSQLGenerator()).getXmlTypeColumnAttribSQL(this, forCreate));
  }
  
  /**
     Returns the current attributes for this level of the hierachy
     @return The current attributes
   */
  public ComponentAttributes getCurrentAttributes()
  {
    // Column attributes live inside the parent table's attributes, so setting the table attributes
    // also replaces these.
    return((ComponentAttributes)((TableAttributes)((Table)getParentAdminObject()).getCurrentAttributes()).getTableColumnsAttr());
  }
  
  /**
     Sets the current attributes for this level of the hierachy
     @param attrs The current attributes
   */
  public void setCurrentAttributes(ComponentAttributes attrs)
  {
    ((TableAttributes)((Table)getParentAdminObject()).getCurrentAttributes()).setTableColumnsAttr((TableColumnsAttributes)attrs);
  }
  
  /**
     Returns the original attributes for this level of the hierachy
     @return The original attributes
   */
  public ComponentAttributes getOriginalAttributes()
  {
    return((ComponentAttributes)((TableAttributes)((Table)getParentAdminObject()).getOriginalAttributes()).getTableColumnsAttr());
  }
  
  /**
     Sets the original attributes for this level of the hierachy
     @param attrs The original attributes
   */
  public void setOriginalAttributes(ComponentAttributes attrs)
  {
    ((TableAttributes)((Table)getParentAdminObject()).getOriginalAttributes()).setTableColumnsAttr((TableColumnsAttributes)attrs);
  }
  
  /**
     Initialize the current and original attributes of this object.
   */
  protected void setCurrentAndOriginal()
  {
    Table parent = (Table)getParentAdminObject();
    TableAttributes tattr = ((TableAttributes)parent.getCurrentAttributes());
    // Empty column attributes are created for both current and original sets only when missing, so
    // existing ones are never lost.
    if (tattr.getTableColumnsAttr() == null)
      tattr.setTableColumnsAttr(new TableColumnsAttributes());
    tattr = ((TableAttributes)parent.getOriginalAttributes());
    if (tattr.getTableColumnsAttr() == null)
      tattr.setTableColumnsAttr(new TableColumnsAttributes());
  }


  /**
     Returns a OneTableColumnAttributes with the current attribute parent
     and the attributes set using the input parameters.
     @param name The name of the column
     @param schemaName The schema name of the user type on which the column is based
     @param dtype The datatype name of the new column
     @param len   The length for the new column
     @param pres  The precision for the new column
     @param allowNull  Acceptable to have null values for the new column
     @param cons  default value
     @param lobAttrs The LobSegmentAttributes containing the default attributes
  */
  private OneTableColumnAttributes setupColumn(String name, String schemaName, String dtype, short len, short pres, boolean allowNull, String cons, LobSegmentAttributes lobAttrs)
  {
    // The new column is linked to the current attributes but is not added until addColumn is
    // called.
    OneTableColumnAttributes tca = new OneTableColumnAttributes((TableColumnsAttributes)getCurrentAttributes());

    tca.setColumnName(name);
    tca.setSchemaName(schemaName);
    tca.setDatatype(dtype);
    tca.setLength(len);
    tca.setPrecision(pres);
    tca.setAllowNull(allowNull);
    tca.setDefaultValue(cons);
    tca.setLobAttrs(lobAttrs);

    return(tca);
  }

  /**
   * Initializes the attributes for a lob object
   * @param lob The lob object to be initialized
   * @param isNew True/False indicating whether the lob is new create mode or not
   */
  private void initLob(TableLob lob, boolean isNew)
  {
    // Fresh attributes are created only when the lob has none; the tablespace is taken from the
    // parent table.
    if ((LobSegmentAttributes)lob.getCurrentAttributes() == null)
    {
      LobSegmentAttributes la = new LobSegmentAttributes();
      lob.setCurrentAttributes(la);
      lob.setTablespace(((Table)getParentAdminObject()).getTablespace());
      la.setNew(isNew);
      la.setChangeTablespaceAvail(isNew);
    }
    // An AdminObjectException from storage setup is swallowed, so the lob keeps whatever state it
    // had reached.
    try
    {
      lob.storageNeedsInit();
      lob.initialize();
    }
    catch (AdminObjectException ae)
    {
    }
  }

  /**
   * Initializes the spatial attributes
   * @param spatial The spatial object to be initialized
   * @param index int index of the column - must pass in because the OneTableColumnAttributes isn't set yet
   */
  private void initSpatial(TableSpatial spatial, int index)
  {
    // New spatial attributes are created only when there are none, then initialize(index) runs in
    // every case.
    if (spatial.getCurrentAttributes() == null)
    {
      TableSpatialAttributes sa = new TableSpatialAttributes();
        
      if (spatial != null)
        spatial.setCurrentAttributes(sa);
    }
    spatial.initialize(index);
  }
  
  /**
   * Returns the xmlTypeTableAttrs.
   * @param canInitialize true to create the attributes if there are none yet
   * @return xmlTypeTableAttrs
   */
  public XmlTypeTableAttributes getXmlTypeTableAttrs(boolean canInitialize) 
  {    
    // With canInitialize false and no attributes yet, null is returned.
    if(xmlTypeTableAttrs == null && canInitialize) 
    {
      xmlTypeTableAttrs = new XmlTypeTableAttributes(false);
    }
    // When attributes exist, the from-database flag is refreshed on every call to match whether
    // the object is being edited.
    if (xmlTypeTableAttrs != null)
      xmlTypeTableAttrs.setFromDatabase(isEditing());
    return xmlTypeTableAttrs;
  }

  
  /**
   * Returns the xmlTypeAttributes for Selected Column.
   * @return the xml type attributes of the selected column, or null if there is no such column
   */
  public XmlTypeTableAttributes getXmlColumnAttributes() 
  {    
    // getSelectedCol() returns 0 for an out of range selection, so this reads the first column
    // then, not nothing.
    int cinnx = getSelectedCol();
    OneTableColumnAttributes tcattr = getColumnAt(cinnx);
    if (tcattr != null) {
    return tcattr.getXmlTypeAttribs();
    }
    return null;
  }

  
  /**
   * Sets the xmlTypeTableAttrs.
   * @param xmlTypeTableAttrs The xmlTypeTableAttrs to set
   */
  public void setXmlTypeTableAttrs(XmlTypeTableAttributes xmlTypeTableAttrs) 
  {
    this.xmlTypeTableAttrs = xmlTypeTableAttrs;
  }

  
  
  /**
   * method called to validate Schema Url and SchemaElement
   * 
   * @param errors a Hashtable that contains the errors
   * @param parent Table object
   * @param xmlTTAttrs the xml type table attributes to validate
   */
  public void validateXmlTypeTableAttributes(Hashtable errors,Table parent,
     XmlTypeTableAttributes xmlTTAttrs) 
  {
    String cat = null;
    String errKey = null;
    
    if(xmlTTAttrs.getSchemaURL()!=null) 
    {
      boolean isElementExist = false;
      
      if(xmlTTAttrs.getSchemaElement()!=null) 
      {
        isElementExist = XmlTypeCommandHandler.getInstance().checkElementExistInSchema(parent.getEMConnection(),
           xmlTTAttrs.getSchemaURL(), xmlTTAttrs.getSchemaOwner(), xmlTTAttrs.getSchemaElement());      
      }
      
      // An error is recorded both when no element was given and when the element is not in the
      // schema.
      if(!isElementExist) 
      {
        cat = "ELEMENT";
        errKey = "ERR_PARSE_XML_SCHEMA";        
      }
    } else 
    {
      // A missing schema URL is reported by itself, without checking the element.
      cat = "XML_SCHEMA";
      errKey = "ERR_XML_SCHEMA_NULL";
    }
    
    if(errKey != null)
    {
      // Both the error key and its message come from the XDB schema bundle, so only one error per
      // category is kept in the table.
      errors.put( parent.getXDBSchemaMSGBundle().getString(cat),
         parent.getXDBSchemaMSGBundle().getString(errKey));
    }
  }
  
  /**
   * method called to initialize the Xml Type Table attributes
   * @param parent Table object
   * @param schemaName Schema name
   * @param tname Table name
   * @throws oracle.sysman.emSDK.admObj.AdminObjectException
   */
  public void initializeXmlTypeTable(Table parent, String schemaName, String tname) throws AdminObjectException
  {
     
    // Fetched again on every call, replacing any xml type table attributes already held.
    xmlTypeTableAttrs = XmlTypeCommandHandler.getInstance().initiXmlTypeTableAttribs(parent.getEMConnection(), schemaName, tname);
    // Element lists are parsed only for schema based XMLType tables, since only those have a
    // schema URL and owner.
    if (xmlTypeTableAttrs != null && xmlTypeTableAttrs.isSchemaBased()) 
    {
      xmlTypeTableAttrs.setElementCollection(XmlTypeCommandHandler.getInstance().parseXmlElements(parent.getEMConnection(), 
         xmlTypeTableAttrs.getSchemaURL(),
         xmlTypeTableAttrs.getSchemaOwner()));
    }
    
    // The originals are cloned after the xml attributes are set, so the freshly loaded state is
    // not reported as modified.
    setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
  }
  
  /**
   * Method called to check whether the table is an XMLType table
   * @param parent Table object
   * @param tattrs the table attributes holding schema and table name
   * @return true if the table is an XMLType table
   */
  private boolean checkForXmlTable(Table parent ,TableAttributes tattrs) {

	    // Without both names the table cannot be looked up, so it is treated as a plain relational
	    // table.
	    if (tattrs.getSchemaName() == null || tattrs.getName() == null) {
	    	return false;
	    }
	    
	    // This needs a database round trip, which is why it is skipped in create mode and when the
	    // schema or table name is unknown.
	    return (XmlTypeCommandHandler.getInstance().isXMLTypeTable(parent.getEMConnection(),
	    		tattrs.getSchemaName(),tattrs.getName()));
	}
  
  /**
   * Initialize the table columns information
   * @param conn Database connection
   * @param schemaName Schema name
   * @param tname Table name
   * @throws AdminObjectException Exception when runing against DB
   */
  private void initializeTableColumns(EMConnection conn, String schemaName, String tname) throws AdminObjectException {
   
    int col = 0;
    List xmlColumnsInfo[] = new ArrayList[2];
    OneTableColumnAttributes lca = null;
    
    // Create mode rewrites the columns already held in the current attributes and does not clone
    // them into the originals; edit mode loads from the database only once, guarded by
    // isInitialized().
    if (!isInitialized() && isCreating() ) { // Create Mode
      TableColumnsAttributes tca = (TableColumnsAttributes)getCurrentAttributes();
      TableSpatialAttributes tsa = null;
      
      for (col = 0; col < tca.getColumnCount(); col++) {
        OneTableColumnAttributes columnAt = tca.getColumnAt(col);
        columnAt.setNew( true );
        //Check for LOB column type
        if ( columnAt.getColumnType() == 1 ) { // Set as new LOB Object
          LobSegmentAttributes lattr = columnAt.getLobAttrs();
          if ( lattr != null ) {
            // Default attributes for a new LOB Object in create mode
            lattr.setSegmentName( "" );
            lattr.setIncludeSegmentName( true );
            lattr.setNew( true );
            lattr.setChangeTablespaceAvail( true );
          }
        }
        
        // Only constraint names flagged as generated are cleared, so names the user typed survive;
        // the flag is reset too so the name is not treated as generated again.
        if ((columnAt.getConstraintName() != null) && 
           (columnAt.getGeneratedConstraintName())) { // Reset generated constraint names
          columnAt.setConstraintName("");
          columnAt.setGeneratedConstraintName(false);
        }

        if (columnAt.getColumnType() == 7 ) {
          
          XmlTypeTableAttributes xmlTypeAttr = columnAt.getXmlTypeAttribs();
          // Element lists are parsed only for schema based xml columns, because parsing needs the
          // schema URL and owner.
          if (xmlTypeAttr != null && xmlTypeAttr.isSchemaBased()) 
          {
            
            xmlTypeAttr.setElementCollection(XmlTypeCommandHandler.getInstance().parseXmlElements(conn, 
                  xmlTypeAttr.getSchemaURL(),
                  xmlTypeAttr.getSchemaOwner()));
          }
        }
        
        if (columnAt.getColumnType() == 6) {
          tsa = columnAt.getSpatialAttrs();
          // The spatial attributes take the column's own name, so they follow a renamed or copied
          // column.
          if (tsa != null)
            tsa.setSpatialColumnName(columnAt.getColumnName());
        }

      }
    } else if (!isInitialized()) { //Edit Mode
      super.initialize();

      TableColumnsAttributes tca = (TableColumnsAttributes)getCurrentAttributes();
      OneTableColumnAttributes columnAt = null;

      // Initialize LOB Object storage for lob columns
      for (col = 0; col < tca.getColumnCount(); col++) {
        columnAt = tca.getColumnAt(col);
        // LOB columns (type 1) take the else branch never, so a column is either given LOB storage
        // here or considered as an xml type column, not both.
        if (columnAt.getColumnType() == 1) {
          initLob(getLob(col), false);
        } else {
          //collect the xml type columns and their indexes
          checkForXmlTypeColumn(columnAt,col,xmlColumnsInfo);
        }
        // Spatial columns (type 6) are checked on their own, after the LOB or xml branch, since
        // type 6 never matches type 1.
        if (columnAt.getColumnType() == 6) {
          initSpatial(getSpatial(col), col);
        }
      }
      
      // Slot [0] stays null unless checkForXmlTypeColumn found at least one type 7 column, so this
      // skips the extra detail query for tables without xml type columns.
      if (xmlColumnsInfo[0] != null) {
        // fill in the xmlTypeTableAttributes for xmltype columns
        initializeXmlColumns(xmlColumnsInfo[0].iterator(), xmlColumnsInfo[1].iterator(),conn,schemaName, tname);
      }
      
      // The original attributes are a clone taken after LOB, spatial and xml setup, so later edits
      // to the current attributes can be compared against this loaded state.
      setOriginalAttributes((ComponentAttributes)tca.clone());
    }
  }

  /**
   * initialize the XmlColumnsAttribute for each xmltype column
   * @param xmlColumnsIterator Iterator of xml type column attributes
   * @param colIndexIterator Iterator for getting the index of the column
   * @param conn DB connection
   * @param schemaName Schema name
   * @param tableName Table name
   * @throws AdminObjectException Exception while initializing the xml columns
   */
  private void initializeXmlColumns(Iterator xmlColumnsIterator, Iterator colIndexIterator,
     EMConnection conn, String schemaName, String tableName) throws AdminObjectException {
    
    List[] xmlColumnsInfo = XmlTypeCommandHandler.getInstance().getXmlColumnsDetail(conn, schemaName, tableName);

    // When the detail query gives no name list, every collected xml type column keeps whatever xml
    // attributes it already had.
    if (xmlColumnsInfo[1] != null) {
      int xmlColIndex = -1;
      OneTableColumnAttributes lcolumn = null;
      while (xmlColumnsIterator.hasNext()) {
          lcolumn = (OneTableColumnAttributes)xmlColumnsIterator.next();
          // both iterators run in parallel
          int cindex = ((Integer)colIndexIterator.next()).intValue();
          xmlColIndex = xmlColumnsInfo[1].indexOf(lcolumn.getColumnName());
          if (xmlColIndex != -1) {
            // Both lists returned by getXmlColumnsDetail are read by the same position: the name
            // found at xmlColIndex in list [1] selects the attributes at that index in list [0],
            // so the two lists must stay aligned.
            lcolumn.setXmlTypeAttribs((XmlTypeTableAttributes)xmlColumnsInfo[0].get(xmlColIndex));
            // Only xml type columns that report a LOB action get LOB storage initialized, using
            // the index from the parallel iterator and not a name lookup.
            if (lcolumn.getXmlTypeAttribs().isLOBActionRequired()) {
              initLob(getLob(cindex), false);
            }
          }
        }      
    }
  }
  
  /**
   * Adds the column and its index to the lists if it is an xml type column
   * @param columnAt OneTableColumnAttributes object
   * @param col index of the column
   * @param xmlColumnsInfo column information
   */
  private void checkForXmlTypeColumn(OneTableColumnAttributes columnAt,
     int col,List xmlColumnsInfo[]) {
    if (columnAt.getColumnType() == 7) {          
      // Both lists are created together the first time, so a non-null slot [0] always means slot
      // [1] is non-null too.
      if (xmlColumnsInfo[0] == null) {
        xmlColumnsInfo[0] = new ArrayList();
        xmlColumnsInfo[1] = new ArrayList();
      }
      xmlColumnsInfo[0].add(columnAt);
      xmlColumnsInfo[1].add(new Integer(col));          
    }
  }
 
  /**
   * Checks whether the XML representation describes an XMLType table
   * @param temXMLRep XML doc node
   * @return true if the table is of type XMLTYPE
   */
  public boolean checkForXmlTable(XMLNode temXMLRep) {

    // Only the exact text "XMLTYPE" counts; a missing node gives null and means not an XMLType
    // table.
    String targetType = CMXMLUtils.selectTextValue(temXMLRep, X_OFTYPE_NAME);
    if (targetType!= null){
        if (targetType.equals("XMLTYPE")) {
            return true;
          }
    }
    return false;
    }
  
  /**
   * method called to initialize the Tablecolumns and XmlTypeTableAttributes from XMLNode
   * @param parent Table object
   * @param schemaName Schema name
   * @param tname Table name
   * @param temXMLRep XML doc
   * @throws AdminObjectException 
   */
  public void xmlInitializeXmlTypeTable(Table parent, String schemaName, String tname, Node temXMLRep) throws AdminObjectException {
   
    // Reading from the XML representation happens only once per edit session; after it, the object
    // is marked unmodified and initialized, and the original attributes are cloned from the
    // current ones.
    if (isEditing() && !isInitialized()) {
      EMObjectXmlInitializer initer = getXmlInitializer();
      if (initer != null) {
       xmlTypeTableAttrs =( (DBTableColumnsXmlInitializer)initer).initialize(temXMLRep, schemaName, tname);
       setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
       setModified( false );
       setInitialized( true );
       setXmlInitialized( true );
       return;
     }
    } 
    // Reached when not editing, when already initialized, or when no XML initializer exists, in
    // which case the attributes are read through the database connection.
    xmlTypeTableAttrs = XmlTypeCommandHandler.getInstance().initiXmlTypeTableAttribs(parent.getEMConnection(), schemaName, tname);
  }
  
  
  
  /**
   * Initialize the table columns information
   * @param parent Table object
   * @param schemaName Schema name
   * @param tname Table name
   * @param temXMLRep XML doc node
   * @throws AdminObjectException Exception when runing against DB
   */
  public void xmlInitializeTableColumns(Table parent, String schemaName, String tname,Node temXMLRep) throws AdminObjectException {
   
    int col = 0;
    List xmlColumnsInfo[] = new ArrayList[2];
    OneTableColumnAttributes lca = null;
    
        // Here the columns come from the XML representation, not from a query, and there is no
        // isInitialized() guard, so every call reloads them.
        super.initialize(temXMLRep);
        
      TableColumnsAttributes tca = (TableColumnsAttributes)getCurrentAttributes();
      OneTableColumnAttributes columnAt = null;

      // Initialize LOB Object storage for lob columns
      for (col = 0; col < tca.getColumnCount(); col++) {
        columnAt = tca.getColumnAt(col);
        if (columnAt.getColumnType() == 1) {
          // The XML variant of initLob only marks the storage as needing initialization and does
          // not call lob.initialize().
          initLob(getLob(col), false,temXMLRep);
        } else {
          //collect the xml type columns and their indexes
          checkForXmlTypeColumn(columnAt,col,xmlColumnsInfo);
        }
        if (columnAt.getColumnType() == 6) {
          initSpatial(getSpatial(col), col,temXMLRep);
        }
      }
      
      if (xmlColumnsInfo[0] != null) {
      }
      
      // As in the database path, the originals are cloned only after the LOB and spatial objects
      // have been set up.
      setOriginalAttributes((ComponentAttributes)tca.clone());
    }
  
  
  /**
   * Initializes the attributes for a lob object
   * @param lob The lob object to be initialized
   * @param isNew True/False indicating whether the lob is new create mode or not
   * @param temXMLRep XMLDOc for initailizing xml 
   */
  private void initLob(TableLob lob, boolean isNew,Node temXMLRep)
  {
    // New LOB attributes are created only when the lob has none, so attributes loaded earlier are
    // kept.
    if ((LobSegmentAttributes)lob.getCurrentAttributes() == null)
    {
      LobSegmentAttributes la = new LobSegmentAttributes();
      lob.setCurrentAttributes(la);
      lob.setTablespace(((Table)getParentAdminObject()).getTablespace());
      la.setNew(isNew);
      la.setChangeTablespaceAvail(isNew);
    }
    lob.storageNeedsInit();
  }

  /**
   * Initializes the spatial attributes
   * @param spatial The spatial object to be initialized
   * @param index int index of the column - must pass in because the OneTableColumnAttributes isn't set yet
   * @param temXMLRep XMLDOc for initailizing xml 
   */
  private void initSpatial(TableSpatial spatial, int index,Node temXMLRep)
  {
    // Unlike the two-argument initSpatial, this variant does not call spatial.initialize(index).
    if (spatial.getCurrentAttributes() == null)
    {
      TableSpatialAttributes sa = new TableSpatialAttributes();
        
      if (spatial != null)
        spatial.setCurrentAttributes(sa);
    }
  }
  
}
