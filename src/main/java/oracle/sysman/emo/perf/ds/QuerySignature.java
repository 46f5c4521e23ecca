package oracle.sysman.emo.perf.ds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emo.perf.hist.Condition;

/**
 * Prescribe some basic descriptive information for queries.
 * <p>
 * Class instances couple a static SQL query string with information 
 * about the desired return columns.  
 * <p>
 * An object can hold several SQL query strings and the associated conditions
 * for using them in place of a default. The choice of override is based on the 
 * return value of {@link Condition#holds(Object)}. 
 * Otherwise, the default query is used.
 * <p>
 * Subclasses can alter the overriding strategy.
 */
public class QuerySignature
{

	/**
	 * Records a column's type and its index among columns of the same type group, which is the
	 * index into the matching StructuredList array.
	 */
	public class StructuredListField
	{
		protected short m_type;
		protected int   m_typelocalPos;
		
		public StructuredListField(short type, int pos) {
			m_type = type;
			m_typelocalPos = pos;
		}
		
		public short getType() { return m_type; }
		
		int _getTypelocalPos() { return m_typelocalPos; }
	}
	
	/**
	 * Adds a column name, so return types and positions can be looked up by name.
	 */
	protected class NamedStructuredListField
		extends StructuredListField
	{
		protected String m_name;
		
		public NamedStructuredListField(short type, int pos, String name) {
			super(type, pos);
			m_name = name;
		}
		
		public String getName() { return m_name; }
	}
	
	protected final String m_command;
	
	/**
	 * Conditions are kept in insertion order, and the first one that holds picks the override
	 * command.
	 */
	protected final List m_conditions;
	
	/**
	 * Maps each condition to its override SQL string.
	 */
	protected final Map m_alternatives;
	
	protected final StructuredListField[] m_paramFields;
	
	/**
	 * When return names are supplied, this array is a NamedStructuredListField[]. Lookups by name
	 * depend on that runtime array type.
	 */
	protected final StructuredListField[] m_returnFields;
	
	/**
	 * Describe the static query part of an object and its replacement query
	 * commands.
	 * @param command the default SQL string
	 * @param paramTypes the ordered type array of the query parameters
	 * described by this signature
	 * @param returnTypes the ordered type array of the query return columns 
	 * produced by this signature
	 * @param returnNames the ordered name array of the return columns
	 */
	public QuerySignature(String command, short[] paramTypes, short[] returnTypes, String[] returnNames) {
		m_command      = command;
		m_paramFields  = _encodeFields(paramTypes);
		m_returnFields = _encodeFields(returnTypes, returnNames);		
		
		m_conditions   = new LinkedList();
		m_alternatives = new HashMap();
	}

	/**
	 * Describe the static query part of an object and its replacement query
	 * commands.
	 * @param command the default SQL string
	 * @param paramTypes the ordered type array of the query parameters
	 * described by this signature
	 * @param returnTypes the ordered type array of the query return columns 
	 * produced by this signature
	 */
	public QuerySignature(String command, short[] paramTypes, short[] returnTypes) {
		m_command      = command;
		m_paramFields  = _encodeFields(paramTypes);
		m_returnFields = _encodeFields(returnTypes);		
		
		m_conditions   = new LinkedList();
		m_alternatives = new HashMap();
	}	
	
	/**
	 * Return the appropriate static query for the specified dynamic criteria.
	 * By default, the matching query can be overriden by custom SQL string
	 * replacements.
	 * @param criteria the dynamic criteria used for constructing the query
	 * @return the query string that will serve as the static basis for further
	 * modification
	 */
	public String getCommand(Object criteria) {
		// With null criteria, or when no condition holds, the default command is returned.
		String command = m_command;
		if (criteria != null) {			
			for (Iterator it = m_conditions.iterator(); it.hasNext();) {
				Condition test = (Condition) it.next();
				if (test.holds(criteria) ) {
					// The first matching condition wins, so conditions added earlier take priority
					// over later ones.
					command = (String) m_alternatives.get(test);
					break;
				}
			}
		}
		return command;
	}
	
	/**
	 * Return the SQL string in its native form as constructed by
	 * the signature.  Unlike {@link #getCommand(Object)}, this 
	 * method does not assume criteria values.
	 * @return the SQL string 
	 */
	public String getCommand() {
		return getCommand(null);
	}
	
	public short[] getParamTypes() {
		short[] types = new short[m_paramFields.length];
		for (int i = 0; i < types.length; i++) {
			types[i] = m_paramFields[i].getType();
		}
		return types;
	}
	
	public short[] getReturnTypes() {
		short[] types = new short[m_returnFields.length];
		for (int i = 0; i < types.length; i++) {
			types[i] = m_returnFields[i].getType();
		}
		return types;
	}
	
	/**
	 * Null conditions and null commands are ignored. Adding an existing condition again replaces
	 * its command and moves it to the end of the order.
	 */
	public void addOverride(Condition condition, String overrideCommand) {
		if (condition != null && overrideCommand != null) {
			m_conditions.remove(condition);  // re-added so the latest override comes last
			m_conditions.add(condition);
			m_alternatives.put(condition, overrideCommand);
		}
	}
		
	/**
	 * Returns TYP_NONE when the name is not found or the return columns have no names.
	 */
	short _getReturnType(String name) {
		return _decodeType(m_returnFields, name);
	}
	
	/**
	 * The argument is an absolute array index, not a type-local position.
	 */
	short _getReturnType(int typelocalPos) {
		return _decodeType(m_returnFields, typelocalPos);
	}
	
	/**
	 * Returns -1 when the name is not found or the return columns have no names.
	 */
	int _getTypelocalReturnPos(String name) {
		return _decodeTypelocalPos(m_returnFields, name);
	}
	
	int _getTypelocalReturnPos(int arrayPos) {
		return _decodeTypelocalPos(m_returnFields, arrayPos);
	}
	
	/**
	 * Returns null for null input. Names that are not found map to -1.
	 */
	int[] _getTypelocalReturnPos(String[] names) {
		int[] result = null;
		if (names != null) {
			result = new int[names.length];
			for (int i = 0; i < names.length; i++) {
				result[i] = _decodeTypelocalPos(m_returnFields, names[i]);
			}
		}
		return result;
	}
	
	int[] _getTypelocalReturnPos(int[] arrayPos) {
		int[] result = null;
		if (arrayPos != null) {
			result = new int[arrayPos.length];
			for (int i = 0; i < arrayPos.length; i++) {
				result[i] = _decodeTypelocalPos(m_returnFields, arrayPos[i]);
			}
		}
		return result;
	}
	
	int _getTypelocalParamPos(int arrayPos) {
		return _decodeTypelocalPos(m_paramFields, arrayPos);
	}
	
	int _getReturnTypeCount(short type) {
		int result = 0;
		for (int i = 0; i < m_returnFields.length; i++) {
			if (m_returnFields[i].getType() == type) { result++; }
		}
		return result;
	}
	
	int _getKeySize() {
		return _getReturnTypeCount(QueryConstants.TYP_KEY_STRING);
	}

	/**
	 * Assigns each field a running index within its type group. For example, the types FLOAT,
	 * STRING, FLOAT, KEY give the positions 0, 0, 1, 0. Both time types share one counter.
	 */
	private StructuredListField[] _encodeFields(short[] paramOrReturnTypes) {
		StructuredListField[] result;
		if (paramOrReturnTypes != null) {
			// Single-element arrays let one switch branch choose which counter to post-increment.
			int[] floatPtr   = new int[] {0};
			int[] intPtr     = new int[] {0};
			int[] stringPtr  = new int[] {0};
			int[] keyPtr     = new int[] {0};
			int[] timePtr	 = new int[] {0};
			
			result = new StructuredListField[paramOrReturnTypes.length];
			for (int i = 0; i < paramOrReturnTypes.length; i++) {
				int[] typelocalPtr = null;
				switch (paramOrReturnTypes[i]) {
					case QueryConstants.TYP_BASE_FLOAT:
						typelocalPtr = floatPtr;
						break;
					case QueryConstants.TYP_BASE_INTEGER:
						typelocalPtr = intPtr;
						break;
					case QueryConstants.TYP_BASE_STRING:
						typelocalPtr = stringPtr;
						break;
					case QueryConstants.TYP_KEY_STRING:
						typelocalPtr = keyPtr;
						break;
					case QueryConstants.TYP_TIME_DATE:
					case QueryConstants.TYP_TIME_INTEGER:
						typelocalPtr = timePtr;
						break;
					// default taken care by null check below
				}
				
				// An unrecognized type leaves a null entry in the array, so later getType calls on
				// that index will fail.
				if (typelocalPtr != null) {
					result[i] = new StructuredListField(paramOrReturnTypes[i], typelocalPtr[0]++);
				}
			}		
		}
		else {
			result = new StructuredListField[0];
		}
		return result;
	}
	
	/**
	 * Same encoding as the unnamed version. A null array or a length mismatch between types and
	 * names produces an empty array.
	 */
	private NamedStructuredListField[] _encodeFields(short[] paramOrReturnTypes, String[] paramOrReturnNames) {
		NamedStructuredListField[] result;
		if (paramOrReturnTypes != null && paramOrReturnNames != null && paramOrReturnTypes.length == paramOrReturnNames.length) {
			int[] floatPtr   = new int[] {0};
			int[] intPtr     = new int[] {0};
			int[] stringPtr  = new int[] {0};
			int[] keyPtr     = new int[] {0};
			int[] timePtr	 = new int[] {0};
			
			result = new NamedStructuredListField[paramOrReturnTypes.length];
			for (int i = 0; i < paramOrReturnTypes.length; i++) {
				int[] typelocalPtr = null;
				switch (paramOrReturnTypes[i]) {
					case QueryConstants.TYP_BASE_FLOAT:
						typelocalPtr = floatPtr;
						break;
					case QueryConstants.TYP_BASE_INTEGER:
						typelocalPtr = intPtr;
						break;
					case QueryConstants.TYP_BASE_STRING:
						typelocalPtr = stringPtr;
						break;
					case QueryConstants.TYP_KEY_STRING:
						typelocalPtr = keyPtr;
						break;
					case QueryConstants.TYP_TIME_DATE:
					case QueryConstants.TYP_TIME_INTEGER:
						typelocalPtr = timePtr;
						break;
					// default taken care by null check below
				}
				
				if (typelocalPtr != null) {
					result[i] = new NamedStructuredListField(paramOrReturnTypes[i], typelocalPtr[0]++, paramOrReturnNames[i]);
				}
			}		
		}
		else {
			result = new NamedStructuredListField[0];
		}
		
		return result;
	}	
	
	private short _decodeType(StructuredListField[] fields, int typelocalPos) {
		return fields[typelocalPos].getType();
	}
	
	private short _decodeType(StructuredListField[] fields, String name) {
		short result = QueryConstants.TYP_NONE;
		// The instanceof check tells the named case from the unnamed one. For unnamed fields,
		// lookup by name always fails.
		if (fields instanceof NamedStructuredListField[] && name != null) {
			for (int i = 0; i < fields.length; i++) {
				NamedStructuredListField field = ((NamedStructuredListField[]) fields)[i];
				if (name.equals(field.getName())) {
					result = field.getType();
					break;
				}
			}
		}
		return result;
	}
	
	private int _decodeTypelocalPos(StructuredListField[] fields, String name) {
		int result = -1;
		if (fields instanceof NamedStructuredListField[] && name != null) {
			for (int i = 0; i < fields.length; i++) {
				NamedStructuredListField field = ((NamedStructuredListField[]) fields)[i];
				if (name.equals(field.getName())) {
					result = field._getTypelocalPos();
					break;
				}
			}
		}
		return result;
	}	
	
	private int _decodeTypelocalPos(StructuredListField[] fields, int arrayPos) {
		return fields[arrayPos]._getTypelocalPos();
	}
}
