/*
 * Holds one named session setting whose value is an int, a String or a boolean, and records which
 * kind through a type tag chosen by the constructor used. getValueString switches on that tag to
 * turn the stored value into text, and toString joins the name and that text. The getters are
 * package-private, so only code in this package reads them.
 */
package oracle.sysman.emo.trb.eng;

/**
 **  Class TREngSessionParameter represents a session
 **  parameter (name = value) that reorg
 **  needs to set during processing.
 **/
public class TREngSessionParameter
{
  /**
   * Value-kind tags; NONE is only the field's initial value, since each constructor replaces it.
   */
  static final int VALUE_TYPE_NONE      =  0;
  static final int VALUE_TYPE_INT       =  1;
  static final int VALUE_TYPE_STRING    =  2;
  static final int VALUE_TYPE_BOOLEAN   =  3;

  private String  m_paramName           = null;
  private int     m_intValue;
  private String  m_stringValue;
  private boolean m_booleanValue;
  private int     m_valueType           = VALUE_TYPE_NONE;

  public TREngSessionParameter( String paramName, int paramValue )
  {
    m_paramName = paramName;
    m_intValue = paramValue;
    m_valueType = VALUE_TYPE_INT;
  }

  public TREngSessionParameter( String paramName, String paramValue )
  {
    m_paramName = paramName;
    m_stringValue = paramValue;
    m_valueType = VALUE_TYPE_STRING;
  }

  public TREngSessionParameter( String paramName, boolean paramValue )
  {
    m_paramName = paramName;
    m_booleanValue = paramValue;
    m_valueType = VALUE_TYPE_BOOLEAN;
  }

  String getName()
  {
    return m_paramName;
  }

  int getValueType()
  {
    return m_valueType;
  }

  String getValueString()
  {
    // Returned if the tag matches no case; a String parameter built with null returns null.
    String valString = "** UNKNOWN VALUE TYPE **";

    switch( m_valueType )
    {
     case VALUE_TYPE_INT:
       valString = Integer.toString( m_intValue );
       break;

     case VALUE_TYPE_STRING:
       valString = m_stringValue;
       break;

     case VALUE_TYPE_BOOLEAN:
       valString = (m_booleanValue ? "true" : "false");
       break;

     default:
       break;
    }

    return valString;
  }

  public String toString()
  {
    String retStr = "** PARAM NAME NOT SET **";

    // For example, ("A", 5) gives "A = 5"; a null name gives the placeholder instead.
    if ( m_paramName != null )
      retStr = m_paramName + " = " + getValueString();

    return retStr;
  }
}  // end class TREngSessionParameter
