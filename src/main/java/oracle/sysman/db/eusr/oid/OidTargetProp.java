package oracle.sysman.db.eusr.oid;

/**
 * Represents the properties of a target and
 * provides getter methods for each individual property.
 *
 */
public class OidTargetProp {

  /**
   * Creates a new OidTargetProp with empty properties.
   */
  OidTargetProp() {
  }

  /**
   * Creates a new OidTargetProp with the specified properties.
   * 
   * @param   oracleHome OracleHome of the OID target
   * @param   ldapDbSid DB SID of the target
   * @param   ldapHost Host of the OID target
   * @param   ldapRepPort Port number associated with the OID target
   * @param   scriptPath Location of the scripts for the target
   */
  OidTargetProp(String oracleHome, String ldapDbSid, String ldapHost,
      String ldapRepPort, String scriptPath) {
    this.oracleHome = oracleHome;
    this.ldapDbSid = ldapDbSid;
    this.ldapHost = ldapHost;
    this.ldapRepPort = ldapRepPort;
    this.scriptPath = scriptPath;
  }

  /**
   * Returns the Oracle Home of the target
   *
   * @return  Oracle Home
   */
  public String getOracleHome() {
    return oracleHome;
  }

  /**
    * Returns the DB SID of the target
    *
    * @return DBSID
    */
  public String getLdapDbSid() {
    return ldapDbSid;
  }

   /**
    * Returns the host of the target
    *
    * @return Host
    */
  public String getLdapHost() {
    return ldapHost;
  }

  /**
    * Returns the port number associated with the target
    *
    * @return Port
    */
  public String getLdapRepPort() {
    return ldapRepPort;
  }

  /**
    * Returns the location of scripts for the target
    *
    * @return     script location
    */
  public String getScriptPath() {
    return scriptPath;
  }

  /**
   * Every property defaults to an empty string, so the no-argument constructor never yields null
   * getters.
   */
  private String oracleHome = "";
  private String ldapDbSid = "";
  private String ldapHost = "";
  private String ldapRepPort = "";
  private String scriptPath = "";
}
