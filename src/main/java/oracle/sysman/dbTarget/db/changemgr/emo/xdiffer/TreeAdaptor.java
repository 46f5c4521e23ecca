package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;

/**
*	This class uses DOM parser API to parse the XDIFF XML
* and returns the tree view DataObject that can be used in TableDataObject.
 */

public class TreeAdaptor
{

	private Document m_diffxml;
	private Locale m_locale;
	private ResourceBundle m_cmrb;
	private String m_notExistStr = "NOT_EXIST";
	private String m_encryptedStr = "ENCRYPTED";
	private boolean m_hasSourceDiffs = false;
	private String[] m_leftSrcStrings = null;
	private String[] m_rightSrcStrings = null;

	private static final String s_lvaluekey = "lvalue";
	private static final String s_rvaluekey = "rvalue";

	private static final int MAX_DIFF_LENGTH = 100;

	/**
	 * Constructor for TreeAdaptor
	 * @param a_locale  Locale
	 * @param a_xdiffXML  Document holding the XDIFF XML
	 * @throw NullPointerException if any of the two parameters is null
	 */

	public TreeAdaptor(Locale a_locale, Document a_xdiffXML)
			throws NullPointerException
	{
		// Both arguments are needed to look up messages and to read the diff document.
		if (a_locale == null || a_xdiffXML == null)
		{
			throw new NullPointerException();
		}

		m_locale = a_locale;

		m_diffxml = a_xdiffXML;

		// The message class is loaded once and cached in a static field. The bundle is then looked
		// up by that class's name for the given locale.
		m_cmrb = ResourceBundle.getBundle((changeMgrCommonMsgClass == null ? (changeMgrCommonMsgClass = loadClass("oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg")) : changeMgrCommonMsgClass).getName(), m_locale);

		// Initialize internal strings used in displaying.
		m_notExistStr = CMUIUtils.getDisplayString(m_cmrb, m_notExistStr);
		m_encryptedStr = CMUIUtils.getDisplayString(m_cmrb, m_encryptedStr);
	}              // ctor

	/**
	 * Adapt the XDIFF XML into tree data that can be used in tree component
	 * @return DataObject
	 */
	public DataObject adapt()
	{
		if (m_diffxml == null)
		{
			return null;
		}

		// get the top level node.
		NodeList children = m_diffxml.getChildNodes();
		XMLElement topElement = null;
		int elementCount;
		// The top element is the first element child of the document. Prolog nodes such as
		// comments or processing instructions are skipped.
		if (children != null && (elementCount = children.getLength()) > 0)
		{
			Node aNode = null;
			for (int i = 0; i < elementCount; i++)
			{
				aNode = children.item(i);
				if (aNode != null && aNode.getNodeType() == Node.ELEMENT_NODE)
				{
					topElement = (XMLElement) aNode;
					break;
				}
			}
		}

		// An empty document produces no tree.
		if (topElement == null)
		{
			return null;
		}

		// create the root tree node.
		DictionaryData treeRoot = null;
		children = topElement.getChildNodes();
		// With exactly one child under the top element, that child becomes the root label and its
		// children are listed directly. The first level of wrapping is not shown as a tree row.
		if (children != null && children.getLength() == 1)
		{
			// a single child element becomes the tree root
			XMLElement onlyChild = (children.item(0) instanceof XMLElement) ? (XMLElement) children.item(0) : null;
			if (onlyChild != null)
			{
				treeRoot = createRootNode(onlyChild);
				children = onlyChild.getChildNodes();
			}
		}

		if (treeRoot == null)
		{
			treeRoot = createRootNode(topElement);
		}

		// Children added here come from the root element chosen above, either the single child or
		// the top element itself.
		if (children != null && (elementCount = children.getLength()) > 0)
		{
			// add children to the tree root.
			addChildrenToParent(treeRoot, topElement, children, elementCount);
		}

		return treeRoot;
	}                                   // adapt()

	/**
	 * Returns whether the xdiff doc has source diffs.
	 * @return boolean
	 */
	public boolean hasSourceDiffs()
	{
		return m_hasSourceDiffs;
	}                                   // hasSourceDiffs()

	/**
	 * get source strings for the left(Source) side
	 * @return String[] - null if no source diffs
	 */
	public String[] getLeftSrcStrings()
	{
		return m_leftSrcStrings;
	}

	/**
	 * get source strings for the right(Target) side
	 * @return String[] - null if no source diffs
	 */
	public String[] getRightSrcStrings()
	{
		return m_rightSrcStrings;
	}

	/**
	 * set the left and right source strings
	 * @param a_oldSource String
	 * @param a_newSource String
	 */
	private void setSrcStrings(String a_oldSource, String a_newSource)
	{
		if (a_oldSource != null)
		{
			// StringTokenizer drops empty tokens, so blank lines are not kept. An empty string
			// gives a zero-length array rather than null.
			StringTokenizer tokenizer = new StringTokenizer(a_oldSource, "\n");
			// countTokens is read before any token is taken, so the array size matches the loop.
			m_leftSrcStrings = new String[tokenizer.countTokens()];
			int i = 0;
			while (tokenizer.hasMoreTokens())
			{
				m_leftSrcStrings[i++] = tokenizer.nextToken();
			}
		}

		if (a_newSource != null)
		{
			StringTokenizer tokenizer = new StringTokenizer(a_newSource, "\n");
			m_rightSrcStrings = new String[tokenizer.countTokens()];
			int i = 0;
			while (tokenizer.hasMoreTokens())
			{
				m_rightSrcStrings[i++] = (String) tokenizer.nextElement();
			}
		}
	}                                   // setSrcStrings()

	/**
	 * Add the children to its parent in the tree in pre-order.
	 * @param a_parent
	 * @param a_parentNode
	 * @param a_childList
	 * @param a_childCount
	 */
	private void addChildrenToParent(DictionaryData a_parent, XMLElement a_parentNode, NodeList a_childList, int a_childCount)
	{
		if (a_parent != null && a_parentNode != null && a_childList != null && a_childCount > 0)
		{
			XMLElement child = null;
			boolean isExpandable = false;
			DictionaryData treeNode = null;
			for (int i = 0; i < a_childCount; i++)
			{
				Node aChildNode = a_childList.item(i);
				// Only element children become rows. Text, comment and instruction nodes are
				// skipped here.
				if (aChildNode == null || aChildNode.getNodeType() != Node.ELEMENT_NODE)
				{
					continue;
				}

				child = (XMLElement) aChildNode;

				// ignore MDAPIDDL elements.
				if (isDDLNode(child))
				{
					continue;
				}

				// Only element children make a row expandable. Text and instruction children
				// become the leaf's values instead.
				isExpandable = !hasNoElementChild(child);
				treeNode = createNode(child, isExpandable);

				addChildToParent(a_parent, treeNode);

				// Recursion is depth-first, so rows come out in document pre-order.
				if (isExpandable)
				{
					NodeList childList = child.getChildNodes();
					if (childList != null)
					{
						addChildrenToParent(treeNode, child, childList, childList.getLength());
					}
				}
			}
		}
	}                                   // addChildrenToParent()

	/**
	 * Returns true if the current node is an MDAPIDDL node
	 * (DDL only case)
	 * @param a_node XMLElement
	 * @return boolean
	 */
	private static boolean isDDLNode(XMLElement a_node)
	{
		return ("MDAPIDDL".equals(a_node.getTagName()));
	}                                   // isDDLNode()

	/**
	 * Returns the item name.
	 * @param a_node XMLElement
	 * @return String
	 */
	private static String getListItemName(XMLElement a_node)
	{
		if (a_node == null)
		{
			return null;
		}

		if (a_node.hasAttribute("NAME"))
		{
			return a_node.getAttribute("NAME");
		}

		return null;
	}                                   // getListItemName()

	/**
	 * Returns the item difference type.
	 * @param a_node XMLElement
	 * @return int
	 */
	private static int getDiffType(XMLElement a_node)
	{
		if (a_node == null)
		{
			return -1;
		}

		int diffType;
		if (a_node.hasAttribute("DIFF"))
		{
			try
			{
				diffType = Integer.parseInt(a_node.getAttribute("DIFF"));
			}

			catch (NumberFormatException e)
			{
				diffType = -1;
			}
		}

		else
		{
			diffType = -1;
		}

		return diffType;
	}

	/**
	 * Returns the string value for the first non-empty text value.
	 * If all text children are blank, returns the last of them,
	 * or null if there are no text children.
	 * @param a_node XMLElement
	 * @return String
	 */
	private static String getTextValue(XMLElement a_node)
	{
		if (a_node == null)
		{
			return null;
		}

		NodeList children = a_node.getChildNodes();
		Node aNode = null;
		String temp = null;
		int length;

		if (children != null && (length = children.getLength()) > 0)
		{
			for (int i = 0; i < length; i++)
			{
				aNode = children.item(i);
				if (aNode != null && aNode.getNodeType() == Node.TEXT_NODE)
				{
					temp = ((XMLText) aNode).getData();
				}

				// Stops at the first text child that is not blank. A blank text child is kept and
				// returned only if no later child replaces it.
				if (temp != null && !(temp.trim().equals("")))
				{
					return temp;
				}
			}
		}

		return temp;
	}                                   // getTextValue()

	/**
	 * Returns the string value for the first non_blank Processing instruction directive
	 * @param a_node XMLElement
	 * @return String
	 */
	private static String getPIValue(XMLElement a_node)
	{
		if (a_node == null)
		{
			return null;
		}

		NodeList children = a_node.getChildNodes();
		Node aNode = null;
		String temp = null;
		int length;

		if (children != null && (length = children.getLength()) > 0)
		{
			for (int i = 0; i < length; i++)
			{
				aNode = children.item(i);
				if (aNode != null && aNode.getNodeType() == Node.PROCESSING_INSTRUCTION_NODE)
				{
					temp = ((ProcessingInstruction) aNode).getData();
				}

				// Same rule as for text: the first non-blank instruction data wins, and otherwise
				// the last one read is returned.
				if (temp != null && !(temp.trim().equals("")))
				{
					return temp;
				}
			}
		}

		return temp;
	}                                   // getPIValue()

	/**
	 * Create the node that contains many sub nodes for the tree.
	 * @param a_rootNode
	 * @return DictionaryData
	 */
	private DictionaryData createRootNode(XMLElement a_rootNode)
	{
		if (a_rootNode == null)
		{
			return null;
		}

		DictionaryData adaptedRootNode = new DictionaryData();
		// The root row is labeled with the localized tag name and is always shown expanded.
		adaptedRootNode.put("text", CMUIUtils.getDisplayString(m_cmrb, a_rootNode.getTagName()));
		adaptedRootNode.put("expandable", "expanded");
		adaptedRootNode.put("nodes", new GenDataObjectList(false));
		return adaptedRootNode;
	}                                   // createRootNode()

	/**
	 * Create the node for the tree.
	 * @param a_node
	 * @param a_isExpandable
	 * @return DictionaryData
	 */
	private DictionaryData createNode(XMLElement a_node, boolean a_isExpandable)
	{
		if (a_node == null)
		{
			return null;
		}

		DictionaryData adaptedNode = new DictionaryData();
		adaptedNode.put("text", CMUIUtils.getDisplayString(m_cmrb, getDisplayId(a_node)));

		if (!a_isExpandable)         // leaf, we need to find the node values
		{
			adaptedNode.put("expandable", "no");
			addLeafNodeDiffValues(adaptedNode, a_node);
		}

		else
		{
			// A non-leaf node's open state comes from its diff values. Every non-leaf still gets
			// an empty "nodes" list so that children can be appended later.
			adaptedNode.put("expandable", (addTreeNodeDiffValues(adaptedNode, a_node) ? "expanded" : "collapsed"));
			adaptedNode.put("nodes", new GenDataObjectList(false));
		}

		return adaptedNode;
	}                                   // createNode()

	/**
	 * Returns the display ID for the display name.
	 * @param a_node
	 * @return String
	 */
	private String getDisplayId(XMLElement a_node)
	{
		// use the item name if there is one.
		String displayId = getListItemName(a_node);
		// The NAME attribute takes precedence over the tag name as the display key.
		if (displayId != null)
		{
			return displayId;
		}

		// use the tag name.
		return (a_node == null) ? null : a_node.getTagName();
	}                                   // getDisplayId()

	/**
	 * Append diffs values to tree leaf node
	 * @param a_adaptNode
	 * @param a_node
	 */
	private void addLeafNodeDiffValues(DictionaryData a_adaptNode, XMLElement a_node)
	{
		if (a_adaptNode == null || a_node == null)
		{
			return;
		}

		String displayStr;

		int diffType = getDiffType(a_node);
		boolean eitherSide = true;

		// when the parent is itself inserted or deleted, the missing side is not marked
		if (diffType == 1 || diffType == 2)
		{
			Node parent = a_node.getParentNode();
			if (parent != null && parent.getNodeType() == Node.ELEMENT_NODE)
			{
				int parentDiffType = getDiffType((XMLElement) parent);
				if (parentDiffType == 1 || parentDiffType == 2)
				{
					eitherSide = false;
				}
			}
		}

		// A missing text value is shown as an empty cell, not as null.
		displayStr = getTextValue(a_node);
		if (displayStr == null)
		{
			displayStr = "";
		}

		switch (diffType)
		{
			// set the left value
			case 1:
				a_adaptNode.put(s_lvaluekey, displayStr);
				if (eitherSide)
				{
					a_adaptNode.put(s_rvaluekey, m_notExistStr);
				}

				break;

				// set the right value
			case 2:
				a_adaptNode.put(s_rvaluekey, displayStr);
				if (eitherSide)
				{
					a_adaptNode.put(s_lvaluekey, m_notExistStr);
				}

				break;

			default:

				// this is a leaf node, put the node value
				// in the left column
				if (a_node.hasAttribute("ENCRYPTED"))
				{
					a_adaptNode.put(s_lvaluekey, m_encryptedStr);
					a_adaptNode.put(s_rvaluekey, m_encryptedStr);
				}

				else if ("SOURCE".equals(a_node.getTagName())
						 || "TEXT".equals(a_node.getTagName())
						 || "TRIGGER_BODY".equals(a_node.getTagName()))
				{
					String piValue = getPIValue(a_node);
					// Source, text and trigger body leaves carry the left value as element text
					// and the right value as instruction data. A full source diff is recorded only
					// when both are present and not blank.
					if (displayStr == null || piValue == null || displayStr.trim().equals("")
							|| piValue.trim().equals(""))
					{
						a_adaptNode.put(s_lvaluekey, displayStr);
						// If either side is missing or blank, both raw values are shown as they
						// are, and the source-diff flag is not set.
						a_adaptNode.put(s_rvaluekey, piValue);
					}

					else        // we have source diff
					{
						// The full texts are split into lines for the source view, while the tree
						// cell gets a shortened form. Each matching leaf overwrites the stored
						// lines, so the last one reached in pre-order is kept.
						m_hasSourceDiffs = true;
						setSrcStrings(displayStr, piValue);
						// Cells are cut to MAX_DIFF_LENGTH characters plus " ...". For example, a
						// 250-character body shows its first 100 characters followed by " ...".
						if (displayStr.length() <= MAX_DIFF_LENGTH)
						{
							a_adaptNode.put(s_lvaluekey, displayStr);
						}

						else
						{
							a_adaptNode.put(s_lvaluekey, new StringBuffer().append(displayStr.substring(0, MAX_DIFF_LENGTH)).append(" ...").toString());
						}

						if (piValue.length() <= MAX_DIFF_LENGTH)
						{
							a_adaptNode.put(s_rvaluekey, piValue);
						}

						else
						{
							a_adaptNode.put(s_rvaluekey, new StringBuffer().append(piValue.substring(0, MAX_DIFF_LENGTH)).append(" ...").toString());
						}
					}
				}

				else        // other node
				{
					a_adaptNode.put(s_lvaluekey, displayStr);

					// the processing instruction value, if any, goes in the right column.
					String piValue = getPIValue(a_node);
					if (piValue != null)
					{
						a_adaptNode.put(s_rvaluekey, piValue);
					}
				}

				break;
		}                                   // switch diffType
	}                                   // addLeafNodeDiffValues()

	/**
	 * Append diffs values to tree element node(non-leaf)
	 * @param a_adaptNode
	 * @param a_node
	 * @return  true if it is expandable.
	 */
	private boolean addTreeNodeDiffValues(DictionaryData a_adaptNode, XMLElement a_node)
	{
		boolean expandable;
		// Without a node there is nothing to mark, so the default is expandable.
		if (a_adaptNode == null || a_node == null)
		{
			return true;
		}

		// a named list item marks its missing side and is collapsed
		// when inserted or deleted; GRANTS elements are collapsed.
		String listItemName = getListItemName(a_node);
		// A blank NAME counts as no name, so such an element falls through to the GRANTS and
		// default checks.
		if (listItemName != null && !(listItemName.trim()).equals(""))
		{
			int diffType = getDiffType(a_node);
			switch (diffType)
			{
				case 1:
					a_adaptNode.put(s_rvaluekey, m_notExistStr);
					break;

				case 2:
					a_adaptNode.put(s_lvaluekey, m_notExistStr);
					break;

				default:
					break;
			}

			// An inserted or deleted named item starts collapsed, because its whole subtree
			// belongs to one side only.
			if (diffType == 1 || diffType == 2)
			{
				expandable = false;
			}

			else
			{
				expandable = true;
			}
		}

		else if ("GRANTS".equals(a_node.getTagName()))
		{
			expandable = false;
		}

		else
		{
			expandable = true;
		}

		return expandable;
	}                                   // addTreeNodeDiffValues()

	/**
	 * Add the createdNode to the parent node.
	 * @param a_parentNode
	 * @param a_createdNode
	 */
	private static void addChildToParent(DictionaryData a_parentNode, DictionaryData a_createdNode)
	{
		if (a_parentNode == null || a_createdNode == null)
		{
			return;
		}

		// Children are appended to the list stored under "nodes" by the node-creating methods.
		GenDataObjectList children = (GenDataObjectList) a_parentNode.selectValue(null, "nodes");
		if (children == null)
		{
			children = new GenDataObjectList(false);
		}

		children.addItem(a_createdNode);
	}                                   // addChildToParent()

	/**
	 * Returns true if this XMLElement has an XMLElement child.
	 * @param a_node
	 * @return boolean
	 */
	private static boolean isExpandableElement(XMLElement a_node)
	{
		return (!hasNoElementChild(a_node));
	}    // isExpandableElement()

	/**
	 * Returns true if it has no element Child XMLElement
	 * @param a_node
	 * @return boolean
	 */
	private static boolean hasNoElementChild(XMLElement a_node)
	{
		if (a_node == null)
		{
			return true;
		}

		NodeList children = a_node.getChildNodes();
		Node child = null;
		int length;

		if (children != null && (length = children.getLength()) > 0)
		{
			for (int i = 0; i < length; i++)
			{
				child = children.item(i);
				if (child != null && child.getNodeType() == Node.ELEMENT_NODE)
				{
					return false;
				}
			}
		}

		return true;
	}                                   // hasNoElementChild ()

	static Class changeMgrCommonMsgClass;


    /**
     * Loads the class with the given name.
     * @param className the name of the desired Class.
     * @return the resulting Class
     * @throws NoClassDefFoundError if the Class cannot be loaded
     **/
    static Class loadClass(String className)
    {
        try
        {
            // Failure to find the class is raised as an Error, not a checked exception.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}       // end TreeAdaptor
