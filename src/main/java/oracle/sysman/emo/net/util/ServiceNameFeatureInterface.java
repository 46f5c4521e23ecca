package oracle.sysman.emo.net.util;


public interface ServiceNameFeatureInterface
{
}
