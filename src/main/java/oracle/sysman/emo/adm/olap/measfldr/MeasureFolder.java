/*
 * Holds one measure folder as read from the OLAP catalog view: catalog ID, name, parent catalog ID
 * and description, plus short and long descriptions that only their setters fill. Every setter
 * passes its argument through util.stringToString before storing it, and the four-argument
 * constructor goes through those setters.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import oracle.sysman.emo.adm.olap.util;

/**
 * Represents a measure folder (OLAP catalog).
 * 
 */
public class MeasureFolder {

  /**
   * All six fields start as empty strings, so an object built with the no-argument constructor
   * returns "" from every getter until a setter runs.
   */
  private String sID_Catalog         = "";
  private String sID_ParentCatalog   = "";
  private String sCatalogName        = "";
  private String sDescription        = "";
  private String sShortDescription   = "";
  private String sLongDescription    = "";
  
  public MeasureFolder() {}
  
  /**
   * MeasureFolderDataSource passes columns 1 to 4 of its catalog queries straight into these
   * parameters, so their order must stay CATALOG_ID, CATALOG_NAME, PARENT_CATALOG_ID, DESCRIPTION.
   */
  public MeasureFolder(String sIDCatalog, String sCatalogName, String sIDParentCatalog, String sDescription) {
    setCatalogID(sIDCatalog);
    setCatalogName(sCatalogName);
    setParentCatalogID(sIDParentCatalog);
    setDescription(sDescription);
  }
  
  public void setCatalogID(String str) {
    this.sID_Catalog = util.stringToString(str);
  }

  public String getCatalogID() {
    return sID_Catalog;
  }

  public void setParentCatalogID(String str) {
    this.sID_ParentCatalog = util.stringToString(str);
  }

  public String getParentCatalogID() {
    return sID_ParentCatalog;
  }

  public void setCatalogName(String str) {
    this.sCatalogName = util.stringToString(str);
  }

  public String getCatalogName() {
    return this.sCatalogName;
  }

  public void setDescription(String str) {
    this.sDescription = util.stringToString(str);
  }

  public String getDescription() {
    return this.sDescription;
  }

  public void setLongDescription(String str) {
    this.sLongDescription = util.stringToString(str);
  }

  public String getLongDescription() {
    return this.sLongDescription;
  }

  public void setShortDescription(String str) {
    this.sShortDescription = util.stringToString(str);
  }

  public String getShortDescription() {
    return this.sShortDescription;
  }
}
