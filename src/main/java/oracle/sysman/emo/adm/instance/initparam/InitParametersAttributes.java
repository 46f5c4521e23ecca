/*
 * Holds the running and SP parameter lists, plus flags, that InitParameters keeps as its current
 * and original attribute sets. The copy methods write values from another set back into this one,
 * pairing entries by position, so both sets' lists must line up index for index.
 */
package oracle.sysman.emo.adm.instance.initparam;

import oracle.sysman.emSDK.admObj.Attributes;

public
class InitParametersAttributes extends Attributes {
  public boolean   useSPFile;
  public boolean m_bSupressLogArchiveDuplexDest = false;
  public boolean m_bSupressLogArchiveDest = false;
  public InitParametersAttributesList      allParameterList;
  public InitParametersAttributesList      allSPParameterList;

public
  InitParametersAttributes() {
    super();
    this.useSPFile = false;
    this.allParameterList = new InitParametersAttributesList();
    this.allSPParameterList = new InitParametersAttributesList();
  }

public
  InitParametersAttributes(boolean useSPFile) {
    super();
    this.useSPFile = useSPFile ;
    this.allParameterList = new InitParametersAttributesList();
    this.allSPParameterList = new InitParametersAttributesList();
  }

  public Object clone()
  {
    InitParametersAttributes rv = null;
    // super.clone gives a shallow copy, so both lists are swapped for their own clones; adding or
    // removing entries in the clone's lists then leaves this object's lists as they were.
    rv = (InitParametersAttributes)super.clone();
    if (rv.allParameterList != null) {
       rv.allParameterList = (InitParametersAttributesList)allParameterList.clone();
    }
    if (rv.allSPParameterList != null) {
      rv.allSPParameterList = (InitParametersAttributesList)allSPParameterList.clone();
    }
    return rv;
  }

  /*
   * This function will copy the values from attr to this.
   * removeEdited is used to indicate if the parameters with edit status
   * "added" should be removed.
   */
public
  void copy(Attributes attr, boolean removeEdited) {
    // copy each parameter
    InitParametersAttributesList runningParams =
	  ((InitParametersAttributes)attr).allParameterList;
	InitParametersAttributesList destParams = allParameterList;

    if (runningParams != null) {
	  // The index moves on only when nothing was removed, because a removal shifts the next entry
	  // into slot i. With [a, b(added), c], b leaves both lists at i=1 and c is then checked at
	  // i=1.
	  for(int i = 0; i < runningParams.size(); ) {
		OneInitParameterAttribute curr =
		  (OneInitParameterAttribute)destParams.elementAt(i);
		OneInitParameterAttribute match =
		  (OneInitParameterAttribute)runningParams.elementAt(i);
		if (removeEdited &&
			match.editStatus == 1) {
		  destParams.remove(i);
		  // The source list loses the added entry too, so both lists stay the same length and keep
		  // their pairing.
		  runningParams.remove(i);
		  continue;
		}
		curr.copyValue(match);
		i ++;
	  }
	}

    runningParams =
      ((InitParametersAttributes)attr).allSPParameterList;
    destParams = allSPParameterList;
	
	if (runningParams != null) {
	  for(int i = 0; i < runningParams.size(); ) {
		OneInitParameterAttribute curr =
		  (OneInitParameterAttribute)destParams.elementAt(i);
		OneInitParameterAttribute match =
		  (OneInitParameterAttribute)runningParams.elementAt(i);
		if (removeEdited &&
			match.editStatus == 1) {
		  destParams.remove(i);
		  runningParams.remove(i);
		  continue;
		}
		curr.copyValue(match);
		i ++;
	  }
	}
  }

  // copy back the values from attr to this
public
  void copy(Attributes attr) {
	// InitParameters.revert calls this to restore saved values and drop every entry marked as
	// added.
	copy(attr, true);
  }

} // class InitParametersAttributes
