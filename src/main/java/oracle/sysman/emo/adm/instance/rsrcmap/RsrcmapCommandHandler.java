package oracle.sysman.emo.adm.instance.rsrcmap;

import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

/******************************************************************************
 * RsrcmapCommandHandler handles the delete command for the Resource Map and
 * supplies the SQL that deletes a Resource Consumer Group.
 ******************************************************************************
*/

public class RsrcmapCommandHandler extends DBObjectCommandHandler
{
	private static RsrcmapCommandHandler s_rsrcmapCommandHandler = null;
	// Lazily loaded message bundle class
	static Class rsrcMapMsgClass;

	private RsrcmapCommandHandler()
	{
	}

    /*
	* Validates the parameters of a delete; nothing is executed here.
	* @param dbconn  This object represents a connections to a
	* database.
	* @param adminobjectcontext Any extra information needed to
	* perform a delete is passed through this object.
	* @throws SQLException
	* @return Object, always null
	*/
    public Object onDelete(EMConnection dbconn, AdminObjectContext adminobjectcontext)
      throws SQLException, DBObjectCommandException
    {
        Object result =  null;

        // Only validates. The object name is read, but nothing is run, and null is always
        // returned.
        validateParameters(dbconn, adminobjectcontext);

		String rsrcmapName = (String) adminobjectcontext.getContextAttribute("oname");


        return result;
    }


    /**
	*	Returns the PL/SQL block that deletes the Resource Consumer Group
	*	named by the object name in the context.
	* @param adminobjectcontext The additional information needed to perform the delete is passed in with this parameter
	* @return The delete SQL String
	**/
    protected String getDeleteSQL(AdminObjectContext adminobjectcontext )
      throws DBObjectCommandException
    {
        // The pending area is cleared first, so edits left over from earlier are not submitted
        // along with the delete.
        String sqlPrototype = "BEGIN\n dbms_resource_manager.clear_pending_area();\n dbms_resource_manager.create_pending_area();\n dbms_resource_manager.delete_consumer_group( consumer_group=> '%s' );\n dbms_resource_manager.submit_pending_area();\n END;";

        String[] substitutions = new String[1];

		String objectName = getObjectName( adminobjectcontext );
		// Quotes are doubled so the name stays inside the SQL string literal
		substitutions[0] = objectName == null ? null : objectName.replace( "'", "''" );

        // The single %s placeholder is filled with substitutions[0].
        String formattedSQL = doSubs( sqlPrototype, substitutions );

        return formattedSQL;
    }


    /**
	* Accesses the only one instance of RsrcmapCommandHandler allowed by the Virtual
	* Machine.  If one does not exist, it is created
	**/
    public static RsrcmapCommandHandler getInstance()
    {
		// The lazy creation is unsynchronized, so concurrent first calls may create separate
		// instances.
		if( s_rsrcmapCommandHandler == null )
            s_rsrcmapCommandHandler = new RsrcmapCommandHandler();

        return s_rsrcmapCommandHandler;
    }


	/**
	* Convenience method:  gets a localize String from the Resource Bundle
	*/
	private String getString( String key  )
    {
        return getBundle().getString(key);
    }


	/**
	* Convenience method to find and return the Localized Resource
	*/
	private ResourceBundle getBundle()
    {
		Class tmpClazz = rsrcMapMsgClass == null ? (rsrcMapMsgClass = loadClass("oracle.sysman.db.rsc.inst.RsrcMapMsg")) : rsrcMapMsgClass;
        return ResourceBundle.getBundle(tmpClazz.getName(), getLocale());
    }

    static Class loadClass(String s)
      {
          try
          {
		  return Class.forName(s);
          }
          catch(ClassNotFoundException e)
          {
          throw new NoClassDefFoundError(e.getMessage());
          }
      }

	}
