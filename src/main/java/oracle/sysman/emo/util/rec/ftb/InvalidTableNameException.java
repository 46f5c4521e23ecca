package oracle.sysman.emo.util.rec.ftb;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * <p>
 * This class represents an invalid table name exception thrown when the user enters an invalid table
 * name.
 *
 * </p>
 */
public class InvalidTableNameException
    extends Exception
{

    /**
     * Null for the no-argument constructor, which makes getMessage return an empty string.
     */
    private String          m_tableName;

    private ResourceBundle  m_recoveryBundle;

    /**
     * Constructor for InvalidTableNameException
     */
    public InvalidTableNameException()
    {
        m_tableName = null;
    }

    /**
     * Constructor with tableName as the invalid table name that the user has entered
     */
    public InvalidTableNameException(ResourceBundle recoveryBundle, String tableName)
    {
        this.m_recoveryBundle = recoveryBundle;
        m_tableName = tableName;
    }

    /**
     * Returns the exception message
     */
    public String getMessage()
    {
        StringBuffer msg = new StringBuffer("");

        // The bundle is only read when a table name was given, so the no-argument form never
        // touches the null bundle.
        if(m_tableName != null)
        {
            Object[] params = new Object[1];
            params[0] = m_tableName;
            // The table name fills placeholder {0} of the INVALID_TABLE_NAME pattern.
            msg.append(MessageFormat.format(m_recoveryBundle.getString("INVALID_TABLE_NAME"), params));
        }

        return msg.toString();
    }
}
