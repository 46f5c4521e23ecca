/*
 * Admin object that wraps two Tracer instances: an original loaded from the profile and a current
 * copy that the setters edit. initialize loads the original from the web context and replaces the
 * current one with a clone, so both start equal; every getter and setter here delegates to the
 * current Tracer. validate fills a table of field-keyed error messages for the configured sides.
 * getTraceLevelsInfo builds the localized list of trace levels, and isModified compares current
 * against original field by field. Message bundles are resolved through class objects cached in
 * static fields on first use.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;
import oracle.sysman.emo.net.config.NetworkObject;

import org.apache.log4j.Category;

public class TracerAdminObject extends NetworkObject implements NetObjectInitializer
{
  private static final Category s_log = Category.getInstance("emo.net");
  /**
   * Keys under which each DictionaryData built in getTraceLevelsInfo stores the display text and
   * the level code.
   */
  public static final String TEXT_KEY  = "textKey";
  public static final String VALUE_KEY = "valueKey";
  /**
   * Cached by loadClass on first use; its class name is the ResourceBundle base name for the
   * profile messages.
   */
  static Class profileMsgClass;
  /**
   * Cached by loadClass on first use; its class name is the ResourceBundle base name for the
   * general network messages.
   */
  static Class netMsgClass;

  public TracerAdminObject()
  {
    // Both placeholders are empty Tracers, so the getters return null until initialize runs.
    setCurrentAttributes( new Tracer() );
    setOriginalAttributes( new Tracer() );
  }

  public NetObjectInitializer getInitializer()
  {
    return this;
  }

  public void initialize( Attributes data ) throws AdminObjectException
  {
    Tracer original = (Tracer)getOriginalAttributes();
    Tracer tracer = (Tracer)data;

    // The original is loaded first and the current Tracer is a clone of it, so the setters touch
    // only the copy and isModified can compare against the loaded values.
    original.initialize( getWebContext() );
    setCurrentAttributes( (Attributes)((Tracer)getOriginalAttributes()).clone() );
  }

  public String getServerConfig(){
    // validate uses this value to decide whether the server checks run.
    return ((Tracer)getCurrentAttributes()).getServerConfig();
  }
  public String getClientConfig(){
    return ((Tracer)getCurrentAttributes()).getClientConfig();
  }
  ///////////////////////////////////////////////////////
  //
  //  Server Tracing
  //
  /////////////////////////////////////////////////////
  public void setServerDirName(String value)
  {
    ((Tracer)getCurrentAttributes()).setServerDirName(value);
  }

  public String getServerDirName()
  {
    return ((Tracer)getCurrentAttributes()).getServerDirName();
  }

  public void setServerFileName(String value)
  {
    ((Tracer)getCurrentAttributes()).setServerFileName(value);
  }

  public String getServerFileName()
  {
    return ((Tracer)getCurrentAttributes()).getServerFileName();
  }

  public String getServerTraceLevel()
  {
    return ((Tracer)getCurrentAttributes()).getServerTraceLevel();
  }

  public void setServerTraceLevel( String value )
  {
    ((Tracer)getCurrentAttributes()).setServerTraceLevel( value );
  }

  //////////////////////////////////////////////////
  //
  //  Client Tracing
  //
  //////////////////////////////////////////////////
  public void setClientDirName(String value)
  {
    ((Tracer)getCurrentAttributes()).setClientDirName(value);
  }

  public String getClientDirName()
  {
    return ((Tracer)getCurrentAttributes()).getClientDirName();
  }

  public void setClientFileName(String value)
  {
    ((Tracer)getCurrentAttributes()).setClientFileName(value);
  }

  public String getClientFileName()
  {
    return ((Tracer)getCurrentAttributes()).getClientFileName();
  }

  public String getClientTraceLevel()
  {
    return ((Tracer)getCurrentAttributes()).getClientTraceLevel();
  }

  public void setClientTraceLevel( String value )
  {
    ((Tracer)getCurrentAttributes()).setClientTraceLevel( value );
  }
  public void setUniqueTrcFileName( boolean value )
  {
    ((Tracer)getCurrentAttributes()).setUniqueTrcFileName( value );
  }

  public boolean getUniqueTrcFileName()
  {
    return ((Tracer)getCurrentAttributes()).getUniqueTrcFileName();
  }
  ////////////////////////////////////////////////////
  //
  //  Attributes Accessor Helper functions
  //
  ////////////////////////////////////////////////////
  public ListDataObjectList getTraceLevelsInfo()
  {
      ListDataObjectList  traceLevels = new ListDataObjectList();
      // The four codes serve both as the stored values and as the bundle keys for their labels;
      // the list keeps this order.
      String[] levels = {"OFF", "USER", "ADMIN", "SUPPORT"};
      // The bundle class is loaded once and cached in profileMsgClass; if the class is missing,
      // loadClass turns that into a NoClassDefFoundError.
      ResourceBundle      rsb    = ResourceBundle.getBundle( (profileMsgClass == null ?
                             (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass ).getName(), getLocale() );


      for( int i = 0; i < levels.length; i++ )
      {
          DictionaryData levelInfo = new DictionaryData();
          levelInfo.put( VALUE_KEY, levels[i] );
          levelInfo.put( TEXT_KEY, rsb.getString( levels[i] ) );
          traceLevels.addItem( levelInfo );
      }

      return  traceLevels;
  }
   /**
   * Validate the values entered for all the configuration attributes
   *  @param hash -  Table that will store the errors, if any
   */
  public void validate (Hashtable hash)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("TracerAdminObject  :validate IN");
    // Errors from a previous run are cleared first, so an empty table after the call means every
    // configured side passed.
    hash.clear();

    //
    // Validate Client information
    //
    if (getClientConfig().equals("true"))
    {
      // Each field key holds at most one message, so a later failing test for the same field
      // replaces the earlier message.
      validateClientInfo( hash );
    }

    //
    // Validate server info
    //
    if (getServerConfig().equals("true"))
    {
      validateServerInfo(hash);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("TracerAdminObject  :validate OUT");

  }

  private void validateClientInfo( Hashtable hash ){

      String clientDirName = getClientDirName();
      String clientFileName = getClientFileName();
      String traceLevel = getClientTraceLevel();

      // With the level OFF, the client side is not checked at all, so a blank directory or an
      // invalid file name is accepted.
      if ( isTraceLevelOff( getClientTraceLevel() ) )
        return;

      ResourceBundle rsb  = ResourceBundle.getBundle( (profileMsgClass == null ?
                             (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass ).getName(), getLocale() );
      ResourceBundle rsb1 = ResourceBundle.getBundle( (netMsgClass == null ?
                            (netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass ).getName(), getLocale() );

      if ( clientDirName == null || clientDirName.trim().length() == 0 )
        hash.put( "clientDirName", rsb.getString( "INVALID_CLIENT_TRC_DIR" ) );
     // A blank directory first gets the directory error; if this test also fails, its message
     // replaces that error under the same key.
     if(invalidSpecialCharsFound(clientDirName))
         hash.put( "clientDirName", rsb1.getString( "INVALID_INPUT_SPECIAL_CHARS_FOUND" ) );
      // A null name also fails isValidName, so the same message is put twice under one key. An
      // empty name passes this test but fails the next one.
      if ( clientFileName == null  )
        hash.put( "clientFileName", rsb.getString( "INVALID_CLIENT_TRC_FILE" ) );
      if ( !isValidName( clientFileName ) )
        hash.put( "clientFileName", rsb.getString( "INVALID_CLIENT_TRC_FILE" ) );
    }

    private void validateServerInfo( Hashtable hash ){

      String serverDirName = getServerDirName();
      String serverFileName= getServerFileName();
      // The server side follows the same rules as the client side, using the server keys and
      // messages.
      if ( isTraceLevelOff( getServerTraceLevel() ) )
        return;

      ResourceBundle rsb  = ResourceBundle.getBundle( (profileMsgClass == null ?
                             (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg")) : profileMsgClass ).getName(), getLocale() );

      ResourceBundle rsb1 = ResourceBundle.getBundle( (netMsgClass == null ?
                            (netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg")) : netMsgClass ).getName(), getLocale() );
      if ( serverDirName == null || serverDirName.trim().length() == 0 )
        hash.put( "serverDirName", rsb.getString( "INVALID_SERVER_TRC_DIR" ) );
      if(invalidSpecialCharsFound(serverDirName))
          hash.put( "serverDirName", rsb1.getString( "INVALID_INPUT_SPECIAL_CHARS_FOUND" ) );
      if ( serverFileName == null  )
        hash.put( "serverFileName", rsb.getString( "INVALID_SERVER_TRC_FILE" ) );
      if ( !isValidName( serverFileName ) )
        hash.put( "serverFileName", rsb.getString( "INVALID_SERVER_TRC_FILE" ) );
    }


      /**
       * Returns false for null or blank input; otherwise it returns the result of isValidName.
       */
      private boolean isValidFileName( String fileName ){

      boolean result = false;
      if( fileName != null && fileName.trim().length() > 0 )
        result = isValidName( fileName );
      return result;
    }

    /**
     * A name passes only if it neither starts nor ends with a dot and every character is an ASCII
     * letter, digit, dot, underscore or hyphen. The loop stops at the first bad character with
     * valid false. An empty string never enters the loop, so valid keeps its false start value and
     * the name fails. For example, sqlnet.trc passes, while .trc and my trace.trc fail.
     */
    private boolean isValidName( String dirName ){

      boolean result = false;
      boolean valid = false;

      if ( dirName == null )
        return result;

      if ( !dirName.startsWith( "." ) && !dirName.endsWith( "." ) )
      {
         StringBuffer name = new StringBuffer( dirName );

         for ( int i = 0; i < name.length(); i++ )
         {
            char ch = name.charAt( i );
            valid = false;

            // The bounds are exclusive: 0x30 to 0x39 are the digits, 0x41 to 0x5A the upper-case
            // letters, and 0x61 to 0x7A the lower-case letters.
            if ( ch > 0x2F && ch < 0x3A )
              valid = true;  //numeric
            if ( ch > 0x40 && ch < 0x5B )                      //upper
              valid = true;
            if ( ch > 0x60 && ch < 0x7B )                      //lower
              valid = true;
            if ( ch == '.' )
              valid = true;
            if ( ch == '_' )
              valid = true;
            if ( ch == '-' )
              valid = true;

            if ( !valid )
              break;
         }
         result = valid;
      }
      return result;
    }

    /**
     * The comparison ignores case, so off and Off also skip validation.
     */
    private boolean isTraceLevelOff( String traceLevel )
    {
        if ( traceLevel.toUpperCase().equals( "OFF" ) )
          return true;
        else
          return false;
    }

    ////////////////////////////////////////////////
    //
    //  Utility functions
    //
    ////////////////////////////////////////////////
    public void printHashtable (Hashtable hash)
    {
      // Prints each key and message as key:message between banner lines on standard output, in
      // Hashtable enumeration order; a null table prints only the banners.
      System.out.println("************************************************************");
      System.out.println("                      Hashtable - Errors");
      System.out.println("************************************************************");

      if (hash != null)
      {
        for(Enumeration e=hash.keys(); e.hasMoreElements();)
        {
          String msg=(String)e.nextElement();
          String details=(String)hash.get(msg);
          System.out.println(msg + ":" + details);
        }
      }
      System.out.println("************************************************************");
    }


  /**
   * Returns true at the first differing field, checking the client level, directory, file name and
   * unique flag, then the server ones. Levels are compared exactly, so a change of case alone
   * counts as a change. Current names are trimmed before comparison but original ones are not, so
   * with an original of "trace", a current "  trace " counts as unchanged. When an original name
   * is null, any non-blank current value counts as a change.
   */
  public boolean isModified()
  {
    Tracer org = (Tracer)getOriginalAttributes();
    Tracer cur = (Tracer)getCurrentAttributes();

    //
    // Client config
    //
    if (!cur.getClientTraceLevel().equals (org.getClientTraceLevel()))
      return true;
    if (org.getClientDirName() == null)
    {
      if (cur.getClientDirName().trim().length() != 0 )
        return true;
    }
    else if (!cur.getClientDirName().trim().equals( org.getClientDirName() ))
      return true;
    if (org.getClientFileName() == null)
    {
      if (cur.getClientFileName().trim().length() != 0 )
        return true;
    }
    else if (!cur.getClientFileName().trim().equals( org.getClientFileName() ))
      return true;

    if (cur.getUniqueTrcFileName() != org.getUniqueTrcFileName())
      return true;


    //
    // Server config
    //
    if (!cur.getServerTraceLevel().equals (org.getServerTraceLevel()))
      return true;
    if (org.getServerDirName() == null)
    {
      if (cur.getServerDirName().trim().length() != 0 )
        return true;
    }
    else if (!cur.getServerDirName().trim().equals( org.getServerDirName() ))
      return true;
    if (org.getServerFileName() == null)
    {
      if (cur.getServerFileName().trim().length() != 0 )
        return true;
    }
    else if (!cur.getServerFileName().trim().equals( org.getServerFileName() ))
      return true;
    return false;
  }
  /**
   * Wraps Class.forName and turns ClassNotFoundException into the unchecked NoClassDefFoundError
   * with the same message, so the bundle lookups above can call it inside an expression.
   */
  static Class loadClass(String class_s) { try { return Class.forName(class_s);
} catch (ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); } }
} //end class
