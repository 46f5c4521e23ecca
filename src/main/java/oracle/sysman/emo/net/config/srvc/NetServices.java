/*
 * A Services subclass that creates its search helper and UI object on first request and then
 * caches them. It lets a TNS admin location set here override the one from the superclass.
 */
package oracle.sysman.emo.net.config.srvc;

import oracle.net.common.dataStore.DataStoreException;

import org.apache.log4j.Category;

public class NetServices extends Services {

	private static final Category s_log = Category
			.getInstance("emo.net.config.srvc");

	private NetServicesUI m_netServicesUIDS = null;

	private NetObjectSearch m_netObjectSearch;

	private String _tnsAdmin;

	public NetServices() {
	}

	public NetObjectSearch getNetObjectSearch() throws DataStoreException {
		// Built once, from the data store and locale as they are at the first call; later changes
		// to either do not rebuild it.
		if (m_netObjectSearch == null) {
			m_netObjectSearch = NetObjectSearch.getNetObjectSearch(m_dataStore,
					m_locale);
		}

		return m_netObjectSearch;
	}

	public ServicesUI getServicesUI() {
		if (m_netServicesUIDS == null) {
			m_netServicesUIDS = new NetServicesUI(this);
		}

		return m_netServicesUIDS;
	}

	public String getTNSAdmin() {
		if (s_log.isDebugEnabled()) {
			s_log.debug("@@@@@@ webContext.getTNSAdmin() ="
					+ _tnsAdmin);
		}
		// A null override, the default, falls back to the superclass value; setting null again
		// restores that fallback.
		if (_tnsAdmin != null) {
			return _tnsAdmin;
		} else {
			return super.getTNSAdmin();
		}
	}

	public void setTNSAdmin(final String tnsAdmin) {
		_tnsAdmin = tnsAdmin;
		if (s_log.isDebugEnabled()) {
			s_log.debug("@@@@@@ webContext.setTNSAdmin() ="
					+ _tnsAdmin);
		}
	}
}
