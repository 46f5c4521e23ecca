package oracle.sysman.emo.adm.schema.utilities;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

/**
 * Index-organized table settings of a parent table, including the attributes of its overflow
 * segment.
 */
public abstract class IOT extends ComponentDBObject 
{
	private IOTSQLGenerator m_iotSQLGenerator = null;
	private IOTSegment 		m_overflowSegment = null;
	
	public IOT(SchemaObject parentTable)
	{
		setParentAdminObject(parentTable);
	}
	
	/**
	 * Runs once. Both branches initialize the overflow segment before the original attributes are
	 * cloned, so the snapshot includes the segment values. Only a new IOT without default init
	 * marks its overflow attributes as new.
	 */
	public void initialize() throws AdminObjectException
	{
		if (!isInitialized() && isCreating() && !getOverflowAttrs().isDefaultInitUsed())
		{
			getOverflowSegment().setInitializer(getInitializer());
			getOverflowSegment().initialize();
			getOverflowAttrs().setNew(true);
			setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
			setInitialized(true);
		}
		else if (!isInitialized())
		{
			getOverflowSegment().setInitializer(getInitializer());
			getOverflowSegment().initialize();
			setOriginalAttributes((ComponentAttributes)getCurrentAttributes().clone());
			setInitialized(true);
		}
	}
	
	/**
	 * Makes sure both attribute objects exist before any getter casts and uses them.
	 */
	protected void setCurrentAndOriginal()
	{
		if ( ((IOTAttributes)getCurrentAttributes()) == null )
			setCurrentAttributes(new IOTAttributes());
		    
		if ( ((IOTAttributes)getOriginalAttributes()) == null )
			setOriginalAttributes(new IOTAttributes());
	}
	
	public EMObjectSQLGenerator getSQLGenerator() 
	{
		if (m_iotSQLGenerator == null)
			m_iotSQLGenerator = IOTSQLGenerator.getInstance();
		
		return m_iotSQLGenerator;
	}
	
	/**
	 * Created on first access from the current overflow attributes; setOverflowSegmentAttr
	 * afterwards does not update a segment already created.
	 */
	public IOTSegment getOverflowSegment()
	{
		if (m_overflowSegment == null)
		{
			m_overflowSegment = new IOTSegment((SchemaObject)getParentAdminObject(), this);
			m_overflowSegment.setCurrentAttributes(this.getOverflowAttrs());
		}
		return m_overflowSegment;
	}
        
	public void setOverflowSegment(IOTSegment segment)
	{
		m_overflowSegment = segment;
	}
	
	public boolean isOverflowDisabled()
	{
		return getOverflowSegment().isDisabled();
	}
	
	/**
	 * The tablespace is disabled when the segment is disabled or overflow is off.
	 */
	public boolean isOverflowTablespaceDisabled()
	{
		return isOverflowDisabled() || isOverflowOptionsDisabled();
	}
	
	public boolean isOverflowOptionsDisabled()
	{
		return !isOverflow();
	}

	/********************************************************************************************
	 *                   Attributes required for creating the table.                            * 
	 ********************************************************************************************/

	/**
	 * Get/Set functions for the pct_threshold attribute (numeric)
	 */
	public String getPctThreshold()
	{
		return BeanUtils.suppressValues( ((IOTAttributes)this.getCurrentAttributes()).getPctThreshold());
	}
	
	public void setPctThreshold(String pct) 
	{
		((IOTAttributes)this.getCurrentAttributes()).setPctThreshold(BeanUtils.suppressValues(pct));
	}
	
	/**
	 * Get/Set functions for Compress attribute.
	 */
	public boolean isCompress()
	{
		return ((IOTAttributes)(this.getCurrentAttributes())).isCompress();
	}
	
	public String getIOTCompress()
	{
		int compress = 0;
		compress = ((IOTAttributes) (this.getCurrentAttributes())).getCompress();
		// A compression value of 0 is shown as the localized "none" text when a parent exists,
		// else as "0".
		String compressStr = Integer.valueOf(compress).toString();
		
		SchemaObject so = (SchemaObject)getParentAdminObject();

		if (so != null)
		{
			if(compress == 0) {				
				compressStr = so.getSchemaObjectMsgBundle().getString("DEFAULT_NONE");
			}
		}
		return compressStr;
	}
	
	/**
	 * Input that is not a number, such as the "none" label, becomes 0, which getIOTCompress shows
	 * as "none" again.
	 */
	public void setIOTCompress(String compresswait)
	{
		int waittime = 0;
		try {
			waittime = Integer.parseInt(compresswait);
		} catch (NumberFormatException ex) {
			// Do nothing
		}
		((IOTAttributes) (this.getCurrentAttributes())).setCompress(waittime);
	}
	
	/**
	 * Index 0 holds the "none" label, or null without a parent, followed by "1" to "n". A negative
	 * count gives only the label slot.
	 */
	public String[] getCompressOptions()
	{
		int nValues = getNumberOfCompressValues();
		String[] options = null;
		if( nValues < 0) {
			options = new String[1];
		}else{
			options = new String[nValues+1];
		}			

		int nCount = 1;
		SchemaObject so = (SchemaObject)getParentAdminObject();

		if (so != null) {
			options[0] = so.getSchemaObjectMsgBundle().getString("DEFAULT_NONE");
		}
		for(int x = 1; x <= nValues; x++){
			options[nCount++] = new Integer(x).toString();
		}
		
		return options;
	}

	/**
	 * Returns 0 here, so only the "none" option is offered.
	 */
	public int getNumberOfCompressValues() {
		return 0;
	}

	
	public boolean getNoPrimaryKey()
	{
		boolean itsnew = true;

		// true while creating, false when the parent object is being edited
		if ( getParentAdminObject().isEditing() )
			itsnew = false;
		
		return itsnew;
	}

	/**
	 * ----------------------------------------------------
	 * Methods for OVERFLOW-related attributes<BR>
	 *
	 *	<ul>
	 *	<li>Overflow [ on | off ]
	 *	<li>Including [ column name ]
	 *	<li>Tablespace
	 *	<li>Free List (n)
	 *	<li>Free List Groups (n)
	 *	<li>Pct Free (pct)
	 *	<li>Pct Used (pct)
	 *	<li>Transaction Free List (n)
	 *	<li>Transaction Used List (n)
	 *	<li>Initial Extent (kb)
	 *	<li>Next Extent (kb)
	 *	<li>Min Extent (n)
	 *	<li>Max Extent (kb|n|unlimited)
	 *	</ul>
	 * ----------------------------------------------------
	 */
	public void setOverflow(boolean overflow)
	{
		// Changes are ignored while the overflow segment is disabled.
		if (!this.isOverflowDisabled())
			((IOTAttributes)getCurrentAttributes()).setOverflow(overflow);
	}
	
	/**
	 * Get/Set functions for Overflow
	 */
	public boolean isOverflow()	{
		return ((IOTAttributes)(this.getCurrentAttributes())).getOverflow();
	}

	/**
	 * This method will return a vector with the single
	 * including column. If no column is set, the vector
	 * holds one null element.
	 */
	public Vector getIncludingColumns() {
		Vector<String> incl = new Vector<String>();
		incl.add(((IOTAttributes)this.getCurrentAttributes()).getIncludingCol());
		return incl;
	}
	public String getIncludingCol() {
		return ((IOTAttributes)this.getCurrentAttributes()).getIncludingCol();
	}
	public void setIncludingCol(String thecol) {
		((IOTAttributes)this.getCurrentAttributes()).setIncludingCol(thecol);
	}
	
	public SchemaObjectSegmentAttributes getOverflowAttrs()
	{
		return ((IOTAttributes) this.getCurrentAttributes()).getOverflowAttrs();
	}

	/**
	 * Set the overflow segment attributes.
	 */
	public void setOverflowSegmentAttr(SchemaObjectSegmentAttributes overflowSegATTR){
		((IOTAttributes) this.getCurrentAttributes()).setOverflowAttrs(overflowSegATTR);
	}

	public String getOverflowTablespace()
	{
		String theTablespace = getOverflowSegment().getTablespace();
		// The internal "<Default>" marker is shown as the localized DEFAULT_OPT text;
		// setOverflowTablespace maps that text back.
		if ("<Default>".equals(theTablespace))
			theTablespace = ((SchemaObject)getParentAdminObject()).getDBObjectMsgBundle().getString("DEFAULT_OPT");
		
		return theTablespace;
	}
	
	public void setOverflowTablespace(String theTablespace)
	{
		// Compared against the displayed value, so choosing the current entry again leaves the
		// segment untouched.
		if (!getOverflowTablespace().equals(theTablespace))
		{
			// set tablespace to <Default> if "Default" selected 
			if (((SchemaObject)getParentAdminObject()).getDBObjectMsgBundle().getString("DEFAULT_OPT").equals(theTablespace))
				getOverflowSegment().setTablespace("<Default>");
			else
				getOverflowSegment().setTablespace(theTablespace);
		}
    }

	/**
	 * Get/Set functions for Mapping Table. Will determine
	 * if the Mapping attribute will be disabled.
	 */

	public boolean getUseMappingTable()
	{
		// Only a mapping value of 1 means a mapping table is used.
		return (this.getMapping() == 1) ? true : false;
	}
	
	public byte getMapping()
	{
		return ((IOTAttributes)(this.getCurrentAttributes())).getMapping();
	}
	
	public void setMapping(byte val)
	{
		((IOTAttributes)(this.getCurrentAttributes())).setMapping(val);
	}
	
	/**
	 * Returns whether the Mapping attribute is disabled.
	 */
	public boolean getMappingDisabled()
	{
		return m_bMappingDisabled;
	}
	
	public void setMappingDisabled( boolean desabled )
	{
		m_bMappingDisabled = desabled;
	}

	
	/**
	 * This will determine if we are connected to Oracle 9.0
	 * and higher.
	 * @return true if Oracle 9.0 and up, or if there is no parent object
	 */
	public boolean isVersionEqualOrHigher90()
	{
		// Defaults to true when there is no parent object.
		boolean isEqualOrHigher90 = false;
		SchemaObject so = (SchemaObject) getParentAdminObject();
		if (so != null)
		{
			isEqualOrHigher90 = so.getEMConnection().isVersionEqualOrHigher("9.0");
		}
		else
			isEqualOrHigher90 = true;

		return isEqualOrHigher90;
	}
	
	/**
	 * Mapping starts enabled.
	 */
	private boolean m_bMappingDisabled = false;
}
