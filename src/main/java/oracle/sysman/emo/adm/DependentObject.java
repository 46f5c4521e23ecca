/*
 * Abstract base for an admin object tied to a parent DBObject. It keeps that parent reference and
 * passes each create and edit SQL request to the generator a subclass returns from
 * getSQLGenerator, handing over itself as the object to render. Validation is accepted but does
 * nothing here.
 */
package oracle.sysman.emo.adm;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emSDK.admObj.BaseAttributes;

/**
 * This abstract class should be inherited if the represented object depends
 * on another object.
 */
public abstract class DependentObject extends BaseAdminObject
implements Validation {

  /* members */
  private BaseAttributes m_current = null;
  private BaseAttributes m_original = null;
  private DBObject m_mainDBObject = null;


  /* constructor */
  public DependentObject(DBObject dbObj) {
    m_mainDBObject = dbObj;
  }

  /* getters and setters */
  protected void setCurrentAndOriginal(BaseAttributes current,
                                    BaseAttributes original) {
    setCurrentBaseAttributes(current);
    setOriginalBaseAttributes(original);
  }

  /* should override those two */
  public abstract BaseAttributes getCurrentAttributes();
  public abstract BaseAttributes getOriginalAttributes();

  /* public methods */
  public abstract EMObjectSQLGenerator getSQLGenerator();


  /****************************************************************
   * Get Methods
   ****************************************************************/
  public String getCreateSQL() {
    // Each of the four SQL getters calls getSQLGenerator anew, so a subclass must return a
    // non-null generator before any SQL is requested. The generator's defaults give an empty
    // string or a one-element Vector.
    return getSQLGenerator().getCreateSQL(this);
  }
  public Vector getCreateSQLs() {
    return getSQLGenerator().getCreateSQLs(this);
  }
  public String getEditSQL() {
    return getSQLGenerator().getEditSQL(this);
  }
  public Vector getEditSQLs() {
    return getSQLGenerator().getEditSQLs(this);
  }


  /****************************************************************
   * methods from Validation interface
   ****************************************************************/
  public void validate(Hashtable attributes){}
}
