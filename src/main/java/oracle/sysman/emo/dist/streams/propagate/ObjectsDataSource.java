/*
 * Serves a read-only table of ObjectsData rows to the emSDK table framework. The constructor sets
 * the locale and then loads localized column headers, populateData hands in the row vector, and
 * getDataAt maps a row and column index onto one getter. Out-of-range indices yield an empty
 * string rather than an exception. A single ObjectsUIDataSource is built on demand to present this
 * source.
 */
package oracle.sysman.emo.dist.streams.propagate;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class ObjectsDataSource extends AbstractTwoDDataSource
{
	private static final Category s_log = Category.getInstance("emo.streams");
	
	/**
	 * Resource keys for the six column headers; their order fixes the column indexes used by
	 * getDataAt and getColumnType, and their count is the column count.
	 */
	private String[] columnNameIDs = 
			{"NAME", "RULE_SET", "CHANGE_TYPE", "RULE_NAME", "RULE_TYPE", "SAME_RULE_CONDITION"};	
	private String[] columnNames = null;
	private ObjectsUIDataSource uiDS = null;
	private Vector vData = null;
	static Class streamsMsgClass;

	public ObjectsDataSource(Locale locale)
	{
		setLocale(locale);	// Set locale that is used to lookup the resource bundle containing column names
		initDataSource();
		if(s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : Constructor -> OUT");
	}

	public void populateData(Vector vData)
	{
		if(s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : pupulateData -> IN");
		
		// Keeps the caller's vector itself, not a copy, so later changes to it show in the table
		// and clearDataSource empties that same vector.
		this.vData = vData;
		if(s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : populateData -> OUT");		
	}

	private void initDataSource()
	{
		if(s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : initDataSource -> IN");
		columnNames = new String[getColumnCount()];

		// The bundle is looked up with getLocale(), so setLocale must run before this; a missing
		// key makes getString throw MissingResourceException.
		ResourceBundle rb = ResourceBundle.getBundle((streamsMsgClass == null ? (streamsMsgClass = classForName("oracle.sysman.db.rsc.streams.StreamsMsg")) : streamsMsgClass).getName()
			, getLocale());
		for(int i = 0; i < columnNameIDs.length; ++i)
		{			
			columnNames[i] = rb.getString(columnNameIDs[i]);
		}

		// An empty vector lets getRowCount return 0 before populateData is called.
		if (vData == null)
		{
			vData = new Vector();
		}
		if(s_log.isDebugEnabled())
			s_log.debug("ObjectsDataSource : initDataSource -> OUT");		
	}

	public int getColumnCount()
	{
		return columnNameIDs.length;
	}

	public int getColumnType(int colIndex)
	{
		// Only column 3, the rule name, reports type 100; every other index, including
		// out-of-range ones, reports 0.
		if (colIndex == 3)
		{
			return 100;
		}
		return 0;
	}

	public String[] getColumnNames()
	{
		return columnNames;
	}

	public int getRowCount()
	{
		return vData.size();
	}

	public Object getDataAt(int rowIndex, int colIndex)
	{
		String tempStringForTheTimeBeing = "";
		if(isValidColIndex(colIndex) && isValidRowIndex(rowIndex))
		{
            ObjectsData ld = (ObjectsData)vData.get(rowIndex);
			switch(colIndex)
			{
			case 0:
				{
					tempStringForTheTimeBeing = BeanUtils.prepForDisplay(ld.getObjName());
					break;
				}
			      case 1:
			      {
			    	  tempStringForTheTimeBeing = BeanUtils.prepForDisplay(ld.getRulesetType());
			    	  break;
			      }
			      case 2:
			      {
			    	  tempStringForTheTimeBeing = BeanUtils.prepForDisplay(ld.getChangeType());
			    	  break;
			    	  
			      }
			      case 3:
			      {
			    	  tempStringForTheTimeBeing = BeanUtils.prepForDisplay(ld.getRuleName());
			    	  break;
			      }
			      case 4:
			      {
			    	  tempStringForTheTimeBeing = BeanUtils.prepForDisplay(ld.getRuleType());
			    	  break;
			      }
			      case 5:
			      {
			    	  tempStringForTheTimeBeing = BeanUtils.prepForDisplay(ld.getSameRuleCondition());
			    	  break;
			      }			      
			}
		}
		else
		{
			if(s_log.isDebugEnabled())
			{
				s_log.debug("Row index : " + rowIndex);
				s_log.debug("Col index : " + colIndex);
			}
		}
		return tempStringForTheTimeBeing;
	}

	public ObjectsUIDataSource getUIDataSource()
	{
		// Created once and reused, so every caller shares one UI wrapper over this source.
		if(uiDS == null)
			uiDS = new ObjectsUIDataSource(this);
		return uiDS;
	}

	private boolean isValidRowIndex(int rowIndex)
	{
		if((rowIndex > -1) && (rowIndex < vData.size()))
			return true;
		else
			return false;
	}

	private boolean isValidColIndex(int colIndex)
	{
		if((colIndex > -1) && (colIndex < getColumnCount()))
			return true;
		else
			return false;
	}
	public void clearDataSource()
	{
		if (vData != null && vData.size()>0)
		{
			vData.removeAllElements();
		}
	}

	/**
	 * Turns a ClassNotFoundException into an unchecked NoClassDefFoundError, so a missing message
	 * class fails construction with an error.
	 */
	static Class classForName(String s)
	{
	    try
	    {
	        return Class.forName(s);
	    }
	    catch(ClassNotFoundException ex)
	    {
	        throw new NoClassDefFoundError(ex.getMessage());
	    }
	}
}
