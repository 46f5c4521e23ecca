package oracle.sysman.emo.adm.instance.scheduler.chain;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Step object holds the data members relevant to its chain step
 */
public class Step {

   String m_name = "";
   String m_type = "";
   String m_objectOwner = ""; // valid if type is program or event
   String m_objectName = "";
   ChainDataSource m_chainDS = null; // valid if type is subchain
   String m_parent = ""; // parent chain name
   String m_chainOwnerName = ""; // parent chain owner i.e. creator
   String m_state = "";

   // types
   public static final String BEGIN = "BEGIN";
   public static final String END = "END";
   public static final String PROGRAM = "PROGRAM";
   public static final String EVENT = "EVENT";
   public static final String SUBCHAIN = "SUBCHAIN";
   public static final String COND_BEGIN = "CONDITIONAL BEGIN";
   public static final String CONDITION = "CONDITION";
   public static final String PROGRAM_S = "Program";
   public static final String EVENT_S = "Event";
   public static final String SUBCHAIN_S = "Subchain";

   /**
    *
    * @param name Step name which must be unique within a chain
    * @param type Step type
    * @param objectOwner Object owner if program
    * @param objectName Object name if program
    */
   public Step(String name, String type, String objectOwner, String objectName) {
      m_name = name;
      m_type = type;
      m_objectOwner = objectOwner;
      m_objectName = objectName;
   }

   // getters and setters
   /**
    *  Set the step Name
    * @param name Name to be set
    */
   public void setName(String name) {
      m_name = name;
   }

   /**
    *
    * @return the step name
    */
   public String getName() {
      return m_name;
   }

   /**
    *  Set the Type
    * @param type The Type to be set
    */
   public void setType(String type) {
      m_type = type;
   }

   /**
    * @return the Type
    */
   public String getType() {
      return m_type;
   }

   /**
    * Set the Chain Data Source
    * @param ds the Chain Data Source
    */
   public void setChainDS(ChainDataSource ds) {
      m_chainDS = ds;
   }

   /**
    *
    * @return the Chain Data Source
    */
   public ChainDataSource getChainDS() {
      return m_chainDS;
   }

   /**
    * Checks whether this is a "BEGIN" step
    * @return true if the type is "BEGIN"
    */
   public boolean isBeginType() {
      // The constant goes on the left, so a null type returns false and does not throw.
      return (BEGIN.equals(m_type));
   }

   /**
    * @return the parent chain name
    */
   public String getParent() {
      return m_parent;
   }

   /**
    *  Set the parent name
    * @param parent The parent Name to be set
    */
   public void setParent(String parent) {
      m_parent = parent;
   }

   /**
    * @return the parent's owner name
    */
   public String getChainOwnerName() {
      return m_chainOwnerName;
   }

   /**
    *  Set the chain's owner name
    * @param owner Chain's owner owner
    */
   public void setChainOwnerName(String owner) {
      m_chainOwnerName = owner;
   }

   /**
    * @return the step's state
    */
   public String getState() {
      return m_state;
   }

   /**
    *  Set the step's state
    * @param state step's state
    */
   public void setState(String state) {
      m_state = state;
   }

   // other methods

   /**
    * Returns the Step Name with the Chain Name as Prefix
    * Step name is prefixed with the parent Chain Name
    * That would help in building a node name that is unique throughout
    * the nested chains.
    * Nested Chain is nothing but a step that points to another Chain.
    * @return the Step Name with the Chain Name as Prefix
    */
   public String getID() {
      // With parent "CH1" and name "S1" this gives "CH1.S1"; with an empty or null parent it gives
      // just "S1".
      String nodeName = m_name; // prefix it with chain name in case subprogram

      // nodeName will be returned when the chain name is empty on when
      // asked the chain for it's begin node.
      if (m_parent != null && !m_parent.equals(""))
         nodeName = m_parent + "." + m_name;

      return nodeName;
   }

   /**
    * Generates the Begin Event node name of the chain
    * @return the prefixed begin node name
    */
   public String getBeginName() {
      // The begin, end and condition node names follow the same prefix rule as getID, so nodes in
      // a nested chain stay apart; with parent "CH1" this gives "CH1.BEGIN".
      String nodeName = BEGIN;

      if ((m_parent != null) && (!m_parent.equals("")))
         nodeName = m_parent + "." + nodeName;

      return nodeName;
   }

   /**
    * Generates the end event node name of the chain
    * @return the prefixed end node name
    */
   public String getEndName() {
      String nodeName = END;

      if ((m_parent != null) && (!m_parent.equals("")))
         nodeName = m_parent + "." + nodeName;

      return nodeName;
   }

   /**
    * Generates the Condition Event node name of the chain
    * @return the prefixed condition node name
    */
   public String getCondBeginName() {
      // This uses CONDITION ("CONDITION"), not COND_BEGIN ("CONDITIONAL BEGIN").
      String nodeName = CONDITION;

      if ((m_parent != null) && (!m_parent.equals("")))
         nodeName = m_parent + "." + nodeName;

      return nodeName;
   }

   /**
    * Returns the step type in proper notation
    *
    * @return the step object type
    */
   public String getObjectType() {

      // A type that is not PROGRAM, EVENT or SUBCHAIN, including null, maps to an empty string.
      if (PROGRAM.equals(m_type)) {
         return PROGRAM_S;
      }

      if (EVENT.equals(m_type)) {
         return EVENT_S;
      }

      if (SUBCHAIN.equals(m_type)) {
         return SUBCHAIN_S;
      }

      return  "";
   }

   /**
    * Returns the owner.name of the program or chain
    * @return the owner.name of the object
    */
   public String getObjectOwnerName() {
      String ownerName = "";

      if ((m_objectOwner != null) && (!m_objectOwner.equals(""))) {
         ownerName = m_objectOwner + ".";
      }

      if ((m_objectName != null) && (!m_objectName.equals(""))) {
         ownerName += m_objectName;
      }

      return ownerName;
   }

   /**
    * @param locale Locale for the non english languages
    * @return a string description of itself
    */
   public String getDesc(Locale locale) {

      // The chain line is written first for every type; the owner is left out when it is empty,
      // but the line break is still added.
      ResourceBundle rb = ResourceBundle.getBundle(
          oracle.sysman.db.rsc.inst.ChainTopoMsg.class.getName(), locale);

      StringBuffer buff = new StringBuffer();

      buff.append(rb.getString("CHAIN"));

      if ((m_chainOwnerName != null) && (!m_chainOwnerName.equals("")))
         buff.append(m_chainOwnerName);
      buff.append("\n");

      // Only program, event and subchain steps go on to add owner.name; begin, end, conditional
      // begin and any unknown type return early, and an unknown type prints its raw value.
      if (PROGRAM.equals(m_type)) {
         buff.append(rb.getString("PROGRAM"));
      } else if (EVENT.equals(m_type)) {
         buff.append(rb.getString("EVENT_SCHEDULE"));
      } else if (SUBCHAIN.equals(m_type)) {
         buff.append(rb.getString("SUBCHAIN"));
      } else if (BEGIN.equals(m_type)) {
         buff.append(rb.getString("BEGIN"));
         return buff.toString();
      } else if (END.equals(m_type)) {
         buff.append(rb.getString("END"));
         return buff.toString();
      } else if (COND_BEGIN.equals(m_type)) {
         buff.append(rb.getString("COND_BEGIN"));
         return buff.toString();
      } else {
         buff.append(m_type);
         return buff.toString();
      }

      String objectOwner = getObjectOwner();
      String objectName = getObjectName();

      // The same rule as getObjectOwnerName: the dot is added only when the owner is present, and
      // a null owner becomes an empty string.
      if ((objectOwner != null) && (!objectOwner.equals("")))
         objectOwner += ".";
      else
         objectOwner = "";

      if ((objectName != null) && (!objectName.equals("")))
         objectOwner += objectName;

      buff.append(objectOwner);

      return buff.toString();
   }

   // getters and setters
   /**
    *
    * @return the object owner
    */
   public String getObjectOwner() {
      return m_objectOwner;
   }

   /**
    *
    * @return the object name
    */
   public String getObjectName() {
      return m_objectName;
   }

}
