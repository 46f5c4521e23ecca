/*
 * Presents a scheduler chain's steps as a paged, sortable table of five text columns and writes
 * user edits back to the chain's current step list. The constructor fills table row i from list
 * element i. addStepRows, deleteStep, setStepData and sort then change the table and the list
 * together, so the same index reaches the same step in both. isNew and getObjectLink read the
 * table cell for a row and depend on that match. selectValue answers the page's per-row keys for
 * m_rowIndex, including list-of-values and detail-page links. Dropdown choices come from the
 * ChainsMsg bundle in the parent chain's locale.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.rsc.inst.ChainsMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;

import org.apache.log4j.Category;

public class ChainStepDataSource extends UIXDataSource
{
  private static Category logger = Category.getInstance("oracle.sysman.emo.adm.instance.scheduler");

  private ChainSteps m_steps = null;

  private int m_selectedIndex = 0;
  
  private  PageInfo pageInfo;

  public static final int STEP_NAME = 0;
  public static final int TYPE = 1;
  public static final int OBJECT_NAME = 2;
  public static final int SKIP = 3;
  public static final int PAUSE = 4;
  /**
   * One column type per column constant, STEP_NAME through PAUSE, passed to the base data source
   * in the constructor.
   */
  private static int[] m_colTypes = {0, 0, 0, 0, 0};

  public ChainStepDataSource(PageInfo pageInfo, ChainSteps steps)
  {
    super(m_colTypes);
    this.pageInfo = pageInfo;
    m_steps = steps;
    // populate runs before setBlockSize, so the table holds every step before paging is set to 10
    // rows a block.
    populate();
    setBlockSize(10);
  }
 
  protected Integer getRowCountInteger()
  {
    // Returns 0 rather than null when the base class has no count yet, so callers can unbox it
    // without a check.
    return (super.getRowCountInteger() == null) ? new Integer(0) : super.getRowCountInteger();
  }

  private void populate()
  {
    // Clears existing rows first, so repeated calls never duplicate the table.
    reset();

    List list = ((ChainStepsAttributes)m_steps.getCurrentAttributes()).getStepList();

    for (int i = 0; i < list.size(); i++)
    {
      ChainStepAttributes csa = (ChainStepAttributes)list.get(i);
      // Adds one row per step, so table row i always stands for list element i; setStepData,
      // deleteStep and isNew depend on that.
      addRows(1);
      setDataAt(i, STEP_NAME, csa.getChainStepName());
      setDataAt(i, TYPE, csa.getType());
      setDataAt(i, OBJECT_NAME, csa.getObjectName());
      setDataAt(i, SKIP, csa.getSkip());
      setDataAt(i, PAUSE, csa.getPause());
    }
  }
 
  private String getLovLink(){
    String selectElement = "stepsTable:stepType:"+m_rowIndex;
    String valueField = "stepsTable:stepObject:"+m_rowIndex;
    String lovName = null;
    String type = (String)getDataAt(m_rowIndex, TYPE);
    // A step not yet saved has no fixed type, so the chosen list is picked in the browser from the
    // type dropdown's current selectedIndex in the same row.
    if (isNew()) {
      return "startLov('"+valueField +"', getLovId(document.getElementsByName('"+selectElement+"').item(0).selectedIndex))";
    }
    // For saved steps the stored type picks the list: PROGRAM opens programs, EVENT_SCHEDULE opens
    // event schedules, SUBCHAIN opens chains.
    if("PROGRAM".equals(type))
      lovName = "ListProgram";
    else if("EVENT_SCHEDULE".equals(type))
      lovName = "ListEventSchedule";
    else if("SUBCHAIN".equals(type))
      lovName = "ListChain";
    return "startLov('"+valueField +"','"+lovName+"')";
  }

  public void addStepRows(int rows)
  {
    // Adds the same number of blank steps to the list as rows to the table, keeping both sizes
    // equal.
    super.addRows(rows);
    List list = ((ChainStepsAttributes)m_steps.getCurrentAttributes()).getStepList();
    for(int i=0; i<rows;i++)
      list.add(new ChainStepAttributes());
  }
  
  public void deleteStep()
  {
    List list = ((ChainStepsAttributes)m_steps.getCurrentAttributes()).getStepList();
    // The table row and the list element are removed at the same selected index, so both stay
    // aligned after the delete.
    removeRow(getSelectedIndex());
    list.remove(getSelectedIndex());
  }

  public void setStepData(int row, String property, String value)
  {
    List list = ((ChainStepsAttributes)m_steps.getCurrentAttributes()).getStepList();
    // row is 1-based here: row 1 edits list element 0 and table row 0.
    ChainStepAttributes csa = (ChainStepAttributes)list.get(row - 1);
    int index = 0;
    
    // The property is matched by prefix, so a name such as stepName:3 still selects the step name
    // column.
    if (property.startsWith("stepName")) {
      index = STEP_NAME;
      csa.setChainStepName(value);
    }
    else if (property.startsWith("stepType")) {
      index = TYPE;
      csa.setType(value);
    }
    else if (property.startsWith("stepObject")) {
      index = OBJECT_NAME;
      csa.setObjectName(value);
    }
    else if (property.startsWith("stepSkip")) {
      index = SKIP;
      csa.setSkip(value);
    }
    else if (property.startsWith("stepPause")) {
      index = PAUSE;
      csa.setPause(value);
    }


    setDataAt(row - 1, index, value);
  }

  public Object selectValue(RenderingContext rc, Object key)
  {
    if (key.equals("stepName")) {
      return getDataAt(m_rowIndex, STEP_NAME);
    }
    else if (key.equals("stepType")) {
      return getDataAt(m_rowIndex, TYPE);
    }
    else if (key.equals("stepObject")) {
      return getDataAt(m_rowIndex, OBJECT_NAME);
    }
    else if (key.equals("stepSkip")) {
      return getDataAt(m_rowIndex, SKIP);
    }
    else if(key.equals("stepLovUrl")){
      return getLovLink();
    }
    else if(key.equals("stepPause")){
          return getDataAt(m_rowIndex, PAUSE);
        }
    else if (key.equals("isEnabled")) {      
      // Editing is allowed unless the parent chain's mode is 2.
      return new Boolean(isEnabled());
    }
    else if (key.equals("isNew")) {      
      // isNotCreateMode is true for every parent mode other than 0.
      return new Boolean(isNew());
    }
    else if (key.equals("isNotCreateMode")) {      
      return new Boolean(!isCreateMode());
    }
    else if (key.equals("stepTypeList"))
    {
      return getTypeList();
    }
    else if (key.equals("boolTypeList"))
    {
      return getBooleanList();
    }
    else if(key.equals("selectedIndexUI"))
      return new Integer(getSelectedIndexUI());
    else if(key.equals("stepObjectUrl")){
      return getObjectLink();
    }
    else if(key.equals("stepNameSort")){
      return getColumnSortingStatusString(this.STEP_NAME);
    }
    else if(key.equals("stepTypeSort")){
      return getColumnSortingStatusString(this.TYPE);
    }
    else if(key.equals("stepObjectSort")){
      return getColumnSortingStatusString(this.OBJECT_NAME);
    }
    else if(key.equals("stepSkipSort")){
      return getColumnSortingStatusString(this.SKIP);
    }else if(key.equals("stepPauseSort")){
      return getColumnSortingStatusString(this.PAUSE);
    }
  
    // Any key not handled above goes to the base data source.
    return super.selectValue(rc, key);
  }

  public ListDataObjectList getBooleanList()
  {
    Locale locale = ((Chain)m_steps.getParentAdminObject()).getLocale();
    ResourceBundle bundle = ResourceBundle.getBundle(ChainsMsg.class.getName(), locale);
    ListDataObjectList list = new ListDataObjectList();
    String[] valueKeys = {"FALSE", "TRUE"};
    // The stored values stay FALSE and TRUE; only the shown text comes from the bundle. A missing
    // key makes getString throw MissingResourceException.
    String[] textKeys = {bundle.getString("FALSE"), bundle.getString("TRUE")};
    for (int i=0; i < valueKeys.length; i++)
    {
      DictionaryData item = new DictionaryData();
      item.put("valueKey", valueKeys[i]);
      item.put("textKey", textKeys[i]);
      list.addItem(item);
    }
    return list;
  }
  
  public ListDataObjectList getTypeList()
  {
    Locale locale = ((Chain)m_steps.getParentAdminObject()).getLocale();
    ResourceBundle bundle = ResourceBundle.getBundle(ChainsMsg.class.getName(), locale);
    ListDataObjectList list = new ListDataObjectList();
    // The value keys are the same type strings that getLovLink and getObjectLink test against.
    String[] valueKeys = {"PROGRAM", "SUBCHAIN", "EVENT_SCHEDULE"};
    String[] textKeys = {bundle.getString("STEP_TYPE_PROGRAM"), bundle.getString("STEP_TYPE_SUBCHAIN"), bundle.getString("STEP_TYPE_EVENT_SCHEDULE")};
    for (int i=0; i < valueKeys.length; i++)
    {
      DictionaryData item = new DictionaryData();
      item.put("valueKey", valueKeys[i]);
      item.put("textKey", textKeys[i]);
      list.addItem(item);
    }
    return list;
  }
  
  private boolean isEnabled() {
    Chain audit = (Chain)m_steps.getParentAdminObject();     
    int mode = audit.getMode();        
    return (mode != 2);
  }
  
  private boolean isNew() {
    List list = ((ChainStepsAttributes)m_steps.getCurrentAttributes()).getStepList();
    return ((ChainStepAttributes)list.get(m_rowIndex)).isNew();
  }

  
  private boolean isCreateMode() {
    Chain audit = (Chain)m_steps.getParentAdminObject();     
    int mode = audit.getMode();        
    return (mode == 0);
  }
  /**
   * Get the selected index relative to the current block, 1-based; 0 when
   * the selection lies outside the block.
   * @return the selected index
   * @see #getSelectedIndex
   */  
  public int getSelectedIndexUI() {
    // get the UI selected index
    logger.debug("selectedIndex in getSelectedIndexUI"+getSelectedIndex());
    // Example: selected index 12 with start index 10 gives 12 - 10 + 1 = 3, which is kept if it
    // does not exceed the block size or the row count. Otherwise the result is 0.
    int selectedIndexUI = getSelectedIndex() - getStartIndex() + 1;
    if ((selectedIndexUI < 0) ||
        (selectedIndexUI > getBlockSize()) ||
        (selectedIndexUI > getRowCount())) {
      selectedIndexUI = 0;
    }
    return selectedIndexUI;
  }
  
  public int getSelectedIndex() {
    return m_selectedIndex;
  }
  
  
  public void setSelectedIndex(int i) {
    m_selectedIndex = i;
  }
  
  public void sort(int columnIndex, boolean ascending) 
  {
    // Sorts the table, then sorts the backing step list by the same column and direction.
    super.sort(columnIndex,ascending);
    List list = ((ChainStepsAttributes)m_steps.getCurrentAttributes()).getStepList();
    Collections.sort(list,new ChainStepComparator(columnIndex, ascending));
  }

  
  /**
   * Orders steps by the string in one column. A null value counts as the empty string, so with an
   * ascending sort a null name comes before "A". A column index not listed leaves both strings
   * empty, so every pair compares equal.
   */
  class ChainStepComparator
    implements Comparator{
      private int m_columnIndex = 0;
      private boolean m_bAscending = true;
      public ChainStepComparator(int i, boolean ascending){
        m_columnIndex = i;
        m_bAscending = ascending;
      }

      public int compare(Object refOb, Object refOb1){
        ChainStepAttributes attrs1 = (ChainStepAttributes)refOb;
        ChainStepAttributes attrs2 = (ChainStepAttributes)refOb1;
        String first = "";
        String second = "";
        if (m_columnIndex == STEP_NAME) {
          first = attrs1.getChainStepName();
          second = attrs2.getChainStepName();
        }
        else if (m_columnIndex == TYPE) {
          first = attrs1.getType();
          second = attrs2.getType();
        }
        else if (m_columnIndex == OBJECT_NAME) {
          first = attrs1.getObjectName();
          second = attrs2.getObjectName();
        }
        else if (m_columnIndex == SKIP) {
          first = attrs1.getSkip();
          second = attrs2.getSkip();
        }
        else if (m_columnIndex == PAUSE) {
          first = attrs1.getPause();
          second = attrs2.getPause();
        }
        if(first == null )
          first = "";
        if(second == null)
          second = "";
        if (m_bAscending)
        {
          return first.compareTo(second);
       
        }
       // A descending sort swaps the operands instead of negating the result.
       return  second.compareTo(first);
      }
  }
  
  public String getObjectLink(){
    HttpServletRequest req = pageInfo.getServletRequest();
    HashMap hm = new HashMap();
    String objName = (String)getDataAt(m_rowIndex, OBJECT_NAME);
    // Splits the stored owner.name at the first dot, so A.B gives owner A and name B.
    int index = objName.indexOf(".") ;
    String owner = objName.substring(0, index);
    String name = objName.substring( index+1, objName.length());
    String url=null;
    String type = (String)getDataAt(m_rowIndex,TYPE);
    if( "PROGRAM".equals(type)){
      url = "database/instance/schr/program";
      // Programs receive the whole owner.name as oname. Schedules and subchains receive the owner
      // as sname and the bare name as oname.
      hm.put("oname",objName);
      
    }
    else  if( "EVENT_SCHEDULE".equals(type)){
      url = "database/instance/schr/schedule";
      hm.put("sname",owner);
      hm.put("oname",name);     
    }else  if( "SUBCHAIN".equals(type)){
      url = "database/instance/schr/chain";
      hm.put("sname",owner);
      hm.put("oname",name);
    }
    // The cancel link returns to the chain page and copies sname, event, oname, target and type
    // from the current request.
    String cancelURL = req.getContextPath()+"/console/"+"database/instance/schr/chain";
    cancelURL = ParamUtil.appendParams(cancelURL, "sname,event,oname,target,type", req);
    hm.put("cancelURL",cancelURL);
    hm.put("event","view");
    
   url = req.getContextPath()+"/console/"+url;
   url = URLUtil.getURL(url, hm, null, true);
   url =  ParamUtil.appendParams(url,"target,type",req);
   return url;
  }
}
