/*
 * Tracks which of four kinds of reorganization a multi-page job flow is set to, and supplies
 * localized headers and window titles for each page of that flow. setNewReorgType stores the
 * chosen type string and passes a one-letter code to the shared ReorgBean. The stored type then
 * steers getSelectedIndex, the isType checks, the object label and value, and the wording of most
 * headers. Header text is built from keys in three message bundles whose base names come from
 * lazily loaded classes, and each title formats its header into the TITLE pattern. Most headers
 * and titles are cached on first read, so the type and locale must be settled before any page text
 * is requested.
 */
package oracle.sysman.emo.util.reorg;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emo.util.DBJobObject;

/**
 * getPageSequence and getLocale are not declared here, so they come from DBJobObject or one of its
 * ancestors. Every page-index and bundle lookup depends on them.
 */
public class ReorgDBJobObjectBean extends DBJobObject
{
    /**
     * Receives the one-letter type code in setNewReorgType and supplies the values for
     * getObjectValue. The constructor does not check it for null, so a null bean only fails when
     * one of those two methods dereferences it.
     */
    private ReorgBean m_reorgBean;
    /**
     * Only stored and returned here; nothing in this class reads it. The default of 6 equals the
     * number of page sequences that getSelectedIndex maps for the reorganize types, while the
     * makeLocal flow maps only sequences 1 to 5.
     */
    private int       m_maxPageSequence                 = 6;

    /**
     * Page indices 0 to 6 returned by getSelectedIndex. INDEX_SELECT_TABLESPACE (2) is produced
     * only in the makeLocal flow, and INDEX_REORG_TYPE (0) is also the fallback for any unmapped
     * sequence or type.
     */
    private final static int    INDEX_REORG_TYPE               = 0;
    private final static int    INDEX_SELECT_OBJECTS           = 1;
    private final static int    INDEX_SELECT_TABLESPACE        = 2;
    private final static int    INDEX_OPTIONS                  = 3;
    private final static int    INDEX_IMPACT_REPORT            = 4;
    private final static int    INDEX_SCHEDULE                 = 5;
    private final static int    INDEX_REVIEW                   = 6;

    /**
     * getTitle formats this placeholder until setHeader replaces it. Unlike the step headers
     * below, it is never cached, so a new value shows up on the next getTitle call.
     */
    private String  m_header                           =
                                                            "Unknown Header";
    /**
     * Each header/title pair below stays null until its getter first runs, then keeps the built
     * string for the life of this object. Because many of these texts depend on m_reorgType and
     * getLocale(), a value built before a type or locale change keeps its earlier wording.
     */
    private String  m_headerSelectReorgTypeStep        = null;
    private String  m_titleSelectReorgTypeStep         = null;
    private String  m_headerSelectSchemaObjectsStep    = null;
    private String  m_titleSelectSchemaObjectsStep     = null;
    private String  m_headerSelectTablespaceStep       = null;
    private String  m_titleSelectTablespaceStep        = null;
    private String  m_headerOptionsStep                = null;
    private String  m_titleOptionsStep                 = null;
    private String  m_headerGenerateScript             = null;
    private String  m_titleGenerateScript              = null;
    private String  m_headerImpactReportStep           = null;
    private String  m_titleImpactReportStep            = null;
    private String  m_headerScheduleStep               = null;
    private String  m_titleScheduleStep                = null;
    private String  m_headerReviewStep                 = null;
    private String  m_titleReviewStep                  = null;
    private String  m_headerAttrTablespace                 = null;
    private String  m_titleAttrTablespace                  = null;
    private String  m_headerSaveScript                 = null;
    private String  m_titleSaveScript                  = null;
    private String  m_headerAddSchemaObjects                 = null;
    private String  m_titleAddSchemaObjects                  = null;
    private String  m_headerSetAttributesByType                 = null;
    private String  m_titleSetAttributesByType                  = null;
    private String  m_headerAttrSchemaObj                 = null;
    private String  m_titleAttrSchemaObj                  = null;

    /**
     * Type values are compared with String.equals, so a caller must pass exactly one of these four
     * strings. Any other string makes every isType check false and drives getSelectedIndex to 0.
     */
    public static final String  REORG_TYPE_SCHEMA_OBJ          = "schemaObj";
    public static final String  REORG_TYPE_SCHEMA              = "schema";
    public static final String  REORG_TYPE_TABLESPACE          = "tablespace";
    public static final String  REORG_TYPE_MAKE_LOCAL          = "makeLocal";
    /**
     * A new object starts as a schema-object reorganization. ReorgBean is not told about this
     * default until setNewReorgType is called.
     */
    private String  m_reorgType                        = REORG_TYPE_SCHEMA_OBJ;

    /**
     * Only stored and returned; no logic in this class reads it.
     */
    private boolean m_inProgress                       = false;

    /**
     * Processing-page texts use fixed keys that do not depend on the reorganization type, so
     * caching them cannot go stale when the type changes.
     */
    private String  m_headerProcessingPage = null;
    private String  m_titleProcessingPage  = null;
    private String  m_infoProcessingPage   = null;
    
    /**
     * Lazily filled Class handles, loaded by name through loadClass, whose getName() gives the
     * base name for ResourceBundle.getBundle. Each stays null until the first getter needs that
     * bundle. Concurrent first calls may each run loadClass, and each then stores its result.
     */
    static Class    s_sdkUIMsgClass;
    static Class    s_dbMsgClass;
    static Class    s_reorgMsgClass;

    /**
     * Keeps the given bean by reference. No page text is built here; every string waits until its
     * getter is first called.
     */
    public ReorgDBJobObjectBean(ReorgBean reorgBean)
    {
        super();
        m_reorgBean = reorgBean;
    }

    public void setMaxPageSequence(int maxPageSequence)
    {
        m_maxPageSequence = maxPageSequence;
    }

    public int getMaxPageSequence()
    {
        return m_maxPageSequence;
    }

    /**
     * Maps the current page sequence to a page index, with one table for the three reorganize
     * types and another for makeLocal. For example, with type "schema" and sequence 3 the result
     * is INDEX_OPTIONS (3), because this flow skips the tablespace page; with "makeLocal" and
     * sequence 1 it is INDEX_SELECT_TABLESPACE (2).
     */
    public int getSelectedIndex()
    {
        if (m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ) || m_reorgType.equals(REORG_TYPE_SCHEMA) || m_reorgType.equals(REORG_TYPE_TABLESPACE)) {
            // The default label sits on the case 1 branch, so any sequence outside 1 to 6, such as
            // 0 or 7, returns INDEX_REORG_TYPE.
            switch (getPageSequence()) {
            default:
            case 1:
                return INDEX_REORG_TYPE;
            case 2:
                return INDEX_SELECT_OBJECTS;
            // Sequence 3 jumps straight to INDEX_OPTIONS. This path never returns
            // INDEX_SELECT_TABLESPACE.
            case 3:
                return INDEX_OPTIONS;
            case 4:
                return INDEX_IMPACT_REPORT;
            case 5:
                return INDEX_SCHEDULE;
            case 6:
                return INDEX_REVIEW;
            }
        } else if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
            // This switch has no default. A sequence outside 1 to 5, for example 6, falls out of
            // it and reaches the final return 0.
            switch (getPageSequence()) {
            case 1:
                return INDEX_SELECT_TABLESPACE;
            case 2:
                return INDEX_OPTIONS;
            case 3:
                return INDEX_IMPACT_REPORT;
            case 4:
                return INDEX_SCHEDULE;
            case 5:
                return INDEX_REVIEW;
            }
        }
        // Reached for makeLocal sequences outside 1 to 5 and for any type string that is not one
        // of the four constants. A null type throws NullPointerException at the first equals call
        // instead.
        return 0;
    }

    public void setHeader(String header)
    {
        m_header = header;
    }

    public String getHeader()
    {
        return m_header;
    }

    /**
     * Rebuilt on every call from the current m_header. This getBundle call passes no locale, so it
     * uses the JVM default locale, unlike the cached titles below, which use getLocale().
     */
    public String getTitle()
    {
        Object args[] = new Object[1];
        args[0] = getHeader();
        // The single argument fills placeholder 0 of the TITLE pattern. A bundle or key that
        // cannot be found raises MissingResourceException to the caller.
        return MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName()).getString("TITLE"), args);
    }

    /**
     * Joins the REORGANIZE_OBJECTS text from one bundle and the STEP_TYPE text from another with
     * ": ", giving "A: B" for texts A and B. The reorganization type plays no part in it.
     */
    public String getHeaderSelectReorgTypeStep()
    {
        if (m_headerSelectReorgTypeStep == null) {
            m_headerSelectReorgTypeStep = (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("REORGANIZE_OBJECTS")).append(": ").append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("STEP_TYPE")).toString();
        }
        return m_headerSelectReorgTypeStep;
    }

    /**
     * Formats the cached header into the TITLE pattern from the SDK bundle, then caches the result
     * as well. The title therefore keeps whatever header existed at the time of its first call.
     */
    public String getTitleSelectReorgTypeStep()
    {
        if (m_titleSelectReorgTypeStep == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderSelectReorgTypeStep();
            m_titleSelectReorgTypeStep = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleSelectReorgTypeStep;
    }

    public String getHeaderSelectSchemaObjectsStep()
    {
        // Same REORGANIZE_OBJECTS prefix as the type step, followed by the STEP_OBJECTS text.
        if (m_headerSelectSchemaObjectsStep == null) {
            m_headerSelectSchemaObjectsStep =
                (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("REORGANIZE_OBJECTS")).append(": ").append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("STEP_OBJECTS")).toString();
        }
        return m_headerSelectSchemaObjectsStep;
    }

    public String getTitleSelectSchemaObjectsStep()
    {
        if (m_titleSelectSchemaObjectsStep == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderSelectSchemaObjectsStep();
            m_titleSelectSchemaObjectsStep = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleSelectSchemaObjectsStep;
    }

    /**
     * The wording depends on m_reorgType as it stands at the first call, because the result is
     * cached.
     */
    public String getHeaderSelectTablespaceStep()
    {
        if (m_headerSelectTablespaceStep == null) {
            // makeLocal uses the MAKE_TBSP_LOCALLY_MANAGED prefix with STEP_TABLESPACE.
            if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
                m_headerSelectTablespaceStep = (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("MAKE_TBSP_LOCALLY_MANAGED")).append(": ").append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("STEP_TABLESPACE")).toString();
            } else {
                // Every other type gets the same text as getHeaderSelectSchemaObjectsStep:
                // REORGANIZE_OBJECTS, then ": ", then STEP_OBJECTS.
                m_headerSelectTablespaceStep =
                    (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("REORGANIZE_OBJECTS")).append(": ").append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("STEP_OBJECTS")).toString();
            }
        }
        return m_headerSelectTablespaceStep;
    }

    public String getTitleSelectTablespaceStep()
    {
        if (m_titleSelectTablespaceStep == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderSelectTablespaceStep();
            m_titleSelectTablespaceStep = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleSelectTablespaceStep;
    }

    /**
     * Built in two stages: a type-dependent prefix ending in ": ", then the STEP_OPTIONS text. For
     * makeLocal with texts P and O, the result is "P: O".
     */
    public String getHeaderOptionsStep()
    {
        if (m_headerOptionsStep == null) {
            if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
                m_headerOptionsStep = (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("MAKE_TBSP_LOCALLY_MANAGED")).append(": ").toString();
            } else {
                m_headerOptionsStep =
                    (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("REORGANIZE_OBJECTS")).append(": ").toString();
            }

            // Rebuilds the string from the prefix stored in the field just above. A change to the
            // prefix branches therefore flows into the final header without further edits.
            m_headerOptionsStep = (new StringBuffer()).append(m_headerOptionsStep).append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("STEP_OPTIONS")).toString();
        }
        return m_headerOptionsStep;
    }

    public String getTitleOptionsStep()
    {
        if (m_titleOptionsStep == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderOptionsStep();
            m_titleOptionsStep = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleOptionsStep;
    }

    /**
     * Not a composed header: makeLocal reads HDR_GEN_CNVRT_SCR and all other types read
     * HDR_GEN_REORG_SCR, both from the reorg bundle.
     */
    public String getHeaderGenerateScript()
    {
        if (m_headerGenerateScript == null) {
            if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
                m_headerGenerateScript = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("HDR_GEN_CNVRT_SCR");
            } else {
                m_headerGenerateScript = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("HDR_GEN_REORG_SCR");
            }
        }
        return m_headerGenerateScript;
    }

    public String getTitleGenerateScript()
    {
        if (m_titleGenerateScript == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderGenerateScript();
            m_titleGenerateScript = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleGenerateScript;
    }

    /**
     * Same two-stage pattern as the options header, with IMPACT_REPORT as the suffix after the
     * type-dependent prefix.
     */
    public String getHeaderImpactReportStep()
    {
        if (m_headerImpactReportStep == null) {
            if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
                m_headerImpactReportStep = (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("MAKE_TBSP_LOCALLY_MANAGED")).append(": ").toString();
            } else {
                m_headerImpactReportStep =
                    (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("REORGANIZE_OBJECTS")).append(": ").toString();
            }

            m_headerImpactReportStep = (new StringBuffer()).append(m_headerImpactReportStep).append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("IMPACT_REPORT")).toString();
        }
        return m_headerImpactReportStep;
    }

    public String getTitleImpactReportStep()
    {
        if (m_titleImpactReportStep == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderImpactReportStep();
            m_titleImpactReportStep = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleImpactReportStep;
    }

    /**
     * Same two-stage pattern, with STEP_SCHEDULE appended to the type-dependent prefix.
     */
    public String getHeaderScheduleStep()
    {
        if (m_headerScheduleStep == null) {
            if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
                m_headerScheduleStep = (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("MAKE_TBSP_LOCALLY_MANAGED")).append(": ").toString();
            } else {
                m_headerScheduleStep = (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("REORGANIZE_OBJECTS")).append(": ").toString();
            }

            m_headerScheduleStep = (new StringBuffer()).append(m_headerScheduleStep).append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("STEP_SCHEDULE")).toString();
        }
        return m_headerScheduleStep;
    }

    public String getTitleScheduleStep()
    {
        if (m_titleScheduleStep == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderScheduleStep();
            m_titleScheduleStep = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleScheduleStep;
    }

    /**
     * Same two-stage pattern, with STEP_REVIEW appended to the type-dependent prefix.
     */
    public String getHeaderReviewStep()
    {
        if (m_headerReviewStep == null) {
            if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
                m_headerReviewStep = (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("MAKE_TBSP_LOCALLY_MANAGED")).append(": ").toString();
            } else {
                m_headerReviewStep = (new StringBuffer()).append(ResourceBundle.getBundle((s_dbMsgClass == null ? (s_dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : s_dbMsgClass).getName(), getLocale()).getString("REORGANIZE_OBJECTS")).append(": ").toString();
            }

            m_headerReviewStep = (new StringBuffer()).append(m_headerReviewStep).append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("STEP_REVIEW")).toString();
        }
        return m_headerReviewStep;
    }

    public String getTitleReviewStep()
    {
        if (m_titleReviewStep == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderReviewStep();
            m_titleReviewStep = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleReviewStep;
    }

    /**
     * makeLocal reads HDR_TABLESPACE_SET_ATTR. Every other type reads HDR_OBJECTS_SET_ATTR, which
     * is the same key getHeaderAttrSchemaObj uses.
     */
    public String getHeaderAttrTablespace()
    {
        if (m_headerAttrTablespace == null) {
            if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
                m_headerAttrTablespace = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("HDR_TABLESPACE_SET_ATTR");
            } else {
                m_headerAttrTablespace = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("HDR_OBJECTS_SET_ATTR");
            }
        }
        return m_headerAttrTablespace;
    }

    public String getTitleAttrTablespace()
    {
        if (m_titleAttrTablespace == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderAttrTablespace();
            m_titleAttrTablespace = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleAttrTablespace;
    }

    /**
     * Fixed text from STEP_REVIEW, then ": ", then SAVE_FULL_SCRIPT, all from the reorg bundle. It
     * does not vary with the reorganization type.
     */
    public String getHeaderSaveScript()
    {
        if (m_headerSaveScript == null) {
            m_headerSaveScript = (new StringBuffer()).append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("STEP_REVIEW")).append(": ").append(ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("SAVE_FULL_SCRIPT")).toString();
        }
        return m_headerSaveScript;
    }

    public String getTitleSaveScript()
    {
        if (m_titleSaveScript == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderSaveScript();
            m_titleSaveScript = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleSaveScript;
    }

    /**
     * Single key HDR_OBJECTS_ADD, independent of the type. The title below wraps it in the TITLE
     * pattern.
     */
    public String getHeaderAddSchemaObjects()
    {
        if (m_headerAddSchemaObjects == null) {
            m_headerAddSchemaObjects = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("HDR_OBJECTS_ADD");
        }
        return m_headerAddSchemaObjects;
    }
    
    public String getTitleAddSchemaObjects()
    {
        if (m_titleAddSchemaObjects == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderAddSchemaObjects();
            m_titleAddSchemaObjects = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleAddSchemaObjects;
    }
    
    /**
     * Single key HDR_OBJECTS_BY_TYPE, independent of the type.
     */
    public String getHeaderSetAttributesByType()
    {
        if (m_headerSetAttributesByType == null) {
            m_headerSetAttributesByType = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("HDR_OBJECTS_BY_TYPE");
        }
        return m_headerSetAttributesByType;
    }
    
    public String getTitleSetAttributesByType()
    {
        if (m_titleSetAttributesByType == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderSetAttributesByType();
            m_titleSetAttributesByType = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleSetAttributesByType;
    }
    
    /**
     * Always HDR_OBJECTS_SET_ATTR, whatever the type. This is the shared source for the General,
     * Storage, Dependents and SchemaAttr aliases below.
     */
    public String getHeaderAttrSchemaObj()
    {
        if (m_headerAttrSchemaObj == null) {
            m_headerAttrSchemaObj = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("HDR_OBJECTS_SET_ATTR");
        }
        return m_headerAttrSchemaObj;
    }
    
    public String getTitleAttrSchemaObj()
    {
        if (m_titleAttrSchemaObj == null) {
            Object args[] = new Object[1];
            args[0] = getHeaderAttrSchemaObj();
            m_titleAttrSchemaObj = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), args);
        }
        return m_titleAttrSchemaObj;
    }

    /**
     * Each alias below returns the same cached header or title object as getHeaderAttrSchemaObj or
     * getTitleAttrSchemaObj. Changing that pair changes every one of these pages at once.
     */
    public String getHeaderAttrSchemaObjGeneral()
    {
        return getHeaderAttrSchemaObj();
    }

    public String getTitleAttrSchemaObjGeneral()
    {
        return getTitleAttrSchemaObj();
    }

    public String getHeaderAttrSchemaObjStorage()
    {
        return getHeaderAttrSchemaObj();
    }

    public String getTitleAttrSchemaObjStorage()
    {
        return getTitleAttrSchemaObj();
    }

    public String getHeaderAttrSchemaObjDependents()
    {
        return getHeaderAttrSchemaObj();
    }

    public String getTitleAttrSchemaObjDependents()
    {
        return getTitleAttrSchemaObj();
    }

    public String getHeaderSchemaAttr()
    {
        return getHeaderAttrSchemaObj();
    }

    public String getTitleSchemaAttr()
    {
        return getTitleAttrSchemaObj();
    }

    /**
     * Stores the type first and then derives the bean code. A null argument is stored before
     * equals throws NullPointerException, so every later type check on this object throws too.
     */
    public void setNewReorgType(String reorgType)
    {
        m_reorgType = reorgType;
        // The mapping is tablespace to "t", makeLocal to "c", and schema to "s".
        if (m_reorgType.equals(REORG_TYPE_TABLESPACE)) {
            m_reorgBean.setReorgType("t");
        } else if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
            m_reorgBean.setReorgType("c");
        } else if (m_reorgType.equals(REORG_TYPE_SCHEMA)) {
            m_reorgBean.setReorgType("s");
        } else {
            // Reached for "schemaObj" and also for any unrecognized string. The bean then gets "o"
            // while m_reorgType keeps the unrecognized value, so every isType check returns false.
            m_reorgBean.setReorgType("o");
        }
    }

    public String getNewReorgType()
    {
        return m_reorgType;
    }

    /**
     * True for the three types that share the six-page table in getSelectedIndex. Only makeLocal
     * and unrecognized strings give false.
     */
    public boolean isTypeReorganize()
    {
        if (m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ) || m_reorgType.equals(REORG_TYPE_SCHEMA) || m_reorgType.equals(REORG_TYPE_TABLESPACE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for schemaObj and schema, the two types whose object value comes from objects or a
     * schema rather than a tablespace name.
     */
    public boolean isTypeReorgObjects()
    {
        if (m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ) || m_reorgType.equals(REORG_TYPE_SCHEMA)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isTypeReorgSchema()
    {
        if (m_reorgType.equals(REORG_TYPE_SCHEMA)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isTypeReorgTablespace()
    {
        if (m_reorgType.equals(REORG_TYPE_TABLESPACE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Complements isTypeReorganize for the four known types. Both return false for an unrecognized
     * string.
     */
    public boolean isTypeMakeLocal()
    {
        if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Picks the instruction key by type: SELECT_SCHEMA, SELECT_TBSPC or SELECT_CNVRT_TBSPC. It is
     * not cached, so it always follows the current type.
     */
    public String getSelectTbspcInstructions()
    {
        if (m_reorgType.equals(REORG_TYPE_SCHEMA)) {
            return ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("SELECT_SCHEMA");
        } else if (m_reorgType.equals(REORG_TYPE_TABLESPACE)) {
            return ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("SELECT_TBSPC");
        } else if (m_reorgType.equals(REORG_TYPE_MAKE_LOCAL)) {
            return ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("SELECT_CNVRT_TBSPC");
        } else {
            // schemaObj and unrecognized types get an empty string rather than a bundle lookup.
            return "";
        }
    }

    public void setProcessInProgress(boolean inProgress)
    {
        m_inProgress = inProgress;
    }

    public boolean getProcessInProgress()
    {
        return m_inProgress;
    }

    /**
     * Label key by type: SCHEMA_OBJECTS, SCHEMA, or TABLESPACE for everything else, including
     * makeLocal and unrecognized strings. It is read fresh on each call.
     */
    public String getObjectLabel()
    {
        if (m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ)) {
            return ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("SCHEMA_OBJECTS");
        } else if (m_reorgType.equals(REORG_TYPE_SCHEMA)) {
            return ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("SCHEMA");
        } else {
            return ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("TABLESPACE");
        }
    }
    
    /**
     * Pairs with getObjectLabel and uses the same branch order, so the label and value always
     * describe the same kind of selection.
     */
    public String getObjectValue()
    {
        if (m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ)) {
            // For schemaObj the value is a count rather than a name. A selected table with 4 rows
            // gives "4".
            return String.valueOf(m_reorgBean.getSelectedTable().getRowCount());
        } else if (m_reorgType.equals(REORG_TYPE_SCHEMA)) {
            return m_reorgBean.getSchemaName();
        } else {
            // makeLocal and unrecognized types share this tablespace-name branch, matching the
            // TABLESPACE label.
            return m_reorgBean.getTablespaceName();
        }
    }    

    /**
     * Uses the REORG_SCHEMA_HDR key for every type, and caches the result like the step headers.
     */
    public String getHeaderProcessingPage()
    {
        if (m_headerProcessingPage == null) {
            m_headerProcessingPage = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("REORG_SCHEMA_HDR");
        }
        return m_headerProcessingPage;
    }

    /**
     * Same title pattern as the step titles. The one-element argument array is named temp here but
     * is used the same way.
     */
    public String getTitleProcessingPage()
    {
        if (m_titleProcessingPage == null) {
            Object temp[] = new Object[1];
            temp[0] = getHeaderProcessingPage();
            m_titleProcessingPage = MessageFormat.format(ResourceBundle.getBundle((s_sdkUIMsgClass == null ? (s_sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : s_sdkUIMsgClass).getName(), getLocale()).getString("TITLE"), temp);
        }
        return m_titleProcessingPage;
    }

    /**
     * Uses the REORG_SCHEMA_INFO key for every type. The text is returned as it is and is not
     * passed through the TITLE pattern.
     */
    public String getinfoProcessingPage()
    {
        if (m_infoProcessingPage == null) {
            m_infoProcessingPage = ResourceBundle.getBundle((s_reorgMsgClass == null ? (s_reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : s_reorgMsgClass).getName(), getLocale()).getString("REORG_SCHEMA_INFO");
        }
        return m_infoProcessingPage;
    }

    /*
     * Resolves a message class by name for the cached bundle class fields.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName loads and initializes the named class. Only its name is used
            // afterwards, as a bundle base name.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Converts the checked exception into an Error. The inline lazy-load expressions in
            // the getters can then call this without try/catch, and the Error carries the original
            // message up to the getter's caller.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
