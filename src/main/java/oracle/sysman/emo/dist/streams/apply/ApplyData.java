/*
 * Holds the descriptive string fields of one apply process, such as its name, source database,
 * rule sets, queue, handler names, captured flag, tag, status and state, each with a plain getter
 * and setter and no validation or derived values.
 */
package oracle.sysman.emo.dist.streams.apply;

public class ApplyData implements Cloneable {

/**
 * Every field starts as an empty string rather than null, so a getter returns "" until its setter
 * runs; the setters store whatever they receive, including null.
 */
private String applyName                  = "";
private String srcDb                      = "";
private String pveRuleset                 = "";
private String nveRuleset                 = "";
private String queue                      = "";
/**
 * The handler fields hold names only; nothing here checks that the named handlers exist.
 */
private String ddlHandler                 = "";
private String dmlHandler                 = "";
private String precommitHandler           = "";
private String messageHandler             = "";
private String errorHandler               = "";
private String applyCaptured              = "";
private String applyTag                   = "";
private String status                     = "";
private String state                      = "";

public ApplyData() {
}

public String getApplyName() {
  return applyName;
}
public void setApplyName(String name) {
  applyName = name;
}

public String getSrcDb() {
  return srcDb;
}

public void setSrcDb(String srcName) {
  srcDb = srcName;
}

public String getPveRuleset() {
  return pveRuleset;
}

public void setPveRuleset(String pveRules) {
  pveRuleset = pveRules;
}

public String getNveRuleset() {
  return nveRuleset;
}

public void setNveRuleset(String nveRules) {
  nveRuleset = nveRules;
}

public String getQueue() {
  return queue;
}

public void setQueue(String que) {
  queue = que;
}

public String getDdlHandler() {
  return ddlHandler;
}

public void setDdlHandler(String ddl) {
  ddlHandler = ddl;
}
public String getDmlHandler() {
  return dmlHandler;
}

public void setDmlHandler(String dml) {
  dmlHandler = dml;
}

public String getPrecommitHandler() {
  return precommitHandler;
}

public void setPrecommitHandler(String precommit) {
  precommitHandler = precommit;
}

public String getMessageHandler() {
  return messageHandler;
}

public void setMessageHandler(String message) {
  messageHandler = message;
}


public String getErrorHandler() {
  return errorHandler;
}

public void setErrorHandler(String errorhandler) {
  errorHandler = errorhandler;
}

public String getApplyCaptured() {
  return applyCaptured;
}

public void setApplyCaptured(String applycaptured) {
  applyCaptured = applycaptured;
}

public String getApplyTag() {
  return applyTag;
}

public void setApplyTag(String tag) {
  applyTag = tag;
}

public String getStatus() {
  return status;
}

public void setStatus(String st) {
  status = st;
}

public String getState() {
  return state;
}

public void setState(String st) {
  state = st;
}

}
