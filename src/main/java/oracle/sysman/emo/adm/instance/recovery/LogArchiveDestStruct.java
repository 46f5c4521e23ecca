package oracle.sysman.emo.adm.instance.recovery;


public class LogArchiveDestStruct implements Cloneable
{
}
