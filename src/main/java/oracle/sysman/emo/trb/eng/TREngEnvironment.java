package oracle.sysman.emo.trb.eng;

import java.util.Locale;

import oracle.sysman.emo.cmu.CMUtilComment;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRImpactLog;
import oracle.sysman.emo.trb.adap.TRScript;

//
//  DESCRIPTION
//
//     TREngEnvironment provides the environment for the turbo engine to
//     run within.
//
public interface TREngEnvironment
{    
    /**
     * Everything the engine reads from its host: the database connection, script and impact-log
     * sinks, and the locale used by adapters.
     */
    TRDBAccess getTargetDBAccess();
    TRScript getScriptStorage();
    TRImpactLog getImpactLog();
    boolean isImpactReportGenerator();
    void writeLogLine(CMUtilComment comment);
    Locale getLocale();
}
