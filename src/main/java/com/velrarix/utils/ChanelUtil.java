/*
 * Maps a channel name to a channel number. Two parallel interfaces pair each name constant with
 * its number, and getChanelId switches over the name constants to pick the matching number.
 */
package com.velrarix.utils;

public class ChanelUtil {
	/**
	 * Ids 1 to 25 run in the same order as the name constants below. velrarix stands apart at 100
	 * and doubles as the fallback id.
	 */
	public interface ChanelInt {
		int _360 = 1;
		int tengxun = 2;
		int baidu = 3;
		int wandoujia = 4;
		int xiaomi = 5;
		int anzhuo = 6;
		int _91=7;
		int taobao=8;
		int lenovo=9;
		int oppo=10;
		int ucpp=11;
		int amazon=12;
		int google=13;
		int jifeng=14;
		int yingyonghui=15;
		int mumayi=16;
		int wangyi=17;
		int Nduo=18;
		int sohu=19;
		int meizu=20;
		int MM=21;
		int WO=22;
		int huawei=23;
		int youyi=24;
		int sougou=25;
		int velrarix=100;

	}

	/**
	 * Each value spells the same text as its field name. Being compile-time constants, they can
	 * serve as case labels in getChanelId.
	 */
	public interface ChanelString {
		String _360 = "_360";
		String tengxun = "tengxun";
		String baidu = "baidu";
		String wandoujia = "wandoujia";
		String xiaomi = "xiaomi";
		String anzhuo = "anzhuo";
		String _91 = "_91";
		String taobao = "taobao";
		String lenovo = "lenovo";
		String oppo = "oppo";
		String ucpp = "ucpp";
		String amazon="amazon";
		String google="google";
		String jifeng="jifeng";
		String yingyonghui="yingyonghui";
		String mumayi="mumayi";
		String wangyi="wangyi";
		String Nduo="Nduo";
		String sohu="sohu";
		String meizu="meizu";
		String MM="MM";
		String WO="WO";
		String huawei="huawei";
		String youyi="youyi";
		String sougou="sougou";
		String velrarix="velrarix";
	}

	/**
	 * Any string without a case, including "velrarix" and "", yields 100. A null argument throws
	 * NullPointerException, because a switch on a String calls hashCode on it.
	 */
	public static int getChanelId(String chanelString) {
		// Starting from the fallback id means the default branch needs no assignment of its own.
		int id = ChanelInt.velrarix;
		// Matching is exact and case-sensitive. For example, "xiaomi" hits its case and returns 5,
		// while "Xiaomi" or " xiaomi" hits no case and keeps the fallback. Adding a channel needs
		// a new constant in both interfaces plus a case here, or the new name falls through to the
		// fallback.
		switch (chanelString) {

		case ChanelString._360:
			id = ChanelInt._360;
			break;
		case ChanelString.tengxun:
			id = ChanelInt.tengxun;
			break;
		case ChanelString.baidu:
			id = ChanelInt.baidu;
			break;
		case ChanelString.wandoujia:
			id = ChanelInt.wandoujia;
			break;
		case ChanelString.xiaomi:
			id = ChanelInt.xiaomi;
			break;
		case ChanelString.anzhuo:
			id = ChanelInt.anzhuo;
			break;
		case ChanelString._91:
			id = ChanelInt._91;
			break;
		case ChanelString.taobao:
			id = ChanelInt.taobao;
			break;
		case ChanelString.lenovo:
			id = ChanelInt.lenovo;
			break;
		case ChanelString.oppo:
			id = ChanelInt.oppo;
			break;
		case ChanelString.ucpp:
			id = ChanelInt.ucpp;
			break;
		case ChanelString.amazon:
			id = ChanelInt.amazon;
			break;
		case ChanelString.google:
			id = ChanelInt.google;
			break;
		case ChanelString.jifeng:
			id = ChanelInt.jifeng;
			break;
		case ChanelString.yingyonghui:
			id = ChanelInt.yingyonghui;
			break;
		case ChanelString.mumayi:
			id = ChanelInt.mumayi;
			break;
		case ChanelString.wangyi:
			id = ChanelInt.wangyi;
			break;
		case ChanelString.Nduo:
			id = ChanelInt.Nduo;
			break;
		case ChanelString.sohu:
			id = ChanelInt.sohu;
			break;
		case ChanelString.meizu:
			id = ChanelInt.meizu;
			break;
		case ChanelString.MM:
			id = ChanelInt.MM;
			break;
		case ChanelString.WO:
			id = ChanelInt.WO;
			break;
		case ChanelString.huawei:
			id = ChanelInt.huawei;
			break;
		case ChanelString.youyi:
			id = ChanelInt.youyi;
			break;
		case ChanelString.sougou:
			id = ChanelInt.sougou;
			break;
		default:

			break;
		}

		return id;
	}
}
