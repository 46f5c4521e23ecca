/*
 * Builds a dictionary of context-relative links, keyed by name, to the feature-usage search and to
 * the five configuration search pages, then calls SearchConfigObject.clearCacheAll on the same
 * context before returning it for rendering.
 */
package oracle.sysman.db.rprt.search;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.cabo.BajaUtil;

public class SearchConfigData implements SearchConfigConstants {
	public static DataObject getSearchConfigLink(RenderingContext context,
			String host, String sid) {
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		DictionaryData data = new DictionaryData();

		data.put("usageSearchLink", BajaUtil.getContextPath(bajaContext,
				"console/database/usage/search/usageSearch?searchType=featureUsage"));

		// Each searchType value here must match a branch in SearchConfigController's page, title
		// and bean selection; an unmatched value falls back to the generic search page with no
		// bean.
		data.put("searchInitParamsLink", BajaUtil.getContextPath(bajaContext,
				"console/database/reports/search/search?searchType=initParams"));
		data.put("searchTbspLink", BajaUtil.getContextPath(bajaContext,
				"console/database/reports/search/search?searchType=tbsp"));
		data.put("searchDatafileLink", BajaUtil.getContextPath(bajaContext,
				"console/database/reports/search/search?searchType=datafile"));
		data.put("searchInitParamsDeltaLink", BajaUtil.getContextPath(
				bajaContext,
				"console/database/reports/search/search?searchType=initParamsDelta"));
		data.put("searchRulesLink", BajaUtil.getContextPath(bajaContext,
				"console/database/reports/search/search?searchType=rules"));

		// Runs on every call, after all links are placed.
		SearchConfigObject.clearCacheAll(bajaContext);

		return data;
	}

}
