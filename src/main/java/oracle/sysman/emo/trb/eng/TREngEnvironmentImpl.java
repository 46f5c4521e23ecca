/*
 * Holds the database access and locale given at construction, plus a script store and impact log
 * that code in this package installs afterwards through the two mutators; the public getters hand
 * these back to the engine. isImpactReportGenerator always answers false and writeLogLine ignores
 * its comment.
 */
package oracle.sysman.emo.trb.eng;

import java.util.Locale;

import oracle.sysman.emo.cmu.CMUtilComment;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRImpactLog;
import oracle.sysman.emo.trb.adap.TRScript;

//
//  DESCRIPTION
//
//     TREngEnvironmentImpl provides the implementation to interface the
//     turbo engine to run within a CA environment.
//
public class TREngEnvironmentImpl implements TREngEnvironment
{
    private TRDBAccess  m_dbAccess = null;
    private Locale m_locale = null;
    /**
     * Null until setScriptStorage is called, so getScriptStorage returns null before then.
     */
    private TRScript  m_script = null;
    /**
     * Null until setImpactLog is called, so getImpactLog returns null before then.
     */
    private TRImpactLog m_impactLog = null;

    //----------------------------------------------------------------------
    //     The TREngEnvirnmentImpl constructor.
    //----------------------------------------------------------------------
    public TREngEnvironmentImpl(TRDBAccess dbAccess, Locale locale)
    {
        // Stored as given with no null check; a null here is only noticed when a caller uses
        // getTargetDBAccess.
        m_dbAccess = dbAccess;
        m_locale  = locale;
    }

    //----------------------------------------------------------------------
    //     TARGET DB ACCESS SELECTOR
    //----------------------------------------------------------------------
    public TRDBAccess getTargetDBAccess()
    {
        return (m_dbAccess);
    }

    //----------------------------------------------------------------------
    //     SCRIPT STORAGE SELECTOR
    //----------------------------------------------------------------------
    public TRScript getScriptStorage()
    {
        return (m_script);
    }

    //----------------------------------------------------------------------
    //     SCRIPT STORAGE MUTATOR
    //----------------------------------------------------------------------
    void setScriptStorage(TRScript script)
    {
        // Package-private, so only code in this package can install the script store; each call
        // replaces the previous one.
        m_script = script;
    }

    //----------------------------------------------------------------------
    //     IMPACT LOG SELECTOR
    //----------------------------------------------------------------------
    public TRImpactLog getImpactLog()
    {
        return m_impactLog;
    }

    //----------------------------------------------------------------------
    //     IMPACT LOG MUTATOR
    //----------------------------------------------------------------------
    void setImpactLog(TRImpactLog impactLog)
    {
        m_impactLog = impactLog;
    }

    //----------------------------------------------------------------------
    //     IS IMPACT REPORT GENERATOR
    //----------------------------------------------------------------------
    public boolean isImpactReportGenerator()
    {
        // Fixed at false for this implementation, whatever the other fields hold.
        return false;
    }

    //----------------------------------------------------------------------
    //     WRITE LOG LINE -- TEMP
    //----------------------------------------------------------------------
    public void writeLogLine(CMUtilComment comment)
    {
    }

    //----------------------------------------------------------------------
    //     GET LOCALE
    //----------------------------------------------------------------------
    public Locale getLocale()
    {
        // TREngDBObject passes this locale to each adapter's initFromExisting when it reads an
        // existing object, so a null locale given at construction reaches those adapters.
        return m_locale;
    }
}
