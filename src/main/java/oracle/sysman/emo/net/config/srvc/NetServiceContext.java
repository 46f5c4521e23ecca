package oracle.sysman.emo.net.config.srvc;

import java.util.Locale;

import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.NetObjectContext;

/**
 * This class will host the WebConfigContext and the Net Services
 */

public class NetServiceContext extends NetObjectContext {

	/**
	 * This constant will be used wen obtaining the attrbutes and the conetxt
	 */
	public static final String SERVICES = "SERVICES";

	/**
	 * The services object is stored under the SERVICES key, which callers use to look it up again.
	 */
	public NetServiceContext(final WebConfigContext webContext,
			final Services services, final Locale locale) {
		super(webContext, locale);
		setContextAttribute(SERVICES, services);
	}
}
