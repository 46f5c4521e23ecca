package oracle.sysman.emo.adm.security.audit;

import java.util.Vector;

public class AuditObjItemAttributes extends AuditAttributes {

  // owner/name
  // audited statements
  String m_owner = null;
  String m_name = null;
  String m_auditedOptions = "";

  // audit-on-object- or audit-on-synonym- specific
  public String m_auditObject = "TABLE"; // remember object, synonym, or referenced table object sub-type
  /**
   * Read in place of the object type when the audited object is a synonym; it picks the option
   * list from the synonym referenced-type table.
   */
  public String m_synRefOType = "TABLE"; // remember referenced table object sub-type
  public String m_onAuditObjectType = "";    // on a specific obj type like table, all obj type is ""
  public String m_onObjectName = "";         // on a specific obj like t1, all obj is ""
  public String m_onSynonymName = "";         // audit-on-synonym only!
  
  // dynamic options (everything is dependent on the other)
  public Vector m_objectAuditOptions = null;              // Vector of ObjectAuditOption's.
  public Vector m_objectAuditSynonymOTypeOptions = null;	  // Vec of OAOpts for referenced obj-types
  
  // audit-on-object, audit-on-synonym
  public Vector m_availObjectOptions = new Vector();
  public Vector m_selectedObjectOptions = new Vector();

  // audit-on-object, audit-on-synonym only
  public String m_onObjOrSyn = "onObject";

  public Vector m_currentAuditOptions = new Vector();
  public Vector m_selectedAuditOptions = new Vector();
  public Vector m_availAuditOptions = new Vector();

  // append whenever not successful choice
  public boolean m_noaudWhenever = false;       // append whenever not successful clicked?
  public String m_noaudWheneverChoice = "SUCCESSFUL";  // default to whenever not successful


  // audit option index to either db object audit option or system privileges
  // values (these index into the user-chosen options)
  public static final int AUDIT_OPTION_IDX = 1;

  // default statement options
  public final static String[][] DB_AVAIL_OBJ_AUDIT_OPTIONS_10G = {
    { "ALT",   "ALTER" },
    { "AUD",   "AUDIT" },
    { "COM",   "COMMENT" },
    { "DEL",   "DELETE" },
    { "GRA",   "GRANT" },
    { "IND",   "INDEX" },
    { "INS",   "INSERT" },
    { "LOC",   "LOCK" },
    { "REN",   "RENAME" },
    { "SEL",   "SELECT" },
    { "UPD",   "UPDATE" },
    { "REF",   "REFERENCE" },
    { "EXE",   "EXECUTE" },
    { "CRE",   "CREATE" },
    { "REA",   "READ" },
    { "WRI",   "WRITE" },
    { "FBK",   "FLASHBACK" }
  };
    /**
     * Same list as the first table without FLASHBACK, so the two differ only in that last row.
     */
    public final static String[][] DB_AVAIL_OBJ_AUDIT_OPTIONS_9I = {
        { "ALT",   "ALTER" },
        { "AUD",   "AUDIT" },
        { "COM",   "COMMENT" },
        { "DEL",   "DELETE" },
        { "GRA",   "GRANT" },
        { "IND",   "INDEX" },
        { "INS",   "INSERT" },
        { "LOC",   "LOCK" },
        { "REN",   "RENAME" },
        { "SEL",   "SELECT" },
        { "UPD",   "UPDATE" },
        { "REF",   "REFERENCE" },
        { "EXE",   "EXECUTE" },
        { "CRE",   "CREATE" },
        { "REA",   "READ" },
        { "WRI",   "WRITE" },
    };
 

    public final static String[][] DEFAULT_AUDIT_OPTIONS_10G = {
        { "ALT",   "ALTER" },
        { "AUD",   "AUDIT" },
        { "COM",   "COMMENT" },
        { "DEL",   "DELETE" },
        { "GRA",   "GRANT" },
        { "IND",   "INDEX" },
        { "INS",   "INSERT" },
        { "LOC",   "LOCK" },
        { "REN",   "RENAME" },
        { "SEL",   "SELECT" },
        { "UPD",   "UPDATE" },
        { "REF",   "REFERENCE" },
        { "EXE",   "EXECUTE" },
        { "FBK",   "FLASHBACK" }
    };
    /**
     * Same as the 10g default list without FLASHBACK; both default lists leave out CREATE, READ
     * and WRITE.
     */
    public final static String[][] DEFAULT_AUDIT_OPTIONS = {
        { "ALT",   "ALTER" },
        { "AUD",   "AUDIT" },
        { "COM",   "COMMENT" },
        { "DEL",   "DELETE" },
        { "GRA",   "GRANT" },
        { "IND",   "INDEX" },
        { "INS",   "INSERT" },
        { "LOC",   "LOCK" },
        { "REN",   "RENAME" },
        { "SEL",   "SELECT" },
        { "UPD",   "UPDATE" },
        { "REF",   "REFERENCE" },
        { "EXE",   "EXECUTE" }
};
 /**
  * Smallest list: the first eleven rows common to every table here, without REFERENCE, EXECUTE,
  * CREATE, READ, WRITE or FLASHBACK.
  */
 public final static String[][] DB_AVAIL_OBJ_AUDIT_OPTIONS_8I = {
      { "ALT",   "ALTER" },
      { "AUD",   "AUDIT" },
      { "COM",   "COMMENT" },
      { "DEL",   "DELETE" },
      { "GRA",   "GRANT" },
      { "IND",   "INDEX" },
      { "INS",   "INSERT" },
      { "LOC",   "LOCK" },
      { "REN",   "RENAME" },
      { "SEL",   "SELECT" },
      { "UPD",   "UPDATE" },
  };

  //
  // clone current state
  //
  public Object clone() {
    AuditObjItemAttributes _clone = (AuditObjItemAttributes)super.clone();
    // Guards against a null result from the superclass clone; when it is null, null is returned
    // and no vectors are copied.
    if (_clone != null) {
      // Only the three audit option vectors get their own shallow copies, so adding or removing
      // entries on the clone leaves this object's lists alone, though the option objects inside
      // stay shared. The other vectors (object options, available and selected object options)
      // remain shared with the original, so changing their contents through one copy shows in the
      // other.
      _clone.m_selectedAuditOptions = (Vector)m_selectedAuditOptions.clone();
      _clone.m_currentAuditOptions = (Vector)m_currentAuditOptions.clone();
      _clone.m_availAuditOptions = (Vector)m_availAuditOptions.clone();
    }
    return _clone;
  }
}
