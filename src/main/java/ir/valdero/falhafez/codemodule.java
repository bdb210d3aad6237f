/*
 * Keeps process-wide settings in static fields and offers a network check. _process_globals fills
 * those fields. It leaves the ad identifiers empty, starts the AdMob readiness flag as false, sets
 * the server script address and builds a long multi-line text into _info. _check_connection calls
 * Android system services by reflection to learn whether any network is active. No field here is
 * read by _check_connection, so the two parts can be used in any order.
 */
package ir.valdero.falhafez;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class codemodule {
	private static codemodule mostCurrent = new codemodule();
	public Common __c;
	public main _main;
	public home _home;
	public fallhafez _fallhafez;
	public ghazalha _ghazalha;
	public fallhafez1 _fallhafez1;
	public basicapp _basicapp;
	public starter _starter;
	public httputils2service _httputils2service;

	/**
	 * These statics get values at declaration and again in _process_globals, so calling that
	 * method a second time resets them all to the same starting values.
	 */
	public static String _publisher_id = "";
	public static String _ad_unit_id_banner = "";
	public static String _ad_unit_id_interstitial = "";
	public static String _ad_unit_id_rewarded_video = "";
	public static String _php_address_myhost = "";
	/**
	 * Starts false and is set to false again in _process_globals. No method in this module sets it
	 * to true.
	 */
	public static boolean _admob_api_is_ready = false;
	public static String _info = "";

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	// True when the ConnectivityManager reports an active network.
	public static boolean _check_connection(BA ba) throws Exception{
		// Reflection calls each method by name on whatever Target holds. Target moves from the
		// context to the connectivity service and then to that service's active network info, and
		// each step replaces the object the next call runs on.
		anywheresoftware.b4a.agraham.reflection.Reflection _o = new anywheresoftware.b4a.agraham.reflection.Reflection();
		// The process-level BA is used when it is set, since reaching a system service needs a
		// context.
		_o.Target = _o.GetContext(ba.processBA != null ? ba.processBA : ba);
		_o.Target = _o.RunMethod2("getSystemService", "connectivity", "java.lang.String");
		_o.Target = _o.RunMethod("getActiveNetworkInfo");
		// A null from getActiveNetworkInfo means no network is active. For example, with no
		// network the Target is null and this returns false.
		return _o.Target != null;
	}

	public static String  _process_globals() throws Exception {
		_publisher_id = "";
		_ad_unit_id_banner = "";
		_ad_unit_id_interstitial = "";
		_ad_unit_id_rewarded_video = "";
		_php_address_myhost = "https://app-host.example/gog/falhafez2.php";
		// Common.False is the B4A keyword constant for false.
		_admob_api_is_ready = anywheresoftware.b4a.keywords.Common.False;
		// Made by joining many newline- and tab-separated pieces into one string. This module only
		// stores the result and never shows or reads it.
		_info = "\n"+"\t"+"\n"+"♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥"+"\n"+"\t"+"\n"+"سلام "+"\n"+"من نیما نمونه هستم"+"\n"+"توسعه دهنده موبایل"+"\n"+"مقیم کشور ایتالیا"+"\n"+"-----"+"\n"+"اگر قصد راه اندازی ادموب رو در بارنامه های خودتون دارید میتونم با شما به ازای 20 درصد از درآمد پنل شما"+"\n"+"همکاری کنم"+"\n"+"-----"+"\n"+"واریز مبلغ به حساب شما در ایران به صورت ریالی "+"\n"+"در صورت داشتن حساب ارزی به صورت ارزی پرداخت میشود"+"\n"+"-----"+"\n"+"در صورت تمایل با من تماس بگیرید"+"\n"+"آیدی من در تلگرام"+"\n"+"َexample_user"+"\n"+"-----"+"\n"+"لینک گروه دوستانی که با من همکاری میکنند در کسب درآمد ادموب که میتونید سوالاتون رو بپرسید"+"\n"+"می تونید روی دکمه زیر همین مسیج باکس هم کلیک کنید و به گروه بیایید"+"\n"+"https://chat.example/joinchat/example-group"+"\n"+"\n"+"♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥"+"\n"+"\n"+"موجود است librari تنها کتابخانه مورد نیاز در پوشه مخصوص  "+"\n"+"کتابخانه های دیگر دبه صورت پیش فرض در برنامه بیسیک فور اندروید موجود است\t"+"\n"+"حتما از آخرین نسخه برنامه استفاده کنید"+"\n"+"نسخه حال حاضر بیسیک فور اندروید 8.80 است"+"\n"+"\n"+"♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥"+"\n"+"\n"+"گوگل رو قرار بدید"+"api  که در ضمیمه وجود دارد مقادیر phpباید داخل فایل "+"\n"+"سپس فایل رو درون هاست خودتون قرار بدید"+"\n"+"قراربدید php_address_myhost و آدرس فایل رو در هاست تغیر بدید به آدرس خودتون و در مقدار "+"\n"+"\n"+"♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥"+"\n"+"\n"+"آدرس های مفید برای مطالعه مستندات"+"\n"+"https://developers.google.com/aذdmob/android/test-ads"+"\n"+"https://developers.google.com/android/reference/com/google/android/gms/ads/AdRequest#ERROR_CODE_NO_FILL"+"\n"+"\n"+"♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥"+"\n"+"\n"+"داده های زیر را در مانیفست برنامه اضافه کنید"+"\n"+"-----بخش مربوط به تبلیغات گوگل-----"+"\n"+"دسترسی به اینترنت "+"\n"+"AddPermission(android.permission.INTERNET)"+"\n"+"AddPermission(android.permission.ACCESS_NETWORK_STATE)"+"\n"+"\n"+"برای پوش نوتیفیکیشن گوگل"+"\n"+"CreateResourceFromFile(Macro, FirebaseAnalytics.GooglePlayBase)"+"\n"+"CreateResourceFromFile(Macro, FirebaseAnalytics.Firebase)"+"\n"+"CreateResourceFromFile(Macro, FirebaseNotifications.FirebaseNotifications)"+"\n"+"CreateResourceFromFile(Macro, FirebaseAnalytics.FirebaseAnalytics)"+"\n"+"CreateResourceFromFile(Macro, FirebaseAdMob.FirebaseAds)"+"\n"+"CreateResourceFromFile(Macro, FirebaseAuth.FirebaseAuth)"+"\n"+"\n"+"♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥♥"+"\n"+"\n";
		return "";
	}


}
