package oracle.sysman.emo.adm.instance.memory;


public class MemoryPageBean
{
}
