/*
 * Public fields, each null until set, for one template: common attributes, control file limits,
 * and ArrayLists for data, control, log and temp files, directory objects, external files and
 * tablespaces.
 */
package oracle.sysman.emo.util.dbclone.xml;

import java.util.ArrayList;

public class TemplateAttributes
{
    public CommonAttributes      commAttr         = null;

    public ControlFileMaxInfo    maxInfo          = null;

    public ArrayList             datafileList     = null;

    public ArrayList             controlFileList  = null;

    public ArrayList             logFileList      = null;
    
    public ArrayList             tempFileList      = null;    
    
    public ArrayList             directoryObjList  = null;
    
    public ArrayList             externalFileList  = null;
    
    public ArrayList		tablespaceList	 = null;
}
