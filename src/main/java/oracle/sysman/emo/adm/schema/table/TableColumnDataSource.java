/*
 * Presents the column list of a table being edited as a cabo DataSet whose rows are the
 * OneTableColumnAttributes held by a TableColumns object. It converts between those attributes and
 * the display or SQL text that pages bind to. Rendering reaches it through selectValue, which
 * answers page qualifiers from three sources in turn: general values, the column at the
 * TableColumns selected index, and the row last handed out by getItem during paging. Edits come in
 * through setDataAt and the setters, which turn display text back into attribute values and
 * sometimes query the data dictionary to classify user-defined types. Paging state and per-column
 * sort status are kept here and changed by row adds, row removals and sort.
 */
package oracle.sysman.emo.adm.schema.table;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class represents a table dataobject which holds the data in columns property sheet
 * it also implements sorting features.
 */

public
class TableColumnDataSource implements DataSet
{
    /**
     * Rebuilt by every getObjectTypes call and returned directly, so callers hold the same Vector
     * until the next call replaces the field.
     */
    private Vector m_objectTypes = null;
    /**
     * Source of every row. All reads and writes go through this object, and its selected column
     * drives the selected-column qualifiers in selectValue.
     */
    private TableColumns  m_columns = null;
    /**
     * Parent Table captured once in the constructor. It supplies the NLS messages, the table mode
     * and the version check used for character length semantics.
     */
    private Table m_tbl  = null;
    /**
     * True only while addRows is looping. Each addRow then skips its own page adjustment, and
     * addRows moves the page once at the end.
     */
    private boolean m_bMultiAdd = false;
    public static final String S_SPATIALCOL_DEST = "tableColNameDest";
    /**
     * Must be set through setPageInfo before the spatial destination qualifier is rendered,
     * because getAdvSpatialColumnDest reads the servlet request from it.
     */
    public PageInfo m_pageInfo = null;

    /* progresslog category for trace*/
    private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");

    /**
     * Column indexes shared by getDataAt, setDataAt, RowComparator and the rows of
     * m_uiColumnSettings, so the order of these six values must match the rows of that table.
     */
    public static final int NAME          = 0;
    public static final int DATA_TYPE     = 1;
    public static final int SIZE          = 2;
    public static final int SCALE         = 3;
    public static final int NOT_NULL      = 4;
    public static final int DEFAULT_VALUE = 5;
    
    /**
     * Names reported by getColumnNames; getColumnCount reads its length.
     */
    private String[]
    m_uiColumnNames;
    
    /**
     * Positions inside each m_uiColumnSettings row: the first entry is the column type and the
     * second is the sort status that sort rewrites.
     */
    public static final int UI_COL_TYPE = 0;
    public static final int UI_COL_SORT = 1;

    // Per UI column: { column type, sorting status }
    private int[][]
    m_uiColumnSettings =
        {
            { 0, 1 },
            { 4, 1 },
            { 1, 1 },
            { 1, 1 },
            { 3, 1 },
            { 0, 1 }
        };


    // Holds the coltypes to determine how to sort the uiColindex.
    public static final int[] m_colTypes =
      {
        0,
        4,
        1,
        1,
        3,
        0,
      };


    /**
     * Relative image paths, turned into full URLs by the table's getImageURLPrefix when the key
     * marker qualifiers are rendered.
     */
    private static final String PRIMARY_KEY_PIC = "/images/database/schema/key.gif";
    private static final String UNIQUE_CHECK_PIC     = "/images/true.gif";
    private static final String BLANK_PIC = "/images/blank.gif";

    /**
     * Row chosen by the latest getItem call. The per-row qualifiers in selectValue read this, so
     * they give the values of the row being rendered only if getItem was called for that row
     * first.
     */
    private int     m_rowIndex            = 0;
    /**
     * One-based index of the first row on the visible page. PagedDataObjectList receives it minus
     * one, and the add and remove methods move it to keep the right page visible.
     */
    private int     m_startIndex          = 1;
    /**
     * Only stored by setInsertColumnType and read back through getInsertColumnType and the
     * insertColumnType qualifier.
     */
    private int     m_insertColType       = 5;
    /**
     * Decides whether a BYTE or CHAR suffix in an edited size also records the character-semantics
     * flag on the column.
     */
    private boolean m_bCharUsedAvail      = false;

    
    /**
     * Constructor
     */
    public TableColumnDataSource(TableColumns columns)
    {
        m_columns = columns;
        // The parent admin object must be a Table, or this cast throws. The Table is kept because
        // later calls need its mode, messages and connection.
        m_tbl = (Table)m_columns.getParentAdminObject();        
        // Character length semantics are available from version 9.0 on
        if (m_tbl.isXmlInitialized())
          m_bCharUsedAvail = true;
        else
          m_bCharUsedAvail = m_tbl.getEMConnection().isVersionEqualOrHigher("9.0");
    }

    /**
     * Sets the value of the column name
     * @param name column name
     */
    public void setAttrName(String name)
    {
        // Goes through setDataAt so the name gets prepForSQL. When the selected index matches no
        // row, getColumnAt yields null and nothing changes.
        setDataAt(getSelectedIndex(), NAME, name);
    }

    /**
     * Gets the value of the column name
     */
    public String getAttrName()
    {
        // Returns the name prepared for display, or null when the selected index matches no row.
        return (String)getDataAt(getSelectedIndex(), NAME);
    }

    public String getDestination()
    {
        return m_columns.getDestination();
    }
    
    /**
     * Returns the number of rows
     */
    public int getRowCount()
    {
        // The row count equals the number of columns. getLength, the paged lists and the
        // page-adjusting methods all depend on it.
        return m_columns.getNumberColumns();
    }
    
    /**
     * Returns the not null constraint name at the specified index
     * @param index row index (based from 0)
     * @return the not null constraint name
     */
    public String getNotNullName(int index)
    {
       // An empty or missing constraint name is replaced by the localized SYSTEM_ASSIGNED message,
       // which is returned unchanged. Any real name passes through prepForDisplay. The index must
       // name an existing row, because the column is dereferenced without a null check.
       String prepForDisplayNotNullName = null;
       String notNullName = getColumnAt(index).getConstraintName();
       String sysgen = m_tbl.getDbNLSMsg( "SYSTEM_ASSIGNED" );
       // If null constraint name is empty or null, set to system generated message.
       if (notNullName == null || notNullName.trim().length() == 0)
         notNullName = sysgen;
       
       // Prep for display only if notNullName != systemgenerated
       prepForDisplayNotNullName = sysgen.equals( notNullName ) ? notNullName : BeanUtils.prepForDisplay( notNullName );
       return prepForDisplayNotNullName;
    }
    
    /**
     * Sets the value of the not null constraint name to be used
     */
    public void setNotNullName(int index, String notNullName)
    {
      // Mirrors getNotNullName. A blank name is stored as the localized message, so the stored
      // value compares equal to it when read back. Real names are prepared for SQL before they are
      // stored, and the index must name an existing row.
      OneTableColumnAttributes attr = getColumnAt(index);
      String sysgen = m_tbl.getDbNLSMsg( "SYSTEM_ASSIGNED" );
      // If input constraint name is empty or null, set to system generated message.
      if (notNullName == null || notNullName.trim().length() == 0)
        notNullName = sysgen;

      // Prep for sql only if notNullName != systemgenerated
      notNullName = sysgen.equals( notNullName ) ? notNullName : BeanUtils.prepForSQL( notNullName );
      attr.setConstraintName(notNullName);
    }
    
    /**
     * A length of -1 means no size. The method returns an empty string then, and also for a
     * missing row; otherwise it returns a Short. getDataAt tells the two cases apart by the length
     * of toString.
     */
    private Object getSizeOnly(int row)
    {
        OneTableColumnAttributes attr = getColumnAt(row);
        Object size = "";
        if ((attr != null) && (attr.getLength() != -1))
        {
            size = new Short(attr.getLength());
        }
        return size;
    }
    
    /**
     * Sets the value of the column size only    
     * @param row row index (based from 0) 
     * @param length - Length of the column
     */
    public void setSizeOnly(int row, short length)
    {
        OneTableColumnAttributes attr = getColumnAt(row);
        if (attr!= null)
            attr.setLength(length);
    }

    /**
     * Returns -1 when no semantics apply, either for a missing row or a datatype other than CHAR
     * and VARCHAR2. Otherwise it returns the stored charUsed byte, which getDataAt shows as BYTE
     * for 1 and CHAR for 2.
     */
    private Byte getSizeSemantics(int row)
    {
        OneTableColumnAttributes attr = getColumnAt(row);
        byte sizeSemantics = -1;
        if ((attr != null) && (attr.getDatatype().equals("CHAR") || attr.getDatatype().equals("VARCHAR2")))
        {
            sizeSemantics = attr.getCharUsed();
        }
        return new Byte(sizeSemantics);
    }

    /**
     * Sets the value of the column size semantics.
     * @param row row index (based from 0) 
     * @param charUsed - byte(1) or char(2)
     */
    public void setSizeSemantics(int row, byte charUsed)
    {
        OneTableColumnAttributes attr = getColumnAt(row);
        if (attr != null)
            attr.setCharUsed(charUsed);
    }

    /**
     * Unlike getSizeSemantics, this has no guard for a missing row, so the index must name an
     * existing column.
     */
    private Boolean isSizeSemanticsAvailable( int row )
    {
        OneTableColumnAttributes attr = getColumnAt( row );
        boolean tfvalue = false;
        if ( attr.getDatatype().equals( "CHAR" ) || attr.getDatatype().equals( "VARCHAR2" ) )
        {
            tfvalue = true;
        }
        return new Boolean( tfvalue );
    }

    /**
     * Sets the value of the column datatatype.
     * @param row row index (based from 0)
     * @param datatype - datatype of the column
     */
    public void setDatatype(int row, String datatype)
    {
        // Ignores out-of-range rows. It sets only the datatype string and does not do the schema
        // split or the collection-type lookup that setDataAt does for user-defined types.
        OneTableColumnAttributes attr = getColumnAt(row);
        if (attr != null)
            attr.setDatatype(datatype);
    }
    
    /**
     * Gets the value of the column at the specified index
     * 
     * @param row
     * @param column
     */
    public Object getDataAt(int row, int column)
    {
        // Reads one display value for each column index. It returns null for an out-of-range row
        // or for a column index outside the six constants.
        OneTableColumnAttributes attr = getColumnAt(row);
        Object retVal = null;
        if (attr != null)
        {
            switch (column)
            {
                case NAME:
                    retVal = BeanUtils.prepForDisplay(attr.getColumnName());
                    break;
                case DATA_TYPE:
                    retVal = BeanUtils.prepForDisplay(attr.getDatatype());
                    // Column types 0, 1 and 7, and any column with an empty schema name, show the
                    // bare type. Other user-defined types are qualified: schema APP with type
                    // ADDR_T shows as APP.ADDR_T, which setSchemaAndDatatype splits again on
                    // input.
                    if ( attr.getColumnType() == 0 || attr.getColumnType() ==
                         1 || attr.getColumnType() ==
                         7 || 
                         attr.getSchemaName().length() <= 0    ) {} // nothing to do
                    else
                       retVal = BeanUtils.prepForDisplay(attr.getSchemaName())+ "." + retVal;
                    break;
                case SIZE:
                    // Traced example: length 30 on a VARCHAR2 with charUsed 2 gives "30 CHAR". Any
                    // other charUsed, including -1 for types that are not character types, leaves
                    // just "30". A length of -1 leaves "" with no suffix.
                    retVal = getSizeOnly(row);
                    if ( retVal.toString().length() > 0 )
                    {
                        byte sizeSemantics = getSizeSemantics(row);
                        if (sizeSemantics == 2)
                        {
                            retVal = retVal.toString() + " CHAR";
                        }
                        else if (sizeSemantics == 1)
                        {
                            retVal = retVal.toString() + " BYTE";
                        }
                    }
                    break;
                case SCALE:
                    // A precision of -1 marks an unset scale and shows as an empty string rather
                    // than a number.
                    if (attr.getPrecision() != -1)
                    {
                        retVal = new Short(attr.getPrecision());
                    }
                    else
                    {
                        retVal = "";
                    }
                    break;
                case NOT_NULL:
                    // The checkbox value is the inverse of the stored allowNull flag; setDataAt
                    // inverts it back on input.
                    retVal = new Boolean(!attr.getAllowNull());
                    break;
                case DEFAULT_VALUE:
                    retVal = attr.getDefaultValue();
                    break;
            }
        }
        return retVal;
    }

    /**
     * Returns the paged list of columns
     */
    private DataObjectList getMultiCols()
    {
        // Wraps this object as its own DataSet, starting at the zero-based offset of the current
        // page with getBlockSize rows per page. It returns null before any columns object exists.
        if (m_columns == null)
            return null;

        return new PagedDataObjectList(this, getBlockSize(), m_startIndex-1);
    }

    /**
     * Gets the Different colums in a multiselect view
     */
    private DataObjectList getMultiColsView()
    {
        // Builds the same kind of paged list as getMultiCols, for the view-mode qualifier.
        if (m_columns == null)
            return null;

        return new PagedDataObjectList(this, getBlockSize(), m_startIndex-1);
    }

    /**
     * Sets the start index.
     * @param startIndex
     */
    public void setStartIndex(int startIndex)
    {
        m_startIndex = startIndex;
    }
    
    /**
     * returns the start index for the page group in the tables
     */
    public int getStartIndex()
    {
        return m_startIndex;
    }
    
    /**
     * Returns the number of rows
     * 
     * This implementation effectively returns the number of rows
     */
    public int getLength()
    {
        return this.getRowCount();
    }
    
    /**
     * Returns the item at the specified index.
     * 
     * This implementation really doesn't 'do' anything as PagedDataObjectList
     * simply uses this to gets its initial list of objects (in this case 'this')
     * 
     * @param index the index of the object to return
     */
    public DataObject getItem(int index)
    {
        // The same object comes back for every index, and rows differ only by m_rowIndex. A
        // DataObject fetched earlier therefore reports the values of whichever row was fetched
        // last.
        m_rowIndex = index;
        return this;
    }
    
    /**
     * The qualifier must be non-null. Qualifiers are answered in three groups, each tried only
     * while ret is still null. An unknown qualifier, or one whose value is null, falls through
     * every group and returns null.
     */
    public Object selectValue(RenderingContext context, Object qualifier)
    {

        Object ret = null;
        Table admin = (Table)m_columns.getParentAdminObject();

        // general attributes
        if (qualifier.equals("selectedIndexUI"))

        {
            ret = new Integer(getSelectedIndexUI());
        }
        else if (qualifier.equals("abstractPageInsertText"))
        {
            ret =  getAbstractPageInsertText();
        }
        else if (qualifier.equals("attrName"))
        {
            ret = getAttrName();
        }
        else if (qualifier.equals("rowCount")) {
            ret = new Integer(getRowCount());
        }
        else if (qualifier.equals("insertColumnType")) {
            ret = new Integer(getInsertColumnType());
        }

        else if (qualifier.equals("tblBlockSize")) {
            ret = new Integer(getBlockSize());
        }

        else if (qualifier.equals("colShowPrimaryKeyCol"))
        {
            // The primary key column is shown in every table mode except 0.
            ret = new Boolean(admin.getMode() != 0);
        }

        if (ret == null)
        {
            // The second group reads the selected column. attr is taken straight from TableColumns
            // instead of the range-checked getColumnAt, and it is dereferenced only by the
            // cColName and cColPrimaryKey branches.
            int index = getSelectedIndex();
            OneTableColumnAttributes attr;
            attr = m_columns.getColumnAt(index);
            
            if (qualifier.equals("cColName")) 
            {
                ret = BeanUtils.prepForDisplay(attr.getColumnName());
            }
            else if (qualifier.equals("cColPrimaryKey"))
            {
                ret = new Boolean(attr.getPrimaryKeyCol());
            }
            else if (qualifier.equals("cColDataType"))
            {
                ret = getDataAt(index, DATA_TYPE);
            }
            else if (qualifier.equals("cColSize"))
            {
                ret = getSizeOnly(index);
            }
            else if (qualifier.equals("cColSizeType"))
            {
                ret = getSizeSemantics(index);
            }
            else if ( qualifier.equals( "cColSizeTypeAvail" ) )
            {
                ret = isSizeSemanticsAvailable( index );
            }
            else if (qualifier.equals("cColScale"))
            {
                ret = getDataAt(index, SCALE);
            }
            else if (qualifier.equals("cColNotNull"))
            {
                ret = getDataAt(index, NOT_NULL);
            }
            else if (qualifier.equals("cColDefaultValue"))
            {
                ret = getDataAt(index, DEFAULT_VALUE);
            }
            else if (qualifier.equals("attrDefaultPageHeader"))
            {
                ret = getAttrDefaultPageHeader();
            }
            else if (qualifier.equals("attrNotNew"))
            {
                // isSelectedColumnNew dereferences the selected row, so this qualifier needs a
                // valid selection.
                ret = new Boolean(!isSelectedColumnNew());
            }
            else if (qualifier.equals("cColSizeDisabled"))
            {
                ret = new Boolean(isSizeDisabled(getSelectedIndex()));
            }
            else if (qualifier.equals("cColScaleDisabled"))
            {
                ret = new Boolean(isScaleDisabled(getSelectedIndex()));
            }
            else if ( qualifier.equals("cColIsNestedTable")) 
            {
                ret = new Boolean(isNestedType(getSelectedIndex()));
            }
            else if(qualifier.equals( "cColNotNullDisabled" ))
            {
                // Same not-null lock as the per-row colNotNullIsDisabled qualifier, but computed
                // for the selected column instead of the current paging row.
                ret = new Boolean(getNotNullDisabled(admin, getSelectedIndex()));
            }
            else if (qualifier.equals("nestedTableName"))
            {
                ret = getNestedTableName();
            }
            else if (qualifier.equals("lobtype"))
            {
                ret = new Boolean(isLobtype());
            }
            else if ( qualifier.equals( "cColNotNullExisting" ) )
            {
                ret = new Boolean( getNotNullExisting( admin, getSelectedIndex() ) );
            }
            else if ( qualifier.equals( "cColNotNullName" ) )
            {
                ret = getNotNullName(getSelectedIndex());
            }
            else if (qualifier.equals("spatialtype"))
            {
                ret = new Boolean(isSpatialtype());
            }
            else if (qualifier.equals("viewspatialcoltype"))
            {
                ret = new Boolean(isViewSpatialColtype());
            }
            else if (qualifier.equals("timestampType"))
            {
                ret = new Boolean(isTimestampType());
            }
            else if (qualifier.equals("selectedColumnType")) 
            {
                ret = String.valueOf(getSelectedColumnType());
            }
        }

        // Columns Edit and View Mode
        if (ret == null)
        {
            // The third group serves the paged table. It reads the row last set by getItem, so it
            // gives that row's values, not the selected column's.
            OneTableColumnAttributes attr = m_columns.getColumnAt(m_rowIndex);
            
            if (qualifier.equals("multiCols")) {
                ret = getMultiCols();
            }

            else if (qualifier.equals("multiColsView")) {
                ret = getMultiColsView();
            }

            else if (qualifier.equals("numCols")) {
                ret = new Integer(getLength());
            }
            else if (qualifier.equals("startIndex")) {
                ret = new Integer(getStartIndex());
            }
            else if (qualifier.equals("colPrimaryKey")) 
            {
                // Returns the marker strings PRIMARY or NONE, which pages compare against
                // literally; colUniqueKey works the same way with UNIQUE.
                if (attr.getPrimaryKeyCol()) ret = "PRIMARY";
                else ret = "NONE";
            }
            else if (qualifier.equals("colUniqueKey")) 
            {
                if (attr.getUniqueKeyCol())  ret = "UNIQUE";                
                else ret = "NONE";
            }
            else if (qualifier.equals("colPrimaryKeyImage")) 
            {
                ret =  admin.getImageURLPrefix(PRIMARY_KEY_PIC);
            }
            else if (qualifier.equals("colUniqueKeyImage")) 
            {       
                ret =  admin.getImageURLPrefix(UNIQUE_CHECK_PIC);
            }
            else if (qualifier.equals("colNoPrimaryKeyImage")) 
            {
                ret =  admin.getImageURLPrefix(BLANK_PIC);
            }
            else if (qualifier.equals("name"))
            {
                ret =  BeanUtils.prepForDisplay(attr.getColumnName());
            }
            else if (qualifier.equals("dataType"))
            {
                ret = getDataAt(m_rowIndex, DATA_TYPE);
            }
            else if ( qualifier.equals( S_SPATIALCOL_DEST ) )
            {
                ret = getAdvSpatialColumnDest( m_rowIndex );
            }
            else if (qualifier.equals("cColAbstType"))
            {
                ret = getDataAt(m_rowIndex, DATA_TYPE);
            }
            else if (qualifier.equals("size"))
            {
                ret = getDataAt(m_rowIndex, SIZE);
            }
            else if (qualifier.equals("scale"))
            {
                ret =  getDataAt(m_rowIndex, SCALE);
            }

            else if (qualifier.equals("notNull"))
            {
                ret = getDataAt(m_rowIndex, NOT_NULL);
            }
            else if (qualifier.equals("defaultValue"))
            {
                ret = getDataAt(m_rowIndex, DEFAULT_VALUE);
            }
            else if (qualifier.equals("isNameDisabledFalse"))
            {
                // The name field is editable only when isNameDisabled is false for the row and the
                // table is not in mode 2.
                ret = new Boolean(!isNameDisabled(m_rowIndex) &&
                                     !isDisabled(admin));
            }
            else if ( qualifier.equals( "isViewSpatial" ) )
            {
                ret = new Boolean( isViewSpatial( m_rowIndex ) );
            }
            else if ( qualifier.equals( "isViewNotSpatial" ) )
            {
                ret = new Boolean( isViewNotSpatial( m_rowIndex ) );
            }
            else if ( qualifier.equals( "standardTypesDropDownList" ) )
            {
                ret = getDataTypeChoiceValues();
            }
            else if ( qualifier.equals( "standardTypesDropDownListChoice" ) )
            {
                // Collapses stored types to dropdown entries. A type ending in TIME ZONE maps to
                // DATA_TYPES[17], and INTERVAL DAY or YEAR forms with precisions map to their bare
                // names. This is the reverse of the mapping setDataAt applies, so the choice can
                // be saved back unchanged.
                ret = getDataAt( m_rowIndex, 1 );
                if ( ((String)ret).endsWith( "TIME ZONE"))               
                    ret =  TableConst.DATA_TYPES[17];
                else if(((String)ret).startsWith("INTERVAL DAY"))
                    ret = "INTERVAL DAY";
                else if(((String)ret).startsWith("INTERVAL YEAR"))
                    ret = "INTERVAL YEAR";
            }
            else if (qualifier.equals("isAbstractTypeOrDisabled"))
            {
                // True for user-defined types, meaning column types other than 0, 1 and 7, and
                // true in mode 2. The else branch returns isDisabled, which is always false when
                // it is reached.
                if ((attr != null &&
                     attr.getColumnType() != 0 &&
                     attr.getColumnType() != 1 &&
                     attr.getColumnType() != 7
                     ) || isDisabled(admin))
                    ret = new Boolean(true);
                else
                    ret = new Boolean(isDisabled(admin));
            }
            else if (qualifier.equals("colSizeDisabled"))
            {
                // Size and scale locks for the paging row come from the same rules as the
                // selected-column versions above.
                ret = new Boolean(isSizeDisabled(m_rowIndex));
            }
            else if (qualifier.equals("colScaleDisabled"))
            {
                ret = new Boolean(isScaleDisabled(m_rowIndex));
            }
            else if(qualifier.equals( "colNotNullIsDisabled" ))
            {
                ret = new Boolean(getNotNullDisabled(admin, m_rowIndex));
            }
            else if ( qualifier.equals( "isEnabled" ) )
            {
                ret = new Boolean(!isDisabled(admin));
            }
            else if ( qualifier.equals("isDisabled") )
            {
                ret = new Boolean(isDisabled(admin));
            }
            else if ( qualifier.equals( "showSize" ) )
            {
                // These three flags depend only on the column type of the paging row; see
                // disableOnXmlType.
                ret = new Boolean( isShowSize( attr.getColumnType() ) );
            }
            else if ( qualifier.equals( "showScale" ) )
            {
                ret = new Boolean( isShowScale( attr.getColumnType() ) );
            }
            else if ( qualifier.equals( "showDefault" ) )
            {
                ret = new Boolean( isShowDefault( attr.getColumnType() ) );
            }
        }

        return ret;
    }

    /**
     * To decide if not null should be disabled
     * @param int - row index of table of columns
     */
    public boolean getNotNullDisabled(Table admin, int row)
    {
        // The not-null checkbox is locked in mode 2, for nested-table columns (column type 2), and
        // for primary key columns once the mode is not 0. setDataAt checks this too, so a locked
        // row keeps its allowNull flag.
        boolean b = false;
        OneTableColumnAttributes attrTmp = getColumnAt(row);
        if ( isDisabled(admin) ||
             isNestedType(row) ||
             ( attrTmp.getPrimaryKeyCol() &&
               admin.getMode() != 0
             )
           ) {
          b = true;
        }
        return b;
    }

    /**
     * To get not null existing field
     * @param int - row index of table of columns
     */
    public boolean getNotNullExisting(Table admin, int row)
    {
       // True when the column's not-null constraint is not marked new and the table mode is not 0.
       // The row must exist.
       OneTableColumnAttributes attrTmp = getColumnAt( row );
       boolean bNOTNewConstraint = !attrTmp.getNewConstraint();
       return ( bNOTNewConstraint &&
                m_tbl.getMode() != 0
              );
    }


    /**
     * Gets the blockSize for the pagedList
     */
    public int getBlockSize()
    {
        // The default is 10 rows per page. In mode 2 the page size equals the column count, so
        // every column appears on one page.
        int blockSize = 10;
        Table admin = (Table) m_columns.getParentAdminObject();
        if (admin.getMode() == 2)
          blockSize = m_columns.getNumberColumns();
        return blockSize;
    }

    /**
     * Gets the allowed values for a given type
     */

    public String[] getDataTypeChoiceValues()
    {
       // Get the list of view display types. If the XMLTYPE option is not
       // supported then use a list without the new XMLTYPE data_type
       EMConnection dbConn = ((Table) m_columns.getParentAdminObject()).getEMConnection();
       // The list depends on the connection. When the option check succeeds, the XMLTYPE lists are
       // used, and version 10.0 or higher picks the newer one. Otherwise 10.0, 9 and older
       // versions each pick their own list. With no connection the method falls back to
       // DISP_DATA_TYPES.
       String[] modeldatatypes;
       if (dbConn != null)
       {
          // depending upon if XMLTYPE option is available, the list differs
          if (dbConn.isOptionSupported((short) 22))
          {
             // depending upon version the list differs
             if (dbConn.isVersionEqualOrHigher("10.0"))
                modeldatatypes = TableConst.DISP_DATA_TYPES_WITH_XMLTYPE;
             else
                modeldatatypes = TableConst.DISP_DATA_TYPES_WITH_XMLTYPE_9i;
          }
          else
          {
             // depending upon version, the list differs
             if ( dbConn.isVersionEqualOrHigher("10.0"))
                modeldatatypes = TableConst.DISP_DATA_TYPES;
             else if ( dbConn.isVersionEqualOrHigher("9") )
                modeldatatypes = TableConst.DISP_DATA_TYPES_9i;
             else
                modeldatatypes = TableConst.DISP_DATA_TYPES_8i;
          }
       }
       else
			modeldatatypes=TableConst.DISP_DATA_TYPES;
       return modeldatatypes;
    }

    private boolean isDisabled(Table admin)
    {
       // Mode 2 is the mode that locks the not-null, abstract type and name controls in
       // selectValue and puts all columns on one page.
       return admin.getMode() == 2;
    }
 
    /**
     * Sets the value of the data at the specified index
     * 
     * @param row
     * @param column
     * @param value
     */
    public void setDataAt(int row, int column, Object value)
    {
        // Converts UI input back into attributes and ignores out-of-range rows. Every column
        // except NOT_NULL casts the value to String, so other value types throw
        // ClassCastException.
        OneTableColumnAttributes attr = this.getColumnAt(row);
        Table admin = (Table)m_columns.getParentAdminObject();
        if (attr != null)
        {
            switch (column)
            {
                case NAME:
                    attr.setColumnName(BeanUtils.prepForSQL((String)value));
                    break;
                case DATA_TYPE:
                    // The stored type is kept when the value equals it, or when the stored type
                    // ends with TIME ZONE and the value is the collapsed DATA_TYPES[17] entry, so
                    // saving the dropdown does not wipe a WITH TIME ZONE variant. Interval choices
                    // are stored as DATA_TYPES[20] and [21].
                    if (((String)value).equals(attr.getDatatype())
                        || attr.getDatatype().endsWith("TIME ZONE")
                        && ((String)value).equals(TableConst.DATA_TYPES[17]) ) {}
                    else if(((String)value).startsWith("INTERVAL YEAR"))
                        attr.setDatatype(TableConst.DATA_TYPES[20]);
                    else if(((String)value).startsWith("INTERVAL DAY"))
                        attr.setDatatype(TableConst.DATA_TYPES[21]);
                    else if ( attr.getDatatype().endsWith("TIME ZONE") && 
                           ((String)value).equals(TableConst.DATA_TYPES[17]) ) {
                         // the time zone datatype stays unchanged
                    }
                    else if(((String)value).startsWith("INTERVAL YEAR"))
                       attr.setDatatype(TableConst.DATA_TYPES[20]);
                    else if(((String)value).startsWith("INTERVAL DAY"))
                       attr.setDatatype(TableConst.DATA_TYPES[21]);
                    else {
                       // The value is stored first. For column types other than 0, 1 and 6, it is
                       // then treated as a possibly schema-qualified user type.
                       attr.setDatatype((String)value);
                       if (attr.getColumnType() != 0 &&
                           attr.getColumnType() != 1 &&
                           attr.getColumnType() != 6
                         ) {
                         // The order matters: setNonStandardColumnType reads the schema and
                         // datatype written by setSchemaAndDatatype.
                         setSchemaAndDatatype(attr, (String)value);
                         setNonStandardColumnType(attr);
                       }
                    }
                    break;
                    
                case SIZE:
                    String temp = null;
                    // A null or blank size stores -1, meaning no length, which getDataAt shows as
                    // an empty string.
                    if(value != null)
                    {
                        temp = ((String)value).trim().toUpperCase();
                    }
                    if (temp == null || temp.equals(""))
                    {
                        attr.setLength( (short) -1);
                    }
                    else
                    {
                      // Input is upper-cased, so "20 char" is read as "20 CHAR": the text before
                      // the keyword is parsed into length 20, and charUsed becomes 2 if semantics
                      // are available. BYTE is checked first. Non-numeric text, or a length above
                      // 32767, throws NumberFormatException from Short.parseShort.
                      int byteAt = temp.indexOf("BYTE");
                      int charAt = temp.indexOf("CHAR");
                      if (byteAt > -1)
                      {
                        if (m_bCharUsedAvail)
                          attr.setCharUsed((byte) 1);
                        attr.setLength(Short.parseShort(temp.substring(0, byteAt).trim()));
                      }
                      else if (charAt > -1)
                      {
                        if (m_bCharUsedAvail)
                          attr.setCharUsed((byte) 2);
                        attr.setLength(Short.parseShort(temp.substring(0, charAt).trim()));
                      }

                      else
                      {
                        // A bare number such as "20" stores length 20 with charUsed 0, whether or
                        // not character semantics are available.
                        attr.setCharUsed((byte) 0);
                        attr.setLength(Short.parseShort(temp));
                      }
                    }
                    break;
                    
                case SCALE:
                    String scale = null;
                    if (value != null)
                    {
                        scale= (String)value;
                    }
                    // An empty scale stores -1. Any other value is parsed as a short without
                    // trimming, so surrounding spaces make Short.parseShort throw.
                    if (scale == null || scale.equals(""))
                    {
                        attr.setPrecision((short) -1);
                    }
                    else
                    {

                        attr.setPrecision(Short.parseShort((String)value));
                    }
                    break;
                case NOT_NULL:
                    // Ignored while getNotNullDisabled locks the row. Otherwise the checkbox value
                    // is converted by objectToBoolean and stored inverted as allowNull.
                    if (!getNotNullDisabled(admin, row))
                    {
                        attr.setAllowNull(!objectToBoolean(value));
                    }
                    break;
                case DEFAULT_VALUE:
                    // The default value is stored exactly as given, without the prepForSQL used
                    // for names and types.
                    attr.setDefaultValue((String)value);
                    break;
            }
        }
    }

    /**
     * Set the schemaName and Datatype fields in the given attributes
     */

    public void setSchemaAndDatatype( OneTableColumnAttributes attr, String value )
    {
       // Without quotes, the first dot splits schema from type. With quotes, a dot counts only
       // when an even number of quote characters come before it, and the last such dot wins.
       // Example: "A.B"."T.Y" marks the dot at position 5, giving schema "A.B" and type "T.Y".
       int marker = value.indexOf(".");
       if (value.indexOf("\"") != -1) {
         // A quoted name may contain "." so use the last one outside quotes
         char fullval[] = value.toCharArray();
         boolean inQuote =  true;
         marker = -1;
         for ( int i = 0; i< fullval.length; i++ )
         {
             if ( fullval[i] == '\"' )
                inQuote = !inQuote;
             if ( fullval[i] == '.' && inQuote )
                marker = i;
         }
       }
       // With no dot, the schema becomes empty and the whole value becomes the datatype. Both
       // parts are prepared for SQL either way.
       if (marker == -1)
       {
         attr.setSchemaName("");
         attr.setDatatype(BeanUtils.prepForSQL(value));
       }
       else
       {
          String schemaName = value.substring(0, marker);
          String dataType   = value.substring(marker + 1);
          attr.setSchemaName(BeanUtils.prepForSQL(schemaName));
          attr.setDatatype(BeanUtils.prepForSQL(dataType));
       }
    }

    public void addRow()
    {
        // The new attributes are built from the collection's current attributes and appended.
        // Outside addRows, the page then moves to show the new last row: with 10 rows per page and
        // 21 rows, new row index 20 gives start index 21.
        OneTableColumnAttributes attr = new OneTableColumnAttributes(
                                             (TableColumnsAttributes)
                                             m_columns.getCurrentAttributes());
        m_columns.addColumn(attr);
        if (!m_bMultiAdd)
        {
            adjustVisibleRowAfterAdd(getRowCount()-1);
        }
    }


    /**
     * Adds new rows to the end of the the table
     * 
     * @param newrows number of rows to insert
     */
    public void addRows(int newrows)
    {
        int startRow = getRowCount();

        // Example: with 25 rows and 3 added, startRow is 25 and the start index becomes 21, which
        // is the page holding the first new row rather than the last.
        m_bMultiAdd = true;
        for (int cnt = 0; cnt < newrows; cnt++) 
            addRow();
        m_bMultiAdd = false;

        adjustVisibleRowAfterAdd(startRow);
    }

    /**
     * Inserts a new row at the specified offset and pushes all subsequent rows down
     * 
     * @param row the row to insert
     */
    public void insertRowAt(int row)
    {
        // Inserts at the given zero-based position without touching the start index or the
        // selection.
        OneTableColumnAttributes attr = new OneTableColumnAttributes(
                                             (TableColumnsAttributes)
                                             m_columns.getCurrentAttributes());
        m_columns.addColumnAt(attr,row);
    }
    
    /**
     * Delete the value at the specified row
     * 
     * This implementation does NOT adjust the size of the paged list
     * 
     * @param row the row to remove
     */
    public void removeRowAt(int row)
    {
        // row is relative to the current page, and index is zero-based across the whole list: with
        // start index 11, page row 0 is index 10.
        int index       = getStartIndex()+row-1;
        int blockSize   = getBlockSize();

        // When the only row of the last page is removed,
        // move the start index back to the previous page.
        m_columns.removeColumnAt(index);
        // Example with 10 rows per page: 11 rows, start 11, remove page row 0. index is 10 and 10
        // rows remain, so all three tests hold and the start index goes back to 1, the previous
        // page.
        if (index >= blockSize && index == getRowCount() && index%blockSize==0){
            setStartIndex(index-blockSize+1);
        }    

    }
    
    
    /**
     * Removes all the values from the dataset
     */
    public void removeAllRows()
    {
        // Clears the columns but leaves the start index and sort status as they were.
        m_columns.removeAllColumns();
    }

    /**
     * Returns the object at the specified offset
     */
    protected OneTableColumnAttributes getColumnAt(int row)
    {
        // Returns null for negative or past-the-end rows instead of throwing. The getters and
        // setters here that check for null rely on this to ignore stale indexes.
        OneTableColumnAttributes col = null;

        if (row > -1 && row < m_columns.getNumberColumns())
        {
            col = m_columns.getColumnAt(row);
        }
        return col;
    }
    

    private OneTableColumnAttributes getColumnAttrs(int row) throws AdminObjectException
    {
        // LOB columns (column type 1, which isLobtype treats as LOB) without loaded LOB attributes
        // get them loaded on demand. The row's TableLob is pointed at this column's attributes and
        // then initialized. Unlike getColumnAt, this does not check the row's range.
        OneTableColumnAttributes col = m_columns.getColumnAt(row);
        if (col.getColumnType() == 1 &&
            col.getLobAttrs() == null)
        {
            TableLob lob = m_columns.getLob(row);
            DBTableLobInitializer init = (DBTableLobInitializer)lob.getInitializer();
            lob.setCurrentAttributes(col);
            lob.initialize();
        }
        return col;
    }
    

    public int getMaximumLength(int columnQualifier)
    {
        // Name and default value allow 25 characters; every other column allows 10.
        int retVal = 10;
        
        if (columnQualifier == NAME || columnQualifier == DEFAULT_VALUE)
        {
            retVal = 25;
        }
        
        return retVal;
    }

    /**
     * @param columnQualifier
     */
    public String[] getEnumValues( int columnQualifier ) {
      // Gives the same display list for every column qualifier, without the version and option
      // checks of getDataTypeChoiceValues.
      return TableConst.DISP_DATA_TYPES;
    }

    public Vector getObjectTypes()
    {
        m_objectTypes = new Vector();

        PreparedStatement pstmt = null;
        ResultSet rset = null;
        try
        {
          Table admin     = (Table)m_columns.getParentAdminObject();
          EMConnection dbConn = admin.getEMConnection();
          if (dbConn == null)
            return m_objectTypes;
          
          // Uses the schema of the selected column, or the table's schema when that is null.
          // getColumnSchemaName returns "" rather than null when nothing is selected, so only a
          // stored null schema triggers the fallback.
          String columnSchema = getColumnSchemaName();
          if (columnSchema == null)
              columnSchema = admin.getSchemaName();

          // With the extra privileges, the method reads the base dictionary tables directly;
          // otherwise it reads sys.dba_types filtered to OBJECT types. Both statements bind the
          // schema as their only parameter and order by type name.
          if (dbConn.hasAdditionalDbappsPrivs())
	  {
              pstmt = dbConn.prepareStatement(
              "select o.name type_name from sys.user$ u, sys.type$ t," +
              "sys.obj$ o where decode(bitand(t.properties, 64), 64, null, " +
              "u.name) = ? and t.typecode = 108 and o.owner# = u.user# and " +
              "o.oid$ = t.tvoid and o.subname IS NULL and o.type# <> 10 ORDER BY 1");
          }
	  else
	  {
              pstmt = dbConn.prepareStatement(
              "SELECT type_name FROM sys.dba_types WHERE owner = ? AND typecode = 'OBJECT' ORDER BY type_name"); 
      	  }
         	
          pstmt.setString(1,columnSchema);
          rset = pstmt.executeQuery();

          // Each result row adds one type name, in the order the query returns.
          while(rset.next())
          {
              m_objectTypes.addElement(new String(rset.getString(1)));
          }
        }
        catch (SQLException e)
        {            
            // return the types read so far
        } 
        finally
        {
            // The statement and result set are closed whether or not the query failed. The earlier
            // return for a missing connection happens before anything is opened.
            JDBCUtil.close(pstmt, rset);
        }

        return m_objectTypes;
    }


    // Sortable Dataset Interface Methods
    
    
    /**
     * Returns the number of columns included in the dataset
     */
    public int getColumnCount()
    {
        return this.m_uiColumnNames.length;
    }


    /**
     * True only for column type 2; a missing row gives false.
     */
    public boolean isNestedType(int index)
    {
        boolean bIsNestedType = false;
        OneTableColumnAttributes attrs = getColumnAt(index);
        if (attrs != null)
        {
            if (attrs.getColumnType() == 2)
                bIsNestedType = true;
        }
        return bIsNestedType;
    }    

    /**
     * Returns the type of the data contained in the column
     * 
     * @param uiIndex the index of the column
     */
    public int getColumnType(int uiIndex)
    {
         // An index past the end gives 0. A negative index throws ArrayIndexOutOfBoundsException.
         int retVal = 0;
         if (uiIndex < m_uiColumnSettings.length)
             retVal = m_uiColumnSettings[uiIndex][UI_COL_TYPE];
         return retVal;
    }
    
    /**
     * Returns the types of data contained in each column
     */
    public int[] getColumnTypes()
    {
        // Builds a new array from the first entry of each settings row, so changing the result
        // does not change m_uiColumnSettings.
        int[] fieldTypes = new int[m_uiColumnSettings.length];
        for (int i = 0; i < m_uiColumnSettings.length; i++)
        {
            fieldTypes[i] = m_uiColumnSettings[i][UI_COL_TYPE];
        }    
        return fieldTypes;
    }

    /**
     * Returns the names of each column
     */
    public String[] getColumnNames()
    {
        return m_uiColumnNames;
    }

    //-------------------------------------------------------------------------
    // Private  Methods   
    //-------------------------------------------------------------------------
    
    /**
     * Assumes that the object holds a Boolean, an Integer (non-zero is true)
     * or a String ("true" or "on").
     */
    private boolean objectToBoolean(Object normal)
    {
        // The value must be non-null unless it is a Boolean or an Integer. Examples: "ON" gives
        // true, Integer 0 gives false, "yes" gives false.
        boolean finalValue = false;
        if (normal instanceof Boolean)
        {
            finalValue = ((Boolean)normal).booleanValue();
        }
        else if (normal instanceof Integer)
        {
            finalValue = (((Integer)normal).intValue() != 0);
        }
        else
        {
            String text = normal.toString();
            finalValue = (text.equalsIgnoreCase("true")|| text.equalsIgnoreCase("on"));
        }
        return finalValue;
    }

    public boolean isNameDisabled(int row)
    {
        boolean disabled = false;
        OneTableColumnAttributes attrs = getColumnAt(row);
        Table admin = (Table)m_columns.getParentAdminObject();
        
        
        if (attrs != null)
        {
            // A name is locked only for an existing column on a database older than 9.2. New
            // columns can always be renamed, as can a missing row.
            disabled = (!attrs.getNew()) && (!admin.isVersionEqualOrHigher92()); 
            
        }
        return disabled;
    }

    public void setPageInfo(PageInfo pi) 
    {
        m_pageInfo = pi; 
    }

    public PageInfo getPageInfo() 
    { 
        return m_pageInfo;
    }

    private String getAdvSpatialColumnDest(int selRow) 
    {
        Table admin = (Table)m_columns.getParentAdminObject();
        OneTableColumnAttributes attr = getColumnAt(selRow);
        // Needs setPageInfo to have been called, because the request comes from m_pageInfo.
        HttpServletRequest request = m_pageInfo.getServletRequest();
        /* Create the base URL to pass through to the advanced SPatial Definition Page  */
        String path = request.getContextPath() + "/console/database/schema/table";

        // Set table Schema name
        String schemaName = admin.getSchemaName();
        attr.getColumnName();
        String tableName = BeanUtils.prepForSQL(admin.getTableName());
        // The schema, table name, object type, event and page name identify the table page, and
        // columns:selected passes the row index so that page reselects this column.
        HashMap map = new HashMap();
        map.put("sname", schemaName);
        map.put("oname", tableName);
        map.put("otype", "TABLE");

        map.put("event", "attributes");
        map.put("pageName", "/database/schema/table/generalPage");

        map.put("columns:selected", Integer.toString(selRow));

        // URLUtil adds the map to the path as query parameters, then ParamUtil copies the target
        // and type parameters from the current request.
        path = URLUtil.getURL(path, map);

        // Add target/type parameters to the URL
        return (ParamUtil.appendParams(path, "target, type", m_pageInfo.getServletRequest()));
    }    

    public boolean isScaleDisabled(int index)
    {
        // Scale can be edited only for DATA_TYPES[1] and DATA_TYPES[21]. A missing row stays
        // locked.
        boolean disabled = true;
        OneTableColumnAttributes attrs = getColumnAt(index);
        if (attrs != null)
        {
            if ((TableConst.DATA_TYPES[1].equals(attrs.getDatatype())) ||
                (TableConst.DATA_TYPES[21].equals(attrs.getDatatype())))
              disabled = false;
        }
        return disabled;    
    }    
    
/**
   * Returns true for the data types and column types whose size can't be edited
   */
public boolean isSizeDisabled (int index)
{
    // A missing row leaves strType null and columnType -1, so no test matches and the size stays
    // editable. Column types 2, 3 and 4 are the values setNonStandardColumnType assigns to
    // user-defined types.
    boolean disabled = false;
    OneTableColumnAttributes attrs = getColumnAt (index);
    String strType = null;
    short columnType = -1;

    if (attrs != null)
    {
        strType = attrs.getDatatype ();
        columnType = attrs.getColumnType ();
    }
    if (TableConst.DATA_TYPES[2].equals (strType) ||
        TableConst.DATA_TYPES[8].equals (strType) ||
        TableConst.DATA_TYPES[9].equals (strType) ||
        TableConst.DATA_TYPES[11].equals (strType) ||
        TableConst.DATA_TYPES[13].equals (strType) ||
        TableConst.DATA_TYPES[14].equals (strType) ||
        TableConst.DATA_TYPES[15].equals (strType) ||
        TableConst.DATA_TYPES[16].equals (strType) ||
        TableConst.DATA_TYPES[23].equals (strType) ||
        TableConst.DATA_TYPES[24].equals (strType) ||
        2 == columnType ||
        3 == columnType ||
        4 == columnType)
        disabled = true;
    return disabled;
}
    
    
    /** Sets the start index to the page containing the given row
     */
    protected void adjustVisibleRowAfterAdd(int startRow)
    {
        // Integer division finds the zero-based page. Example: row 23 with 10 rows per page gives
        // page 2 and start index 21.
        int blockSize = getBlockSize();
        int start = startRow/blockSize;
        setStartIndex(start*blockSize+1);
    }



    // Helpers for Schema List
	  // Get the Schema names list.
    public Vector getSchemaNames()
    {
        return ((Table)m_columns.getParentAdminObject()).getSchemaNames();
    }

public int getSelectedIndex()
    {
        // The selection is stored in TableColumns, not here, so every holder of that TableColumns
        // sees the same selection.
        return m_columns.getSelectedCol();
    }

    public void setSelectedIndex(int nSelectedIndex)
    {
        m_columns.setSelectedCol(nSelectedIndex);
    }

    public int getSelectedIndexUI()
    {
        // Converts the zero-based selection into a position on the page. Selected index 23 with
        // start index 21 gives 3. Values off the page, or at or beyond the row count, fall back to
        // 0.
        int nSelectedIndexUI = getSelectedIndex() - getStartIndex() + 1;
        if ((nSelectedIndexUI < 0) ||
            (nSelectedIndexUI >= getBlockSize()) ||
            (nSelectedIndexUI >= getRowCount())
           )
            nSelectedIndexUI = 0;
        return nSelectedIndexUI;
    }

    public String getColumnSchemaName()
    {
        // Returns "" when no row is selected; otherwise returns the stored schema, which may be
        // null.
        String colSchemaName = "";
        if(getColumnAt(getSelectedIndex()) != null)
            colSchemaName = getColumnAt(getSelectedIndex()).getSchemaName();
        return colSchemaName;
    }
    
    public void setColumnSchemaName(String strSchemaName)
    {
        // Ignored without a valid selection. The name is stored as given, without prepForSQL.
        if(getColumnAt(getSelectedIndex()) != null)
            getColumnAt(getSelectedIndex()).setSchemaName(strSchemaName);
    }

    public int getInsertColumnType()
    {
        return m_insertColType;
    }

    public void setInsertColumnType(int newType)
    {
        m_insertColType = newType;
    }
 
    /**
     * Sort 
     * 
     * @param columnIndex - Index to sort
     * @param ascending - boolean determines if it's to sorted in ASC/DESC order
     */
    public void sort(int columnIndex, boolean ascending)
    {
        // Sorts the underlying column list in place, so row indexes, including the selected index,
        // afterwards point at different columns.
        Collections.sort(((TableColumnsAttributes)m_columns.getCurrentAttributes()).getColumnList(),
                         new TableColumnDataSource.RowComparator(columnIndex, ascending));

        // Reset all other visible columns to normal
        for (int i = 0; i < m_uiColumnSettings.length; i++)
        {
            // Every column's status goes back to 1, so only the sorted column reports a direction.
            m_uiColumnSettings[i][UI_COL_SORT] = 1;
        }

        // 2 = ascending, 3 = descending
        m_uiColumnSettings[columnIndex][UI_COL_SORT] =
            ascending ? 2 : 3;        
    }
    
    /**
     * Returns the sorting status for the specified column
     */
    public int getColumnSortingStatus(int columnIndex)
    {
        // Returns 1 for an unsorted column and 2 or 3 after sort. The index must be within 0 to 5.
        return m_uiColumnSettings[columnIndex][UI_COL_SORT];
    }
    
    /**
     * Internal Row Comparator used to sort a specific column.
     */
    class RowComparator implements Comparator
    {
        private int m_columnIndex = 0;
        private boolean m_ascending = false;
        
        public RowComparator(int columnIndex, boolean ascending)
        {
            m_columnIndex = columnIndex;
            m_ascending   = ascending;
        }
        
        /**
         * Compares two column attribute objects by the chosen column. An index outside the six
         * constants gives 0, so Collections.sort, which is stable, keeps the existing order.
         */
        public int compare(Object object1, Object object2)
        {
            int comp = 0;
            
            // We'll use the underlying column attributes object for comparison.
            OneTableColumnAttributes attrs1 = (OneTableColumnAttributes)object1;
            OneTableColumnAttributes attrs2 = (OneTableColumnAttributes)object2; 
            
            // Compare the items at the specified column index
            switch (m_columnIndex)
            {
                case NAME:
                    comp = m_ascending
                               ? attrs1.getColumnName().compareTo(attrs2.getColumnName())
                               : attrs2.getColumnName().compareTo(attrs1.getColumnName());
                    break;
                case DATA_TYPE:
                    comp =  m_ascending
                                ? attrs1.getDatatype().compareTo(attrs2.getDatatype())
                                : attrs2.getDatatype().compareTo(attrs1.getDatatype());
                    break;
                case SIZE:
                    // The shorts are subtracted as ints, so the result cannot overflow. An unset
                    // -1 sorts before any real value in ascending order: -1 against 20 gives -21.
                    comp = m_ascending
                               ? attrs1.getLength() - attrs2.getLength()
                               : attrs2.getLength() - attrs1.getLength();
                    break;
                case SCALE:
                    comp = m_ascending
                               ? attrs1.getPrecision() - attrs2.getPrecision()
                               : attrs2.getPrecision() - attrs1.getPrecision();
                    break;
                case NOT_NULL:
                    // Ascending order puts NOT NULL rows (allowNull false) first, and descending
                    // order puts nullable rows first. Rows with equal flags compare as 0.
                    if (attrs1.getAllowNull() == attrs2.getAllowNull()) 
                    {
                        comp = 0;
                    }
                    else 
                    {
                        comp = m_ascending 
                                ? (attrs1.getAllowNull() ? 1 : -1 )
                                : (attrs2.getAllowNull() ? 1 : -1);     
                    }
                   break;
                case DEFAULT_VALUE:
                    comp = m_ascending
                               ? attrs1.getDefaultValue().compareTo(attrs2.getDefaultValue())
                               : attrs2.getDefaultValue().compareTo(attrs1.getDefaultValue());       
                    break;
            }
            
            return comp;
        }

        public boolean equals(Object obj)
        {
            // Two comparators are equal when they sort the same column in the same direction.
            if (!(obj instanceof RowComparator))
              return false;

            RowComparator comp = (RowComparator)obj;
            return (comp.m_columnIndex == m_columnIndex) &&
                    (comp.m_ascending == m_ascending);          
        }
    }

    public boolean isSelectedColumnNew()
    {
        OneTableColumnAttributes col = getColumnAt(getSelectedIndex());
        // The selection must name an existing row, because the column is dereferenced without a
        // null check.
        return col.getNew();
    }

    /**
     * Each of these three returns true only for column type 7, through disableOnXmlType.
     */
    public boolean isShowSize( int colType ) {
      return disableOnXmlType(colType);
    }

    public boolean isShowScale( int colType ) {
      return disableOnXmlType(colType);
    }

    public boolean isShowDefault( int colType ) {
      return disableOnXmlType(colType);
    }

    // column type 7 is XMLTYPE
    private boolean disableOnXmlType( int colType ) {
       return colType == 7 ;
    }

    public boolean isLobtype() 
    {
        boolean isLOB = false;

        Table admin     = (Table)m_columns.getParentAdminObject();

        OneTableColumnAttributes attrs = getColumnAt(getSelectedIndex());
        // Column type 1 is always reported as LOB. Type 7 counts only while the table is being
        // created or the XML column is new or created, and then isLOBActionRequired decides. Every
        // other type gives false, and the selection must exist.
        short colType = attrs.getColumnType();
        if ( colType == 1)
           isLOB = true;
        else if ( colType ==  7 ) {
          if ( admin.isCreating() || attrs.getXmlTypeAttribs().isCreateOrNew() )
              isLOB = attrs.getXmlTypeAttribs().isLOBActionRequired();
        }
        return isLOB;
    }


   public boolean isSpatialtype()
   {
        boolean isSpatial = false;

        OneTableColumnAttributes attrs = getColumnAt(getSelectedIndex());
        short colType = attrs.getColumnType();
        // Spatial means column type 6, the same type setDataAt excludes from the user-type lookup.
        isSpatial = colType == 6 ? true:false;
        return isSpatial;
   }

   public boolean isViewSpatialColtype()
   {
        boolean isViewSpatialColtype = false;
        Table admin = (Table)m_columns.getParentAdminObject();
        // True when the selected column is spatial and the table is in mode 2.
        isViewSpatialColtype = isSpatialtype() && 
                               admin.getMode() == 2;
        return isViewSpatialColtype;
   }

    public boolean isViewSpatial( int selRow )
    {
        OneTableColumnAttributes attrs = getColumnAt( selRow );
        Table admin = (Table)m_columns.getParentAdminObject();
        // Among rows whose name is locked or whose table is in mode 2, these two methods split the
        // rows by whether the datatype is exactly SDO_GEOMETRY. Both give false for editable rows,
        // and the row must exist.
        return ( isNameDisabled( selRow ) || isDisabled(admin) ) && attrs.getDatatype().equals( "SDO_GEOMETRY" );
    }

    public boolean isViewNotSpatial( int selRow )
    {
        OneTableColumnAttributes attrs = getColumnAt( selRow );
        Table admin = (Table)m_columns.getParentAdminObject();
        return ( isNameDisabled( selRow ) || isDisabled(admin) ) && !attrs.getDatatype().equals( "SDO_GEOMETRY" );
    }
    
    public boolean isTimestampType() {
        boolean isTimestampType = false;
        OneTableColumnAttributes attrs = getColumnAt(getSelectedIndex());
        String colType = attrs.getDatatype();
        // Exact matches against these three type names only; other TIME ZONE variants give false.
        // The selection must exist.
        if("TIMESTAMP".equals(colType)||"TIMESTAMP WITH TIME ZONE".equals(colType)||"TIMESTAMP WITH LOCAL TIME ZONE".equals(colType))
            isTimestampType=true;
        return isTimestampType;
    }
    
    /**
     * Returns the column type of the selected column, or 0 if there is none
     * @param: none
     * @return: colType integer
     */
    public int getSelectedColumnType() {
        // Returns 0 when the selected index matches no row.
        if(getColumnAt(getSelectedIndex()) != null)
          return getColumnAt(getSelectedIndex()).getColumnType();
        return 0;
    }
    

    /**
     * used to get the column default value page header
     * @param: none
     * @return: string
     */
    public String getAttrDefaultPageHeader() 
    {

        Object []  objMessages;           //  Array to hold message params

        String  retVal      = null;       //  return String
        String  dataType    = null;       //  DataType String - To be set in  
                                          //   an  array 
        String  columnName  = null;       //  Column Name - To be set in array

        // Indexes 1 and 0 are DATA_TYPE and NAME, so both values are prepared for display, and the
        // data type may carry a schema prefix. The parameter order, data type then column name,
        // must match the placeholders in the message.
        dataType   = (String)getDataAt(getSelectedIndex(), 1);  
        columnName = (String)getDataAt(getSelectedIndex(), 0);       
        objMessages = new Object[] {dataType,columnName};            
        // Format the NLS message with the data type and column name
        retVal = m_tbl.getNLSMsg("ATTRS_DEFAULT_PAGE_HEADER", objMessages);  
        return (retVal);
    }



    /**
     * used to get the get the header in insert abstract page
     * @param: none
     * @return: String
     */

    public String getAbstractPageInsertText() 
    {

        Object [] objMessages;              //  Array to hold message params

        String  retVal  = null;             //  return String
        String  columnName = null;          //  Column Name - To be set in an  array 
        // The column name is null when nothing is selected, and it is passed to the message as is.
        columnName = (String)getDataAt(getSelectedIndex(), 0); 
        objMessages = new Object[] {columnName}; 
        // Format the NLS message with the column name
        retVal = m_tbl.getNLSMsg("INSERT_NEWCOLUMN_MESSAGE", objMessages);
        return (retVal);
    }

    /**
     * Get the table's nested table name, if the selected column is the nested table type
     */
    public String getNestedTableName() 
    {
        return getAttrNestedTableName(getSelectedIndex());
    }

    public String getAttrNestedTableName(int selectedCol)
    {
        // Gives "" for a missing row. Both paths pass through prepForDisplay.
        String nestedTableName = "";
        OneTableColumnAttributes attr = getColumnAt(selectedCol);
        if (attr != null)
        {
            nestedTableName = attr.getNestedTableName();
        }
        nestedTableName = BeanUtils.prepForDisplay(nestedTableName);
        return nestedTableName;
    }

    public void setAttrNestedTableName(String name, int selectedCol)
    {
        OneTableColumnAttributes attr = getColumnAt(selectedCol);
        if (attr != null)
        {
            // Stored prepared for SQL, the mirror of the prepForDisplay in getAttrNestedTableName.
            // Out-of-range rows are ignored.
            attr.setNestedTableName(BeanUtils.prepForSQL(name));
        }
    }    

    public short getDBColumnType(int nRow) {
        // Returns 0 for a missing row.
        short columnType = 0;
        OneTableColumnAttributes attr = this.getColumnAt(nRow);
        if(attr != null) {
           columnType = attr.getColumnType();
        }
        return columnType;

    }


    // Sets the column type of a user-defined type from sys.dba_coll_types:
    // 2 for TABLE, 3 for VARYING ARRAY, 4 otherwise.
    public void setNonStandardColumnType(OneTableColumnAttributes attrs)
    {
       EMConnection dbConn = ((Table)m_columns.getParentAdminObject()).getEMConnection();
       PreparedStatement pstmt = null;
       ResultSet rset = null;
       try {
          // don't do anything if not connected or no data
          if (dbConn == null || attrs == null || attrs.getSchemaName().length() <= 0) return;

          int bindparam = 1;
          pstmt = dbConn.prepareStatement(
              "SELECT DECODE(coll_type, 'TABLE', 2, 'VARYING ARRAY', 3, 4) FROM sys.dba_coll_types WHERE type_name=? AND owner=?"); 
          // The binds follow the placeholder order in the query: first the datatype as the type
          // name, then the schema as the owner.
          pstmt.setString(bindparam++,attrs.getDatatype());
          pstmt.setString(bindparam++,attrs.getSchemaName());
          rset = pstmt.executeQuery(); 
          // Only the first row is read. When there is no row, meaning the type is not in the
          // collection view, the column type is left unchanged; an SQLException also leaves it
          // unchanged.
          if (rset.next()) {
             int columnType = rset.getShort(1);
             attrs.setNonStandardColumnType((short)columnType);
          }
        } catch(SQLException e) {
           // if error occurs, don't do anything
           return;
        }
        finally {
           JDBCUtil.close(pstmt, rset);
        }
    }


}
