package oracle.sysman.emo.xdb.config;

/**
 * This class is the details bean for the XDBConfigOtherMapPage; it holds and
 * manages the data required for the underlying page.
 */
public class XDBConfigOtherMapPageDetailsBean extends XDBConfigBaseDetailsBean
{

	/**
	 * Constructor for XDBConfigOtherMapPageDetailsBean.
	 */
	public XDBConfigOtherMapPageDetailsBean(int nIndex)
	{
		super(nIndex);
	}

	/**
	 * This method is used to get the lang map data source UI object.
	 */
	public XDBConfigMappingDataSourceUI getLangMapDataSourceUI()
	{
		return getMappingDataSourceUI(1);
	}

	public void resetLangMapDataSourceUI()
	{
		resetMappingDataSourceUI(1);
	}

	/**
	 * This method is used to get the enc map data source UI object.
	 */
	public XDBConfigMappingDataSourceUI getEncMapDataSourceUI()
	{
		return getMappingDataSourceUI(2);
	}

	public void resetEncMapDataSourceUI()
	{
		resetMappingDataSourceUI(2);
	}

	/**
	 * This method is used to get the char set data source UI object.
	 */
	public XDBConfigMappingDataSourceUI getCharSetDataSourceUI()
	{
		return getMappingDataSourceUI(3);
	}

	public void resetCharSetMapDataSourceUI()
	{
		resetMappingDataSourceUI(3);
	}

	public String getMaxDisplayRows()
	{
		return "5";
	}
	
	public String toString()
	{
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("printing lang map details...\n");
		strBuff.append((getLangMapDataSourceUI().getTwoDDataSource()).toString());

		strBuff.append("printing encoding map details...\n");
		strBuff.append((getEncMapDataSourceUI().getTwoDDataSource()).toString());
		
		strBuff.append("printing char set map detailss...\n");
		strBuff.append((getCharSetDataSourceUI().getTwoDDataSource()).toString());
		return strBuff.toString();
	}
	
	public boolean equals(Object thatObject)
	{
		boolean isEqual = false;
		if (this == thatObject) {
			isEqual = true;
		} else 
		if(thatObject instanceof XDBConfigOtherMapPageDetailsBean) {
			XDBConfigOtherMapPageDetailsBean that = (XDBConfigOtherMapPageDetailsBean)thatObject;
			if ((that.getCharSetDataSourceUI().getTwoDDataSource()).
					equals(getCharSetDataSourceUI().getTwoDDataSource())
					&&
				(that.getEncMapDataSourceUI().getTwoDDataSource()).
					equals(getEncMapDataSourceUI().getTwoDDataSource())
					&&
				(that.getLangMapDataSourceUI().getTwoDDataSource()).
					equals(getLangMapDataSourceUI().getTwoDDataSource())
			) {
				isEqual = true;				
			}			
		}

		return isEqual;
	}

	/**
	 * Each of the three tables is cloned separately, so dest shares no row objects with this bean.
	 */
	public void copyData(XDBConfigOtherMapPageDetailsBean dest)
	{
        dest.m_langMappingDS = (XDBConfigMappingDataSourceUI)this.getLangMapDataSourceUI().clone();
        dest.m_encMappingDS = (XDBConfigMappingDataSourceUI)this.getEncMapDataSourceUI().clone();
        dest.m_charSetMappingDS = (XDBConfigMappingDataSourceUI)this.getCharSetDataSourceUI().clone();
	}

	/**
	 * Mapping type 0 and any other value are ignored here; mime rows are removed through the mime
	 * page bean.
	 */
	public void removeDataAt(String strValue, int MappingType)
	{
		switch(MappingType) {
			case 3:
				m_charSetMappingDS.removeRowAt(Integer.parseInt(strValue));
				break;
			case 2:
				m_encMappingDS.removeRowAt(Integer.parseInt(strValue));
				break;
			case 1:
				m_langMappingDS.removeRowAt(Integer.parseInt(strValue));
				break;
		};
	}
}
