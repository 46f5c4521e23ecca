package oracle.sysman.emo.dist.streams.propagate;

import oracle.sysman.emSDK.admObj.Attributes;

import org.apache.log4j.Category;

/**
 * This class holds the attributes for the propagate admin object
 */
public class PropagateAttributes extends Attributes  {
	private static final Category s_log = Category.getInstance("emo.streams");
	
}
