package oracle.sysman.emo.adm.instance.rsrcgrp;


public class RsrcgrpGroupBean
{
}
