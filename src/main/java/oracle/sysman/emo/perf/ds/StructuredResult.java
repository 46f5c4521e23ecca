package oracle.sysman.emo.perf.ds;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import oracle.sysman.emo.perf.hist.Interval;
import oracle.sysman.emo.perf.hist.IntervalAttributeSeries;
import oracle.sysman.emo.perf.hist.IntervalDataSeries;
import oracle.sysman.emo.perf.hist.ObjectArrayMap;
import oracle.sysman.emo.perf.hist.ObjectArraySet;

/**
 * This class represents a result obtained based on a specific
 * signature.  A result object contains a list all the rows that were returned
 * from executing the query.  
 * 
 *  <p>It is common place for developers to ask "Show me a time series where the key is Y up to now
 *  for the data-column Z". To accomodate such requests, this class contains a method 
 *  {@link #getDataSeries(Interval interval, String[] keyValues, String dataColumn)}.
 *  When a request such as this is done, this class will reorganize the data in order to be able to 
 *  easily respond to the request.</p>
 *  
 *  <p>This class automatically sorts data based on the request made. See {@link #getDataSeries(Interval interval, int[] keyColumns, String[] keyValues, int dataColumn)}
 *  for the strategy.</p>
 * @see oracle.sysman.emo.perf.ds.StructuredList
 */
public class StructuredResult
{

    // signature of the query that produced the result
    protected QuerySignature m_signature;

    // the data returned by the query
    protected StructuredList[] m_content;



    // The key components currently in use
    private int[]                 m_keyColumns;

    // The content sorted by key
    private ObjectArrayMap        m_rowsByKey;




    /**
     * Cached key columns and grouping for attribute lookups, kept apart from the data-series
     * cache; both stay null until first use.
     */
    private int[]                 m_attrKeyColumns;
    private ObjectArrayMap        m_attrRowsByKey;



  
    /**
     * Utility method used to construct an object.
     * @param signature  the query-signature generating the results
     * @param data a list containing the result rows. Each of the rows must be
     *        of type StructuredList. Other types are ignored.
     */
    public StructuredResult(QuerySignature signature, ArrayList data)
    {
        // The signature maps column names and positions to type codes and positions within the
        // type, and every lookup below depends on it.
        m_signature = signature;

        // create an array in order to speed up processing later one
        ArrayList tempList = new ArrayList(data.size());
        // Only StructuredList rows are kept; anything else in the list is dropped silently, so
        // m_content can be shorter than data.
        for (int i = 0; i < data.size(); i++) {
            Object dataObj = data.get(i);
            if (dataObj instanceof StructuredList) { 
                tempList.add(dataObj);
            }
        }
        // A typed array is built once, so later scans avoid casts and use plain index access.
        m_content = (StructuredList[]) tempList.toArray(new StructuredList[0]);

        // Created eagerly because _organizeByKey clears this map instead of allocating a new one.
        m_rowsByKey = new ObjectArrayMap();
    }




    /**
     * Get the signature represented by this result.
     * @return the signature represented by this result.
     */
    public QuerySignature getSignature()
    {
        return m_signature; 
    }


    
    /**
     * Retrieve all the observations for the data-column in the given interval.
     * Use only if the key of the engine is of length zero (ie Operator.System).
     * @param interval the interval to retrieve data for
     * @param dataColumn the name of the data-column to work with. Note that
     *        the data-column must be of type integer or double.
     * @return an IntervalDateSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval interval, String dataColumn)
    {
        // The type code picks integer or double handling; any other type produces an empty series.
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn));
    }


    
    /**
     * Retrieve all the observations for the data-column in the given interval.
     * Use only if the key of the engine is of length zero (ie Operator.System).
     * @param interval the interval to retrieve data for
     * @param dataColumn the position of the data-column to work with. Note that
     *        the data-column must be of type integer or double.
     * @return an IntervalDateSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval interval,
                                            int      dataColumn)
    {
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn));
    }
  
  

    /**
     * Retrieve all the observations for the data-column and the given key
     * values in the given interval.
     * @param  interval the interval to retrieve data for
     * @param  keyValues the values of the keys to use to drill down into data.
     * @param  dataColumn the name of the data-column to work with.
     *         Note that the data-column must be of type integer or double.
     * @return an IntervalDateSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval interval, String[] keyValues, String dataColumn)
    {
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn),
                              keyValues);
    }



    /**
     * Retrieve all the observations for the data-column and the given key
     * values in the given interval.
     * @param  interval the interval to retrieve data for
     * @param  keyValues the values of the keys to use to drill down into data.
     * @param  dataColumn the position of the data-column to work with. Note that
     *         the data-column must be of type integer or double.
     * @return an IntervalDateSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval interval, String[] keyValues, int dataColumn)
    {
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn),
                              keyValues);
    }

 
    /**
     * Retrieve all the observations for the data-column and the given
     * key values.  The keys are given by a list of names.
     * @param  interval the interval to retrieve data for
     * @param  keyComponents the names of the key-columns.
     * @param  keyValues the values of the keys.
     * @param  dataColumn the name of the data-column to work with.
     *         Note that the data-column must be of type integer or double.
     * @return an IntervalDataSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval interval,
                                            String[] keyComponents,
                                            String[] keyValues,
                                            String   dataColumn)
    {
        // Names are turned into positions within the type before grouping, so the key values must
        // follow the same order as keyComponents.
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn),
                              m_signature._getTypelocalReturnPos(keyComponents),
                              keyValues);
    }


 
    /**
     * Retrieve all the observations for the data-column and the given
     * key values.  The keys are given by a list of positions.
     * @param  interval the interval to retrieve data for
     * @param  keyColumns a specification of the key-columns.
     * @param  keyValues the values of the keys.
     * @param  dataColumn the position of the data-column to work with.
     *         Note that the data-column must be of type integer or double.
     * @return an IntervalDataSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval interval,
                                            int[]    keyColumns,
                                            String[] keyValues,
                                            int      dataColumn)
    {
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn),
                              m_signature._getTypelocalReturnPos(keyColumns),
                              keyValues);
    }




    /**
     * Retrieve all the observations for the given key values for the column
     * specified.
     * @param  interval the interval to retrieve data for
     * @param  selected specifies the data-column to return data for.
     * @param  keyValues the values of the keys to use to drill down into data.
     * @return an IntervalDateSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval interval, Selected selected, String[] keyValues)
    {
        String dataColumn = selected.getReturnName();
        // Only the return name is used; the selected spec gives no key columns, so rows are
        // matched on their own keys.
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn),
                              keyValues);
    }



    
    /**
     * Retrieve all the observations for the given key values for the column
     * specified.
     * @param  interval the interval to retrieve data for
     * @param  dimensioned specifies the key-columns and data-column to
     *         return data for.
     * @param  keyValues the values of the keys to use to drill down into data.
     * @return an IntervalDateSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval interval, Dimensioned dimensioned, String[] keyValues)
    {
        String dataColumn = dimensioned.getReturnName();
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn),
                              m_signature._getTypelocalReturnPos(dimensioned.getKeyComponents()),
                              keyValues);
    }



    /**
     * Retrieve all the observations for the segment described by the given
     * specification.
     * @param  interval the interval to retrieve data for
     * @param  segmented specifies the key-columns, key-values and data-column
     *         to return data for.
     * @return an IntervalDateSeries containing the data
     */
    public IntervalDataSeries getDataSeries(Interval   interval, Segmented segmented)
    {
        String dataColumn = segmented.getReturnName();
        // The segment components serve as the key values, matched in the order of the key
        // components.
        return _getDataSeries(interval,
                              m_signature._getReturnType(dataColumn),
                              m_signature._getTypelocalReturnPos(dataColumn),
                              m_signature._getTypelocalReturnPos(segmented.getKeyComponents()),
                              segmented.getSegmentComponents());
    }



  
    /**
     * Retrieve a sum of all the observations for the data-column in the given interval.
     * Use only if the key of the engine is of length zero (ie Operator.System).
     * @param  interval the interval to retrieve data for
     * @param  dataColumnName the name of the data-column to work with. Note that
     *         the data-column must be of type integer or double.
     * @return the sum of the observations
     */
    public double getDataSum(Interval interval, String dataColumnName)
    {
        // Summation ignores keys, so with several keys every key's rows go into one total.
        return _getDataSum(interval,
                           m_signature._getReturnType(dataColumnName),
                           m_signature._getTypelocalReturnPos(dataColumnName));
    }



    
    /**
     * Retrieve a sum of all the observations for the data-column in the given interval.
     * Use only if the key of the engine is of length zero (ie Operator.System).
     * @param  interval the interval to retrieve data for
     * @param  dataColumn the position of the data-column to work with. Note that
     *         the data-column must be of type integer or double.
     * @return the sum of the observations
     */
    public double getDataSum(Interval interval, int dataColumn)
    {
        return _getDataSum(interval,
                           m_signature._getReturnType(dataColumn),
                           m_signature._getTypelocalReturnPos(dataColumn));
    }



  
    /**
     * Retrieve the first observation for the attribute-column and the given
     * key values.
     * @param  interval the interval to retrieve data for
     * @param  keyComponents the names of the key-columns.
     * @param  keyValues the values of the keys to use to drill down into data.
     * @param  dataColumn the name of the attribute-column to work with.
     *         Note that the column must be of type string.
     * @return an IntervalAttributeSeries containing the data
     */
    public IntervalAttributeSeries getAttributeSeries(Interval interval,
                                                      String[] keyComponents,
                                                      String[] keyValues,                                             
                                                      String  dataColumn)
    {
        // The attribute path keeps its own grouping, so it does not disturb the one held for data
        // series.
        return _getAttributeSeries(interval,
                                   m_signature._getReturnType(dataColumn),
                                   m_signature._getTypelocalReturnPos(dataColumn),
                                   m_signature._getTypelocalReturnPos(keyComponents),
                                   keyValues);
    }




    
    private IntervalDataSeries _getDataSeries(Interval interval,
                                              short    dataType,
                                              int      dataPos)
    {
        // No key columns and no key values, so every row in the interval is used.
        return _getDataSeries(interval, dataType, dataPos, null, null);
    }




  
    private IntervalDataSeries _getDataSeries(Interval interval,
                                              short    dataType,
                                              int      dataPos,
                                              String[] keyValues)
    {
        // Key values without key columns make each row be compared on its own key.
        return _getDataSeries(interval, dataType, dataPos, null, keyValues);
    }

  

  
    private IntervalDataSeries _getDataSeries(Interval interval,
                                              short    dataType,
                                              int      dataPos,
                                              int[]    keyColumns,
                                              String[] keyValues)
    {
        IntervalDataSeries retVal = null;

        // organize the rows by the key columns if given
        if (keyColumns != null) {
            _organizeByKey(keyColumns);
        }

        // scan all the data
        TreeMap timeMap = new TreeMap();
        int      entries = m_content.length;
        switch (dataType) {
            case 9 : { // integer column
                // Null and empty key values both select every row in the interval, regardless of
                // key.
                if ((keyValues == null) || (keyValues.length == 0)) {
                    for (int i = 0; i < entries; i++) {
                        StructuredList row = m_content[i];
                        Timestamp      t   = row.getTime();
                        // Rows outside the interval are skipped before any grouping by time.
                        if (interval.includes(t)) { 
                            ArrayList   timeList = (ArrayList) timeMap.get(t);
                            if (timeList == null) {
                                // Small start capacity, since few rows usually share one
                                // timestamp.
                                timeList = new ArrayList(4);
                                timeMap.put(t, timeList);
                            }
                            // Integer values are boxed as Long and only turned into doubles when
                            // summed, so large counts keep their precision until that final step.
                            timeList.add(new java.lang.Long(row.getLong(dataPos)));
                        }
                    }
                }
                else {
                    // With key columns given, only the rows already grouped under these key values
                    // are scanned, instead of the whole content.
                    if (keyColumns != null) {
                        // A lookup that finds no rows yields an empty series, not an error.
                        List rows = (List) m_rowsByKey.get(keyValues);
                        if (rows != null) {
                            for (int i = 0; i < rows.size(); i++) {
                                StructuredList row = (StructuredList) rows.get(i);
                                Timestamp      t   = row.getTime();
                                if (interval.includes(t)) { 
                                    ArrayList   timeList = (ArrayList) timeMap.get(t);            
                                    if (timeList == null) {
                                        timeList = new ArrayList(4);
                                        timeMap.put(t, timeList);
                                    }
                                    timeList.add(new java.lang.Long(row.getLong(dataPos)));
                                }
                            }
                        }
                    }
                    else {
                        for (int i = 0; i < entries; i++) {
                            KeyedStructuredList row = (KeyedStructuredList) m_content[i];
                            Timestamp        t   = row.getTime();
                            // The key check comes first, so interval.includes is only evaluated
                            // for rows with a matching key.
                            if (row.keyEquals(keyValues) && interval.includes(t)) {
                                ArrayList   timeList = (ArrayList) timeMap.get(t);            
                                if (timeList == null) {
                                    timeList = new ArrayList(4);
                                    timeMap.put(t, timeList);
                                }
                                timeList.add(new java.lang.Long(row.getLong(dataPos)));
                            }
                        }
                    }
                }
            }
            // Without this break the integer rows would also be gathered as doubles.
            break;

            case 17: { // double column
                if ((keyValues == null) || (keyValues.length == 0)) {
                    for (int i = 0; i < entries; i++) {
                        StructuredList row = m_content[i];
                        Timestamp      t   = row.getTime();
                        if (interval.includes(t)) {
                            ArrayList   timeList = (ArrayList) timeMap.get(t);            
                            if (timeList == null) {
                                timeList = new ArrayList(4);
                                timeMap.put(t, timeList);
                            }
                            timeList.add(new java.lang.Double(row.getDouble(dataPos)));
                        }
                    }
                }
                else {
                    if (keyColumns != null) {
                        List rows = (List) m_rowsByKey.get(keyValues);
                        if (rows != null) {
                            for (int i = 0; i < rows.size(); i++) {
                                StructuredList row = (StructuredList) rows.get(i);
                                Timestamp      t   = row.getTime();
                                if (interval.includes(t)) { 
                                    ArrayList   timeList = (ArrayList) timeMap.get(t);            
                                    if (timeList == null) {
                                        timeList = new ArrayList(4);
                                        timeMap.put(t, timeList);
                                    }
                                    timeList.add(new java.lang.Double(row.getDouble(dataPos)));
                                }
                            }
                        }
                    }
                    else {
                        for (int i = 0; i < entries; i++) {
                            KeyedStructuredList row = (KeyedStructuredList) m_content[i];
                            Timestamp        t   = row.getTime();
                            if (row.keyEquals(keyValues) && interval.includes(t)) {
                                ArrayList   timeList = (ArrayList) timeMap.get(t);            
                                if (timeList == null) {
                                    timeList = new ArrayList(4);
                                    timeMap.put(t, timeList);
                                }
                                timeList.add(new java.lang.Double(row.getDouble(dataPos)));
                            }
                        }
                    }
                }
            }
            break;
        }
        
        // create the data series
        Set   timeStamps = timeMap.keySet();
        int   len        = timeStamps.size();
        Timestamp[] timeArr  = new Timestamp[len];
        double[]    valueArr = new double[len];
        int    index     = 0;
        Iterator it        = timeStamps.iterator();
        while (it.hasNext()) {
            Timestamp t = (Timestamp) it.next();
            ArrayList l = (ArrayList) timeMap.get(t);
            int       dataN = l.size();            
            for (int i = 0; i < dataN; i++) {
                // Rows that share a timestamp collapse into one point whose value is their sum,
                // e.g. two rows at the same time with values 3 and 5 give a single point of 8;
                // valueArr starts at 0.0, so the += is correct for the first value.
                valueArr[index] += ((Number) l.get(i)).doubleValue();
            }
            timeArr[index++]  = t;
        }
        retVal = new IntervalDataSeries(interval, timeArr, valueArr);

        return retVal;
    }








    /**
     * Plain total over every row in the interval, ignoring keys and timestamps; an unknown type
     * code or an empty interval gives 0.
     */
    private double _getDataSum(Interval interval, short    dataType, int dataPos)
    {
        double retVal = 0;

        switch (dataType) {
            case 9 : { // integer column
                int entries = m_content.length;
                for (int i = 0; i < entries; i++) {
                    if (interval.includes(m_content[i].getTime())) {
                        // The long is widened to double as it is added, so the total is a double
                        // even for integer columns.
                        retVal += m_content[i].getLong(dataPos);
                    }
                }
            }
            break;

            case 17: { // double column
                int entries = m_content.length;
                for (int i = 0; i < entries; i++) {
                    if (interval.includes(m_content[i].getTime())) {
                        retVal += m_content[i].getDouble(dataPos);
                    }
                }
            }
            break;
        }

        return retVal;
    }







    private IntervalAttributeSeries _getAttributeSeries(Interval interval,
                                                        short    attrType,
                                                        int      attrPos,
                                                        int[]    keyColumns,
                                                        String[] keyValues)
    {
        IntervalAttributeSeries retVal = null;
        switch (attrType) {
            case 33: { // string column
                // The lookup needs keyColumns to be non-null, since _getAttrMap reads its length.
                List l = (List) _getAttrMap(keyColumns).get(keyValues);
                // Only the first row for the key is used, which is the earliest row in content
                // order for that key, so the series holds at most one observation.
                if ((l != null) && (l.size() > 0)) {
                    StructuredList row = (StructuredList) l.get(0);
                    retVal = new IntervalAttributeSeries(interval,
                                                         new Timestamp[] { row.getTime() },
                                                         new String[] {  row.getString(attrPos) });
                }
            }
            break;
        }

        // Callers always get a series object; when no row matches or the type code is not 33 it
        // holds null arrays.
        return (retVal == null) ? new IntervalAttributeSeries(interval, null, null) : retVal;
    }

  

  
    /**
     * Get a list of all the keys returned by the query.
     * @return a collection containing all the keys
     * @see    #getKeys(int[])
     */
    public Collection getKeys()
    {
        // TODO: cache result and invalidate if new data comes
        ObjectArraySet set = new ObjectArraySet();
        // The key type is judged from the first row only; an empty result, or rows that are not
        // keyed, give an empty collection.
        if ((m_content != null) &&
            (m_content.length > 0) &&
            (m_content[0] instanceof KeyedStructuredList)) {
            for (int i = 0; i < m_content.length; i++) {
                KeyedStructuredList obj = (KeyedStructuredList) m_content[i];

                // Duplicate keys are added only once by the set.
                set.add(obj.getKey());
            }
        }

        return set.getCollection();
    }


    
    /**
     * Get a list of all the keys returned for the QueryEngine.
     * @param keyComponents a list of the keys-components currently being 
     *        queried for.
     * @return a set of all the keys.
     * @see #getKeys()
     */
    public Collection getKeys(String[] keyComponents)
    {
        return _getKeys(m_signature._getTypelocalReturnPos(keyComponents));
    }


  
    /**
     * Get a list of all the keys returned for the QueryEngine.
     * @param keyComponents a list of the keys-components currently being 
     *        queried for.
     * @return a set of all the keys.
     * @see #getKeys()
     */
    public Collection getKeys(int[] keyComponents)
    {
        // Positions are mapped before the keys are gathered, so the result follows the signature's
        // key order.
        return _getKeys(m_signature._getTypelocalReturnPos(keyComponents));
    }



   
    private Collection _getKeys(int[] usrKeyComponents)
    {
        // A null position array gives an empty, immutable set, and the cached grouping is left as
        // it was.
        if (usrKeyComponents == null) {
            return Collections.EMPTY_SET;
        }

        // reorganize the rows by the given key columns
        _organizeByKey(usrKeyComponents);
        
        // Returns the keys of the shared map, which the next call with different key columns
        // clears.
        return m_rowsByKey.getKeyCollection();
    }




    
    /**
     * Rebuilds m_rowsByKey only when the key columns differ from the last call, in count or in any
     * position, so repeated requests with the same columns reuse the grouping. Column order
     * matters: {1,2} and {2,1} count as different and force a rebuild.
     */
    private void _organizeByKey(int[] keyComponents)
    {
        // A null m_keyColumns means no grouping has been built yet, so the first call always
        // rebuilds.
        boolean sameKeyColumns = m_keyColumns != null;
        if (sameKeyColumns) {
            sameKeyColumns = keyComponents.length == m_keyColumns.length;
            for (int i = 0; (sameKeyColumns) && (i < keyComponents.length); i++) {
                sameKeyColumns = sameKeyColumns && (m_keyColumns[i] == keyComponents[i]);
            }
        }

        if (!sameKeyColumns) {
            // if it is a different set of key columns then re-arrange the
            // result according to the current keys
            m_keyColumns = new int[keyComponents.length];
            for (int i = 0; i < keyComponents.length; i++) {
                m_keyColumns[i] = keyComponents[i];
            }

            // now for the moment of truth -- re-arrange the array
            // according to the given key components
            m_rowsByKey.clear();
            if ((m_content != null) &&
                (m_content.length > 0) &&
                (m_content[0] instanceof StructuredList)) {
                for (int i = 0; i < m_content.length; i++) {
                    StructuredList obj = m_content[i];

                    // find the correct array in the map to add the
                    // object to
                    String[] key  = obj.getKey(keyComponents);
                    List     rows = (List) m_rowsByKey.get(key);
                    if (rows == null) {
                        rows = new ArrayList();
                        m_rowsByKey.put(key, rows);
                    }
                    rows.add(obj);            
                }
            }
        }
    }

  
    /**
     * Keeps a grouping separate from m_rowsByKey, so attribute lookups and data-series lookups on
     * different key columns do not keep rebuilding each other's cache.
     */
    private ObjectArrayMap _getAttrMap(int[] keyComponents)
    {
        boolean sameKeyColumns = m_attrKeyColumns != null;
        if (sameKeyColumns) {
            sameKeyColumns = keyComponents.length == m_attrKeyColumns.length;
            for (int i = 0; (sameKeyColumns) && (i < keyComponents.length); i++) {
                sameKeyColumns = sameKeyColumns && (m_attrKeyColumns[i] == keyComponents[i]);
            }
        }

        if (!sameKeyColumns) {
            // if it is a different set of key columns then re-arrange the
            // result according to the current keys
            m_attrKeyColumns = new int[keyComponents.length];
            for (int i = 0; i < keyComponents.length; i++) {
                m_attrKeyColumns[i] = keyComponents[i];
            }

            // now for the moment of truth -- re-arrange the array
            // according to the given key components
            m_attrRowsByKey = new ObjectArrayMap();
            if ((m_content != null) &&
                (m_content.length > 0) &&
                (m_content[0] instanceof StructuredList)) {
                for (int i = 0; i < m_content.length; i++) {
                    StructuredList obj = m_content[i];

                    // find the correct array in the map to add the
                    // object to
                    String[] key  = obj.getKey(keyComponents);
                    List     rows = (List) m_attrRowsByKey.get(key);
                    if (rows == null) {
                        rows = new ArrayList();
                        m_attrRowsByKey.put(key, rows);
                    }
                    rows.add(obj);            
                }
            }
        }

        return m_attrRowsByKey;
    }
}
