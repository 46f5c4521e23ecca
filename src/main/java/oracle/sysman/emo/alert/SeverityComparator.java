/*
 * Orders DataObjects by their severityCode value, read as an integer, from low to high.
 */
package oracle.sysman.emo.alert;

import java.io.Serializable;
import java.util.Comparator;

import oracle.cabo.ui.data.DataObject;

class SeverityComparator
implements Comparator,
Serializable {
    public int compare(Object object, Object object2) {
        DataObject dataObject = (DataObject)object;
        DataObject dataObject2 = (DataObject)object2;
        String firstCode = null;
        String secondCode = null;
        int firstSeverity = -1;
        int secondSeverity = -1;
        // A missing, non-string or non-numeric code counts as -1, so such rows sort ahead of any
        // code of 0 or above.
        try {
            firstCode = (String)dataObject.selectValue(null, "severityCode");
            firstSeverity = Integer.parseInt(firstCode);
        }
        catch (Exception e) {
            firstSeverity = -1;
        }
        try {
            secondCode = (String)dataObject2.selectValue(null, "severityCode");
            secondSeverity = Integer.parseInt(secondCode);
        }
        catch (Exception e) {
            secondSeverity = -1;
        }
        // For example, codes 25 and 15 give 10, which places the first object after the second.
        return firstSeverity - secondSeverity;
    }
}
