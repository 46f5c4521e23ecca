package oracle.sysman.emo.util.rec;


public class RestorePoint
{
}
