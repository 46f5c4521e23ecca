/*
 * Holds one impact table row: message type, severity, two texts, a numeric object type and a name.
 * Entries are ordered against each other by compareTo, which ranks first by object type, then by
 * name, severity, message type and first text. The second text never takes part in ordering.
 */
package oracle.sysman.emo.trb.eng;

import oracle.sysman.emo.cmu.CMUtilComparableObject;

//------------------------------------------------------------------------------
//------------------------------------------------------------------------------
//Class representing a single impact table row. Used to compare with another instance.
//Just a little bucket to hold the data.
//------------------------------------------------------------------------------
//------------------------------------------------------------------------------
public class TREngImpactEntry extends CMUtilComparableObject {

  /**
   * This class assigns these fields only in the constructor; they are protected, so subclasses can
   * reach them directly.
   */
  protected String 	m_messageType;
  protected String 	m_severity;
  protected String 	m_firstText;
  protected String 	m_secondText;
  protected int		m_vxxObjectType;
  protected String	m_name;

  //--------------------------------------------------------------------------
  // TREngImpactEntry method members.
  // Method: TREngImpactEntry::TREngImpactEntry()
  //--------------------------------------------------------------------------
  public TREngImpactEntry(final String messageType,
			  final String severity,
                          final String firstText,
                          final String secondText,
			  final int		vxxObjectType,
			  final String	name) {
    m_messageType = messageType;
    m_severity = severity;
    m_firstText = firstText;
    m_secondText = secondText;
    m_vxxObjectType = vxxObjectType;
    m_name = name;
  }

  //--------------------------------------------------------------------------
  // Method: TREngImpactEntry::getMessageType()
  //--------------------------------------------------------------------------
  public String getMessageType() {
    return m_messageType;
  }

  //--------------------------------------------------------------------------
  // Method: TREngImpactEntry::getSeverity()
  //--------------------------------------------------------------------------
  public String getSeverity() {
    return m_severity;
  }

  //--------------------------------------------------------------------------
  // Method: TREngImpactEntry::getFirstText()
  //--------------------------------------------------------------------------
  public String getFirstText() {
    return m_firstText;
  }

  //--------------------------------------------------------------------------
  // Method: TREngImpactEntry::getSecondText()
  //--------------------------------------------------------------------------
  public String getSecondText() {
    return m_secondText;
  }

  //--------------------------------------------------------------------------
  // Method: TREngImpactEntry::getObjectType()
  //--------------------------------------------------------------------------
  public int getObjectType() {
    return m_vxxObjectType;
  }

  //--------------------------------------------------------------------------
  // Method: TREngImpactEntry::getName()
  //--------------------------------------------------------------------------
  public String getName() {
    return m_name;
  }

  //--------------------------------------------------------------------------
  // Method: TREngImpactEntry::compareTo()
  //--------------------------------------------------------------------------
  public int compareTo(final CMUtilComparableObject object) {
    // Any argument that is not a TREngImpactEntry makes this cast throw ClassCastException.
    TREngImpactEntry compObj = (TREngImpactEntry)object;
	int ret = 0;
	// The sign of the difference gives the order: object types 3 and 7 yield -4, so the type 3
	// entry sorts first.
	ret = m_vxxObjectType - compObj.m_vxxObjectType;
	if (ret == 0)
	{
		// String comparison is case-sensitive and character by character, so "DEPT" sorts before
		// "EMP"; a null name on this entry throws NullPointerException.
		ret = m_name.compareTo(compObj.m_name);
	  if (ret == 0)
	  {
		ret = m_severity.compareTo (compObj.m_severity);
		if (ret == 0)
		{
			ret = m_messageType.compareTo(compObj.m_messageType);
			if (ret == 0) {
				// The second text is not compared, so two entries that differ only in their second
				// text compare as equal, returning 0.
				ret = m_firstText.compareTo(compObj.m_firstText);
			}
		}
	  }	
	}
    return ret;
  }
}
