package oracle.sysman.emo.dist.streams;


public class LovObj
{
}
