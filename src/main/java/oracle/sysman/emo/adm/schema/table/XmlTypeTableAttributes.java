package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emo.adm.schema.XmlTypeAttributes;

/**
 * XMLType storage choices for an XMLType table or a single XMLType column, on top of the schema
 * choices held by the superclass.
 */
public class XmlTypeTableAttributes extends XmlTypeAttributes 
{
	
	private boolean storeAsClob;
	private boolean xmlColumn;
	private boolean initialized;
	private boolean fromDatabase;
	   
	    
	public XmlTypeTableAttributes() 
	{
		super();
		this.storeAsClob = false;
		this.xmlColumn = false;
		this.initialized = false;
		this.fromDatabase = false;
	}
	
	/**
	 * initialized and fromDatabase keep their Java default of false here.
	 */
	public XmlTypeTableAttributes( boolean theXmlColumn ) 
	{
		super();
		this.storeAsClob = false;
		this.xmlColumn = theXmlColumn;
	}
		
	public boolean isStoreAsClob()
	{
		return storeAsClob;
	}


	public void setStoreAsClob(boolean storeAsClob)
	{
		this.storeAsClob = storeAsClob;
	}


	public Object clone() 
	{
		return super.clone();
	}

	/**
	 * Returns "true" or "false".
	 */
	public String getStoreAsClobBinding()
	{
		// used by the attribute definition page to indicate whether the second
		// radio button is selected
		return String.valueOf(this.storeAsClob);
	}
	
	public boolean getDisplayLobButton()
	{
		// used by the create table page.
		// This is to show/hide the button for defining LOB storage
		// the button is shown when the storage is not schema based or is stored as CLOB.
		// Also this should work only for xmltype table as specifc to creating table
		return (isLOBActionRequired() && !xmlColumn)? true : false;
	}
	
	/**
	 * LOB storage options apply when the content is not schema-based, or is schema-based but
	 * stored as CLOB; schema-based object-relational storage returns false.
	 */
	public boolean isLOBActionRequired()
	{
		return (!isSchemaBased()) || (storeAsClob);
	}
	
	/**
	 * True for objects being defined, as opposed to ones loaded from the database.
	 */
	public boolean isCreateOrNew(){
		return (!this.isFromDatabase());
	}

	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append("\n");
		sb.append("Storage is ");
		sb.append(this.isStoreAsClob());
		sb.append(" \n Is xml Column ");
		sb.append(this.isXmlColumn());
		sb.append("\n from database");
		sb.append(this.isFromDatabase());
		return sb.toString();
	}

	public boolean isXmlColumn() 
	{
		return this.xmlColumn;
	}

	public void setXmlColumn(boolean xmlColumn)
	{
		this.xmlColumn = xmlColumn;
	}
	
	public boolean isInitialized() 
	{
		return this.initialized;
	}

	public void setInitialized( boolean initialized)
	{
		this.initialized = initialized;
	}

	public boolean isFromDatabase()
	{
		return this.fromDatabase;
	}

	public void setFromDatabase(boolean fromDatabase)
	{
		this.fromDatabase = fromDatabase;
	}

	/**
	 * Equal only when all four flags match and the superclass attributes are equal.
	 */
	public boolean equals(Object obj)
	{
		if(obj instanceof XmlTypeTableAttributes)
		{
			XmlTypeTableAttributes ttAttr = (XmlTypeTableAttributes)obj;
		
			if( this.fromDatabase != ttAttr.isFromDatabase() )
				return false;
			if( this.initialized != ttAttr.isInitialized() )
				return false;
			if(this.storeAsClob != ttAttr.isStoreAsClob())
				return false;
			if(this.xmlColumn != ttAttr.isXmlColumn())
				return false;
		
			return(super.equals(obj));
		}
		else
			return false;
	}

}
