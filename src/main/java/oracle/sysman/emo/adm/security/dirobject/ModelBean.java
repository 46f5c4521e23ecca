/*
 * Carries the page state of a database object (header, title, creating and editing flags, cancel
 * URL and optionally its current attributes), copied from a DBObject by initializeFromDBObject.
 * The one-argument constructor also copies the attributes, passing IGNORE_ATTRIBUTE_CLASS leaves
 * attrib unset, and the no-argument constructor leaves every field at its default for the setters
 * to fill.
 */
package oracle.sysman.emo.adm.security.dirobject;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.DBObject;

public class ModelBean
{

	public ModelBean()
	{}

	/**
	 * Values for the second constructor argument; initializeFromDBObject compares them with ==.
	 */
	public static boolean ATTRIBUTE_CLASS_REQUIRED = true;
	public static boolean IGNORE_ATTRIBUTE_CLASS = false;


		public ModelBean(DBObject object)
		{
				this(object,ATTRIBUTE_CLASS_REQUIRED);
		}

		public ModelBean(DBObject object, boolean handleAttributeClass)
		{
				initializeFromDBObject(object,handleAttributeClass);
		}

		public String getCancelURL()
		{
			return cancelURL;
		}

		public void setCancelURL(String newCancelURL)
		{
				cancelURL = newCancelURL;
		}
	    
		public boolean  isCreating()
		{
				return creating;
		}

		public void setCreating(boolean value)
		{
				creating = value;
		}

	public boolean isEditing()
	   {
		   return editing;

	   }

	   public void setEditing(boolean value)
	   {
		 editing = value;

	   }

	   public String getHeader()
	   {
		  return header;

	   }

	   public void setHeader(String newHeader)
	{
		header = newHeader;
	}

	   public String getTitle()
	   {
		  return title;
	   }

	   public void setTitle(String newTitle)
	   {
		 title = newTitle;
	   }

	   public void setAttributes(Attributes attributes)
	   {
		  attrib = attributes;
	   }

	protected Attributes getAttributes()
	{
			return  attrib;
	}

	public  void initializeFromDBObject(DBObject object, boolean handleAttributeClass)
	{
				// A null object leaves all fields unchanged; cancelURL is set only through
				// setCancelURL.
				if ( object != null )
				{
						header = object.getHeader();
						title = object.getTitle();
						creating = object.isCreating();
						editing = object.isEditing();
						if ( handleAttributeClass == ATTRIBUTE_CLASS_REQUIRED )
						{
							attrib =  object.getCurrentAttributes();
						}
				}
	}


	   protected boolean creating;
	protected boolean editing;
	protected String header;
	protected String title;
	protected String cancelURL;
	protected  Attributes  attrib;
}
