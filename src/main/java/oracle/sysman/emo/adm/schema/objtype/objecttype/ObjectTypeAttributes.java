package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.objtype.BaseObjectTypeAttributes;

/**
 *
 * ObjectTypeAttributes Class is a wrapper for all data/parameters of ObjectType
 *
 */

public class ObjectTypeAttributes extends BaseObjectTypeAttributes implements Cloneable {

	/********************************************************************
	 *
	 * General data members
	 *
	 ********************************************************************/ 

	//Method settings 
	boolean bDefPragmaWNDS = false;     // Pragma default: Writes no database state
	/**
	 * These four flags are not copied by clone because the shallow super.clone keeps them.
	 */
	boolean bDefPragmaWNPS = false;     // Pragma default: Writes no package state
	boolean bDefPragmaRNDS = false;     // Pragma default: Reads no database state
	boolean bDefPragmaRNPS = false;     // Pragma default: Reads no package state

	String typeBody = "";
	int	numLineOfTypeBody = 1;

	// contains the list of OTAttr/OTMeth items
	Vector attrList, methList; 

	public ObjectTypeAttributes()
	{
		attrList = new Vector();
		methList = new Vector();
	}      
	
	//make a copy of myself
	public Object clone()
	{
		ObjectTypeAttributes toReturn = (ObjectTypeAttributes)super.clone();
	
		OTAttr curAttr, attrCopy;
		OTMeth curMeth, methCopy;
		OTMethParameter curParam, paramCopy;
		
		// attrList and methList are rebuilt so the copy shares no OTAttr, OTMeth or
		// OTMethParameter objects with the original.
		if(toReturn != null)
		{
			toReturn.attrList = new Vector();
			for(int i=0; i < attrList.size(); i++)
			{
				curAttr = (OTAttr) attrList.elementAt(i);
				attrCopy = new OTAttr();
				attrCopy.name = curAttr.name;
				attrCopy.typeSchema = curAttr.typeSchema;
				attrCopy.typeName = curAttr.typeName;
				attrCopy.typeLength = curAttr.typeLength;
				attrCopy.typePrecision = curAttr.typePrecision;
				attrCopy.typeRef = curAttr.typeRef;
				attrCopy.id = curAttr.id;
				
				toReturn.attrList.addElement(attrCopy);
			}
		   
			toReturn.methList = new Vector();
			for(int i=0; i < methList.size(); i++)
			{
				curMeth = (OTMeth) methList.elementAt(i);
				methCopy = new OTMeth();
				methCopy.name = curMeth.name;
				methCopy.number = curMeth.number;
				methCopy.methType = curMeth.methType;
				// With no parameters, methCopy keeps whatever paramList new OTMeth() sets up.
				if(curMeth.paramList.size() > 0)
				{
					//there are parameters
					methCopy.paramList = new Vector();
					for(int j=0; j < curMeth.paramList.size(); j++){
					curParam = (OTMethParameter) curMeth.paramList.elementAt(j);
					paramCopy = new OTMethParameter();
					// typeLength is copied to paramCopy as well.
					paramCopy.name = curParam.name;
					paramCopy.typeLength = curParam.typeLength;
					paramCopy.number = curParam.number;
					paramCopy.typeSchema = curParam.typeSchema;
					paramCopy.typeName = curParam.typeName;
					paramCopy.typeRef = curParam.typeRef;
					paramCopy.direction = curParam.direction;
					paramCopy.id = curParam.id;
					methCopy.paramList.addElement( paramCopy );
					}
				}
				methCopy.retTypeSchema = curMeth.retTypeSchema;
				methCopy.retTypeName = curMeth.retTypeName;
				methCopy.retTypeRef = curMeth.retTypeRef;
				methCopy.bPragmaWNDS = curMeth.bPragmaWNDS;
				methCopy.bPragmaWNPS = curMeth.bPragmaWNPS;
				methCopy.bPragmaRNDS = curMeth.bPragmaRNDS;
				methCopy.bPragmaRNPS = curMeth.bPragmaRNPS;
				methCopy.id = curMeth.id;
			   
				toReturn.methList.addElement( methCopy );
			}
		}
	   
	   return toReturn;
	}

}
