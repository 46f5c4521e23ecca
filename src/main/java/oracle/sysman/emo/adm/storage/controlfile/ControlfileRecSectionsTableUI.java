/*
 * Adds link and visibility rules to the record-sections table: the description column is hidden,
 * and each TYPE cell becomes a link that carries that row's type and description to the record
 * section page.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.util.HashMap;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class ControlfileRecSectionsTableUI extends SimpleTableUIDataSource
{

	ControlfileRecSectionsTableUI(ControlfileRecSectionsTableDS controlfileRecSecTableDS)
	{
		super(controlfileRecSecTableDS);
	}

	public int getColumnType(int colNum)
	{
		return super.getColumnType(colNum);
	}

	public boolean isColumnHidden(int col)
	{
		return (col == 4);
	}

	/**
	 * Only column 0 gets parameters; other columns pass an empty action and an empty map to
	 * URLUtil.getURL. The hidden column 4 can still be read here, and that is how the description
	 * reaches the linked page.
	 */
	public String getUrlAt(int row, int col)
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		String action = "";

		if(col == 0){
			
			map.put("secType", getDataAt(row, 0));
			map.put("desc", getDataAt(row, 4));
			map.put("event", "showdescription");
			map.put("pageName","/database/storage/controlfile/recSectionPage");
			action=((ControlfileRecSectionsTableDS) getTwoDDataSource()).m_controlfile
			.resolveURLPrefix("/database/storage/controlfile");
		}

		return URLUtil.getURL(action, map); 

	}


}
