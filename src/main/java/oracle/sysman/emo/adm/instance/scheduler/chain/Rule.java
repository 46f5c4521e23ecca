package oracle.sysman.emo.adm.instance.scheduler.chain;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Rule
 */
public class Rule {
   String     m_name        = "";
   String     m_owner       = "";
   String     m_type        = "";
   String     m_from        = "";
   String     m_to          = "";
   String     m_actionType  = "";
   String     m_condition   = "";
   String     m_action      = "";

   /**
    * @param name rule name
    * @param owner rule owner
    * @param fromStep source step
    * @param toStep target step
    * @param actionType action type
    */
   public Rule(String name, String owner, String fromStep, String toStep, String actionType) {
      m_name = name;
      m_owner = owner;
      m_from = fromStep;
      m_to = toStep;
      m_actionType = actionType;
   }

   public void setName(String name) {
      m_name = name;
   }

   public String getName() {
      return m_name;
   }

   public void setOwner(String owner) {
      m_owner = owner;
   }

   public String getOwner() {
      return m_owner;
   }

   public void setType(String type) {
      m_type = type;
   }

   public String getType() {
      return m_type;
   }

   public void setFrom(String from) {
      m_from = from;
   }

   public String getFrom() {
      return m_from;
   }

   public void setTo(String to) {
      m_to = to;
   }

   public String getTo() {
      return m_to;
   }

   public void setActionType(String actionType) {
      m_actionType = actionType;
   }

   public String getActionType() {
      return m_actionType;
   }

   public void setCondition(String condition) {
      m_condition = condition;
   }

   public String getCondition() {
      return m_condition;
   }

   public void setAction(String action) {
      m_action = action;
   }

   public String getAction() {
      return m_action;
   }

   /**
    *
    * @param locale Locale for the non english .
    * @return a string description of itself
    */
   public String getDesc(Locale locale) {
      // The bundle is looked up again on every call, so the labels follow whatever locale the
      // caller passes in.
      ResourceBundle rb = ResourceBundle.getBundle(
          oracle.sysman.db.rsc.inst.ChainTopoMsg.class.getName(), locale);

      StringBuffer buff = new StringBuffer();

      // The name line is written only when a name exists, so an unnamed rule gives just the
      // condition and action lines.
      if ((m_name != null) && (!m_name.equals(""))) {
         buff.append(m_name);
         buff.append("\n");
      }

      buff.append(rb.getString("CONDITION"));
      // Condition and action are appended as they are, so a null value shows up as the text
      // "null".
      buff.append(m_condition);
      buff.append("\n");
      buff.append(rb.getString("ACTION"));
      buff.append(m_action);

      return buff.toString();
   }

   /**
    * Returns the full rule name that includes the owner if exists.
    *
    * @return the full rule name that includes the owner if exists.
    */
   public String getRuleOwnerName() {
      // Examples: owner "SCOTT" with name "R1" gives "SCOTT.R1", a name with no owner gives "R1",
      // and an owner with no name gives "SCOTT." with the trailing dot.
      String aRule = "";

      if (m_owner != null && !m_owner.equals("")) {
         aRule = m_owner + ".";
      }

      if (m_name != null && !m_name.equals("")) {
         aRule = aRule + m_name;
      }

      return aRule;

   }

}
