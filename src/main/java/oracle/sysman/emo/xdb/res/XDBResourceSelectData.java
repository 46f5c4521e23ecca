package oracle.sysman.emo.xdb.res;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.xdb.XDBResMsg;

/**
 * Object containing the XDB Resource select data for
 * XDBResourceSelect POPUP.
 * Part of the Resource Select Component
 * <UL>
 * <LI>Resource Name</LI>
 * <LI>Resource Type</LI>
 * <LI>Resource Owner</LI>
 * </UL>
 */


public class XDBResourceSelectData
{
	/**
	 * The numeric codes are part of the public API; getDisplayValueForType maps only FOLDER and
	 * FILE.
	 */
	public static final int RESTYPE_UNKNOWN=-1;
	public static final int RESTYPE_FOLDER=0;
	public static final int RESTYPE_FILE=1;

	//Fully qualified Resource name
	private String m_strResName;
	/*
		Resource type -- it can take following values:
		RESTYPE_UNKNOWN:
		RESTYPE_FOLDER:
		RESTYPE_FILE:
	*/
	private int m_iResType;

	//Owner of the resource
	private String m_strResOwner;

	/**
	 * Initialize some values of the private data members
	 */
	public XDBResourceSelectData()
	{
		//Default resource type -- Unknown
		m_iResType=RESTYPE_UNKNOWN;
	}

	/**
	 * Gets the name of the resource
	 * @return String resource name
	 */
	public String getResName()
	{
		return m_strResName;
	}

	/**
	 * Set the name of the resource
	 * @param strResName resource name
	 */
	public void setResName(String strResName)
	{
		this.m_strResName = strResName;
	}

	/**
	 * Gets the type of the resource
	 * @return resource type
	 * @see #RESTYPE_UNKNOWN
	 * @see #RESTYPE_FILE
	 * @see #RESTYPE_FOLDER
	 */
	public int getResType()
	{
		return m_iResType;
	}

	/**
	 * Set the type of the resource
	 * @param nResType resource type
	 * @see #RESTYPE_UNKNOWN
	 * @see #RESTYPE_FILE
	 * @see #RESTYPE_FOLDER
	 */
	public void setResType(int nResType)
	{
		this.m_iResType = nResType;
	}

	/**
	 * Gets the name of the resource owner
	 * @return String resource owner
	 */
	public String getResOwner()
	{
		return m_strResOwner;
	}

	/**
	 * Set the name of the resource owner
	 * @param strResOwner resource owner
	 */
	public void setResOwner(String strResOwner)
	{
		this.m_strResOwner = strResOwner;
	}

	/**
	 * Gets the display value for the resource type
	 * This method returns the display value for the locale specific
	 * resource type.
	 * @return String display value for resource type
	 */
	public String getDisplayValueForType()
	{
		// UNKNOWN and any other code return an empty string.
		String strDisplayvalue="";

		//Get Resource Bundle for XDB Resource specific message
		ResourceBundle objDisplayBundle = ResourceBundle.getBundle(
		XDBResMsg.class.getName(),
		Locale.getDefault()
		);

		if(RESTYPE_FOLDER == m_iResType)
		{
			strDisplayvalue = objDisplayBundle.getString("XDBRES_FOLDER_COL_VALUE");
		}
		else if(RESTYPE_FILE == m_iResType)
		{
			strDisplayvalue = objDisplayBundle.getString("XDBRES_FILE_COL_VALUE");
		}

 		return strDisplayvalue;
	}

	/**
	 * Overrides toString() method to provide xdb resoure select data information
	 * @return String xb resource select data
	 */
	public String toString()
	{
		StringBuffer m_strBuf=new StringBuffer();
		m_strBuf.append("[Owner is: ]");
	 	m_strBuf.append(getResOwner());

	 	m_strBuf.append("[Name is: ]");
		m_strBuf.append(getResName());

		m_strBuf.append("[type is: ]");
		m_strBuf.append(getResType());

		m_strBuf.append("[display value is: ]");
		// Calls getDisplayValueForType, so toString loads a ResourceBundle and throws
		// MissingResourceException if the bundle or key is missing.
		m_strBuf.append(getDisplayValueForType());
		return m_strBuf.toString();

	}
}
