/*
 * Builds the data for a page where a user searches and selects key values (indexes) of one metric
 * column for a notification rule. getAvailableIndexesData reads the page's type, metric,
 * metricColumn and search properties and the session-cached rule dictionary. If that cache is
 * gone, handleCachedDataLoss fills in an error with a restart link to the rule configuration page.
 * Otherwise keys come from comma-joined strings cached under a "type|metric|column" key. On first
 * use they are instead queried through an AllKeysBaseDB databean and written back into the cache,
 * so later calls for the same metric skip the query. Headers and the title use the column label
 * that getKeyColLabel derives from the same cache.
 */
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

    public static final int PROGRAM_DEVICE_TYPE = 2;
    public static final int SNMP_DEVICE_TYPE = 3;
    public static final int PLSQL_DEVICE_TYPE = 4;
    /**
     * Matches the literal bound of 5 used when joining composite key parts in
     * getAvailableIndexesData.
     */
    protected static final int MAX_COMPOSITE_KEYS = 5;
    /**
     * Joins target type, metric name and column into the keys of the cached maps, e.g.
     * "host|Load|cpuUtil".
     */
    public static final String SEP = "|";
    /**
     * Joins the parts of one composite key into a single label, e.g. "SYS;IDX1".
     */
    protected static final String COMP_KEY_PART_VALUE_SEP = ";";
    /**
     * Separates key column names within a keyColumnMap value, split apart in getKeyColLabel.
     */
    protected static final String MGMT_METRICS_KEY_COLUMN_SEP = ";";
    /**
     * Separates entries in the cached key-value, label and selection strings.
     */
    protected static final String KEY_VALUE_SEP = ",";
    /**
     * Static fields initialize in textual order, so notifRulesPrefClass is still null here and
     * classForName runs. Being declared later with no initializer, it keeps the loaded class
     * afterwards.
     */
    private static final Category m_log = Category.getInstance(oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref.notifRulesPrefClass == null ? (oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref.notifRulesPrefClass = oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref.classForName("oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref")) : oracle.sysman.dbTarget.db.emlOverride.pref.NotifRulesPref.notifRulesPrefClass);
    public static final String SELECTED_ITEMS_PROPERTY = "selectedItems";
    public static final String NOTIF_RULE_CACHE_NAME = "notifRuleCache";
    static Class notifRulesPrefClass;
    static Class notifMsgClass;
    static Class servletContextClass;

    public NotifRulesPref()
    {
    }

    /**
     * Returns a dictionary with "search", "keyValues" (a list of items, each with kval, label and
     * isSelected), "colLabel", "header" and "pageTitle". On cache loss it returns only the error
     * entries and a title. If the databean cannot be built, it returns only "search".
     */
    public static DataObject getAvailableIndexesData(RenderingContext renderingcontext, String namespace, String name)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRulesPref.getAvailableIndexesData(): IN");
        BajaContext bajacontext = BajaRenderingContext.getBajaContext(renderingcontext);
        HttpServletRequest request = bajacontext.getServletRequest();
        Page page = BajaRenderingContext.getPage(renderingcontext);
        DictionaryData dictionarydata = new DictionaryData();
        String header = "";
        String bundleName = (notifMsgClass == null ? (notifMsgClass = classForName("oracle.sysman.resources.NotifMsg")) : notifMsgClass).getName();
        ResourceBundle bundle = NLSUtil.getBundle(bundleName, request);
        String indexesText = bundle.getString("INDEXES");
        String owner = getCurrentOwner(bajacontext);
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("CURRENT USER NAME FROM SESSION: ").append(owner).toString());
        String targetType = page.getProperty("type");
        String metricName = page.getProperty("metric");
        String metricColumn = page.getProperty("metricColumn");
        String search = page.getProperty("search");
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("type=").append(targetType).append(" metricName=").append(metricName).append(" metricColumn=").append(metricColumn).append(" search=").append(search).toString());
        // A blank or missing search becomes "", and every string starts with "", so all keys
        // match.
        if(search == null || search.trim().length() == 0)
            search = "";
        dictionarydata.put("search", search);
        String metricKey = (new StringBuffer()).append(targetType).append("|").append(metricName).append("|").append(metricColumn).toString();
        // The rule cache is the shared state between this page and the rest of the rule editor;
        // without it no selections or key lists can be recovered.
        DictionaryData ruleCache = (DictionaryData)getCachedObject(bajacontext, "notifRuleCache");
        if(ruleCache == null)
        {
            // A fresh dictionary is used, so the "search" entry set above is dropped from the
            // cache-loss result.
            dictionarydata = new DictionaryData();
            dictionarydata.put("pageTitle", MntrUtil.getFormattedPageTitle(request, bundle.getString("CREATE_EDIT_NOTIF_RULE")));
            handleCachedDataLoss(bajacontext, dictionarydata, getConfigNotifRulesPageDest(bajacontext));
            return dictionarydata;
        }
        HashMap selectedKeyValueMap = (HashMap)ruleCache.selectValue(null, "selectedKeyValueMap");
        if(selectedKeyValueMap == null)
            selectedKeyValueMap = new HashMap();
        String selectedKeyValues = (String)selectedKeyValueMap.get(metricKey);
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("selectedKeyValues=").append(selectedKeyValues).toString());
        HashMap selectedKeys = new HashMap();
        boolean allSelected = false;
        // A null, blank or "%" selection means every listed key is marked selected.
        if(selectedKeyValues == null || selectedKeyValues.trim().length() == 0 || "%".equals(selectedKeyValues))
        {
            allSelected = true;
        } else
        {
            // For example "IDX1,IDX2" yields map keys IDX1 and IDX2. Only key membership matters;
            // the "true" values are never read.
            for(StringTokenizer stringtokenizer = new StringTokenizer(selectedKeyValues, ","); stringtokenizer != null && stringtokenizer.hasMoreTokens(); selectedKeys.put(stringtokenizer.nextToken(), "true"));
        }
        HashMap keyValueMap = (HashMap)ruleCache.selectValue(null, "keyValueMap");
        if(keyValueMap == null)
            keyValueMap = new HashMap();
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("keyValueMap.size(): ").append(keyValueMap.size()).toString());
        String keyValues = (String)keyValueMap.get(metricKey);
        HashMap keyPartValueMap = (HashMap)ruleCache.selectValue(null, "keyPartValueMap");
        if(keyPartValueMap == null)
            keyPartValueMap = new HashMap();
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("keyPartValueMap.size(): ").append(keyPartValueMap.size()).toString());
        GenDataObjectList gendataobjectlist = new GenDataObjectList(false);
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("keyValues=").append(keyValues).toString());
        String keyColLabel;
        // Cached path: keys were already gathered for this metric, and the label string, when
        // present, holds one label per key in the same order.
        if(keyValues != null && keyValues.length() != 0)
        {
            StringTokenizer labelTokenizer = null;
            String keyPartValues = (String)keyPartValueMap.get(metricKey);
            if(keyPartValues != null && keyPartValues.trim().length() != 0)
                labelTokenizer = new StringTokenizer(keyPartValues, ",");
            else
                keyPartValues = null;
            StringTokenizer keyTokenizer;
            for(keyTokenizer = new StringTokenizer(keyValues, ","); keyTokenizer != null && keyTokenizer.hasMoreTokens(); keyTokenizer = keyTokenizer)
            {
                String keyValue = keyTokenizer.nextToken();
                String keyLabel;
                // Without cached labels each key serves as its own label.
                if(keyPartValues == null)
                {
                    String label = keyValue;
                    keyLabel = label;
                    if(label.toUpperCase().startsWith(search.toUpperCase()))
                    {
                        DictionaryData item = new DictionaryData();
                        item.put("kval", keyValue);
                        item.put("label", keyValue);
                        if(allSelected || selectedKeys.containsKey(keyValue))
                            item.put("isSelected", "true");
                        else
                            item.put("isSelected", "false");
                        gendataobjectlist.addItem(item);
                    }
                } else
                {
                    // The label token is taken before the search test, so labels stay paired with
                    // keys even when a key is filtered out.
                    String label = labelTokenizer.nextToken();
                    if(label.toUpperCase().startsWith(search.toUpperCase()))
                    {
                        DictionaryData item = new DictionaryData();
                        item.put("kval", keyValue);
                        item.put("label", label);
                        if(allSelected || selectedKeys.containsKey(keyValue))
                            item.put("isSelected", "true");
                        else
                            item.put("isSelected", "false");
                        gendataobjectlist.addItem(item);
                    }
                }
            }

        } else
        {
            // Uncached path: queries the keys and builds both the key string and the label string
            // for caching.
            String keyPartValues = null;
            AllKeysBaseDB allkeysbasedb = null;
            try
            {
                String selectedItems = (String)ruleCache.selectValue(null, "selectedItems");
                Object aobj[] = null;
                String items[];
                // The stored selection is either "%" for all items or a ";"-separated list, e.g.
                // "a;b" becomes {"a", "b"}. These items are passed to the databean. A null value
                // throws here, which the catch below handles.
                if(selectedItems.trim().equals("%"))
                {
                    items = new String[1];
                    items[0] = "%";
                } else
                {
                    StringTokenizer itemTokenizer = new StringTokenizer(selectedItems, ";");
                    items = new String[itemTokenizer.countTokens()];
                    int i = 0;
                    for(StringTokenizer tokenizer = itemTokenizer; tokenizer != null && tokenizer.hasMoreTokens(); i++)
                        items[i] = tokenizer.nextToken();

                }
                ServletContext servletcontext = (ServletContext)bajacontext.getService(servletContextClass == null ? (servletContextClass = classForName("javax.servlet.ServletContext")) : servletContextClass, null);
                // The literal 8 is the period code that pageTypeToTimePeriod gives for "byDay".
                allkeysbasedb = (AllKeysBaseDB)AllKeysBaseDB.construct(servletcontext, request, "database", targetType, metricName, metricColumn, 8, DatabeanBase.getMode(servletcontext));
                if(allkeysbasedb == null)
                {
                    if(m_log.isDebugEnabled())
                        m_log.error("Databean not created!");
                    return dictionarydata;
                }
                // The bean must be initialized with the items before populate, and getCompKeyData
                // reads what populate loaded.
                allkeysbasedb.init(servletcontext, request, items, targetType, metricName, metricColumn);
                allkeysbasedb.populate();
                AllKeysBaseDB.CompKeyData compkeydata = allkeysbasedb.getCompKeyData();
                // Tracks keys already seen, so a key value returned by several rows is listed and
                // cached once.
                HashSet hashset = new HashSet();
                do
                {
                    if(!compkeydata.next())
                        break;
                    String keyValue = compkeydata.getKeyValue();
                    if(keyValue != null && !hashset.contains(keyValue))
                    {
                        hashset.add(keyValue);
                        if(keyValues == null)
                            keyValues = keyValue;
                        else
                            keyValues = (new StringBuffer()).append(keyValues).append(",").append(keyValue).toString();
                        String compKey = null;
                        String as3[] = new String[5];
                        String compKeyParts[] = compkeydata.getCompKey();
                        // Joins up to five parts and stops at the first null or blank part; for
                        // example {"SYS", "IDX1", null, ...} gives "SYS;IDX1", while a null parts
                        // array gives no composite key.
                        for(int j = 0; j < 5 && compKeyParts != null && compKeyParts[j] != null && compKeyParts[j].trim().length() != 0; j++)
                            if(compKey == null)
                                compKey = compKeyParts[j];
                            else
                                compKey = (new StringBuffer()).append(compKey).append(";").append(compKeyParts[j]).toString();

                        if(compKey != null)
                        {
                            // Only keys with a composite label reach this append, and each one
                            // adds exactly one label. This keeps the label string aligned with the
                            // key string.
                            if(keyPartValues == null)
                                keyPartValues = compKey;
                            else
                                keyPartValues = (new StringBuffer()).append(keyPartValues).append(",").append(compKey).toString();
                            String upperCompKey = compKey.toUpperCase();
                            String upperSearch = search.toUpperCase();
                            // On this path the search is matched against the composite label, not
                            // the key value.
                            if(upperCompKey.startsWith(upperSearch))
                            {
                                DictionaryData item = new DictionaryData();
                                item.put("kval", keyValue);
                                item.put("label", compKey);
                                // On this path selection is checked against the key value, as on
                                // the cached path.
                                if(allSelected || selectedKeys.containsKey(keyValue))
                                    item.put("isSelected", "true");
                                else
                                    item.put("isSelected", "false");
                                gendataobjectlist.addItem(item);
                            }
                            // Skips the plain-key handling below, which applies only when no
                            // composite label was built.
                            continue;
                        }
                        if(keyPartValues == null)
                            keyPartValues = keyValue;
                        else
                            keyPartValues = (new StringBuffer()).append(keyPartValues).append(",").append(keyValue).toString();
                        // keyColLabel is only scratch space here for the upper-cased key.
                        keyColLabel = keyValue.toUpperCase();
                        String upperSearch = search.toUpperCase();
                        if(keyColLabel.startsWith(upperSearch))
                        {
                            DictionaryData item = new DictionaryData();
                            item.put("kval", keyValue);
                            item.put("label", keyValue);
                            if(allSelected || selectedKeys.containsKey(keyValue))
                                item.put("isSelected", "true");
                            else
                                item.put("isSelected", "false");
                            gendataobjectlist.addItem(item);
                        }
                    }
                } while(true);
            }
            catch(Exception e)
            {
                // Any failure is logged and the method carries on with the keys gathered so far,
                // and those partial keys are still cached below.
                m_log.error(e.getMessage(), e);
                Exception exception1 = e;
            }
            finally
            {
                // The databean is closed whether population succeeded, failed or returned no rows.
                if(allkeysbasedb != null)
                    allkeysbasedb.close();
            }
            // The result is cached even when it is null. The label map holds one label per key,
            // the key value itself for keys without parts, which keeps the pairing relied on above.
            keyValueMap.put(metricKey, keyValues);
            ruleCache.put("keyValueMap", keyValueMap);
            if(keyPartValues != null)
            {
                keyPartValueMap.put(metricKey, keyPartValues);
                ruleCache.put("keyPartValueMap", keyPartValueMap);
            }
        }
        dictionarydata.put("keyValues", gendataobjectlist);
        // This also assigns keyColLabel, which the composite-key loop used as scratch space.
        keyColLabel = getKeyColLabel(bajacontext, targetType, metricName, metricColumn);
        dictionarydata.put("colLabel", keyColLabel);
        Object args[] = {
            keyColLabel
        };
        // The header embeds the column label; the same header becomes the page title through
        // MntrUtil.
        header = MessageFormat.format(bundle.getString("SEARCH_AND_SELECT_INDEXES"), args);
        dictionarydata.put("header", header);
        dictionarydata.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRulesPref.getAvailableIndexesData(): OUT");
        return dictionarydata;
    }

    /**
     * Points to the rule configuration page with no parameters, used as the restart link after
     * cache loss.
     */
    private static String getConfigNotifRulesPageDest(BajaContext bajacontext)
    {
        return PageUtil.getDestination(BajaUtil.getServletContextPath(bajacontext, "pref/configNotifRules"), null, null);
    }

    /**
     * Looks up a session-scoped object through the CacheManager service. The callers here treat a
     * null result as lost cache data.
     */
    public static Object getCachedObject(BajaContext bajacontext, String name)
    {
        CacheManager cachemanager = (CacheManager)ServiceUtil.getService(bajacontext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        Object cached = cachemanager.getCachedObject(bajacontext.getServletRequest().getSession(), name);
        return cached;
    }

    /**
     * Derives the key column label from two cached maps. keyColumnMap gives the key column names
     * for "type|metric|column". metricLabelMap is first asked for a label of those names as a
     * whole, e.g. "t|m|owner;name".
     */
    private static String getKeyColLabel(BajaContext bajacontext, String targetType, String metricName, String metricColumn)
    {
        DictionaryData dictionarydata = (DictionaryData)getCachedObject(bajacontext, "notifRuleCache");
        // Without the rule cache there is no label; getAvailableIndexesData reaches this only
        // after its own cache check.
        if(dictionarydata == null)
            return null;
        HashMap metricLabelMap = (HashMap)dictionarydata.selectValue(null, "metricLabelMap");
        HashMap keyColumnMap = (HashMap)dictionarydata.selectValue(null, "keyColumnMap");
        String keyColumns = (String)keyColumnMap.get((new StringBuffer()).append(targetType).append("|").append(metricName).append("|").append(metricColumn).toString());
        String label = (String)metricLabelMap.get((new StringBuffer()).append(targetType).append("|").append(metricName).append("|").append(keyColumns).toString());
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("1 keyColLabel=").append(label).toString());
        // If there is no whole-key label, the per-column labels are joined with "; ", so
        // "owner;name" could become "Owner; Name".
        if(label == null || label.trim().length() == 0)
        {
            label = null;
            for(StringTokenizer stringtokenizer = new StringTokenizer(keyColumns, ";"); stringtokenizer != null && stringtokenizer.hasMoreTokens();)
            {
                String columnLabel = (String)metricLabelMap.get((new StringBuffer()).append(targetType).append("|").append(metricName).append("|").append(stringtokenizer.nextToken()).toString());
                if(label == null)
                    label = columnLabel;
                else
                    label = (new StringBuffer()).append(label).append("; ").append(columnLabel).toString();
            }

        }
        if(m_log.isDebugEnabled())
            m_log.debug((new StringBuffer()).append("2 keyColLabel=").append(label).toString());
        // When nothing was found, the raw column names, such as "owner;name", are shown instead.
        if(label == null)
            label = keyColumns;
        return label;
    }

    /**
     * Marks the page as having lost its cached data: contents hidden, localized error header,
     * message and continue text set, and restartDest stored as the link to start over. The caller
     * chooses the restart page and returns the filled dictionary.
     */
    public static void handleCachedDataLoss(BajaContext bajacontext, DictionaryData dictionarydata, String restartDest)
    {
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRulesPref.handleCachedDataLoss(): IN");
        HttpServletRequest request = bajacontext.getServletRequest();
        String bundleName = (notifMsgClass == null ? (notifMsgClass = classForName("oracle.sysman.resources.NotifMsg")) : notifMsgClass).getName();
        ResourceBundle bundle = NLSUtil.getBundle(bundleName, request);
        dictionarydata.put("cacheLossOccurred", "true");
        dictionarydata.put("showContents", "false");
        dictionarydata.put("errHeader", bundle.getString("CACHE_ERR_HEADER_MSG"));
        dictionarydata.put("errMsg", bundle.getString("CACHE_ERR_MSG"));
        dictionarydata.put("continueMsg", bundle.getString("CACHE_ERR_CONTINUE_MSG"));
        dictionarydata.put("restartDest", restartDest);
        if(m_log.isDebugEnabled())
            m_log.debug("NotifRulesPref.handleCachedDataLoss(): OUT");
    }

    public static String getCurrentOwner(BajaContext bajacontext)
    {
        return LoginUtil.getUserName(bajacontext);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * class lookups in field initializers and methods need no exception handling.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
