package oracle.sysman.emo.adm;

import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rsc.LovMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.RangeAccessResultSet;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This class is a DataSet for a list-of-values page. The descriptor is chosen by lovID, filters
 * and flags come from the request, and rows are read block by block through a
 * RangeAccessResultSet.
 */
public class LovBean extends DatabaseObjectsDataSource implements DataSet
{
  // LOV variables
  private static final String FILTER="filter";
  private static final String PREFILTER="preFilter";
  private static final String ATTRIBUTE_CELL_VALUE_COL="cellValueCol";
  private static final String ATTRIBUTE_FILTER_LABEL="labelFilter";
  private static final String ATTRIBUTE_PREFILTER_LABEL="labelPreFilter";
  private static final String ATTRIBUTE_DISABLED_FILTER="disabledFilter";
  private static final String ATTRIBUTE_HAS_COLUMN="hasColumn";
  private static final String ATTRIBUTE_HAS_FILTER="hasFilter";
  private static final String ATTRIBUTE_HAS_PREFILTER="hasPreFilter";

  // LOV defined variables
  public static final String ATTRIBUTE_APPEND_DATA="appendData";
  public static final String ATTRIBUTE_BLOCK_SIZE="blockSize";
  public static final String ATTRIBUTE_BODY_TEXT="bodyText";
  public static final String ATTRIBUTE_COLUMN_FORMAT="columnFormat";
  public static final String ATTRIBUTE_COLUMN_HEADER="columnHeaders";
  public static final String ATTRIBUTE_COLUMN_HEADER_NAME="headerNameCol";
  public static final String ATTRIBUTE_COLUMN_SORT="sortColumn";
  public static final String ATTRIBUTE_HEADER="header";
  public static final String ATTRIBUTE_IS_SELECTED="isSelected";
  public static final String ATTRIBUTE_IS_SEARCH_HINT="isSearchHint";
  public static final String ATTRIBUTE_LENGTH="length";
  public static final String ATTRIBUTE_PRESERVE_CASE="preserveCase";
  public static final String ATTRIBUTE_CALLBACK="callBack";
  public static final String ATTRIBUTE_SEARCH_HINT="searchHint";  
  public static final String ATTRIBUTE_SELECT_VALUE="selectValue";  
  public static final String ATTRIBUTE_SELECT_MULTIPLE="selectMultiple";
  public static final String ATTRIBUTE_SELECT_MULTIPLE_DATA = "selectMultipleData";
  public static final String ATTRIBUTE_SHOWALL="showAll";
  public static final String ATTRIBUTE_START_INDEX="startIndex";
  public static final String ATTRIBUTE_TARGET_FIELD_NAME="targetFieldName";
  public static final String ATTRIBUTE_TABLE_DATA="tableData";
  public static final String ATTRIBUTE_TITLE="title";

  public static final String FILTER_0="filter0";
  public static final String FILTER_1="filter1";
  public static final String FILTER_2="filter2";
  public static final String FILTER_3="filter3";

  // Request parameter identifying the LOV
  public static final String LOV_IDENTIFIER="lovID";

  public static final String FIELD_SEPARATOR = ", ";

  private static final String TIMESTAMP="timestamp";
  /**
   * This block size is used only when no descriptor is loaded.
   */
  public static final int blockSize=25;
  public static final int MAX_ROW_COUNT=2000;
  /**
   * Row indexes are 1-based here and also in the result set.
   */
  private int iStartIndex=1;  // 1 based starting row
  private int iRowIndex=1;
  private int iRowSelectIndex=1;

  private ResourceBundle rsMsg=null;
  private EMConnection connection=null;
  private LovDescriptor lovDescriptor=null;
  private String sTimeStamp="";
  private String sTargetFieldName="";
  private String sLovIdentifier="";
  private String sMultipleSelectionData = "";
  private String sRowDataSelectedValue="";

  private String[] saFilter={"","","",""};
  private String[] saPreFilter={"","","",""};
  private boolean[] baDisabledFilter={false,false,false,false};

  private String[] saRowData;
  private String s;
  private int m_choiceIndex = 0;
  private int  iFixUixBugCount=0;

  private RangeAccessResultSet rangeResultSet = null;

  // Flags
  private boolean bAppendData=false;
  private boolean bMultipleSelection=false;
  private boolean bRowSelected=false; // row selected for multiple selection
  private boolean bShowAll=false;
  private boolean bPreserveCase=false;
  private boolean bCallBack=false;

  /**
   * Build the bean from the request and the connection.
   */
  public LovBean(HttpServletRequest request,EMConnection connection)
  {
    setEMConnection(connection);
    setProperty(request);
    setPreFilter(request);
    setDisabledFilter(request);
    // The first block is fetched only when the descriptor does not need a special EM connection.
    // Without a valid descriptor nothing is fetched.
    setNewSearchCriteria(request,(isValidLovDescriptor()?!lovDescriptor.isSpecialEMConnection():true));
  }

  /**
   * Set the properties from the request object
   */
  public void setProperty(HttpServletRequest request)
  {
    String lovID=request.getParameter(LOV_IDENTIFIER);
    // Only a new, or first, lovID loads a descriptor and resets the filters, cursors and result
    // set. A blank or missing ID never counts as the same, so it always triggers a reload.
    if (!isSameLovIdentifier(lovID)) 
      setLovDescriptor(lovID);
    setTargetFieldName(request.getParameter(ATTRIBUTE_TARGET_FIELD_NAME));
    // A flag is set only by the value 1. A missing or non-numeric parameter defaults to 0, which
    // means false.
    setAppendData(1==stringToInt(request.getParameter(ATTRIBUTE_APPEND_DATA),0));
    setMultipleSelection(1 == stringToInt(request.getParameter(ATTRIBUTE_SELECT_MULTIPLE), 0));
    setPreserveCase(1==stringToInt(request.getParameter(ATTRIBUTE_PRESERVE_CASE),0));
    setCallBack(1==stringToInt(request.getParameter(ATTRIBUTE_CALLBACK), 0));
    setMultipleSelectionData(stringToString(request.getParameter(ATTRIBUTE_SELECT_MULTIPLE_DATA)));
    setTimeStamp(request.getParameter(TIMESTAMP));
    setResourceBundle(NLSUtil.getBundle(LovMsg.class.getName(), request));
  }

  /**
   * Save the multiple selection data from the request
   */
  public void saveSelectionItem(HttpServletRequest request) 
  {
    setMultipleSelectionData(stringToString(request.getParameter(ATTRIBUTE_SELECT_MULTIPLE_DATA)));
  }

  /**
   * Reset the LOV, to say that it is going to fetch a new block
   */
  public void reset()
  {
    // Dropping the result set makes the next getRangeAccessResultSet build a new one with the
    // current query and bindings.
    rangeResultSet = null;
    saFilter = new String[4];
    saPreFilter = new String[4];
    baDisabledFilter = new boolean[4];
    setStartIndex(0);
    iFixUixBugCount=0;
  }

  public boolean isExceedMaxRowCount()
  {
    return getRangeAccessResultSet().isExceedMaxRowCount();
  }

  public int getMaxRowCount()
  {
    return getRangeAccessResultSet().getMaxRowCount();
  }

  public void setMaxRowCount(int iMaxRowCount)
  {
    getRangeAccessResultSet().setMaxRowCount(iMaxRowCount);
  }

  /**
   * Set the EMConnection
   */
  public void setEMConnection(EMConnection connection)
  {
    this.connection = connection;
    // The new connection may reach a different database version, so the query is chosen again.
    // Nothing happens until a result set exists.
    if (rangeResultSet!=null && this.connection!=rangeResultSet.getConnection())
    {
      rangeResultSet.setConnection(this.connection);
      setQuery(); // pick the query matching the db version
    }
  }

  /**
   * Pick the query matching the db version
   */
  public void setQuery()
  {
    // A descriptor carries at most one version alternative. If neither alternative applies, the
    // query passed when the result set was built stays in place.
    if (rangeResultSet!=null && isValidLovDescriptor())
    {
      if (lovDescriptor.isQueryFor10g())
        rangeResultSet.setSqlQuery((isVersion10gOrHigher()?lovDescriptor.getQueryFor10g():lovDescriptor.getQuery()));
      else
      if (lovDescriptor.isQueryForPre816())
        rangeResultSet.setSqlQuery((isVersion816OrHigher()?lovDescriptor.getQuery():lovDescriptor.getQueryForPre816()));
    }
  }

  public boolean isVersion10gOrHigher()
  {
    // A null connection counts as older than any version. So with no connection the base query or
    // the pre-8.1.6 query is used.
    return connection != null && connection.isVersionEqualOrHigher("10.0.0");
  }

  public boolean isVersion816OrHigher()
  {
    return connection != null && connection.isVersionEqualOrHigher("8.1.6");
  }

  /**
   * Set the time stamp
   */
  public void setTimeStamp(String sTimeStamp) { this.sTimeStamp = stringToString(sTimeStamp); }

  /**
   * Get the time stamp set through setTimeStamp()
   */
  public String getTimeStamp() { return sTimeStamp; }

  /**
   * Check if the time stamp is the saved one
   */
  public boolean isSameTimeStamp(HttpServletRequest request)
  {
    // This is false when either timestamp is blank, so two blank timestamps never match.
    if (request!=null && isValidString(sTimeStamp))
    {
      String ts=request.getParameter(TIMESTAMP);
      if (isValidString(ts))
        return sTimeStamp.equals(ts);
    }
    return false;
  }

  /**
   * Set the target name parameter
   */
  public void setTargetFieldName(String sTargetFieldName) { this.sTargetFieldName = stringToString(sTargetFieldName); }

  /**
   * Get the target name parameter
   */
  public String getTargetFieldName() { return sTargetFieldName; }

  /**
   * Set the message resource bundle, ignoring null
   */
  public void setResourceBundle(ResourceBundle rsMsg)
  {
    // A null bundle keeps the previous one, so getMessage goes on using the last bundle found.
    if (rsMsg!=null)
      this.rsMsg = rsMsg;
  }

  /**
   * Set the lov descriptor for the given identifier and reset the state
   */
  public void setLovDescriptor(String sLovIdentifier)
  {
    this.sLovIdentifier = sLovIdentifier;
    lovDescriptor = LovCollection.getLovDescriptor(sLovIdentifier);
    reset();
  }

  /**
   * Get the lov identifier
   */
  public String getLovIdentifier() { return sLovIdentifier; }

  /**
   * Check if it is same lov identifier
   */
  public boolean isSameLovIdentifier(String sLovIdentifierToCompare)
  {
    // A blank identifier on either side never matches.
    return ( isValidString(this.sLovIdentifier) && isValidString(sLovIdentifierToCompare) ?
    this.sLovIdentifier.equals(sLovIdentifierToCompare) : false  );
  }

  /**
   * Check if the lov descriptor is valid (loaded correctly)
   */
  public boolean isValidLovDescriptor() { return (lovDescriptor!=null); }

  /**
   * Set the flag to show all
   */
  public void setShowAll(boolean bShowAll) { this.bShowAll = bShowAll; }

  /**
   * Check if showall flag is set
   */
  public boolean isShowAll() { return bShowAll; }


  /**
   * Set if is preserve case
   */
  public void setPreserveCase(boolean bPreserveCase) { this.bPreserveCase = bPreserveCase; }

  /**
   * Check if is preserve case
   */
  public boolean isPreserveCase() { return bPreserveCase; }

  /**
   * Set if a callback is required
   */
  public void setCallBack(boolean bCallBack) { this.bCallBack = bCallBack; }

  /**
   * Check if a call back is required
   */
  public boolean isCallBack() { return bCallBack; }


  /**
   * Set the append data flag
   */
  public void setAppendData(boolean bAppendData) { this.bAppendData = bAppendData; }

  /**
   * Check if is append data
   */
  public boolean isAppendData() { return bAppendData; }

  /**
   * Set the multipleSelection flag
   */
  public void setMultipleSelection(boolean bMultipleSelection) { this.bMultipleSelection = bMultipleSelection; }

  /**
   * Check if the multiple selection flag is set
   */
  public boolean isMultipleSelection() { return bMultipleSelection; }

  /**
   * Set the multiple selection data
   */
  public void setMultipleSelectionData(String sMultipleSelectionData) { this.sMultipleSelectionData = sMultipleSelectionData; }

  /**
   * Get the multiple selection data
   */
  public String getMultipleSelectionData() { return sMultipleSelectionData; }

  /**
   * Check if the descriptor requires a special EM connection
   */
  public boolean isSpecialEMConnection()
  {
    return isValidLovDescriptor() ? lovDescriptor.isSpecialEMConnection() : false;
  }

  /**
   * Set the starting index
   */
  public void setStartIndex(int iStartIndex)
  {
    this.iStartIndex = (iStartIndex>0?iStartIndex:1);
    // Both row cursors and the isSelected counter restart at the first row of the new block.
    // Values of 0 or less become 1, so reset() starts at row 1.
    iRowIndex=this.iStartIndex; // refresh the field when this method is called
    iRowSelectIndex=this.iStartIndex;  // idem
    iFixUixBugCount=0;
    if (getRangeAccessResultSet()!=null)
      rangeResultSet.setStartIndex(this.iStartIndex);
  }

  /**
   * Get the starting index
   */
  public int getStartIndex() { return iStartIndex; }

  /**
   * Return the block size
   */
  public int getBlockSize() { return isValidLovDescriptor() ? lovDescriptor.getBlockSize() : blockSize; }

  /**
   * Return the range result set
   */
  public List getBlockResultSet(int iStartIndex)
  {
    setStartIndex(iStartIndex);
    return( getRangeAccessResultSet()!=null ? rangeResultSet.getBlockResultSet(getStartIndex()) : null );
  }

  /**
   * Set the search criteria
   */
  public void setNewSearchCriteria(HttpServletRequest request) { setNewSearchCriteria(request,true); }

  /**
   * Set the search criteria
   */
  private void setNewSearchCriteria(HttpServletRequest request, boolean bFetch)
  {
    if (isValidLovDescriptor())
    {
      int iNoFilter=lovDescriptor.getFilterCount();
      String[] raFilterToTrim = new String[iNoFilter];
      saFilter = new String[iNoFilter];
      for ( int i = 0; i < saFilter.length; i++)
      {
        saFilter[i] = convertSearchFilter(request.getParameter(FILTER+i));
      }
      if (getRangeAccessResultSet() != null)
      {
        // The bindings must be replaced before refresh so that the refreshed result uses the new
        // filters. The first block is then loaded when bFetch is set.
        rangeResultSet.setBindings(getBindings());
        rangeResultSet.refresh();
        if (bFetch)
          getBlockData(1);
      }
    }
  }

  /**
   * Set the search criteria
   * The pre-filter is like a filter, but can be used publicly to add condition that are not used for the search
   */
  public void setPreFilter(HttpServletRequest request)
  {
    // When the descriptor declares no pre-filters, the previous saPreFilter array is kept.
    if (isValidLovDescriptor())
    {
      int iNoFilter = lovDescriptor.getPreFilterCount();
      if (iNoFilter > 0)
      {
        saPreFilter = new String[iNoFilter];
        for (int i = 0; i < iNoFilter; i++) saPreFilter[i] = convertSearchFilter(request.getParameter(PREFILTER+i));
      }
    }
  }

  /**
   * Set the array of disabled filter (query result does not take care of this param)
   */
  public void setDisabledFilter(HttpServletRequest request)
  {
    if (isValidLovDescriptor())
    {
      int iNoFilter = lovDescriptor.getFilterCount();
      if (iNoFilter>0)
      {
        baDisabledFilter = new boolean[iNoFilter];
        for (int i=0;i<iNoFilter;i++) baDisabledFilter[i]=false; // set all to false by default
        // Each disabledFilter<i> parameter holds the index of a filter to disable, not a flag. For
        // example, disabledFilter0=2 disables filter 2. Values that are missing, non-numeric (-1)
        // or out of range are ignored.
        for (int i=0, j; i<iNoFilter; i++)
        {
          j=stringToInt(request.getParameter(ATTRIBUTE_DISABLED_FILTER+i)); // read the value for disabled
          if (j >= 0 && j < iNoFilter) baDisabledFilter[j]=true; // ensure value of J in the range
        }
      }
    }
  }

  /**
   * Return the arrays of bindings according to the bindings of the lov descriptor
   */
  private String[] getBindings()
  {
    String[] value, sa = new String[0];
    int[] binding;
    int i, n, a, iBindingValue;
    if (isValidLovDescriptor())
    {
      binding = lovDescriptor.getBinding();
      if (binding != null)
      {
        n = binding.length;
        value = new String[n];
        for (i = 0; i < n; i++)
        {
          a = binding[i];
          // Filter bindings read saFilter and pre-filter bindings read saPreFilter. An index past
          // the array, or any other binding kind, gives "". Only non-equal bindings go through
          // SearchKeyUtils.convertSearchKey. A descriptor without bindings gives an empty array.
          if (LovCollection.isFilterBinding(a))
          {
            iBindingValue = LovCollection.getBindingValue(a);
            value[i] = (iBindingValue < saFilter.length ? saFilter[iBindingValue] : "");
          }
          else
          if (LovCollection.isPreFilterBinding(a))
          {
            iBindingValue = LovCollection.getBindingValue(a);
            value[i] = (iBindingValue < saPreFilter.length ? saPreFilter[iBindingValue] : "");
          }
          else
            value[i]="";
          value[i] = (LovCollection.isEqualBinding(a)?value[i]:SearchKeyUtils.convertSearchKey(value[i]));
        }
        sa = value;
      }
    }
    return sa;
  }

  /**
   * Get a new block of data, retrieving the resultset
   */
  public void getBlockData(int iNewStartIndex)
  {
    setStartIndex(iNewStartIndex);
    if (getRangeAccessResultSet()!=null)
      rangeResultSet.getBlockResultSet(iNewStartIndex);
  }

  /**
   * Sort by the given column and reload the first block
   */
  public void setOrderBy(int iColumn, boolean bAsc)
  {
    if (getRangeAccessResultSet()!=null)
    {
      rangeResultSet.setOrderBy(iColumn, bAsc);
      getBlockData(1);
    }
  }

  /**
   * Read the line about "rowIndex" from the current loaded block
   */
  private void refreshDataAt(int rowIndex)
  {
    String rowValue;
    bRowSelected=false; // reset the row selected to false
    saRowData=rangeResultSet.getDataAt(rowIndex);

    // Comparing the whole string first keeps a single selected value that contains a comma or a
    // space intact. StringTokenizer splits on each character of ", ". For example "A.B, C" gives
    // the tokens "A.B" and "C".
    if(isMultipleSelection() && isValidString(sMultipleSelectionData))
    {
      // Compare the row value with each selected value as a whole token
      rowValue = getSelectRowValue(saRowData);
      if(sMultipleSelectionData.equals(rowValue)) {
        bRowSelected = true;
      } else if(isValidString(rowValue)) {
        StringTokenizer sT = new StringTokenizer(sMultipleSelectionData,FIELD_SEPARATOR);
        while(sT.hasMoreTokens())
        {
          if (rowValue.equals(sT.nextToken()))
          {
            bRowSelected = true;
            break;
          }
        }
      }
    }
  }

  private boolean isValidSeparator(char c)
  {
    return (c == ',')||(c == ' ');
  }

  /**
   * Build the selection value of the row from the select columns, joined with dots
   */
  private String getSelectRowValue(String[] saRowData)
  {
    String rowValue = "";
    String columnValue = "";
    String dotSeparator = "";
    int selectIndexes[];
    if (saRowData != null)
    {
      if (isValidLovDescriptor())
      {
        selectIndexes = lovDescriptor.getColumnSelectIndex();
        if (selectIndexes != null)
        {
          for (int i = 0; i < selectIndexes.length; i++)
          {
            if (selectIndexes[i] < saRowData.length)
            {
              columnValue = saRowData[selectIndexes[i]];
              // quote values containing a dot unless case is preserved
              if(!isPreserveCase() && (columnValue.indexOf(".") >= 0) && saRowData.length>1)
                columnValue="\"" + columnValue + "\"";
              rowValue = rowValue + dotSeparator + columnValue;
              dotSeparator = ".";
            }
          }
        }
      }
    }
    return rowValue;
  }

  // DataSet interface methods
  public DataObject getItem(int index) { return this; }

  // DataSet interface methods
  public int getLength()
  {
    int rc = (getRangeAccessResultSet() != null ? rangeResultSet.getTotalRowCount() : 0);
    // A negative total from the result set is reported as 0 rows.
    return rc>0 ? rc : 0;
  }

  /**
   * Return the rangeAccessResultSet, instanciating a new object if necessary
   */
  public RangeAccessResultSet getRangeAccessResultSet()
  {
    // Any failure while building the result set leaves rangeResultSet null. Callers that check for
    // null then return null, 0, or skip the fetch.
    try
    {
      if (rangeResultSet == null && isValidLovDescriptor())
      {
        rangeResultSet = new RangeAccessResultSet(connection,
					        lovDescriptor.getQuery(),
                                                getBindings(),
					        lovDescriptor.getColumnCount(),
                                                getBlockSize());
        rangeResultSet.setFetchSize(lovDescriptor.getFetchSize());
        rangeResultSet.setMaxRowCount(MAX_ROW_COUNT);
        // This runs after the constructor so that the version-specific query replaces the base
        // query given to it. The row cap is MAX_ROW_COUNT, 2000.
        setQuery(); // pick the query matching the db version
      }
    }
    catch(Exception e) {}
    return rangeResultSet;
  }

  // DataSet interface methods
  public Object selectValue(RenderingContext rc, Object o)
  {
    // getItem returns this bean for every index. The row a key resolves to therefore depends only
    // on the cursors that these lookups move, and the order in which keys are asked matters.
    // Numbered keys carry their index as a suffix, for example "hasColumn3" gives 3. A missing or
    // non-numeric suffix parses to -1.
    String bindings=(String)o;
    if (!isValidString(bindings))
      return "";

    // bind values according to the lov descriptor
    if (bindings.indexOf(ATTRIBUTE_HAS_COLUMN)==0)
    {
      int iValue=stringToInt(bindings.substring(ATTRIBUTE_HAS_COLUMN.length()));
      return new Boolean( isValidLovDescriptor() ? lovDescriptor.isValidColumnAt(iValue) : false );
    }
    else if (bindings.indexOf(ATTRIBUTE_CELL_VALUE_COL)==0)
    {
      int iValue=stringToInt(bindings.substring(ATTRIBUTE_CELL_VALUE_COL.length()));
      // In single selection, asking for column 0 moves to the next row, so column 0 must be
      // requested first for every row. In multiple selection the isSelected key moves the row
      // instead. A null saRowData forces the first row to be read.
      if((iValue == 0 && !isMultipleSelection()) || saRowData == null)
        refreshDataAt(iRowIndex++);
      return( saRowData.length>iValue ? saRowData[iValue] : "" );
    }
    else if (ATTRIBUTE_SELECT_VALUE.equals(bindings)) // key selectValue
    {
      // selectValue keeps its own cursor, iRowSelectIndex, which moves separately from iRowIndex.
      // It advances once per lookup.
      return getSelectRowValue(rangeResultSet.getDataAt(iRowSelectIndex++));
    }
    else if (ATTRIBUTE_IS_SELECTED.equals(bindings)) // key isSelected
    {
      // Each row is rendered with two isSelected lookups. The counter runs 0, 1, 0, so only the
      // first lookup of each pair advances iRowIndex and reloads the row; the second lookup
      // returns the same bRowSelected.
      if(iFixUixBugCount==0)
        refreshDataAt(iRowIndex++);
      iFixUixBugCount++;
      if (iFixUixBugCount>=2)
        iFixUixBugCount=0;
      return new Boolean(bRowSelected);
    }
    else if (bindings.indexOf(ATTRIBUTE_COLUMN_SORT)==0) // key sortColumn
    {
      String sortState="";
      // A negative sorting index means no column is sorted, so every column gives "".
      int iOrderBy=rangeResultSet.getSortingColumnIndex();
      int i=stringToInt(bindings.substring(ATTRIBUTE_COLUMN_SORT.length()));
      if (iOrderBy>=0 && iOrderBy == i)
        sortState = (rangeResultSet.isSortedByAscending()?"ascending":"descending");
      return sortState;
    }
    else if (bindings.indexOf(ATTRIBUTE_HAS_FILTER)==0) // key hasFilter
    {
      int iValue=stringToInt(bindings.substring(ATTRIBUTE_HAS_FILTER.length()));
      return new Boolean( isValidLovDescriptor() ? lovDescriptor.isValidFilterElementAt(iValue) : false );
    }
    else if (bindings.indexOf(ATTRIBUTE_FILTER_LABEL)==0) // key labelFilter
    {
      String label="";
      int iPos=stringToInt(bindings.substring(ATTRIBUTE_FILTER_LABEL.length()));
      if (isValidLovDescriptor())
      {
        String sLabel=lovDescriptor.getFilterLabelElementAt(iPos);
        if (isValidString(sLabel))
          label=getMessage(sLabel);
      }
      return label;
    }
    else if (bindings.indexOf(FILTER)==0) // key filter
    {
      int iFilterId=stringToInt(bindings.substring(FILTER.length()));
      return( saFilter!=null && saFilter.length>iFilterId ? saFilter[iFilterId] : "");
    }
    else if (bindings.indexOf(ATTRIBUTE_HAS_PREFILTER)==0) // key hasPreFilter
    {
      int iValue=stringToInt(bindings.substring(ATTRIBUTE_HAS_PREFILTER.length()));
      return new Boolean( isValidLovDescriptor() ? lovDescriptor.isValidPreFilterElementAt(iValue) : false );
    }
    else if (bindings.indexOf(ATTRIBUTE_PREFILTER_LABEL)==0) //key labelPreFilter
    {
      String label="";
      int iPos=stringToInt(bindings.substring(ATTRIBUTE_PREFILTER_LABEL.length()));
      if (isValidLovDescriptor())
      {
        String sLabel=lovDescriptor.getPreFilterLabelElementAt(iPos);
        if (isValidString(sLabel))
          label=getMessage(sLabel);
      }
      return label;
    }
    else if (bindings.indexOf(PREFILTER)==0) // key preFilter
    {
      int iPreFilterId=stringToInt(bindings.substring(PREFILTER.length()));
      return( saPreFilter!=null && saPreFilter.length>iPreFilterId ? saPreFilter[iPreFilterId] : "");
    }
    else if (bindings.indexOf(ATTRIBUTE_DISABLED_FILTER)==0) // key disabledFilter
    {
      int iDisabledFilterId = stringToInt(bindings.substring(ATTRIBUTE_DISABLED_FILTER.length()));
      return new Boolean( baDisabledFilter!=null && baDisabledFilter.length>iDisabledFilterId ? baDisabledFilter[iDisabledFilterId] : false );
    }
    else if (bindings.indexOf(ATTRIBUTE_COLUMN_HEADER_NAME)==0) // key headerNameCol
    {
      String headerKey=null;
      int i=stringToInt(bindings.substring(ATTRIBUTE_COLUMN_HEADER_NAME.length()));
      if (isValidLovDescriptor())
        headerKey=lovDescriptor.getColumnHeaderAt(i);
      return (headerKey!=null?getMessage(headerKey):"");
    }
    else if (ATTRIBUTE_HEADER.equals(bindings)) // key header
    {
      String headerKey=null;
      if (isValidLovDescriptor())
        headerKey=lovDescriptor.getHeader();
      // Without a descriptor header, the TITLE_GENERIC key is looked up.
      return getMessage((headerKey!=null?headerKey:"TITLE_GENERIC"));
    }
    else if (ATTRIBUTE_TITLE.equals(bindings)) // key title
    {
      String titleKey=null;
      if (isValidLovDescriptor())
        titleKey=lovDescriptor.getTitle();
      return getMessage((titleKey!=null?titleKey:"TITLE_GENERIC"));
    }
    else if (ATTRIBUTE_BODY_TEXT.equals(bindings)) // key bodyText
    {
      String bodyText="";
      if (isValidLovDescriptor())
      {
        String sBodyText=lovDescriptor.getBodyText();
        if (isValidString(sBodyText))
          bodyText=getMessage(sBodyText);
      }
      return bodyText;
    }
    else if (ATTRIBUTE_COLUMN_FORMAT.equals(bindings)) // key columnFormat
    {
      return( isValidLovDescriptor() ? lovDescriptor.getColumnFormatList() : null);
    }
    else if (ATTRIBUTE_BLOCK_SIZE.equals(bindings)) // key blockSize
    {
      return new Integer(getBlockSize());
    }
    else if (ATTRIBUTE_START_INDEX.equals(bindings)) // key startIndex
    {
      return new Integer(getStartIndex());
    }
    else if (ATTRIBUTE_LENGTH.equals(bindings)) // key length
    {
      return new Integer(getLength());
    }
    else if (ATTRIBUTE_TABLE_DATA.equals(bindings)) // key tableData
    {
      return getRowData();
    }
    else if (ATTRIBUTE_TARGET_FIELD_NAME.equals(bindings)) // key targetFieldName
    {
      return getTargetFieldName();
    }
    else if (LOV_IDENTIFIER.equals(bindings)) // key lovID
    {
      return getLovIdentifier();
    }
    else if (ATTRIBUTE_APPEND_DATA.equals(bindings)) // key appendData
    {
      return (isAppendData()?"1":"0");
    }
    else if (ATTRIBUTE_SELECT_MULTIPLE.equals(bindings)) // key selectMultiple
    {
      return (isMultipleSelection()?"1":"0");
    }
    else if (ATTRIBUTE_PRESERVE_CASE.equals(bindings)) // key preserveCase
    {
      return (isPreserveCase()?"1":"0");
    }
    else if (ATTRIBUTE_CALLBACK.equals(bindings)) // call back value
    {
      return (isCallBack() ? "1" : "0");
    }
    else if (ATTRIBUTE_SELECT_MULTIPLE_DATA.equals(bindings)) // key selectMultipleData
    {
      return getMultipleSelectionData();
    }
    else if (ATTRIBUTE_SHOWALL.equals(bindings)) // key showAll
    {
      // This gives "yes" when the total row count is within the descriptor's show-all threshold.
      return (isValidLovDescriptor() && getLength()<=lovDescriptor.getShowAllThreshold() ? "yes" : "no");
    }
    else if (ATTRIBUTE_SEARCH_HINT.equals(bindings)) // key searchHint
    {
      String searchHint="";
      if (isValidLovDescriptor())
      {
        String sSearchTip=lovDescriptor.getSearchTip();
        if (isValidString(sSearchTip))
          searchHint=getMessage(sSearchTip);
      }
      return searchHint;
    }
    else if (ATTRIBUTE_IS_SEARCH_HINT.equals(bindings)) // key isSearchHint
    {
      String searchTip=null;
      if (isValidLovDescriptor())
      {
        searchTip=lovDescriptor.getSearchTip();
      }
      return new Boolean(isValidLovDescriptor() && isValidString(searchTip));
    }
    else
      return "";
  }

  /**
   * Return only the values of the block, plus additional param
   */
  private DataObjectList getRowData()
  {
    // PagedDataObjectList takes a 0-based offset while iStartIndex is 1-based. For example, start
    // 26 with block 25 gives offset 25 and 25 rows. With show all, the size is the full row count.
    return new PagedDataObjectList(this,(isShowAll()?getLength():getBlockSize()),iStartIndex-1);
  }

  
  //=====================================================
  //          LOV UTILITIES method
  //=====================================================

  /**
   * Check if a string is valid
   */
  private static boolean isValidString(String s) { return (s!=null && s.trim().length()>0); }

  /**
   * Trim the string, converting null to ""
   */
  private String stringToString(String value)
  {
    // This trims the value. Null or whitespace-only input gives "".
    return ( (value!=null) && ((value = value.trim()).length()>0) ? value : "");
  }

  /**
   * Parse an integer, returning -1 if the string is invalid
   */
  private static int stringToInt(String s) { return stringToInt(s,-1); }

  /**
   * Parse an integer, using the second integer argument as default value
   */
  private static int stringToInt(String s, int defaultValue)
  {
    // A blank or non-numeric string gives defaultValue.
    int iResult=defaultValue;
    if (isValidString(s))
    {
      try
      {
        iResult=Integer.parseInt(s);
      }
      catch (Exception ex)
      {
      }
    }
    return iResult;
  }

  /**
   * Trim the filter and uppercase it unless it contains a double quote
   */
  private String convertSearchFilter(String s)
  {
    s=stringToString(s);
    // Unquoted filters are matched in upper case. For example "emp" becomes "EMP", while "\"emp\""
    // stays as typed.
    if (s.indexOf("\"")<0)
      return s.toUpperCase();
    else
      return s;
  }

  /**
   * Return the localized message for the given key
   */
  private String getMessage(String sValue)
  { return (isValidString(sValue) ? rsMsg.getString(sValue) : ""); }
}
