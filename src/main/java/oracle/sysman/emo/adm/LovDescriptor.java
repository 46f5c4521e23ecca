package oracle.sysman.emo.adm;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;

/**
 * <p>Title: LovDescriptor</p>
 * <p>Description: Descriptor class for LOV, multi-select, and pick-list queries
 */
public class LovDescriptor
{
   /**
    * Kept non-null: every string setter passes its value through StringToString, so null or blank
    * input is stored as "" and surrounding whitespace is trimmed.
    */
   private String              sTitle               = "";


   private String              sHeader              = "";


   private String              sBodyText            = "";


   private String              sBodyTextTip         = "";


   private String              sSearchTip           = "";


   private String              sQuery               = "";


   /**
    * Alternate query text kept next to sQuery; isQueryForPre816 reports whether it holds non-blank
    * text.
    */
   private String              sQuery_pre816        = "";


   /**
    * Alternate query text kept next to sQuery; isQueryFor10g reports whether it holds non-blank
    * text.
    */
   private String              sQuery_10g           = "";


   /**
    * Array of String objects containing the column data format specification.
    */
   private String[]            saColumnFormat       = null;


   /**
    * Array of String objects containing column headers' text.
    */
   private String[]            saColumnHeader       = null;


   /**
    * Array of String objects containing names of the columns that hold
    * selection-data to be returned to client by the server at user-selection
    */
   private String[]            saColumnSelect       = null;


   /**
    * Array of String objects containing the LOV filter labels.
    */
   private String[]            saFilterLabel        = null;


   /**
    * Array of String objects containing the Pre-filter labels.
    */
   private String[]            saPreFilterLabel     = null;


   /**
    * Array of binding values for filter parameters. The binding data value
    * of <code>iInvalidValue</code> will denote an empty filter-value entry.
    * <p>
    *
    * @see #iInvalidValue
    */
   private int[]               iaBinding            = null;


   /**
    * Selection column data
    * <p>
    * Array of integer values denoting the indices into the column headers,
    * <code>saColumnHeader</code>. Each array element identifies the index
    * value of each corresponding element in <code>saColumnSelect</code>.
    * <p>
    * <code>iaColumnSelect</code> will get built in the
    * <code>setColumnSelectIndex()</code> method, called from
    * <code>setColumnSelect()</code>.
    * <p>
    *
    * @see #setColumnSelect
    */
   private int[]               iaColumnSelect       = null;


   /**
    * Enable/disable multi-select feature in the UI
    */
   private boolean             bMultipleSelections  = false;


   /**
    * Enable/disable append-selection feature in the UI
    */
   private boolean             bAppendSelection     = false;


   /**
    * Flag specifying that this LOV requires the EM-User connection to the
    * target.
    */
   private boolean             bUseSpecialEMConnection = false;


   /**
    * Column data specification.
    * <p>
    * List of DictionaryData objects. Each object contains the column data
    * format specification.
    * <p>
    *
    * @see LovDescriptor#setColumnFormatList
    * @see LovDescriptor#getColumnFormatList
    */
   private GenDataObjectList   listColumnFormat     = null;


   /**
    * LOV block size.
    */
   private int                 iBlockSize           = 25;


   /**
    * Show-all count threshold. Used in executing show-all queries,
    * this value specifies the threshold for automatically increasing the
    * maximum row size of a given query.
    */
   private int                 iShowAllThreshold    = 500;


   /**
    * Keeps count of empty (pre-)filters.
    */
   private int                 iPreFilterCount      = -1;


   /**
    * Specify the maximum number of rows to download from the DB per query.
    * Used to set the optimal server Fetch-size value
    */
   private int                 iFetchSize           = 100;


   /**
    * Invalid int value used to denote an invalid filter binding value. 
    */
   public static final int        iInvalidValue        = -999999;


   /**
    * Create constructor
    * <p>
    * Simplified description
    * <p>
    *
    * @param Title
    * @param Header
    * @param BodyText
    * @param szQuery
    * @param asColumnCaptn
    * @param asColumnFmt
    * @param asSelect
    * @param asFilter
    * @param aiBindingData
    *
    * @see LovDescriptor#LovDescriptor(String, String, String, String, String,
    *      String, String[], String[], String[], String[], int[], boolean,
    *      boolean)
    */
   public LovDescriptor(final String Title,
                        final String Header,
                        final String BodyText,
                        final String szQuery,
                        final String[] asColumnCaptn,
                        final String[] asColumnFmt,
                        final String[] asSelect,
                        final String[] asFilter,
                        final int[] aiBindingData)
   {
      // Delegates with an empty body-text tip, the "MSG_TEXT_SEARCH_TIP" search tip, and both
      // multi-select and append-selection turned off.
      this(Title, Header, BodyText, "", "MSG_TEXT_SEARCH_TIP", szQuery, asColumnCaptn, asColumnFmt, asSelect, asFilter, aiBindingData, false, false);
   }


   /**
    * Create constructor
    * <p>
    * The caller must supply all parameters.
    *
    * @param Title
    * @param Header
    * @param BodyText
    * @param BodyTextTip
    * @param SearchTip
    * @param szQuery
    * @param asColumnCaptn
    * @param asColumnFmt
    * @param asSelCols
    * @param asFilter
    * @param aiBindingData
    * @param bMultiSelect
    * @param bAppendOn
    */
   public LovDescriptor(final String Title,
                        final String Header,
                        final String BodyText,
                        final String BodyTextTip,
                        final String SearchTip,
                        final String szQuery,
                        final String[] asColumnCaptn,
                        final String[] asColumnFmt,
                        final String[] asSelCols,
                        final String[] asFilter,
                        final int[] aiBindingData,
                        final boolean bMultiSelect,
                        final boolean bAppendOn)
   {
      setTitle(Title);
      setHeader(Header);
      setBodyText(BodyText);
      setBodyTextTip(BodyTextTip);
      setSearchTip(SearchTip);
      // setColumnHeader must run before setColumnSelect, because the selection indices are looked
      // up in the headers; if the order is swapped, every index is dropped.
      setQuery(szQuery);
      setColumnHeader(asColumnCaptn);
      setColumnFormat(asColumnFmt);
      // Builds iaColumnSelect from the headers set two lines above.
      setColumnSelect(asSelCols);
      setFilterLabel(asFilter);
      // This does not refresh iPreFilterCount; it is computed lazily by getPreFilterCount.
      setBinding(aiBindingData);
      setMultipleSelections(bMultiSelect);
      setAppendSelection(bAppendOn);
   }


   // Standard Setters/Getters
   /**
    * Set the LOV window-title 
    *
    */
   public void setTitle(String title)
   {
      sTitle = StringToString(title);
   }


   /**
    * Returns the LOV window-title
    *
    * @return String LOV title
    */
   public String getTitle()
   {
      return sTitle;
   }


   /**
    * Set the LOV header text 
    *
    */
   public void setHeader(String header)
   {
      sHeader = StringToString(header);
   }


   /**
    * Returns the LOV header 
    *
    * @return String LOV Header
    */
   public String getHeader()
   {
      return sHeader;
   }


   /**
    * Set the LOV body text 
    *
    */
   public void setBodyText(String bodyText)
   {
      sBodyText = StringToString(bodyText);
   }


   /**
    * Returns the LOV body text
    *
    * @return String LOV Body Text
    */
   public String getBodyText()
   {
      return sBodyText;
   }


   /**
    * Set the LOV Body text tip.
    *
    */
   public void setBodyTextTip(String bodyTextTip)
   {
      sBodyTextTip = StringToString(bodyTextTip);
   }


   /**
    * Returns the LOV Body text tip.
    *
    * @return String LOV Body Tip
    */
   public String getBodyTextTip()
   {
      return sBodyTextTip;
   }


   /**
    * Determines whether the Body text tip value is valid.
    *
    * @return boolean <b>true</b> if valid tip text, <b>false</b> otherwise.
    * @see #getBodyTextTip()
    */
   public boolean isBodyTextTip()
   {
      return isValidString(sBodyTextTip);
   }


   /**
    * Set the LOV Search text tip.
    *
    */
   public void setSearchTip(String searchTip)
   {
      sSearchTip = StringToString(searchTip);
   }


   /**
    * Returns the LOV Search text tip.
    *
    * @return String LOV Search Tip
    */
   public String getSearchTip()
   {
      return sSearchTip;
   }


   /**
    * Determines whether the Search text tip value is valid.
    *
    * @return boolean <b>true</b> if valid tip text, <b>false</b> otherwise.
    * @see #getSearchTip()
    */
   public boolean isSearchTip()
   {
      return isValidString(sSearchTip);
   }


   /**
    * Set the LOV block size 
    *
    */
   public void setBlockSize(int Size)
   {
      iBlockSize = Size;
   }


   /**
    * Returns the LOV-block size 
    *
    * @return int LOV Block Size
    */
   public int getBlockSize()
   {
      return iBlockSize;
   }


   /**
    * Set the LOV show-all threshold
    * <p>
    * The LOV show-all threshold value is used in executing show-all queries,
    * this value specifies the threshold for automatically increasing the
    * maximum row size of a given query.
    */
   public void setShowAllThreshold(int Count)
   {
      iShowAllThreshold = Count;
   }


   /**
    * Returns the the LOV show-all threshold
    *
    * @return int LOV Show-All Threshold
    */
   public int getShowAllThreshold()
   {
      return iShowAllThreshold;
   }


   /**
    * Set the LOV fetch size 
    *
    */
   public void setFetchSize(int Size)
   {
      iFetchSize = Size;
   }


   /**
    * Returns the the LOV fetch size 
    *
    * @return int LOV Fetch Size
    */
   public int getFetchSize()
   {
      return iFetchSize;
   }


   /**
    * Set the LOV query 
    *
    */
   public void setQuery(String Query)
   {
      sQuery = StringToString(Query);
   }


   /**
    * Returns the LOV query string 
    *
    * @return String LOV Query text
    */
   public String getQuery()
   {
      return sQuery;
   }


   /**
    * Set the LOV query for 10g
    *
    */
   public void setQueryFor10g(String Query)
   {
      sQuery_10g = StringToString(Query);
   }


   /**
    * Returns the LOV query string for 10g
    *
    * @return String LOV Query text for 10g
    */
   public String getQueryFor10g()
   {
      return sQuery_10g;
   }


   /**
    * Set the LOV query pre 816
    *
    */
   public void setQueryForPre816(String Query)
   {
      sQuery_pre816 = StringToString(Query);
   }


   /**
    * Returns the LOV query string for pre 816
    *
    * @return String LOV Query text for pre 816
    */
   public String getQueryForPre816()
   {
      return sQuery_pre816;
   }


   /**
    * Determines if the LOV 10g query value is valid.
    *
    * @return boolean <code>true</code> if the value of 10g query is valid.
    * @see #getQueryFor10g()
    */
   public boolean isQueryFor10g()
   {
      return isValidString(sQuery_10g);
   }


   /**
    * Determines if the LOV pre-816 query value is valid.
    *
    * @return boolean <code>true</code> if the value of pre-816 query value is
    *         valid (not null & non-empty).
    * @see #getQueryForPre816()
    */
   public boolean isQueryForPre816()
   {
      return isValidString(sQuery_pre816);
   }


   /**
    * Set the LOV column-headers array. 
    * <p>
    *
    * @param asColumnHeader The LOV column headers String array
    */
   public void setColumnHeader(String[] asColumnHeader)
   {
      saColumnHeader = asColumnHeader;
   }


   /**
    * Returns the LOV column-headers. 
    * <p>
    *
    * @return String[] LOV Column headers array
    */
   public String[] getColumnHeader()
   {
      return saColumnHeader;
   }


   /**
    * Returns the LOV column-header mapped to the value of caller-specified
    * index.
    * <p>
    *
    * @return String The LOV column-title at specified index value, or
    *         <code>null</code> if the index is not valid.
    *
    * @see #isValidColumnAt(int)
    */
   public String getColumnHeaderAt(int indx)
   {
      // Returns null rather than throwing when the index is negative, past the end, or when there
      // are no headers.
      return isValidColumnAt(indx) ? saColumnHeader[indx] : null;
   }


   /**
    * Determines whether the LOV column-header mapped to the value of
    * caller-specified index is valid or not.
    *
    * @param indx LOV column index value
    * @return boolean <code>true</code> if the value of column-header at
    *         specified index is valid, <code>false</code> otherwise
    * @see #getColumnHeaderAt(int)
    */
   public boolean isValidColumnAt(int indx)
   {
      // The null check comes before the length check so that a missing header array yields false
      // instead of a NullPointerException.
      return indx >= 0
             && saColumnHeader != null
             && saColumnHeader.length > indx;
   }


   /**
    * Returns the number of LOV column-headers. 
    * <p>
    *
    * @return int The number of LOV column-headers
    *
    * @see LovDescriptor#isValidColumnAt(int)
    */
   public int getColumnCount()
   {
      return saColumnHeader != null ? saColumnHeader.length : 0;
   }


   /**
    * Set the LOV column-format array. 
    * <p>
    * The caller-provided array contains a formatting specification for each
    * search-result for the corresponding column title.
    * <p>
    * This method also calls the <code>setColumnFormatList()</code>
    * <p>
    *
    * @param asColFmt The LOV column-data format String array
    *
    * @see LovDescriptor#setColumnFormatList(String[])
    */
   public void setColumnFormat(String[] asColFmt)
   {
      setColumnFormatList(asColFmt);
   }


   /**
    * Returns the LOV column-format. 
    * <p>
    *
    * @return String[] LOV Column-data format String array
    *
    * @see LovDescriptor#getColumnFormatAt(int)
    */
   public String[] getColumnFormat()
   {
      return saColumnFormat;
   }


   /**
    * Returns LOV's Column-format at the caller-specified position. 
    * <p>
    *
    * @return String The LOV's column-data format at specified index value.
    *
    * @see LovDescriptor#getColumnFormat()
    */
   public String getColumnFormatAt(int indx)
   {
      // Unlike the header and label getters, an out-of-range index here returns "" rather than
      // null.
      return indx >= 0
             && saColumnFormat != null
             && saColumnFormat.length > indx ? saColumnFormat[indx] : "";
   }


   /**
    * Returns the LOV columns' data specifications.
    * <p>
    *
    * @return the LOV columns' data specifications as a DataObjectList.
    *
    * @see #setColumnFormatList(String[])
    */
   public DataObjectList getColumnFormatList()
   {
      return listColumnFormat;
   }


   /**
    * Set the LOV column-data format array.
    * <p>
    * The caller-provided array contains a formatting specification for each
    * search-result for the corresponding column title.
    * <p>
    *
    * @param saColFmt The LOV column-data format String array
    *
    * @see #getColumnFormatList()
    */
   public void setColumnFormatList(final String[] saColFmt)
   {
      saColumnFormat = saColFmt;
      // The list is rebuilt on every call, so it never holds entries from an earlier format array;
      // a null or empty array leaves it empty but non-null.
      listColumnFormat = new GenDataObjectList(false);
      int iEntries = 0;
      if (saColFmt != null
          && (iEntries = saColFmt.length) > 0)
      {
         DictionaryData d = null;
         for (int i = 0; i < iEntries; i++)
         {
            d = new DictionaryData();
            // Each entry holds one format under the key "columnDataFormat", in the same order as
            // the array, so entry i describes column i.
            d.put("columnDataFormat", saColFmt[i]);
            listColumnFormat.addItem(d);
         }
      }
   }


   /**
    * Set the LOV columns selection-data name array.
    * <p>
    * This method also calls the <code>setColumnSelectIndex</code> to
    * map the <code>saColumnSelect</code> values to index values into
    * the column-headers array.
    * <p>
    *
    * @param saSelCols The Query's selection-column names array.
    *
    * @see #getColumnSelect()
    * @see #getColumnSelectIndex()
    * @see #setColumnSelectIndex(String[])
    */
   public void setColumnSelect(String[] saSelCols)
   {
      saColumnSelect = saSelCols;
      setColumnSelectIndex(saSelCols);
   }


   /**
    * Returns the array of column names that must be used to communicate
    * selection data back from the client to the server.
    * <p>
    *
    * @return the array of column names that must be used to communicate
    *         selection data back from the client to the server.
    *
    * @see #setColumnSelect(String[])
    */
   public String[] getColumnSelect()
   {
      return saColumnSelect;
   }


   /**
    * Returns the indices into the column-headers array of the selection
    * columns.
    * <p>
    *
    * @return the column-header indices of the selection columns.
    *
    * @see #getColumnSelect()
    * @see #setColumnSelect(String[])
    * @see #setColumnSelectIndex(String[])
    */
   public int[] getColumnSelectIndex()
   {
      return iaColumnSelect;
   }


   /**
    * Maps the selection column names to index values into the
    * column-headers array.
    * <p>
    * Sets the <code>iaColumnSelect</code> value by looking up every
    * caller-specified selection-data column name among the column headers.
    * <p>
    * Should be called whenever the selection-columns's names array is
    * updated.
    * <p>
    *
    * @param szaColumnselect Selection column names array.
    *
    * @see #getColumnSelectIndex
    */
   private void setColumnSelectIndex(String[] szaColumnselect)
   {
      int iIdx = 0;
      // The result has one slot per selection name, or length 0 when there are no names or no
      // headers. Slots for names that match no header are left at 0, at the end of the array.
      iaColumnSelect = new int[szaColumnselect != null
                               && saColumnHeader != null
                               && saColumnHeader.length > 0 ? szaColumnselect.length
                                                            : 0];
      for (int j = 0; j < iaColumnSelect.length; j++)
      {
         String sColNames = szaColumnselect[j];
         for (int k = 0; k < saColumnHeader.length; k++)
         {
            // Matching is exact and case-sensitive. A null selection name throws a
            // NullPointerException here. If headers repeat, the first match wins.
            if (sColNames.equals(saColumnHeader[k]))
            {
               // iIdx packs found indices to the front, so unmatched names do not leave gaps. For
               // example, selecting {"B","X","A"} against headers {"A","B"} gives {1,0,0}.
               iaColumnSelect[iIdx++] = k;
               break;
            }
         }
      }
   }


   /**
    * Set the filter label array. 
    * <p>
    * This array contains all filter labels displayed on the LOV screen.
    * <p>
    *
    * @param asArrayFilter Array of filter titles
    */
   public void setFilterLabel(String[] asArrayFilter)
   {
      saFilterLabel = asArrayFilter;
   }


   /**
    * Returns the filter-labels array from the current LOV. 
    * <p>
    *
    * @return String[] Filter-labels String array
    */
   public String[] getFilterLabel()
   {
      return saFilterLabel;
   }


   /**
    * Returns a filter label's array-element. 
    * <p>
    * This method is used to retrieve a <code>String</code> value
    * corresponding to a specific filter-label at caller-specified
    * array-index.
    * <p>
    *
    * @param indx The array index of a filter-label.
    * @return String Filter-label value at caller-specified index.
    *
    * @see #getFilterLabel
    */
   public String getFilterLabelElementAt(int indx)
   {
      return indx >= 0
             && saFilterLabel != null
             && saFilterLabel.length > indx ? saFilterLabel[indx] : null;
   }


   /**
    * Determines whether the value at the specified index in the
    * <code>saFilterLabel</code> array is valid or not.
    *
    * @param indx FilterLabel element array-index value
    * @return boolean <code>true</code> if value of label at specified
    *         array-index is valid, <code>false</code> otherwise.
    *
    * @see #getFilterLabel()
    */
   public boolean isValidFilterElementAt(int indx)
   {
      return indx >= 0 && saFilterLabel != null && saFilterLabel.length > indx;
   }


   /**
    * Returns the number of filter labels. 
    * <p>
    *
    * @return int The number of filter labels
    */
   public int getFilterCount()
   {
      return saFilterLabel != null ? saFilterLabel.length : 0;
   }


   /**
    * Set the Pre-filter-label array. 
    * <p>
    *
    * @param asArrayFilter Array of pre-filter titles
    */
   public void setPreFilterLabel(String[] asArrayFilter)
   {
      saPreFilterLabel = asArrayFilter;
   }


   /**
    * Returns the Pre-filter-labels array from the current LOV. 
    * <p>
    *
    * @return String[] Pre-filter-labels String array
    */
   public String[] getPreFilterLabel()
   {
      return saPreFilterLabel;
   }


   /**
    * Returns a Pre-filter-label's array-element. 
    * <p>
    * This method is used to retrieve a <code>String</code> value
    * corresponding to a specific filter-label at caller-specified
    * array-index.
    * <p>
    *
    * @param indx The array index of a filter-label.
    * @return String PreFilter-label value at caller-specified index.
    *
    * @see #getPreFilterLabel
    */
   public String getPreFilterLabelElementAt(int indx)
   {
      return indx >= 0
             && saPreFilterLabel != null
             && saPreFilterLabel.length > indx ? saPreFilterLabel[indx] : null;
   }


   /**
    * Determines whether the value at the specified index in the
    * <code>saPreFilterLabel</code> array is valid or not.
    *
    * @param indx Pre-FilterLabel element array-index value
    * @return boolean <code>true</code> if value of label at specified
    *         array-index is valid, <code>false</code> otherwise.
    *
    * @see #getPreFilterLabel()
    */
   public boolean isValidPreFilterElementAt(int indx)
   {
      return indx >= 0
             && saPreFilterLabel != null
             && saPreFilterLabel.length > indx;
   }


   /**
    * Returns the number of binding values that are negative (empty
    * filters), evaluating it first if it has not been set yet.
    * <p>
    *
    * @return int The number of empty filters, or -1 if there is no binding
    *         array
    *
    * @see #setPreFilterCount()
    */
   public int getPreFilterCount()
   {
      // A negative value means not yet counted, or no binding array. With no bindings, this
      // recounts on every call and keeps returning -1.
      if (iPreFilterCount < 0)
      {
         setPreFilterCount();
      }
      return iPreFilterCount;
   }


   /**
    * Evaluates and sets the LOV's Pre-filters count.
    * <p>
    * Should be invoked whenever the <code>Binding</code> array changes
    * contents.
    * <p>
    *
    * @see #setBinding(int[])
    */
   public void setPreFilterCount()
   {
      // Counts negative bindings, and iInvalidValue is one of them. For example, bindings
      // {3,-999999,-1} give a count of 2.
      if (iaBinding != null)
      {
         iPreFilterCount = 0;
         for (int j = 0; j < iaBinding.length; j++)
         {
            if (iaBinding[j] < 0)
            {
               ++iPreFilterCount;
            }
         }
      }
      else
      {
         iPreFilterCount = -1;
      }
   }


   /**
    * Set the binding-data array. 
    * <p>
    * This array contains the values of all bind variables for filtering an
    * LOV.
    * <p>
    *
    * @param aiBindingData The LOV binding-values array
    *
    * @see #setPreFilterCount
    */
   public void setBinding(int[] aiBindingData)
   {
      iaBinding = aiBindingData;
   }


   /**
    * Return the binding-data array. 
    * <p>
    *
    * @return int[] The LOV binding-values array
    */
   public int[] getBinding()
   {
      return iaBinding;
   }


   /**
    * Return the binding-data array at the caller-specific index 
    * <p>
    *
    * @return int The LOV binding-value at the caller-specified index
    */
   public int getBindingDataAt(int indx)
   {
      // Out-of-range reads return iInvalidValue, the same marker used for an empty filter.
      return indx >= 0
             && iaBinding != null
             && iaBinding.length > indx ? iaBinding[indx] : iInvalidValue;
   }


   /**
    * Returns the binding-elements array length. 
    * <p>
    *
    * @return int The array <code>iaBinding</code> length.
    *
    * @see LovDescriptor#getBinding()
    */
   public int getBindingCount()
   {
      return iaBinding != null ? iaBinding.length : 0;
   }


   /**
    * Sets the binding array data at the specified index. 
    * <p>
    *
    * @param indx The binding-value at the caller-specified index
    * @param val The binding-value to be set at specified index.
    */
   public void setBindingDataAt(int indx, final int val)
   {
      // Out-of-range writes are silently ignored. The cached pre-filter count is not recomputed
      // here; call setPreFilterCount after changing a value.
      if (indx >= 0
          && iaBinding != null
          && iaBinding.length > indx)
      {
         iaBinding[indx] = val;
      }
   }


   /**
    * Set the multiple selections flag. 
    * <p>
    *
    * @param bMulti true = enables multiple selection.
    */
   public void setMultipleSelections(boolean bMulti)
   {
      bMultipleSelections = bMulti;
   }


   /**
    * Returns <code>true</code> if the process allows multiple-selections,
    * <code>false</code> otherwise.
    *
    * @return boolean <code>true</code> if the process allows
    *         multiple-selections, <code>false</code> otherwise.
    * @see #setMultipleSelections(boolean)
    */
   public boolean isMultipleSelections()
   {
      return bMultipleSelections;
   }


   /**
    * Set the append-selection flag. 
    * <p>
    *
    * @param append true = enables append-selection.
    */
   public void setAppendSelection(boolean append)
   {
      bAppendSelection = append;
   }


   /**
    * Returns <code>true</code> if append-selection is <code>ON</code>,
    * otherwise <code>false</code>.
    *
    * @return bAppendSelection <code>true</code> if the append-selection
    *         flag is on, <code>false</code> otherwise.
    *
    * @see #setAppendSelection(boolean)
    */
   public boolean isAppendSelection()
   {
      return bAppendSelection;
   }


   /**
    * Set the Special Connection flag. 
    * <p>
    *
    * @param bUseSEMConn <code>true</code> = requires that the server-side
    *           query uses the EM-User's connection.
    */
   public void setSpecialEMConnection(boolean bUseSEMConn)
   {
      bUseSpecialEMConnection = bUseSEMConn;
   }


   /**
    * Determines whether the current submission is of a Special nature.
    * <p>
    * A Special submission is one that requires the use of the EM-User role
    * connection for DB server actions.
    * <p>
    *
    * @return boolean <code>true</code> if the process requires use of the
    *         EM-User role connection object.
    *
    * @see #setSpecialEMConnection(boolean)
    */
   public boolean isSpecialEMConnection()
   {
      return bUseSpecialEMConnection;
   }


   /**
    * Determines whether the value of the string <code>szStr</code> is valid.
    *
    * @param szStr caller-specified string.
    * @return boolean <code>true</code> if the value of the caller-supplied string is valid
    *         (not <code>null</code> & not blank), <code>false</code> otherwise.
    * @see #isSearchTip()
    * @see #isBodyTextTip()
    * @see #isQueryFor10g()
    * @see #isQueryForPre816()
    */
   private boolean isValidString(String szStr)
   {
      // A string made only of whitespace counts as invalid, the same as null.
      return !(szStr == null || szStr.trim().length() <= 0);
   }


   /**
    * Returns the caller-specified string, <code>szStr</code>, with leading
    * and trailing whitespace removed.
    *
    * @param szStr The caller-specified string for evaluation
    * @return the trimmed string, or an empty string if the caller-specified
    *         string is <code>null</code> or blank.
    */
   private String StringToString(String szStr)
   {
      String szOut = "";
      if (szStr != null)
      {
         // The assignment inside the expression stores the trimmed text; a value that is blank
         // after trimming becomes "".
         szOut = (szOut = szStr.trim()).length() > 0 ? szOut : "";
      }
      return szOut;
   }

}
