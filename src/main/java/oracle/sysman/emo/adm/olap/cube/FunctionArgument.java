/*
 * Records which entity is bound to a named argument of a named function, as three string
 * properties. Each starts empty, so getters return an empty string before any setter runs, and
 * every setter stores its value after passing it through util.stringToString.
 */
package oracle.sysman.emo.adm.olap.cube;

import oracle.sysman.emo.adm.olap.util;

public class FunctionArgument {

    private String sFunctionName;
    private String sArgumentName;
    private String sEntityName;

    public FunctionArgument() {
        sFunctionName = "";
        sArgumentName = "";
        sEntityName   = "";
    }

    public void setFunctionName(String functionName) {
        sFunctionName = util.stringToString(functionName);
    }

    public String getFunctionName(){
        return sFunctionName;
    }

    public void setArgumentName(String argumentName) {

        sArgumentName = util.stringToString(argumentName);
    }

    public String getArgumentName(){
        return sArgumentName;
    }

    public void setEntityName(String entityName) {
        sEntityName = util.stringToString(entityName);
    }

    public String getEntityName(){
        return sEntityName;
    }

}
