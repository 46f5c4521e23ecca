/*
 * Holds the scheduler's global attributes and serves them to a three-column name, value and
 * description table, along with its row bounds, column widths and localized headers. The data sits
 * in current and original AttributesAttributes objects set up in the constructor, and each getter
 * reads the current one. The SQL generator is fetched once and cached. An initializer exists only
 * when the initialization type is 0, and setLocale passes the new locale on to it.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;

public class GlobalAttributes extends SchemaObject
{
  /**
   * Stays null until the first getSQLGenerator call stores the shared generator, which later calls
   * reuse.
   */
  private AttributesSQLGenerator m_attributesSQLGenerator = null;
 
  public GlobalAttributes()
  {
	  // The getters cast getCurrentAttributes to AttributesAttributes, so storing any other
	  // attributes type here would make them throw ClassCastException.
	  setCurrentAttributes(new AttributesAttributes());
	  setOriginalAttributes(new AttributesAttributes());
  }
 
  public EMObjectSQLGenerator getSQLGenerator()
  {
	if(m_attributesSQLGenerator == null)
   	{
		m_attributesSQLGenerator = AttributesSQLGenerator.getSQLGenerator();
	}
	return m_attributesSQLGenerator;
  }
 
  public EMObjectInitializer getInitializer()
  {
   // Any other initialization type gets null, and setLocale checks for that before passing the
   // locale on.
   if(getInitializationType() == 0)
    return AttributesInitializer.getInstance();
   else
    return null;
  }
 
  public void initializeAll()  throws AdminObjectException
  {
   // Loading is skipped while isCreating is true, so an object being created keeps its freshly
   // built attributes.
   if(!isCreating())
    initialize();
  }

  public DataObjectList getAttributesList()
  {
	return ((AttributesAttributes)getCurrentAttributes()).m_attributesList;
  }
	
	
  public int getAttributesMinValue() 
  {
        return 1;   // initial row not number 0 like other fields
  }
  /**
   * Block size and maximum both return getMax of the list, so all rows up to the maximum fit in
   * one block.
   */
  public int getAttributesBlockSize()
  {
        return  ((AttributesAttributes)getCurrentAttributes()).m_attributesList.getMax();
  }
   public int getAttributesMaxValue() 
   {
        return ((AttributesAttributes)getCurrentAttributes()).m_attributesList.getMax();
   }

  
  public DataObjectList getAttributesColFormats()
  {
    // Widths of 30%, 20% and 50% add up to 100% and follow the header order NAME, VALUE,
    // DESCRIPTION from getAttributesColHeader.
    GenDataObjectList attributesFormats = new GenDataObjectList(false);
    DictionaryData formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width", "30%");
    attributesFormats.addItem(formatData);

    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width", "20%");
    attributesFormats.addItem(formatData);

    formatData = new DictionaryData();
    formatData.put("columnDataFormat", "textFormat");
    formatData.put("width", "50%");
    attributesFormats.addItem(formatData);
    
    return attributesFormats;
  }
  
  public DataObjectList getAttributesColHeader()
  {
    // The bundle is looked up on each call with the current getLocale, so headers follow any later
    // setLocale.
    ResourceBundle rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.JobsMsg.class.getName(), getLocale());

    GenDataObjectList attributesHeaderList = new GenDataObjectList(false);
    DictionaryData headerData = new DictionaryData();
    headerData.put("text", rb.getString("NAME"));
    attributesHeaderList.addItem(headerData);

    headerData = new DictionaryData();
    headerData.put("text", rb.getString("VALUE"));
    attributesHeaderList.addItem(headerData);

    headerData = new DictionaryData();
    headerData.put("text", rb.getString("DESCRIPTION"));
    attributesHeaderList.addItem(headerData);

    return attributesHeaderList;
  }
  
  public String getHeader()
  {
    ResourceBundle rb = ResourceBundle.getBundle(oracle.sysman.db.rsc.inst.JobsMsg.class.getName(), getLocale());
    return rb.getString("GLOBAL_ATTRIBUTES");
  }
  public void setLocale(Locale nlsLocale)
  {
   super.setLocale(nlsLocale);
   // The cast below assumes the initializer is an AttributesInitializer, which getInitializer only
   // returns when the initialization type is 0.
   EMObjectInitializer initializer = getInitializer();
   if(initializer != null)
    ((AttributesInitializer)initializer).setLocale(nlsLocale);
  }
}
