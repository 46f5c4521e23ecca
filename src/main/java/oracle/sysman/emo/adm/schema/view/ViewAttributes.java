/*
 * Holds the editable state of one database view definition: the query text, alias list, the
 * replace, force and restriction flags, check-option constraint, column names and datatypes,
 * object type and object-identifier choices, and error entries. clone returns a copy whose vectors
 * are rebuilt and whose error entries are new objects, so list changes on either copy stay
 * separate. The XML-type settings live in a separate object that getXmlViewAttribs creates on
 * first use.
 */
package oracle.sysman.emo.adm.schema.view;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

public class ViewAttributes
     extends SchemaAttributes
     implements Cloneable
{
  String m_queryText = "";
  String m_status = "";
  String m_aliases = "";
  boolean m_bReplace = false;
  boolean m_bForce = false;
  boolean m_bReadOnly = false;
  boolean m_bWithCheckOption = false;
  boolean m_bRestriction = false;
  String m_constraint = "";
  Vector m_columnNames = null;
  Vector m_columnDatatypes = null;
  String m_objectTypeSchema = "";
  String m_objectTypeName = "";

  /**
   * Takes one of the DEF_TYPE codes from ViewObjectConstants: 0 non-object, 1 object (the default
   * here), 2 XMLType.
   */
  private int m_defineTypeUsing = ViewObjectConstants.DEF_TYPE_OBJ;
  /**
   * Stays null until getXmlViewAttribs creates an instance or setXmlViewAttribs supplies one.
   */
  private XmlTypeViewAttributes m_xmlViewAttribs = null;

  boolean m_bUseOID = false;
  boolean m_bObjectIDDefault = false;
  /**
   * Starts as an empty vector rather than null, unlike the list of available attributes below it.
   */
  Vector m_objectIDAttrList = new Vector();
  Vector m_availObjectIDAttrList = null;

  Vector m_errors = null;

  public ViewAttributes() {
    super();
    m_schemaName = "";
  }

  /**
   * Returns null only if the superclass clone yields null; otherwise each non-null vector is
   * refilled element by element into a new Vector.
   */
  public Object clone() {
    Object ret = null;

    ViewAttributes cloneObj = (ViewAttributes) super.clone();

    if (cloneObj != null) {
      //its only cloning based on the need and
      //all one level of cloning is sufficient.
      if (this.m_xmlViewAttribs != null) {
        // Gives the copy its own XML attribute object, so editing XML settings on the copy leaves
        // the source unchanged.
        cloneObj.setXmlViewAttribs( (XmlTypeViewAttributes)
                                   this.getXmlViewAttribs().clone());
      }
      if (m_errors != null) {
        // Each error is rebuilt from its line, column and text, so the copy holds distinct
        // ObjectError instances.
        cloneObj.m_errors = new Vector();
        int size = m_errors.size();

        for (int i = 0; i < size; i++) {
          ObjectError objErr = (ObjectError) m_errors.elementAt(i);
          ObjectError cloneError = new ObjectError(objErr.lineNum,
              objErr.columnNum, objErr.errorText);
          cloneObj.m_errors.addElement(cloneError);
        }
      }

      if (this.m_columnNames != null) {
        // Elements are cast to String while copying, so a vector holding any other type fails here
        // with a ClassCastException.
        cloneObj.m_columnNames = new Vector();
        int size = this.m_columnNames.size();
        for (int i = 0; i < size; i++) {
          cloneObj.m_columnNames.addElement( (String)
                                            this.m_columnNames.elementAt(i));
        }
      }

      if (this.m_columnDatatypes != null) {
        cloneObj.m_columnDatatypes = new Vector();
        int size = this.m_columnDatatypes.size();
        for (int i = 0; i < size; i++) {
          cloneObj.m_columnDatatypes.addElement( (String)
                                                this.m_columnDatatypes.
                                                elementAt(i));
        }

      }

      if (this.m_objectIDAttrList != null) {
        cloneObj.m_objectIDAttrList = new Vector();
        int size = this.m_objectIDAttrList.size();
        for (int i = 0; i < size; i++) {
          cloneObj.m_objectIDAttrList.addElement( (String)
                                                 this.m_objectIDAttrList.
                                                 elementAt(i));
        }
      }

      if (this.m_availObjectIDAttrList != null) {
        cloneObj.m_availObjectIDAttrList = new Vector();
        int size = this.m_availObjectIDAttrList.size();
        for (int i = 0; i < size; i++) {
          cloneObj.m_availObjectIDAttrList.addElement( (String)
              this.m_availObjectIDAttrList.elementAt(i));
        }
      }
      ret = (Object) cloneObj;
    }
    return ret;
  }

  public int getDefineTypeUsing() {
    return m_defineTypeUsing;
  }

  public void setDefineTypeUsing(int definedUsing) {
    m_defineTypeUsing = definedUsing;
  }

  public XmlTypeViewAttributes getXmlViewAttribs() {
    // Lazy creation means this getter never returns null, and the first call stores a new default
    // instance on this object.
    if (m_xmlViewAttribs == null) {
      m_xmlViewAttribs = new XmlTypeViewAttributes();
    }
    return m_xmlViewAttribs;
  }

  public void setXmlViewAttribs(XmlTypeViewAttributes attribs) {
    m_xmlViewAttribs = attribs;
  }

}
