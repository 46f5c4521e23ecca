/*
 * Mutable key and value pair stored in B-tree leaves; put builds one per insertion and fills it
 * through init.
 */
package oracle.sysman.emo.cmu;

public class CMUtilBtreeElement {
  private CMUtilComparableObject m_key;
  private Object m_value;

  public CMUtilComparableObject getKey() { return( m_key ); }
  public Object getValue() { return( m_value ); }

  public void setKey ( CMUtilComparableObject key ) { m_key = key; }
  public void setValue ( Object value ) { m_value = value; }

  public void init(CMUtilComparableObject key, Object value) {
    m_value = value;
    m_key = key;
    }
}
