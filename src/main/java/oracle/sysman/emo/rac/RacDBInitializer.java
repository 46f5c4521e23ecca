package oracle.sysman.emo.rac;


public class RacDBInitializer
{
}
