package oracle.sysman.emo.xdb.config;

/**
 * Details bean for the welcome page; the welcome-file table is created lazily.
 */
public class XDBConfigWelcomePageDetailsBean extends	XDBConfigBaseDetailsBean
{
	/**
	 *  Constructor.
	 *
	 */
	public XDBConfigWelcomePageDetailsBean(int persmission)
	{
		super(persmission);
	}	//	End of constructor.

	public	XDBConfigWelcomeFileDataSourceUI	getWelcomeFileUI()
	{
		// Built on first use from the request params and permission held by the base bean.
		if(m_welcomeFileDS == null)
		{
			XDBConfigWelcomeFileDataSource dataSource =
				new XDBConfigWelcomeFileDataSource(m_objReqParams, m_iResPermission);
			m_welcomeFileDS = new XDBConfigWelcomeFileDataSourceUI( dataSource );
		}
		return(m_welcomeFileDS);
	}

	public	void	resetDataSource()
	{
		if(m_welcomeFileDS != null)
		{
			m_welcomeFileDS.resetDataSource();
		}
	}	//	End of resetDataSource() method.

	public	boolean	equals(Object otherObj)
	{
		XDBConfigWelcomePageDetailsBean	target = null;
		boolean	result = false;
		if (this == otherObj)
		{
			result = true;
		}
		else if (otherObj instanceof XDBConfigWelcomePageDetailsBean)
		{
			target = (XDBConfigWelcomePageDetailsBean) otherObj;

			// Equality compares only the underlying data sources, creating them on either side if
			// absent.
			result = target.getWelcomeFileUI().getTwoDDataSource().
				equals(getWelcomeFileUI().getTwoDDataSource());

		}
		return result;
	}

	public	void	copyData(XDBConfigWelcomePageDetailsBean	copiedObject)
	{
		// The copy receives a deep clone, which can be null if cloning failed.
		copiedObject.m_welcomeFileDS =
		(XDBConfigWelcomeFileDataSourceUI)getWelcomeFileUI().clone();

	}

	/**
	 * Throws NumberFormatException on a non-numeric index, and NullPointerException if the table
	 * was never created through getWelcomeFileUI.
	 */
	public	void	removeDataAt(String strRowIndex)
	{
		//	Convert	the rowIndex to	int.	It	is	always	only	one	row	index.
		int	nRowIndex = Integer.parseInt(strRowIndex);

		//	Finally, remove the	row.
		m_welcomeFileDS.removeRowAt(nRowIndex);
	}	//	End of removeDataAt(String) method.

	public int getAddRows()
	{
		// The page adds one empty row at a time.
		return 1;
	}
}	//	End of	XDBConfigWelcomePageDetailsBean	class.
