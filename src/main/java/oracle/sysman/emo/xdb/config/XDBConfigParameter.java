/*
 * Plain holder for one configuration parameter, keeping its name, help ID, revisions, value, type
 * and category strings plus three boolean flags. The setters store their arguments unchanged.
 * clone returns a shallow copy in which the copy's fields refer to the same String objects as the
 * original.
 */
package oracle.sysman.emo.xdb.config;

public class XDBConfigParameter implements Cloneable
{
	/* xdb resource name */
	private String m_strParamName;

	/* the help id for xdb resource */
	private String m_strHelpID;

	/* xdb resource revision level */
	private String m_strRevisions;

	/* value of the resource */
	private String m_strValue;

	/* datatype of the above value */
	private String m_strType;

	private boolean m_bBasic;

	private boolean m_bDefault;

	private boolean m_bDynamic;

	/* xdb resources category */
	private String m_strCategory;

	public String getParamName()
	{
		return m_strParamName;
	}

	public void setParamName(String paramName)
	{
		this.m_strParamName = paramName;
	}

	public String getHelpID()
	{
		return m_strHelpID;
	}

	public void setHelpID(String helpID)
	{
		this.m_strHelpID = helpID;
	}

	public String getRevisions()
	{
		return m_strRevisions;
	}

	public void setRevisions(String revisions)
	{
		this.m_strRevisions = revisions;
	}

	public String getValue()
	{
		return m_strValue;
	}

	public void setValue(String value)
	{
		this.m_strValue = value;
	}

	public String getType()
	{
		return m_strType;
	}

	public void setType(String type)
	{
		this.m_strType = type;
	}

	public String getCategory()
	{
		return m_strCategory;
	}

	public void setCategory(String category)
	{
		this.m_strCategory = category;
	}

	public boolean isBasic()
	{
		return m_bBasic;
	}

	public void setBasic(boolean basic)
	{
		this.m_bBasic = basic;
	}

	public boolean isDefault()
	{
		return m_bDefault;
	}

	public void setDefault(boolean default1)
	{
		this.m_bDefault = default1;
	}

	public boolean isDynamic()
	{
		return m_bDynamic;
	}

	public void setDynamic(boolean dynamic)
	{
		this.m_bDynamic = dynamic;
	}

	/* clone an object of this type */
	protected Object clone()
	{
		XDBConfigParameter newParam = null;
		try {
			// Object.clone already copies every field, including m_strValue. copyAttributes then
			// sets the remaining fields to the same values again. The checked exception cannot
			// arise here because the class implements Cloneable.
			newParam = (XDBConfigParameter) super.clone();
			copyAttributes(newParam);
		} catch (CloneNotSupportedException e) {
			;/* never reaches this block */
		}
		return newParam;
	}

	private void copyAttributes(XDBConfigParameter newParam)
	{
		newParam.setBasic(m_bBasic);
		newParam.setCategory(m_strCategory);
		newParam.setDefault(m_bDefault);
		newParam.setDynamic(m_bDynamic);
		newParam.setHelpID(m_strHelpID);
		newParam.setParamName(m_strParamName);
		newParam.setRevisions(m_strRevisions);
		newParam.setType(m_strType);
	}
}
