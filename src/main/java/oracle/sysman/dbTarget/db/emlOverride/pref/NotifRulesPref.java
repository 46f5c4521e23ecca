package oracle.sysman.dbTarget.db.emlOverride.pref;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.AllKeysBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.DatabeanBase;
import oracle.sysman.dbTarget.db.emlOverride.mntr.Constants;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.dbTarget.db.emlOverride.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class NotifRulesPref
    implements Constants
{

    /**
     * Device type codes used by notification rules.
     */
    public static final int PROGRAM_DEVICE_TYPE = 2;
    public static final int SNMP_DEVICE_TYPE = 3;
    public static final int PLSQL_DEVICE_TYPE = 4;
    /**
     * Composite keys are read up to this many parts at most.
     */
    protected static final int MAX_COMPOSITE_KEYS = 5;
    public static final String SEP = "|";
    protected static final String COMP_KEY_PART_VALUE_SEP = ";";
    protected static final String MGMT_METRICS_KEY_COLUMN_SEP = ";";
    protected static final String KEY_VALUE_SEP = ",";
    /**
     * The class literal is resolved through the static field and classForName, then cached for
     * reuse.
     */
    private static final Category m_log = Category.getInstance(oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref.class$oracle$sysman$dbTarget$db$emlOverride$pref$NotifRulesPref == null ? (oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref.class$oracle$sysman$dbTarget$db$emlOverride$pref$NotifRulesPref = oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref.classForName("oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref")) : oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref.class$oracle$sysman$dbTarget$db$emlOverride$pref$NotifRulesPref);
    public static final String SELECTED_ITEMS_PROPERTY = "selectedItems";
    public static final String NOTIF_RULE_CACHE_NAME = "notifRuleCache";
    static Class class$oracle$sysman$dbTarget$db$emlOverride$pref$NotifRulesPref;
    static Class class$oracle$sysman$resources$NotifMsg;
    static Class class$javax$servlet$ServletContext;

    public NotifRulesPref()
    {
    }

    public static DataObject getAvailableIndexesData(RenderingContext renderingcontext, String s, String s1)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRulesPref.getAvailableIndexesData(): IN");
        BajaContext bajacontext = BajaRenderingContext.getBajaContext(renderingcontext);
        HttpServletRequest httpservletrequest = bajacontext.getServletRequest();
        Page page = BajaRenderingContext.getPage(renderingcontext);
        DictionaryData dictionarydata = new DictionaryData();
        String s2 = "";
        String s3 = (class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = classForName("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName();
        ResourceBundle resourcebundle = NLSUtil.getBundle(s3, httpservletrequest);
        String s4 = resourcebundle.getString("INDEXES");
        String s5 = getCurrentOwner(bajacontext);
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("CURRENT USER NAME FROM SESSION: ").append(s5).toString());
        String s6 = page.getProperty("type");
        String s7 = page.getProperty("metric");
        String s8 = page.getProperty("metricColumn");
        String s9 = page.getProperty("search");
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("type=").append(s6).append(" metricName=").append(s7).append(" metricColumn=").append(s8).append(" search=").append(s9).toString());
        // Null or blank search text becomes "", which every label matches through startsWith, so
        // all keys are listed.
        if(s9 == null || s9.trim().length() == 0)
            s9 = "";
        dictionarydata.put("search", s9);
        // Cache key of the form type|metric|column, for example "database|Space|pct", used to look
        // up every per-metric map below.
        String s10 = (new StringBuffer()).append(s6).append("|").append(s7).append("|").append(s8).toString();
        Object obj = null;
        // The rule editor keeps its working data in the session cache. If that data has expired,
        // the page shows the cache-loss message with a restart link instead of the key list.
        DictionaryData dictionarydata1 = (DictionaryData)getCachedObject(bajacontext, "notifRuleCache");
        if(dictionarydata1 == null)
        {
            Object obj1 = null;
            dictionarydata = new DictionaryData();
            dictionarydata.put("pageTitle", MntrUtil.getFormattedPageTitle(httpservletrequest, resourcebundle.getString("CREATE_EDIT_NOTIF_RULE")));
            handleCachedDataLoss(bajacontext, dictionarydata, getConfigNotifRulesPageDest(bajacontext));
            return dictionarydata;
        }
        HashMap hashmap = (HashMap)dictionarydata1.selectValue(null, "selectedKeyValueMap");
        if(hashmap == null)
            hashmap = new HashMap();
        String s11 = (String)hashmap.get(s10);
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("selectedKeyValues=").append(s11).toString());
        HashMap hashmap1 = new HashMap();
        boolean flag = false;
        // No stored selection, or the wildcard "%", means every listed key is shown as selected.
        if(s11 == null || s11.trim().length() == 0 || "%".equals(s11))
        {
            flag = true;
        } else
        {
            for(StringTokenizer stringtokenizer = new StringTokenizer(s11, ","); stringtokenizer != null && stringtokenizer.hasMoreTokens(); hashmap1.put(stringtokenizer.nextToken(), "true"));
        }
        HashMap hashmap2 = (HashMap)dictionarydata1.selectValue(null, "keyValueMap");
        if(hashmap2 == null)
            hashmap2 = new HashMap();
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("keyValueMap.size(): ").append(hashmap2.size()).toString());
        String s12 = (String)hashmap2.get(s10);
        HashMap hashmap3 = (HashMap)dictionarydata1.selectValue(null, "keyPartValueMap");
        if(hashmap3 == null)
            hashmap3 = new HashMap();
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("keyPartValueMap.size(): ").append(hashmap3.size()).toString());
        GenDataObjectList gendataobjectlist = new GenDataObjectList(false);
        Object obj2 = null;
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("keyValues=").append(s12).toString());
        String s13;
        // If key values for this metric were already gathered, the cached comma-separated strings
        // are reused and no databean query is run.
        if(s12 != null && s12.length() != 0)
        {
            StringTokenizer stringtokenizer1 = null;
            String s14 = (String)hashmap3.get(s10);
            // Display labels are optional. When present they must hold one entry for each key
            // value, in the same order, because both tokenizers advance together.
            if(s14 != null && s14.trim().length() != 0)
                stringtokenizer1 = new StringTokenizer(s14, ",");
            else
                s14 = null;
            StringTokenizer stringtokenizer2;
            // The loop ends only when hasMoreTokens returns false; the update clause does nothing.
            for(stringtokenizer2 = new StringTokenizer(s12, ","); stringtokenizer2 != null && stringtokenizer2.hasMoreTokens(); stringtokenizer2 = stringtokenizer2)
            {
                String s15 = stringtokenizer2.nextToken();
                String s17;
                if(s14 == null)
                {
                    String s16 = s15;
                    s17 = s16;
                    if(s16.toUpperCase().startsWith(s9.toUpperCase()))
                    {
                        DictionaryData dictionarydata2 = new DictionaryData();
                        dictionarydata2.put("kval", s15);
                        dictionarydata2.put("label", s15);
                        if(flag || hashmap1.containsKey(s15))
                            dictionarydata2.put("isSelected", "true");
                        else
                            dictionarydata2.put("isSelected", "false");
                        gendataobjectlist.addItem(dictionarydata2);
                    }
                } else
                {
                    // Filtering is applied to the display label, but selection is still checked
                    // against the raw key value.
                    String s18 = stringtokenizer1.nextToken();
                    if(s18.toUpperCase().startsWith(s9.toUpperCase()))
                    {
                        DictionaryData dictionarydata2 = new DictionaryData();
                        dictionarydata2.put("kval", s15);
                        dictionarydata2.put("label", s18);
                        if(flag || hashmap1.containsKey(s15))
                            dictionarydata2.put("isSelected", "true");
                        else
                            dictionarydata2.put("isSelected", "false");
                        gendataobjectlist.addItem(dictionarydata2);
                    }
                }
            }

        } else
        {
            String s19 = null;
            AllKeysBaseDB allkeysbasedb = null;
            try
            {
                String s20 = (String)dictionarydata1.selectValue(null, "selectedItems");
                Object aobj[] = null;
                String as1[];
                // "%" asks for every item; otherwise the items are separated by semicolons.
                if(s20.trim().equals("%"))
                {
                    as1 = new String[1];
                    as1[0] = "%";
                } else
                {
                    StringTokenizer stringtokenizer3 = new StringTokenizer(s20, ";");
                    as1 = new String[stringtokenizer3.countTokens()];
                    int i = 0;
                    for(StringTokenizer stringtokenizer4 = stringtokenizer3; stringtokenizer4 != null && stringtokenizer4.hasMoreTokens(); i++)
                        as1[i] = stringtokenizer4.nextToken();

                }
                ServletContext servletcontext = (ServletContext)bajacontext.getService(class$javax$servlet$ServletContext == null ? (class$javax$servlet$ServletContext = classForName("javax.servlet.ServletContext")) : class$javax$servlet$ServletContext, null);
                // The last argument before the mode is the time period, 8, which is the byDay
                // period from pageTypeToTimePeriod.
                allkeysbasedb = (AllKeysBaseDB)AllKeysBaseDB.construct(servletcontext, httpservletrequest, "database", s6, s7, s8, 8, DatabeanBase.getMode(servletcontext));
                if(allkeysbasedb == null)
                {
                    if(m_log.isDebugEnabled())
                        m_log.error("Databean not created!");
                    return dictionarydata;
                }
                allkeysbasedb.init(servletcontext, httpservletrequest, as1, s6, s7, s8);
                allkeysbasedb.populate();
                AllKeysBaseDB.CompKeyData compkeydata = allkeysbasedb.getCompKeyData();
                HashSet hashset = new HashSet();
                do
                {
                    if(!compkeydata.next())
                        break;
                    String s23 = compkeydata.getKeyValue();
                    // Duplicate key values returned by the query are skipped, so each key appears
                    // only once in the list and in the cached string.
                    if(s23 != null && !hashset.contains(s23))
                    {
                        hashset.add(s23);
                        if(s12 == null)
                            s12 = s23;
                        else
                            s12 = (new StringBuffer()).append(s12).append(",").append(s23).toString();
                        String s21 = null;
                        String as3[] = new String[5];
                        String as[] = compkeydata.getCompKey();
                        // Non-empty parts are joined with ";" and stop at the first empty or null
                        // part. For example {"USERS","IDX1",null} gives "USERS;IDX1".
                        for(int j = 0; j < 5 && as != null && as[j] != null && as[j].trim().length() != 0; j++)
                            if(s21 == null)
                                s21 = as[j];
                            else
                                s21 = (new StringBuffer()).append(s21).append(";").append(as[j]).toString();

                        if(s21 != null)
                        {
                            if(s19 == null)
                                s19 = s21;
                            else
                                s19 = (new StringBuffer()).append(s19).append(",").append(s21).toString();
                            String s22 = s21.toUpperCase();
                            String s24 = s9.toUpperCase();
                            if(s22.startsWith(s24))
                            {
                                DictionaryData dictionarydata2 = new DictionaryData();
                                dictionarydata2.put("kval", s23);
                                dictionarydata2.put("label", s21);
                                // On this path selection is checked against the key value, as on
                                // the cached path.
                                if(flag || hashmap1.containsKey(s23))
                                    dictionarydata2.put("isSelected", "true");
                                else
                                    dictionarydata2.put("isSelected", "false");
                                gendataobjectlist.addItem(dictionarydata2);
                            }
                            // Keys that have composite parts are handled above; only keys without
                            // parts reach the plain-label code below.
                            continue;
                        }
                        if(s19 == null)
                            s19 = s23;
                        else
                            s19 = (new StringBuffer()).append(s19).append(",").append(s23).toString();
                        s13 = s23.toUpperCase();
                        String s25 = s9.toUpperCase();
                        if(s13.startsWith(s25))
                        {
                            DictionaryData dictionarydata2 = new DictionaryData();
                            dictionarydata2.put("kval", s23);
                            dictionarydata2.put("label", s23);
                            if(flag || hashmap1.containsKey(s23))
                                dictionarydata2.put("isSelected", "true");
                            else
                                dictionarydata2.put("isSelected", "false");
                            gendataobjectlist.addItem(dictionarydata2);
                        }
                    }
                } while(true);
            }
            catch(Exception exception)
            {
                m_log.error(exception.getMessage(), exception);
                Exception exception1 = exception;
            }
            finally
            {
                if(allkeysbasedb != null)
                    allkeysbasedb.close();
            }
            // The result is cached even when it is null. The label map holds one label per key,
            // the key value itself for keys without parts, which keeps the pairing relied on above.
            hashmap2.put(s10, s12);
            dictionarydata1.put("keyValueMap", hashmap2);
            if(s19 != null)
            {
                hashmap3.put(s10, s19);
                dictionarydata1.put("keyPartValueMap", hashmap3);
            }
        }
        dictionarydata.put("keyValues", gendataobjectlist);
        // This also assigns s13, which the composite-key loop used as scratch space.
        s13 = getKeyColLabel(bajacontext, s6, s7, s8);
        dictionarydata.put("colLabel", s13);
        Object aobj1[] = {
            s13
        };
        s2 = MessageFormat.format(resourcebundle.getString("SEARCH_AND_SELECT_INDEXES"), aobj1);
        dictionarydata.put("header", s2);
        dictionarydata.put("pageTitle", MntrUtil.getFormattedPageTitle(httpservletrequest, s2));
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRulesPref.getAvailableIndexesData(): OUT");
        return dictionarydata;
    }

    private static String getConfigNotifRulesPageDest(BajaContext bajacontext)
    {
        return PageUtil.getDestination(BajaUtil.getServletContextPath(bajacontext, "pref/configNotifRules"), null, null);
    }

    public static Object getCachedObject(BajaContext bajacontext, String s)
    {
        CacheManager cachemanager = (CacheManager)ServiceUtil.getService(bajacontext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        Object obj = cachemanager.getCachedObject(bajacontext.getServletRequest().getSession(), s);
        return obj;
    }

    /**
     * Returns null when the session cache is gone. Otherwise it falls back from the metric's own
     * label, to labels for each ";"-separated key column joined with "; ", to the raw key-column
     * string.
     */
    private static String getKeyColLabel(BajaContext bajacontext, String s, String s1, String s2)
    {
        DictionaryData dictionarydata = (DictionaryData)getCachedObject(bajacontext, "notifRuleCache");
        if(dictionarydata == null)
            return null;
        HashMap hashmap = (HashMap)dictionarydata.selectValue(null, "metricLabelMap");
        HashMap hashmap1 = (HashMap)dictionarydata.selectValue(null, "keyColumnMap");
        // Assumes keyColumnMap and metricLabelMap exist in the cached data, and that a key column
        // is recorded for this metric; if not, this throws NullPointerException.
        String s3 = (String)hashmap1.get((new StringBuffer()).append(s).append("|").append(s1).append("|").append(s2).toString());
        String s4 = (String)hashmap.get((new StringBuffer()).append(s).append("|").append(s1).append("|").append(s3).toString());
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("1 keyColLabel=").append(s4).toString());
        if(s4 == null || s4.trim().length() == 0)
        {
            s4 = null;
            for(StringTokenizer stringtokenizer = new StringTokenizer(s3, ";"); stringtokenizer != null && stringtokenizer.hasMoreTokens();)
            {
                String s5 = (String)hashmap.get((new StringBuffer()).append(s).append("|").append(s1).append("|").append(stringtokenizer.nextToken()).toString());
                if(s4 == null)
                    s4 = s5;
                else
                    s4 = (new StringBuffer()).append(s4).append("; ").append(s5).toString();
            }

        }
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("2 keyColLabel=").append(s4).toString());
        if(s4 == null)
            s4 = s3;
        return s4;
    }

    /**
     * Sets flags that hide the normal page contents and show localized error text with a link back
     * to the given destination.
     */
    public static void handleCachedDataLoss(BajaContext bajacontext, DictionaryData dictionarydata, String s)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRulesPref.handleCachedDataLoss(): IN");
        HttpServletRequest httpservletrequest = bajacontext.getServletRequest();
        String s1 = (class$oracle$sysman$resources$NotifMsg == null ? (class$oracle$sysman$resources$NotifMsg = classForName("oracle.sysman.resources.NotifMsg")) : class$oracle$sysman$resources$NotifMsg).getName();
        ResourceBundle resourcebundle = NLSUtil.getBundle(s1, httpservletrequest);
        dictionarydata.put("cacheLossOccurred", "true");
        dictionarydata.put("showContents", "false");
        dictionarydata.put("errHeader", resourcebundle.getString("CACHE_ERR_HEADER_MSG"));
        dictionarydata.put("errMsg", resourcebundle.getString("CACHE_ERR_MSG"));
        dictionarydata.put("continueMsg", resourcebundle.getString("CACHE_ERR_CONTINUE_MSG"));
        dictionarydata.put("restartDest", s);
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRulesPref.handleCachedDataLoss(): OUT");
    }

    public static String getCurrentOwner(BajaContext bajacontext)
    {
        return LoginUtil.getUserName(bajacontext);
    }

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
