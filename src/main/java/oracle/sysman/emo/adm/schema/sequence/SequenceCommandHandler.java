package oracle.sysman.emo.adm.schema.sequence;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.schm.SequenceController;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

/**
 * <p> This class acts as an interface to handle all user command that effects Sequence.
 *
 */
public class SequenceCommandHandler extends SchemaObjectCommandHandler
{

  /**
   * Private so getInstance is the only source of the handler.
   */
  private SequenceCommandHandler()
  {

  }

  /**
   * Caches for the bundle classes, looked up by name on first use.
   */
  static Class dbObjectMsgClass;
  static Class sequenceMsgClass;
  
  public String getCreateURL(PageInfo pi)
  {
    HttpServletRequest req = pi.getServletRequest();
    // The request carries both bundle names so the create page can resolve its messages.
    req.setAttribute("DBObjectBundle",
        (dbObjectMsgClass == null ? 
          (dbObjectMsgClass = classForName(
            "oracle.sysman.db.rsc.DBObjectMsg")) 
          : dbObjectMsgClass).getName());
    req.setAttribute("sequenceBundle", 
        (sequenceMsgClass == null ? 
          (sequenceMsgClass = classForName(
            "oracle.sysman.db.rsc.schm.SequenceMsg")) 
          : sequenceMsgClass).getName());
    return SequenceController.getCreatePage();
  }

  private static SequenceCommandHandler s_sequenceCommandHandler = null;

  /** Get the static Command Handler
   */ 
  public static SequenceCommandHandler getInstance()
  {
    // Lazy singleton with an unsynchronized check; concurrent first calls may build more than one,
    // and all of them behave the same.
    if (s_sequenceCommandHandler == null)
      s_sequenceCommandHandler = new SequenceCommandHandler();
    return s_sequenceCommandHandler;
  }  
  
  /**
   * Convert from a String name of a class to the class
   *
   * @param name the fully qualified name of a class
   * @return Class object corresponding to the class named name
   * @throws NoClassDefFoundError if cannot find class by name
   */
  static Class classForName(String name)
  {
    // A missing bundle class becomes NoClassDefFoundError, an unchecked error, so callers need no
    // catch.
    try { return Class.forName(name); }
    catch (ClassNotFoundException cnfe)
    { throw new NoClassDefFoundError(cnfe.getMessage()); }
  }
}
