// Stand-in for the UI framework's shared constants (framework not available).
package oracle.cabo.ui;

/**
 * Attribute keys and child names of the UI nodes; each attribute key has its own name.
 */
public interface UIConstants
{
  public static final AttributeKey DESTINATION_ATTR = AttributeKey.getAttributeKey("destination");
  public static final AttributeKey DISABLED_ATTR = AttributeKey.getAttributeKey("disabled");
  public static final AttributeKey NODES_ATTR = AttributeKey.getAttributeKey("nodes");
  public static final AttributeKey READ_ONLY_ATTR = AttributeKey.getAttributeKey("readOnly");
  public static final AttributeKey SORTABLE_ATTR = AttributeKey.getAttributeKey("sortable");
  public static final AttributeKey TEXT_ATTR = AttributeKey.getAttributeKey("text");
  public static final AttributeKey VALUE_ATTR = AttributeKey.getAttributeKey("value");
  public static final AttributeKey ID_ATTR = AttributeKey.getAttributeKey("id");
  public static final AttributeKey NAME_ATTR = AttributeKey.getAttributeKey("name");
  public static final AttributeKey SHORT_DESC_ATTR = AttributeKey.getAttributeKey("shortDesc");
  public static final AttributeKey STYLE_CLASS_ATTR = AttributeKey.getAttributeKey("styleClass");
  public static final AttributeKey WIDTH_ATTR = AttributeKey.getAttributeKey("width");
  public static final AttributeKey HEIGHT_ATTR = AttributeKey.getAttributeKey("height");
  public static final AttributeKey H_ALIGN_ATTR = AttributeKey.getAttributeKey("hAlign");
  public static final AttributeKey V_ALIGN_ATTR = AttributeKey.getAttributeKey("vAlign");
  public static final AttributeKey WRAPPING_DISABLED_ATTR = AttributeKey.getAttributeKey("wrappingDisabled");
  public static final AttributeKey SELECTED_ATTR = AttributeKey.getAttributeKey("selected");
  public static final AttributeKey SELECTED_VALUE_ATTR = AttributeKey.getAttributeKey("selectedValue");
  public static final AttributeKey SELECTED_INDEX_ATTR = AttributeKey.getAttributeKey("selectedIndex");
  public static final AttributeKey SOURCE_ATTR = AttributeKey.getAttributeKey("source");
  public static final AttributeKey ROWS_ATTR = AttributeKey.getAttributeKey("rows");
  public static final AttributeKey COLUMNS_ATTR = AttributeKey.getAttributeKey("columns");
  public static final AttributeKey COLUMN_SPAN_ATTR = AttributeKey.getAttributeKey("columnSpan");
  public static final AttributeKey ROW_SPAN_ATTR = AttributeKey.getAttributeKey("rowSpan");
  public static final AttributeKey REQUIRED_ATTR = AttributeKey.getAttributeKey("required");
  public static final AttributeKey LABELED_NODE_ID_ATTR = AttributeKey.getAttributeKey("labeledNodeID");
  public static final AttributeKey MESSAGE_ATTR = AttributeKey.getAttributeKey("message");
  public static final AttributeKey MESSAGE_TYPE_ATTR = AttributeKey.getAttributeKey("messageType");
  public static final AttributeKey LABEL_WIDTH_ATTR = AttributeKey.getAttributeKey("labelWidth");
  public static final AttributeKey FIELD_WIDTH_ATTR = AttributeKey.getAttributeKey("fieldWidth");
  public static final AttributeKey BORDER_WIDTH_ATTR = AttributeKey.getAttributeKey("borderWidth");
  public static final AttributeKey CELL_SPACING_ATTR = AttributeKey.getAttributeKey("cellSpacing");
  public static final AttributeKey CHILD_NAME_ATTR = AttributeKey.getAttributeKey("childName");
  public static final AttributeKey CHECKED_ATTR = AttributeKey.getAttributeKey("checked");
  public static final AttributeKey FORM_NAME_ATTR = AttributeKey.getAttributeKey("formName");
  public static final AttributeKey ON_SUBMIT_VALIDATER_ATTR = AttributeKey.getAttributeKey("onSubmitValidater");
  public static final AttributeKey CURRENT_DATA_ATTR = AttributeKey.getAttributeKey("currentData");

  public static final String SEPARATOR_CHILD = "separator";
  public static final String PAGE_HEADER_CHILD = "pageHeader";
  public static final String PRODUCT_BRANDING_CHILD = "productBranding";
  public static final String TABS_CHILD = "tabs";
}
