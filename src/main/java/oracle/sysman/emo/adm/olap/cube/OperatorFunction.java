/*
 * Holds one operator function entry as three string properties: function name, descriptor value
 * and parameter name. Fields start empty, and each setter stores its argument after passing it
 * through util.stringToString.
 */
package oracle.sysman.emo.adm.olap.cube;

import oracle.sysman.emo.adm.olap.util;

public class OperatorFunction {

    private String sFunctionName = "";
    private String sDescriptorValue = "";
    private String sParameterName = "";

    /**
     * Reassigns the same empty strings the field initializers already set, so a new instance
     * returns empty strings from every getter.
     */
    public OperatorFunction(){
          this.sFunctionName = "";
        this.sDescriptorValue = "";
        this.sParameterName = "";
    }

    public OperatorFunction(String functionName, String descriptorValue, String parameterName){
    }

    public void setFunctionName(String functionName) {
        this.sFunctionName = util.stringToString(functionName);
    }

    public String getFunctionName(){
        return sFunctionName;
    }

    public void setDescriptorValue(String descriptorValue) {
        this.sDescriptorValue = util.stringToString(descriptorValue);
    }

    public String getDescriptorValue(){
        return sDescriptorValue;
    }

    public void setParameterName(String parameterName){
        this.sParameterName = util.stringToString(parameterName);
    }

    public String getParameterName(){
        return sParameterName;
    }

}
