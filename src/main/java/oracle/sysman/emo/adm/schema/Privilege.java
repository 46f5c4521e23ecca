package oracle.sysman.emo.adm.schema;

/**
 * Each instance of this class stands for a privilege, e.g.,
 * 'Select ANY TABLE'.
 */
public class Privilege
{
	/**
	 * Whether the privilege is selected
	 */
	public boolean m_isSelected = false;

	/**
	 * Name of the privilege
	 */
	String m_name = "";


	/**
	 * Class Constructor
	 * @param name Name of the privilege
	 */
	public Privilege(String name)
	{
		m_name = name;
	}

	/**
	 * Get the name of this privilege
	 * @return A String
	 */
	public String getName()
	{
		return m_name;
	}


	/**
	 * Get the short description for this privilege
	 * @return A String
	 */
	public String getDescription()
	{
		// Every privilege returns this same fixed text, whatever its name.
		return "Short description of the privilege ...";
	}
}
