/*
 * Holds the record-section rows of a control file as a Vector of ControlfileRecSecTuple, with
 * typed add, lookup and clear, and a clone that copies each tuple's five fields into new tuple
 * objects.
 */
package oracle.sysman.emo.adm.storage.controlfile;

import java.util.Vector;

public class ControlfileRecSecTupleList extends Vector implements java.lang.Cloneable
{ 

public static ControlfileRecSecTuple createATuple()
{
	return new ControlfileRecSecTuple();
}

public void addTuple(ControlfileRecSecTuple tuple)
{
	addElement(tuple);
}

/**
 * Returns null for any index at or past the end; a negative index still reaches elementAt, which
 * throws.
 */
public ControlfileRecSecTuple tupleAtIndex(int index){
	if ( index < size() ){
		return (ControlfileRecSecTuple)elementAt(index);
	}

	return null;
}

public void removeAllTuples(){
	removeAllElements();
}

public Object clone(){

	// Builds a new list of new tuples instead of copying the Vector, so setting a field on a tuple
	// in the copy leaves the original's tuples unchanged.
	ControlfileRecSecTupleList tupleList = new ControlfileRecSecTupleList();

	for ( int i=0; i < size(); i++ ){
		ControlfileRecSecTuple tmpTuple = new ControlfileRecSecTuple();
		ControlfileRecSecTuple tuple = tupleAtIndex(i);

		tmpTuple.m_type = tuple.m_type;
		tmpTuple.m_size = tuple.m_size;
		tmpTuple.m_total = tuple.m_total;
		tmpTuple.m_used = tuple.m_used;

		tmpTuple.m_description = tuple.m_description;
		tupleList.addTuple(tmpTuple);
	}

	return tupleList;
}

public String toString()
{
	String s = "ControlfileRecSecTupleList : " + "\n";

	for ( int i = 0; i < size(); i++ ){
		ControlfileRecSecTuple tuple = tupleAtIndex(i);
		s += "  " + tuple + "\n";
	}

	return s;
}
}
