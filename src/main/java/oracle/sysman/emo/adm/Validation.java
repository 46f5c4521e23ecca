package oracle.sysman.emo.adm;

import java.util.Hashtable;

/**
 * Allows a class to receive a table of information that is to be validated. 
 */

public interface Validation
{
	public void validate(Hashtable informationToBeValidated);
}
