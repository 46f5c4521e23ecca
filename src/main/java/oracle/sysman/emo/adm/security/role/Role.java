/*
 * Wraps a database role as a Grantee whose current and original attributes are RoleAttributes.
 * setDefault loads localized authentication-type labels and runs again on every initialize path,
 * so the labels follow the current locale. The password setters recompute bConfirmed from both
 * fields, and the "secret" accessors show a fixed asterisk mask, so the real value is never echoed
 * back to a form. validate adds per-field error messages to the updates table only for
 * password-authenticated roles, while the SQL generator and the database initializer come from
 * shared instances.
 */
package oracle.sysman.emo.adm.security.role;

import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.security.Grantee;

/**
 *  Class for the database roles object.
 */

public class Role extends Grantee
{
       /**
        * Filled on the first getSQLGenerator call and reused by this instance afterwards.
        */
       private RoleSQLGenerator m_roleSQLGenerator = null;
       /**
        * Localized labels indexed like the RoleAttributes constants NONE, PASSWORD, OS and GLOBAL
        * (0 to 3), rebuilt by each setDefault call.
        */
       private String[] authenticationTypes;
   /**
    * Shared by all instances and loaded on first use through loadClass, so the bundle class is
    * looked up only once.
    */
   static Class roleMsgClass;
   static Class granteeMsgClass;
       
       /**
     * Constructor
     */
    public Role()
        {
// make attribtues associate with this object
            setCurrentAttributes(new RoleAttributes());

            // The original attributes are the baseline that initialize(int) copies the current
            // values into, for a later cancel.
            setOriginalAttributes(new RoleAttributes());

        // set default
            this.setDefault();

        }

        public  void setDefault()
        {
            /*
       * set local environment.
       */
            ResourceBundle rsc = ResourceBundle.getBundle((roleMsgClass == null
                ? (roleMsgClass = loadClass("oracle.sysman.db.rsc.sec.RoleMsg"))
                : roleMsgClass).getName(), getLocale());


      // The order must match the RoleAttributes constants, because getAuthenticationTypes returns
      // the first three entries as the set for servers older than 8.0.
      authenticationTypes = new String[4];
      authenticationTypes[0] = rsc.getString("NONE");
      authenticationTypes[1] = rsc.getString("PASSWORD");
      authenticationTypes[2] = rsc.getString("EXTERNAL");
      authenticationTypes[3] = rsc.getString("GLOBAL");
        }




        /**
     * Initialize all
     */

            public void initializeAll() throws AdminObjectException
  {
        this.setDefault();
    // A role that is still being created has nothing to load from the database, so only
    // super.initializeAll runs.
    if(isCreating())
        {
      // do Nothing
        }
    else
        {
      this.initialize();
    }

    // call original
    super.initializeAll();

  }


        /**
     * Initialize the attributes that associated with this object.
     */

            public void initialize(int options) throws AdminObjectException
  {
        this.setDefault();

    super.initialize(options);

    // make a copy for cancel operation
    Attributes oldAtt = this.getOriginalAttributes();
    // If no original attributes exist, a fresh RoleAttributes is installed so that copyTo has a
    // target.
    if(oldAtt ==null)
    {
      oldAtt = new RoleAttributes();
      this.setOriginalAttributes(oldAtt);
    }

    ((RoleAttributes)this.getCurrentAttributes()).copyTo(oldAtt, options);
  }


        /**
     * Initialize the all attributes that associated with this object.
     */
        public void  initialize() throws AdminObjectException
          {
        this.setDefault();
    super.initialize();
  }


        /**
     * A factory to produce an instance of EMObjectXmlInitializer that knows how
     * to retrieve the XML for this instance of EMObject from its DataSource.
     */
            public EMObjectXmlInitializer getXmlInitializer()
    {
      return DBRoleXmlInitializer.instance();
    }

        /*
     * change authentication type from int to String
     */
          public String  getAuthenticationType()
    {
      RoleAttributes att = (RoleAttributes) this.getCurrentAttributes();
      // Returns fixed English keys rather than the localized labels, and these keys match what
      // setAuthenticationType accepts; any other int yields the empty string.
      if(att.authenticationType ==att.NONE) return "None";
      if(att.authenticationType ==att.PASSWORD) return "Password";
      if(att.authenticationType ==att.OS) return "External";
      if(att.authenticationType ==att.GLOBAL) return "Global";

      // in principle, never happen
      return "";
        }


        public String  getAuthenticationTypeID()
        {
      RoleAttributes att = (RoleAttributes) this.getCurrentAttributes();
      // For example PASSWORD gives "1", the string that validate compares against.
      return String.valueOf(att.authenticationType);
        }

        public void setAuthenticationType(String value)
        {
      RoleAttributes att = (RoleAttributes) this.getCurrentAttributes();
      // The match is exact and case-sensitive, so any other text leaves the type unchanged, and a
      // null value throws NullPointerException.
      if(value.equals("None")) att.authenticationType =att.NONE;
      else if(value.equals("Password")) att.authenticationType =att.PASSWORD;
      else if(value.equals("External")) att.authenticationType =att.OS;
      else if(value.equals("Global")) att.authenticationType =att.GLOBAL;
    }

        public String[] getAuthenticationTypes()
        {
            // For 8.0 and later the shared array itself is returned; older versions get a new
            // three-entry copy without the GLOBAL label.
            if(this.isVersionEqualOrHigherTo("8.0"))
      {
        return authenticationTypes;
      }
            else
      {
        String[] tempArray = new String[3] ;
        tempArray[0] = authenticationTypes[0];
        tempArray[1] = authenticationTypes[1];
        tempArray[2] = authenticationTypes[2];
        return tempArray;
      }
        }


        public String getSecretConfirmPassword()
        {
      // Any non-empty value is reported as the mask, so a form only ever receives asterisks.
      if( ((RoleAttributes)this.getCurrentAttributes()).confirmePassword.equals("") )
        return "";
      else
        return "**********";
    }

        public String getSecretPassword()
    {
      if( ((RoleAttributes)this.getCurrentAttributes()).password.equals("") )
        return "";
      else
        return "**********";
    }

        public void setSecretPassword(String password)
        {
      // Skipping the mask means that reposting an unchanged masked field keeps the stored
      // password; null is ignored as well.
      if(password != null && !password.equals("**********"))
        setPassword(password);
    }


        public void setSecretConfirmPassword(String password)
    {
      if(password != null && !password.equals("**********"))
        setConfirmPassword(password);
    }

        public String  getPassword()
        {
            return (((RoleAttributes)this.getCurrentAttributes()).password);
    }

        public void  setPassword(String password)
            {
        RoleAttributes att = (RoleAttributes)this.getCurrentAttributes();
        att.password= password;

        // Recomputed on every set, so the flag reflects both fields whichever setter runs last.
        att.bConfirmed = att.password.equals(att.confirmePassword);
    }

        public String getConfirmPassword()
            {
            return (((RoleAttributes)this.getCurrentAttributes()).confirmePassword);

    }

        public void  setConfirmPassword(String confirmePassword)
        {
      RoleAttributes att = (RoleAttributes)this.getCurrentAttributes();
      att.confirmePassword = confirmePassword;
      att.bConfirmed = att.password.equals(att.confirmePassword);
    }



        /**
     * A factory to produce an instance of EMObjectSQLGenerator that knows how
     * to generate SQL for this EMObject against its DataSource.
     */
            public EMObjectSQLGenerator getSQLGenerator()
            {
      // Fetched only once per instance and then cached.
      if ( m_roleSQLGenerator == null )
        m_roleSQLGenerator = RoleSQLGenerator.getInstance();
      return m_roleSQLGenerator;
    }

        public EMObjectInitializer getInitializer()
        {
            // 0 = initialization from the database
            if(getInitializationType() == 0)
      {
        return DBRoleInitializer.getInstance();
        }
            return null;
        }


            public java.lang.String getDestination()
        {
      return resolveURLPrefix("/database/security/role");
    }


            public void validate(Hashtable updates)
    {
      super.validate(updates);

      RoleAttributes att = (RoleAttributes)this.getCurrentAttributes();


      // Only a PASSWORD type, id "1", is checked, and the messages are keyed by the form field
      // names. A missing password is reported on its own, and a mismatch only when a password is
      // present.
      if((this.getAuthenticationTypeID()).equals("1"))
      {
      // check password, confirmPassword
        if(att.password == null || att.password.equals("") )
        {
          ResourceBundle rsc = ResourceBundle.getBundle((granteeMsgClass == null
              ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg"))
              : granteeMsgClass).getName(), getLocale());
          updates.put("secretPassword", rsc.getString("NO_PASSWORD_ERROR") );
        }
        else if(!att.password.equals(att.confirmePassword))
        {
          ResourceBundle rsc = ResourceBundle.getBundle((granteeMsgClass == null
              ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg"))
              : granteeMsgClass).getName(), getLocale());
          updates.put("secretConfirmPassword", rsc.getString("PASSWORD_NOT_MATCH_ERROR") );
        }
      }
    }

   /**
    * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the bundle lookups
    * need no throws clause.
    */
   static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
