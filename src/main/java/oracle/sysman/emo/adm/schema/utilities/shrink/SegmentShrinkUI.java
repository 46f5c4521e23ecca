package oracle.sysman.emo.adm.schema.utilities.shrink;


public class SegmentShrinkUI
{
}
