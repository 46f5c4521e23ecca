package oracle.sysman.dbTarget.db.changemgr.emo.util;

import oracle.xml.parser.v2.XMLDocument;

/**
 *
 * This is data structure for holding a XMLDocument and DDL
 *
 */

class DocumentHolder {

	/**
	 * Both fields are reset together by clear().
	 */
	XMLDocument theDocument = null;
	String      theDDL = null;

	public DocumentHolder()
	{
	}

	void clear()
	{
		theDocument = null;
		theDDL = null;
	}
}
